/*
 * Shows a list of quizzes. createView builds a RecyclerView whose adapter reads the controller's
 * quizzes list. onViewBound asks the server for the quizzes with the language and device token. On
 * a good reply, the local Realm store is emptied, refilled with those quizzes and they are shown.
 * An HTTP error, an empty body or a network failure all show whatever the store already holds.
 * show swaps the list contents in place and redraws, and a tap on a row opens that quiz's intro
 * screen.
 */
package mobi.telvonia.sroda.controllers.quiz.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.common.navigation.ControllerTransaction;
import app.core.common.services.ServiceLocator;

import com.google.gson.JsonObject;

import core.app.base.data.ReferenceHolder;
import core.app.base.ui.annotations.ViewPresenterAnnotation;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import mobi.telvonia.sroda.activities.main.MainActivity;
import mobi.telvonia.sroda.controllers.base.BaseController;
import mobi.telvonia.sroda.controllers.quiz.details.ControllerQuizIntro;
import mobi.telvonia.sroda.controllers.quiz.list.model.QuizEntity;
import mobi.telvonia.sroda.utils.DeviceIdentity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import shared.app.core.di.AppComponent;

/**
 * The quizzes from the server, kept in the local store; without an answer, the stored ones. A tap
 * opens the quiz's intro.
 */
@ViewPresenterAnnotation(value = 0, screenName = "Quizy")
public class QuizListController extends BaseController {
  /**
   * Final and only changed in place, because the adapter holds this same list.
   */
  private final List<QuizEntity> quizzes = new ArrayList<>();
  private RecyclerView list;

  @Override
  protected View createView(LayoutInflater inflater, ViewGroup container) {
    list = new RecyclerView(inflater.getContext());
    list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
    list.setAdapter(new QuizListAdapter(quizzes, this::openQuiz));
    return list;
  }

  @Override
  protected void onViewBound(View view) {
    super.onViewBound(view);
    JsonObject params = new JsonObject();
    params.addProperty("lang", AppComponent.getInstance().getSettings().getLanguage());
    params.addProperty("token", DeviceIdentity.getInstance(view.getContext()).getToken(view.getContext()));
    ServiceLocator.createService(ReferenceHolder.class).getQuizzes(params).enqueue(new Callback<List<QuizEntity>>() {
      @Override
      public void onResponse(Call<List<QuizEntity>> call, Response<List<QuizEntity>> response) {
        if (!response.isSuccessful() || response.body() == null) {
          // Routed into onFailure so an error status or missing body falls back to the stored
          // quizzes, like a network failure.
          onFailure(call, new IllegalStateException("HTTP " + response.code()));
          return;
        }
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Clearing all stored quizzes in the same transaction as the refill drops the ones the
        // server no longer sends.
        realm.where(QuizEntity.class).findAll().deleteAllFromRealm();
        for (QuizEntity quiz : response.body()) {
          realm.copyToRealmOrUpdate(quiz);
        }
        realm.commitTransaction();
        realm.close();
        // The reply's own objects are shown, not the Realm ones, so they stay readable after the
        // realm is closed.
        show(response.body());
      }

      @Override
      public void onFailure(Call<List<QuizEntity>> call, Throwable t) {
        Realm realm = Realm.getDefaultInstance();
        // copyFromRealm detaches the results so they outlive close; with nothing stored, the list
        // turns empty.
        show(realm.copyFromRealm(realm.where(QuizEntity.class).findAll()));
        realm.close();
      }
    });
  }

  private void show(List<QuizEntity> loaded) {
    quizzes.clear();
    quizzes.addAll(loaded);
    // The contents are replaced even when no list view exists, so a later view shows them.
    if (list != null) {
      list.getAdapter().notifyDataSetChanged();
    }
  }

  /**
   * The cast assumes the controller runs inside MainActivity; the intro controller gets the tapped
   * quiz before it is pushed.
   */
  private void openQuiz(QuizEntity quiz) {
    ((MainActivity) getActivity()).navigateTo(new ControllerTransaction(
        new ControllerQuizIntro().setQuiz(quiz), "ControllerQuizIntro", true, false));
  }
}
