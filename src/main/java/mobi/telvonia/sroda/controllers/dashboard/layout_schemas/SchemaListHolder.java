/*
 * Holds one tile of the single-item lists. The constructor styles the title once; bindItem then
 * sets the image, title and click listener and builds the tile background. The background is
 * picked by comparing the schema name, captured from settings when the holder is built, with a
 * series of string resources. Each choice pairs a transparent shape with an item-coloured one
 * through DualLayerDrawable, and some choices also colour the divider.
 */
package mobi.telvonia.sroda.controllers.dashboard.layout_schemas;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import core.app.base.ui.widget.BackArrowView;

import mobi.telvonia.sroda.controllers.dashboard.layout_schemas.model.SchemaItem;
import mobi.telvonia.sroda.start_section.data.model.settings.AppSettings;
import mobi.telvonia.sroda.utils.DimensionUtils;
import mobi.telvonia.sroda.utils.DualLayerDrawable;
import mobi.telvonia.sroda.utils.ThemeUtils;

import org.altbeacon.beacon.R;

public class SchemaListHolder extends RecyclerView.ViewHolder {

  @BindView(R.id.search_button) LinearLayout linearLayout;
  @BindView(R.id.search_bar) BackArrowView imageView;
  @BindView(R.id.search_close_btn) AppCompatTextView textView;
  @BindView(R.id.search_edit_frame) View divider;
  private Context context;
  /**
   * Read once in the constructor, so a holder keeps the schema it was created with. It must not be
   * null, since bindItem calls equals on it.
   */
  private String schemaName;

  public SchemaListHolder(final View itemView, final Context context, AppSettings settings) {
    super(itemView);

    this.context = context;
    schemaName = settings.getSchemaName();

    ButterKnife.bind(this, itemView);

    // Font and colour do not depend on the item, so they are set once here instead of at every
    // bind.
    ThemeUtils.applyTextStyle(context, settings.getAlternativeFontName(),
        ThemeUtils.getThemeColor(context, ThemeUtils.ThemeColor.alternativeColor),
        new TextView[]{textView});
    ThemeUtils.applyFontStyle(ThemeUtils.FontStyle.bold, textView);
  }

  /**
   * Returns a new filled rectangle with 10 dp corners on each call, so no two layers share one
   * drawable's state.
   */
  private GradientDrawable createBackground(int color) {
    GradientDrawable gradientDrawable = new GradientDrawable();
    gradientDrawable.setShape(GradientDrawable.RECTANGLE);
    gradientDrawable.setCornerRadius(DimensionUtils.toPx(context, 10));
    gradientDrawable.setColor(color);
    return gradientDrawable;
  }

  public void stopAnimation() {
    // Called by the adapter when the view detaches, so a fade started in onBindViewHolder does not
    // carry over to the view's next use.
    linearLayout.clearAnimation();
  }

  public void bindItem(SchemaItem item, int position) {
    ThemeUtils.loadImage(imageView.getContext(), imageView, item);
    imageView.setContentDescription(item.getTitle());
    textView.setText(item.getTitle());
    linearLayout.setOnClickListener(item.getClickListener());

    // Branches are tried in order, and the first equal string wins; a name that matches none falls
    // to the final branch. The second branch and the final one build the same background and
    // colour the divider alike.
    if (schemaName.equals(context.getString(city.qrtag.kleszczewo.R.string.unexpected_error_occured))) {

      GradientDrawable lightGradient = createBackground(Color.TRANSPARENT);
      // The 1 dp border is dashed, with 4 dp dashes and 4 dp gaps. It uses the alternative theme
      // colour on the transparent layer and the primary colour on the item-coloured one.
      lightGradient.setStroke(
          DimensionUtils.toPx(context, 1),
          ThemeUtils.getThemeColor(context, ThemeUtils.ThemeColor.alternativeColor),
          DimensionUtils.toPx(context, 4),
          DimensionUtils.toPx(context, 4)
      );

      GradientDrawable darkGradient = createBackground(item.getColor());
      darkGradient.setStroke(
          DimensionUtils.toPx(context, 1),
          ThemeUtils.getThemeColor(context, ThemeUtils.ThemeColor.primaryColor),
          DimensionUtils.toPx(context, 4),
          DimensionUtils.toPx(context, 4)
      );

      Drawable background = new DualLayerDrawable(darkGradient, lightGradient);

      linearLayout.setBackground(background);
    } else if (schemaName.equals(context.getString(city.qrtag.kleszczewo.R.string.unknown))) {

      GradientDrawable grad1 = createBackground(Color.TRANSPARENT);

      GradientDrawable grad2 = new GradientDrawable();
      grad2.setColor(item.getColor());

      divider.setBackgroundColor(
          ThemeUtils.getThemeColor(context, ThemeUtils.ThemeColor.primaryColor));

      Drawable maskHolderLayer = new DualLayerDrawable(grad2, grad1);
      linearLayout.setBackground(maskHolderLayer);
    } else if (schemaName.equals(context.getString(city.qrtag.kleszczewo.R.string.you_will_be_notified)) ||
        schemaName.equals(context.getString(city.qrtag.kleszczewo.R.string.yourScore)) ||
        schemaName.equals(context.getString(city.qrtag.kleszczewo.R.string.yourScore1)) ||
        schemaName.equals(context.getString(city.qrtag.kleszczewo.R.string.yourScore2)) ||
        schemaName.equals(context.getString(2131821004))) {

      // Builds the same two layers as the final branch, but leaves the divider's colour as the
      // layout set it.
      GradientDrawable grad1 = createBackground(Color.TRANSPARENT);
      GradientDrawable grad2 = new GradientDrawable();
      grad2.setColor(item.getColor());

      Drawable background = new DualLayerDrawable(grad2, grad1);

      linearLayout.setBackground(background);
    } else if (schemaName.equals(context.getString(2131821001)) ||
        schemaName.equals(context.getString(2131821002)) ||
        schemaName.equals(context.getString(2131821003))) {
      // Both resources are cast to GradientDrawable below, so they must be shape drawables or the
      // cast throws.
      // Each is mutated, so that its colour is this tile's alone.
      Drawable grad1 = ContextCompat.getDrawable(context, city.qrtag.kleszczewo.R.drawable.dotted_circle_border_filled).mutate();
      Drawable grad2 = ContextCompat.getDrawable(context, city.qrtag.kleszczewo.R.drawable.circle_item).mutate();
      ((GradientDrawable) grad2).setColor(item.getColor());
      ((GradientDrawable) grad1).setColor(Color.TRANSPARENT);
      // The item-coloured shape is passed first and the transparent one second, the same order
      // every branch uses.
      Drawable background = new DualLayerDrawable(grad2, grad1);
      linearLayout.setBackground(background);
    } else {

      GradientDrawable grad1 = createBackground(Color.TRANSPARENT);

      GradientDrawable grad2 = new GradientDrawable();
      grad2.setColor(item.getColor());

      divider.setBackgroundColor(
          ThemeUtils.getThemeColor(context, ThemeUtils.ThemeColor.primaryColor));

      Drawable maskHolderLayer = new DualLayerDrawable(grad2, grad1);
      linearLayout.setBackground(maskHolderLayer);
    }

    // Runs after every branch, so the image itself neither takes focus nor handles clicks; the
    // listener is on linearLayout.
    imageView.setFocusable(false);
    imageView.setClickable(false);
  }
}
