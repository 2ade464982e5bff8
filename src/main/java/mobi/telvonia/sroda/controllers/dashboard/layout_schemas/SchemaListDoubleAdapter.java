/*
 * Shows a list of SchemaDoubleItem pairs, one row per pair, each inflated from the d layout into a
 * SchemaListDoubleHolder that fills both tiles at bind time.
 */
package mobi.telvonia.sroda.controllers.dashboard.layout_schemas;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import city.qrtag.kleszczewo.R;

import java.util.List;

import mobi.telvonia.sroda.controllers.dashboard.layout_schemas.model.SchemaDoubleItem;

public class SchemaListDoubleAdapter extends RecyclerView.Adapter<SchemaListDoubleHolder> {

  private List<SchemaDoubleItem> items;

  public SchemaListDoubleAdapter(List<SchemaDoubleItem> items) {
    this.items = items;
  }

  @Override
  public void onBindViewHolder(SchemaListDoubleHolder holder, int position) {
    holder.bindItem(items.get(position));
  }

  @Override
  public int getItemCount() {
    // Counts pairs, not single entries, so a pair that lacks a second entry still takes one whole
    // row.
    return items.size();
  }

  @Override
  public SchemaListDoubleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    View view = inflater.inflate(R.layout.main_layout_schema_d_item, parent, false);
    return new SchemaListDoubleHolder(view, parent.getContext());
  }
}
