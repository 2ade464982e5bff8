/*
 * Feeds a list of SchemaItem entries to a RecyclerView, inflating one of several tile layouts
 * chosen by layoutType and handing each view to a SchemaListHolder. The AppSettings read in the
 * constructor are passed to every holder this adapter creates. Each tile fades in the first time
 * its position goes past the highest one shown so far. When a view detaches, any fade still
 * running on it is cleared.
 */
package mobi.telvonia.sroda.controllers.dashboard.layout_schemas;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;

import androidx.recyclerview.widget.RecyclerView;

import city.qrtag.kleszczewo.R;

import shared.app.core.di.AppComponent;

import java.util.List;

import mobi.telvonia.sroda.controllers.dashboard.layout_schemas.model.SchemaItem;
import mobi.telvonia.sroda.start_section.data.model.settings.AppSettings;

public class SchemaListAdapter extends RecyclerView.Adapter<SchemaListHolder> {

  private List<SchemaItem> items;
  private int layoutType;
  private AppSettings settings;
  /**
   * Highest position that has been faded in so far; starting at -1 lets position 0 animate on its
   * first bind.
   */
  private int lastAnimatedPosition = -1;

  public SchemaListAdapter(List<SchemaItem> items, int layoutType) {
    this.items = items;
    this.layoutType = layoutType;
    settings = AppComponent.getInstance().getSettings();
  }

  @Override
  public void onBindViewHolder(final SchemaListHolder holder, int position) {
    holder.bindItem(items.get(position), position);
    // Only positions above the highest animated one fade in. For binds at 0, 1, 2 and then 1
    // again, the first three animate and the rebind of 1 shows at once.
    if (position > lastAnimatedPosition) {
      AlphaAnimation animation1 = new AlphaAnimation(0.0f, 1.0f);
      animation1.setDuration(500);
      // Keeps the tile at full alpha after the 500 ms fade ends instead of reverting to its start
      // state.
      animation1.setFillAfter(true);
      holder.linearLayout.startAnimation(animation1);
      lastAnimatedPosition = position;
    }
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public SchemaListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    // Values 0 to 9 each pick their own layout; any other value, including a negative one, falls
    // back to the l layout, the same one that 3 selects.
    View view = layoutType == 0 ? inflater.inflate(R.layout.main_layout_schema_h_item, parent, false)
        : layoutType == 1 ? inflater.inflate(R.layout.main_layout_schema_i_item, parent, false)
            : layoutType == 2 ? inflater.inflate(R.layout.main_layout_schema_k_item, parent, false)
                : layoutType == 3 ? inflater.inflate(R.layout.main_layout_schema_l_item, parent, false)
                    : layoutType == 4 ? inflater.inflate(R.layout.main_layout_schema_m_item, parent, false)
                        : layoutType == 5 ? inflater.inflate(R.layout.main_layout_schema_n_item, parent, false)
                            : layoutType == 6 ? inflater.inflate(R.layout.main_layout_schema_o_item, parent, false)
                                : layoutType == 7 ? inflater.inflate(R.layout.main_layout_schema_p_item, parent, false)
                                    : layoutType == 8 ? inflater.inflate(R.layout.main_layout_schema_q_item, parent, false)
                                        : layoutType == 9 ? inflater.inflate(R.layout.main_layout_schema_r_item, parent, false)
                                            : inflater.inflate(R.layout.main_layout_schema_l_item, parent, false);
    return new SchemaListHolder(view, parent.getContext(), settings);
  }

  @Override
  public void onViewDetachedFromWindow(SchemaListHolder holder) {
    super.onViewDetachedFromWindow(holder);
    holder.stopAnimation();
  }
}
