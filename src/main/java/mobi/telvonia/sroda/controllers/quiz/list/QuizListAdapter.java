/*
 * Lists quizzes by title in the platform's one-line row layout and reports taps to a listener. It
 * reads the list it was given on every call, so the caller fills that list and then notifies the
 * adapter.
 */
package mobi.telvonia.sroda.controllers.quiz.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import mobi.telvonia.sroda.controllers.quiz.list.model.QuizEntity;

/**
 * A row per quiz, its title; a tap hands the quiz to the listener.
 */
class QuizListAdapter extends RecyclerView.Adapter<QuizListAdapter.Holder> {
  interface Listener {
    void onQuiz(QuizEntity quiz);
  }

  /**
   * Kept by reference: items the owner adds or removes appear here after a notify call.
   */
  private final List<QuizEntity> quizzes;
  private final Listener listener;

  QuizListAdapter(List<QuizEntity> quizzes, Listener listener) {
    this.quizzes = quizzes;
    this.listener = listener;
  }

  static class Holder extends RecyclerView.ViewHolder {
    Holder(View itemView) {
      super(itemView);
    }
  }

  @Override
  public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Inflated with the parent but not attached, so the row gets the parent's layout params while
    // RecyclerView attaches it itself.
    return new Holder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
  }

  @Override
  public void onBindViewHolder(Holder holder, int position) {
    QuizEntity quiz = quizzes.get(position);
    ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(quiz.getTitle());
    // Each bind replaces the click listener, so a recycled row always reports the quiz it shows
    // now.
    holder.itemView.setOnClickListener(view -> listener.onQuiz(quiz));
  }

  @Override
  public int getItemCount() {
    return quizzes.size();
  }
}
