/*
 * Shows SchemaItem entries in SchemaListHolderAB rows, using the a layout when useFirstLayout is
 * true and the b layout otherwise. Settings are fetched once from the app component and passed to
 * every holder; binding just hands the item to the holder.
 */
package mobi.telvonia.sroda.controllers.dashboard.layout_schemas;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import city.qrtag.kleszczewo.R;

import shared.app.core.di.AppComponent;

import java.util.List;

import mobi.telvonia.sroda.controllers.dashboard.layout_schemas.model.SchemaItem;
import mobi.telvonia.sroda.start_section.data.model.settings.AppSettings;

public class SchemaListAdapterAB extends RecyclerView.Adapter<SchemaListHolderAB> {

  private List<SchemaItem> items;
  private boolean useFirstLayout;
  private AppSettings settings;
  private int lastAnimatedPosition = -1;

  /**
   * items is kept as the same list object the caller passed, so later changes to it reach the view
   * only after the adapter is notified of them.
   */
  public SchemaListAdapterAB(List<SchemaItem> items, boolean useFirstLayout) {
    this.items = items;
    this.useFirstLayout = useFirstLayout;
    settings = AppComponent.getInstance().getSettings();
  }

  @Override
  public void onBindViewHolder(final SchemaListHolderAB holder, int position) {
    holder.bindItem(items.get(position));
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public SchemaListHolderAB onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());

    View view;

    if (useFirstLayout) {
      view = inflater.inflate(R.layout.main_layout_schema_a_item, parent, false);
    } else {
      view = inflater.inflate(R.layout.main_layout_schema_b_item, parent, false);
    }

    return new SchemaListHolderAB(view, parent.getContext(), settings);
  }

  @Override
  public void onViewDetachedFromWindow(SchemaListHolderAB holder) {
    super.onViewDetachedFromWindow(holder);
    // Clears any animation left on the holder's linearLayout when its view leaves the window,
    // before that view can be reused.
    holder.stopAnimation();
  }
}
