/*
 * RecyclerView adapter that holds no data. The row count and every bind are asked of the Rows
 * object on each call, so changes there appear after the usual notify calls. All rows share one
 * layout and one view type.
 */
package mobi.telvonia.sroda.controllers.nested.list.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import city.qrtag.kleszczewo.R;

/**
 * The rows of an exhibition list; the presenter fills each row.
 */
public class NestedAdapter extends RecyclerView.Adapter<NestedItemHolder> {
  /**
   * What the list presenter answers: the row count and each row's content.
   */
  public interface Rows {
    int getItemCount();

    void bindItem(int position, NestedItemHolder holder, Context context);
  }

  private final Rows presenter;
  private final Context context;

  public NestedAdapter(Rows presenter, Context context) {
    this.presenter = presenter;
    this.context = context;
  }

  @Override
  public NestedItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // The context stored at construction, not the parent's, inflates every row and is passed into
    // the holder.
    return new NestedItemHolder(LayoutInflater.from(context).inflate(R.layout.item_nested, parent, false), context);
  }

  @Override
  public void onBindViewHolder(NestedItemHolder holder, int position) {
    presenter.bindItem(position, holder, context);
  }

  @Override
  public int getItemCount() {
    // Read on each call, so a count that changes without a notify call can leave RecyclerView out
    // of step with the rows.
    return presenter.getItemCount();
  }
}
