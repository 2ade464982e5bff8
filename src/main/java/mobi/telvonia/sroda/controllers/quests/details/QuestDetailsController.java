/*
 * This is the details screen for one quest, built on the shared details controller, presenter and
 * view state. The presenter loads the quest by itemId and renders the common title, text and
 * media, then calls setQuest for the parts only a quest has. setQuest fills the length, time and
 * duration texts and wires two buttons. The start button pushes the play screen with this quest
 * object, and the navigation button opens the quest's first point in a map app and is hidden when
 * the quest has no points.
 */
package mobi.telvonia.sroda.controllers.quests.details;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.common.navigation.ControllerTransaction;
import app.core.common.services.ServiceLocator;

import butterknife.ButterKnife;

import city.qrtag.kleszczewo.R;

import com.google.android.gms.maps.model.LatLng;

import core.app.base.data.ReferenceHolder;

import mobi.telvonia.sroda.activities.main.MainActivity;
import mobi.telvonia.sroda.controllers.base.base_details.BaseDetailsController;
import mobi.telvonia.sroda.controllers.quests.details.model.Quest;
import mobi.telvonia.sroda.controllers.quests.play.QuestPlayController;

/**
 * A quest's title, text, length, time and duration; start plays it, navigation leads to its first
 * point in the device's map app.
 */
public class QuestDetailsController extends BaseDetailsController<QuestDetailsViewState, QuestDetailsController, QuestDetailsPresenter, Quest> {
  AppCompatButton startBtn;
  AppCompatButton navigationBtn;
  ConstraintLayout iconsContainer;
  TextView lenghtText;
  ImageView lengthImage;
  TextView timeText;
  ImageView timeImage;
  TextView durationText;
  ImageView durationImage;

  @Override
  protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
    View view = inflater.inflate(R.layout.fragment_quest_details, container, false);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public QuestDetailsPresenter createPresenter() {
    // itemId is read once, here, so it has to be set before the presenter is created, as
    // QuestController does with setItemId.
    return new QuestDetailsPresenter(ServiceLocator.createService(ReferenceHolder.class), itemId);
  }

  @Override
  public QuestDetailsViewState createViewState() {
    return new QuestDetailsViewState();
  }

  public void setQuest(Quest quest) {
    lenghtText.setText(quest.getLength());
    timeText.setText(quest.getTime());
    durationText.setText(quest.getDuration());
    // The same Quest object goes to QuestPlayController, and getActivity must be a MainActivity
    // for the cast to work.
    startBtn.setOnClickListener(v -> ((MainActivity) getActivity()).navigateTo(new ControllerTransaction(
        new QuestPlayController().withQuest(quest), "QuestPlayController", true, false)));
    // With no points there is nothing to navigate to, and the get(0) below would throw.
    if (quest.getItemCount() == 0) {
      navigationBtn.setVisibility(View.GONE);
      return;
    }
    // The first point's position is captured once, when the button is wired.
    LatLng start = quest.getItems().get(0).getPosition();
    // The query repeats the coordinates so the map app drops a pin there. For example, a point at
    // 10.5, 20.25 gives geo:10.5,20.25?q=10.5,20.25, and Java's double-to-text always uses a dot,
    // whatever the locale.
    navigationBtn.setOnClickListener(v -> getActivity().startActivity(new Intent(Intent.ACTION_VIEW,
        Uri.parse("geo:" + start.latitude + "," + start.longitude + "?q=" + start.latitude + "," + start.longitude))));
  }
}
