/*
 * Holds one row of two tiles. bindItem fills the first tile from a pair's first entry and, when
 * there is one, the second tile from its second entry, setting image, title, font, background tint
 * and click listener on each. Settings are fetched from the app component at every bind instead of
 * being kept from construction.
 */
package mobi.telvonia.sroda.controllers.dashboard.layout_schemas;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import shared.app.core.di.AppComponent;
import core.app.base.ui.widget.BackArrowView;

import mobi.telvonia.sroda.controllers.dashboard.layout_schemas.model.SchemaDoubleItem;
import mobi.telvonia.sroda.start_section.data.model.settings.AppSettings;
import mobi.telvonia.sroda.utils.ThemeUtils;

import org.altbeacon.beacon.R;

public class SchemaListDoubleHolder extends RecyclerView.ViewHolder {

  /**
   * Filled by ButterKnife.bind in the constructor. The ids come both from the imported R class and
   * from the app's own R, written out in full, and the matching binding class looks up exactly
   * these ids.
   */
  @BindView(R.id.scrollIndicatorDown)  LinearLayout mainLinearLayout;
  @BindView(R.id.scrollIndicatorUp) LinearLayout linearLayoutOne;
  @BindView(R.id.screen) BackArrowView imageViewOne;
  @BindView(city.qrtag.kleszczewo.R.id.scroll_view) TextView textViewOne;
  @BindView(R.id.scrollView) LinearLayout linearLayoutTwo;
  @BindView(city.qrtag.kleszczewo.R.id.scroll) BackArrowView imageViewTwo;
  @BindView(city.qrtag.kleszczewo.R.id.scroll_view_f) TextView textViewTwo;
  private Context context;

  /**
   * context is the parent's context handed over by the adapter and is used for theming; image
   * loads use the item view's own context.
   */
  public SchemaListDoubleHolder(View itemView, final Context context) {
    super(itemView);
    this.context = context;
    ButterKnife.bind(this, itemView);
  }

  public void bindItem(SchemaDoubleItem schemaItem) {
    AppSettings settings = AppComponent.getInstance().getSettings();

    ThemeUtils.loadImage(itemView.getContext(), imageViewOne, schemaItem.getFirst());
    // getFirst is used with no null check, so every pair needs a first entry; only the second
    // entry may be null.
    textViewOne.setText(schemaItem.getFirst().getTitle());

    ThemeUtils.applyTextStyle(context, settings.getFontName(),
        ThemeUtils.getThemeColor(context, ThemeUtils.ThemeColor.primaryColor),
        new TextView[]{textViewOne});
    ThemeUtils.applyFontStyle(ThemeUtils.FontStyle.bold, textViewOne);

    ThemeUtils.applyRipple(new View[]{imageViewOne});
    ThemeUtils.tintBackground(linearLayoutOne, schemaItem.getFirst().getColor());
    imageViewOne.setContentDescription(schemaItem.getFirst().getTitle());
    // The click listener is set on the whole first tile, not only on its image.
    linearLayoutOne.setOnClickListener(schemaItem.getFirst().getClickListener());

    // With no second entry, the second tile is hidden, so what an earlier row set on it (text,
    // image, colour, click listener) neither shows nor takes taps.
    linearLayoutTwo.setVisibility(schemaItem.getSecond() != null ? View.VISIBLE : View.INVISIBLE);
    if (schemaItem.getSecond() != null) {
      ThemeUtils.loadImage(itemView.getContext(), imageViewTwo, schemaItem.getSecond());
      textViewTwo.setText(schemaItem.getSecond().getTitle());

      ThemeUtils.applyTextStyle(context, settings.getFontName(),
          ThemeUtils.getThemeColor(context, ThemeUtils.ThemeColor.primaryColor),
          new TextView[]{textViewTwo});
      ThemeUtils.applyFontStyle(ThemeUtils.FontStyle.bold, textViewTwo);

      // The second tile gets the same image, text style, ripple, tint and listener steps as the
      // first, so the two tiles of a row differ only in their entry's data.
      imageViewTwo.setContentDescription(schemaItem.getSecond().getTitle());

      ThemeUtils.applyRipple(new View[]{imageViewTwo});
      ThemeUtils.tintBackground(linearLayoutTwo, schemaItem.getSecond().getColor());
      linearLayoutTwo.setOnClickListener(schemaItem.getSecond().getClickListener());
    }
  }
}
