/*
 * Adapter for layout S's news. Each row is the platform's two-line list item, with the title in
 * text1 and the date in text2. The list is held by reference and is never copied.
 */
package mobi.telvonia.sroda.controllers.dashboard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import mobi.telvonia.sroda.controllers.news.list.model.NewsItem;

/**
 * Rows of title and date.
 */
class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.Holder> {
  private final List<NewsItem> items;

  NewsAdapter(List<NewsItem> items) {
    this.items = items;
  }

  /**
   * Holds no view fields, so text1 and text2 are looked up again on every bind.
   */
  static class Holder extends RecyclerView.ViewHolder {
    Holder(View itemView) {
      super(itemView);
    }
  }

  @Override
  public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
    // The RecyclerView attaches the row itself later, so attachToRoot is false.
    return new Holder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false));
  }

  @Override
  public void onBindViewHolder(Holder holder, int position) {
    ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(items.get(position).getTitle());
    ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(items.get(position).getDate());
  }

  @Override
  public int getItemCount() {
    // An empty list gives no rows at all.
    return items.size();
  }
}
