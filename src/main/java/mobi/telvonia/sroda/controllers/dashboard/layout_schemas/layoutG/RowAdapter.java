/*
 * Builds every row in code. Each ViewHolder is a bare horizontal LinearLayout, and each bind
 * clears it and adds one weighted cell per ItemRow entry. A cell with an item gets a 56 dp icon, a
 * centred label and the item's click listener. A null entry leaves an empty cell that still takes
 * its share of the width.
 */
package mobi.telvonia.sroda.controllers.dashboard.layout_schemas.layoutG;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import core.app.base.ui.widget.BackArrowView;

import java.util.List;

import mobi.telvonia.sroda.controllers.dashboard.layout_schemas.model.SchemaItem;
import mobi.telvonia.sroda.utils.DimensionUtils;
import mobi.telvonia.sroda.utils.ThemeUtils;

/**
 * One row of four equal cells per ItemRow; an empty place keeps its cell blank.
 */
public class RowAdapter extends RecyclerView.Adapter<RowAdapter.RowHolder> {
  private final List<ItemRow> rows;

  public RowAdapter(List<ItemRow> rows) {
    this.rows = rows;
  }

  static class RowHolder extends RecyclerView.ViewHolder {
    RowHolder(LinearLayout row) {
      super(row);
    }
  }

  @Override
  public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // A LinearLayout is horizontal by default, so the cells sit side by side.
    LinearLayout row = new LinearLayout(parent.getContext());
    row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return new RowHolder(row);
  }

  @Override
  public void onBindViewHolder(RowHolder holder, int position) {
    LinearLayout row = (LinearLayout) holder.itemView;
    // Holders are recycled, so the previous row's cells must be removed before the new ones are
    // added.
    row.removeAllViews();
    for (SchemaItem item : rows.get(position).getItems()) {
      // Width 0 with weight 1 splits the row evenly. For A, B, null, null, A and B fill the left
      // two quarters and the right half stays blank.
      row.addView(createCell(row.getContext(), item), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
    }
  }

  private View createCell(Context context, SchemaItem item) {
    LinearLayout cell = new LinearLayout(context);
    cell.setOrientation(LinearLayout.VERTICAL);
    cell.setGravity(Gravity.CENTER);
    // Returned without an icon, label or listener, so the blank cell takes no taps.
    if (item == null) {
      return cell;
    }
    // 56 dp converted to pixels for the current screen, used for both sides of the icon.
    int size = DimensionUtils.toPx(context, 56);
    BackArrowView icon = new BackArrowView(context);
    ThemeUtils.loadImage(context, icon, item);
    TextView label = new TextView(context);
    label.setText(item.getTitle());
    label.setGravity(Gravity.CENTER);
    ThemeUtils.applyTextDefaults(context, label);
    cell.addView(icon, new LinearLayout.LayoutParams(size, size));
    cell.addView(label);
    // The whole cell carries the title for accessibility and receives the tap.
    cell.setContentDescription(item.getTitle());
    cell.setOnClickListener(item.getClickListener());
    return cell;
  }

  @Override
  public int getItemCount() {
    return rows.size();
  }
}
