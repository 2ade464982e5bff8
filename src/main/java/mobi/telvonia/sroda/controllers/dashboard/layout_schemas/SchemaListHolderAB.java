/*
 * Holds tiles of the a and b layouts. bindItem loads the image and sets and styles the title.
 * Then, depending on whether the current schema name equals the uklad_n string, it either tints
 * linearLayout and listens there, or colours selector and listens there. The settings object comes
 * from the adapter, and its schema name is read again at every bind.
 */
package mobi.telvonia.sroda.controllers.dashboard.layout_schemas;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import city.qrtag.kleszczewo.R;

import core.app.base.ui.widget.BackArrowView;

import mobi.telvonia.sroda.controllers.dashboard.layout_schemas.model.SchemaItem;
import mobi.telvonia.sroda.start_section.data.model.settings.AppSettings;
import mobi.telvonia.sroda.utils.ThemeUtils;

public class SchemaListHolderAB extends RecyclerView.ViewHolder {

  @BindView(R.id.scoreTV) AppCompatTextView textView;
  @BindView(R.id.schema_j_item_linear_layout) BackArrowView imageView;
  @BindView(R.id.schema_i_item_divider)  LinearLayout linearLayout;
  @BindView(R.id.schema_h_item_text) LinearLayout selector;
  private Context context;
  private AppSettings settings;

  public SchemaListHolderAB(View itemView, Context context, AppSettings settings) {
    super(itemView);
    this.context = context;
    this.settings = settings;
    ButterKnife.bind(this, itemView);
  }

  public void stopAnimation() {
    // Clears any animation on linearLayout, the view bound to schema_i_item_divider.
    linearLayout.clearAnimation();
  }

  public void bindItem(SchemaItem schemaItem) {
    ThemeUtils.loadImage(imageView.getContext(), imageView, schemaItem);
    ThemeUtils.applyRipple(new View[]{imageView});

    textView.setText(schemaItem.getTitle());
    // Defaults are applied first; in the uklad_n branch applyTextStyle then sets the font and
    // primary colour on top of them.
    ThemeUtils.applyTextDefaults(itemView.getContext(), textView);
    ThemeUtils.applyFontStyle(ThemeUtils.FontStyle.bold, textView);

    imageView.setContentDescription(schemaItem.getTitle());

    // On a given bind only one of linearLayout and selector gets the click listener, depending on
    // this branch.
    if(settings.getSchemaName().equals(context.getString(R.string.uklad_n))) {
      ThemeUtils.applyTextStyle(context, settings.getFontName(),
          ThemeUtils.getThemeColor(context, ThemeUtils.ThemeColor.primaryColor),
          new TextView[]{textView});

      ThemeUtils.tintBackground(linearLayout, schemaItem.getColor());
      linearLayout.setOnClickListener(schemaItem.getClickListener());
    } else {
      ThemeUtils.applySelector(context, selector, schemaItem.getColor());
      selector.setOnClickListener(schemaItem.getClickListener());
    }
  }
}
