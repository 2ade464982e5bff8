/*
 * Conductor controller that inflates the item details layout and acts as its own view. It makes an
 * ExhibitDetailsPresenter for the current itemId and an ExhibitDetailsViewState, and wires the
 * audio button to the activity's playback service. createPresenter reads itemId when the presenter
 * is made, so the id has to be set before that.
 */
package mobi.telvonia.sroda.controllers.nested.details;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.core.common.services.ServiceLocator;

import butterknife.ButterKnife;

import city.qrtag.kleszczewo.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import core.app.base.data.ReferenceHolder;
import core.app.common.services.PlaybackService;

import mobi.telvonia.sroda.activities.main.MainActivity;
import mobi.telvonia.sroda.controllers.base.base_details.BaseDetailsController;
import mobi.telvonia.sroda.controllers.nested.details.model.ExhibitDetails;
import mobi.telvonia.sroda.controllers.nested.details.model.ExhibitDetailsViewState;

/**
 * One exhibit or item: title, HTML text, media pager and audio guide, from the server.
 */
public class ItemController extends BaseDetailsController<ExhibitDetailsViewState, ExhibitDetailsView, ExhibitDetailsPresenter, ExhibitDetails> implements ExhibitDetailsView {
  /**
   * Looked up after ButterKnife binding and null until onCreateView runs, so setAudioPath depends
   * on the view having been created.
   */
  protected FloatingActionButton audioFab;

  /**
   * The item to show; call before the screen is shown.
   */
  @Override
  public ItemController setItemId(Integer itemId) {
    super.setItemId(itemId);
    // Returns this typed as ItemController, so a caller can build and configure the screen in one
    // expression, as NestedItemHolder does.
    return this;
  }

  @Override
  protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
    View view = inflater.inflate(R.layout.fragment_item_details, container, false);
    ButterKnife.bind(this, view);
    audioFab = view.findViewById(R.id.audio_seek);
    return view;
  }

  @Override
  public ExhibitDetailsPresenter createPresenter() {
    return new ExhibitDetailsPresenter(ServiceLocator.createService(ReferenceHolder.class), itemId);
  }

  @Override
  public ExhibitDetailsViewState createViewState() {
    return new ExhibitDetailsViewState(ExhibitDetails.class);
  }

  /**
   * The audio button plays the guide, or stops it while it plays.
   */
  @Override
  public void setAudioPath(String url) {
    // Made visible only here, so an item without a guide keeps the layout's own visibility for the
    // button.
    audioFab.setVisibility(View.VISIBLE);
    audioFab.setOnClickListener(view -> {
      // Looked up on every tap. The cast requires the controller to be hosted by MainActivity.
      PlaybackService player = ((MainActivity) getActivity()).getPlaybackService();
      // Only isPlaying is checked, not which URL is playing, so a tap while any audio plays stops
      // it instead of starting this guide.
      if (player.isPlaying()) player.stop();
      else player.play(url);
    });
  }
}
