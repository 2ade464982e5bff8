/*
 * Lists the quests fetched from the server by title, and tapping one pushes QuestDetailsController
 * for it. Loading runs when the view is bound and again on pull to refresh, posting the language
 * and the device token. Each response replaces the whole list, stops the refresh spinner and, the
 * first time, swaps the progress bar for the list. The anonymous adapter reads the quests field
 * directly, so that list must only change together with a notify.
 */
package mobi.telvonia.sroda.controllers.quests.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.core.common.navigation.ControllerTransaction;
import app.core.common.services.ServiceLocator;

import butterknife.ButterKnife;

import city.qrtag.kleszczewo.R;

import com.google.gson.JsonObject;

import core.app.base.data.ReferenceHolder;
import core.app.base.ui.annotations.ViewPresenterAnnotation;

import java.util.ArrayList;
import java.util.List;

import mobi.telvonia.sroda.activities.main.MainActivity;
import mobi.telvonia.sroda.controllers.base.BaseController;
import mobi.telvonia.sroda.controllers.quests.details.QuestDetailsController;
import mobi.telvonia.sroda.controllers.quests.details.model.Quest;
import mobi.telvonia.sroda.utils.DeviceIdentity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import shared.app.core.di.AppComponent;

/**
 * The quests from the server; pull to load again. A tap opens the quest's details.
 */
@ViewPresenterAnnotation(value = 0, screenName = "Gry miejskie")
public class QuestController extends BaseController {
  RecyclerView recyclerView;
  SwipeRefreshLayout swipeRefreshLayout;
  ViewSwitcher viewSwitcher;
  ProgressBar progressBar;
  /**
   * This list is the adapter's only data. It is emptied and refilled on each successful response.
   */
  private final List<Quest> quests = new ArrayList<>();

  @Override
  protected View createView(LayoutInflater inflater, ViewGroup container) {
    View view = inflater.inflate(R.layout.controller_quests, container, false);
    ButterKnife.bind(this, view);
    recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
    recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
      @NonNull
      @Override
      public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass. The row's root
        // view is cast to a TextView when bound.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.quest_item, parent, false)) {};
      }

      @Override
      public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Quest quest = quests.get(position);
        ((TextView) holder.itemView).setText(quest.getTitle());
        // The listener is set again on every bind, so it always opens the quest now shown in that
        // row.
        holder.itemView.setOnClickListener(v -> openQuest(quest));
      }

      @Override
      public int getItemCount() {
        return quests.size();
      }
    });
    swipeRefreshLayout.setOnRefreshListener(() -> load(view));
    return view;
  }

  @Override
  protected void onViewBound(View view) {
    super.onViewBound(view);
    load(view);
  }

  private void load(View view) {
    JsonObject params = new JsonObject();
    params.addProperty("lang", AppComponent.getInstance().getSettings().getLanguage());
    params.addProperty("token", DeviceIdentity.getInstance(view.getContext()).getToken(view.getContext()));
    ServiceLocator.createService(ReferenceHolder.class).getQuests(params).enqueue(new Callback<List<Quest>>() {
      @Override
      public void onResponse(Call<List<Quest>> call, Response<List<Quest>> response) {
        // The answer can arrive after the view is gone, and when recyclerView is null nothing is
        // touched.
        if (recyclerView == null) {
          return;
        }
        // The list is cleared before the null check, so a bodiless response leaves it empty.
        quests.clear();
        if (response.body() != null) {
          quests.addAll(response.body());
        }
        recyclerView.getAdapter().notifyDataSetChanged();
        swipeRefreshLayout.setRefreshing(false);
        // Only the first answer finds the progress bar showing. Later refreshes leave the switcher
        // where it is.
        if (viewSwitcher.getCurrentView() == progressBar) {
          viewSwitcher.showNext();
        }
      }

      @Override
      public void onFailure(Call<List<Quest>> call, Throwable t) {
        // A failure only stops the spinner: the old list stays, and on the first load the progress
        // bar keeps showing.
        if (swipeRefreshLayout != null) {
          swipeRefreshLayout.setRefreshing(false);
        }
      }
    });
  }

  /**
   * Only the id is passed, so the details screen loads the quest anew rather than reusing this
   * object.
   */
  private void openQuest(Quest quest) {
    ((MainActivity) getActivity()).navigateTo(new ControllerTransaction(
        new QuestDetailsController().setItemId(quest.getItemId()), "QuestDetailsController", true, false));
  }
}
