package mobi.telvonia.sroda.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import city.qrtag.kleszczewo.R;

import com.bumptech.glide.Glide;

import mobi.telvonia.sroda.controllers.dashboard.layout_schemas.model.SchemaItem;
import mobi.telvonia.sroda.start_section.data.model.StartSectionItem;
import mobi.telvonia.sroda.start_section.data.model.settings.AppSettings;

import shared.app.core.di.AppComponent;

/**
 * Colours, fonts and pictures of the app's theme, taken from the server's settings.
 */
public class ThemeUtils {
  public enum ThemeColor {primaryColor, alternativeColor, kolor2, kolor1}

  public enum FontStyle {bold, regular, light}

  private static AppSettings settings() {
    return AppComponent.getInstance().getSettings();
  }

  public static int getThemeColor(Context context, ThemeColor color) {
    return color == ThemeColor.primaryColor || color == ThemeColor.kolor1 ? settings().getMainColor() : settings().getAlternativeColor();
  }

  /**
   * An item's own colour, else the main colour.
   */
  public static int resolveColor(StartSectionItem item) {
    return item.getColor() != null ? Color.parseColor(item.getColor()) : settings().getMainColor();
  }

  /**
   * Loads the tile's icon (a URL) into the view.
   */
  public static void loadImage(Context context, ImageView imageView, SchemaItem item) {
    Glide.with(context.getApplicationContext()).load(item.getIconUrl()).into(imageView);
  }

  /**
   * Text colour and, when the settings name one, the font from assets/fonts.
   */
  public static void applyTextStyle(Context context, String fontName, int color, TextView[] views) {
    for (TextView view : views) {
      view.setTextColor(color);
      if (fontName != null && !fontName.isEmpty()) {
        view.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + fontName));
      }
    }
  }

  public static void applyFontStyle(FontStyle style, TextView... views) {
    for (TextView view : views) {
      view.setTypeface(view.getTypeface(), style == FontStyle.bold ? Typeface.BOLD : Typeface.NORMAL);
    }
  }

  public static void applyTextDefaults(Context context, TextView... views) {
    applyTextStyle(context, settings().getFontName(), settings().getTextColor(), views);
  }

  public static void applyLabelColor(Context context, TextView... views) {
    for (TextView view : views) {
      view.setTextColor(settings().getTextColor());
    }
  }

  /**
   * The settings' text colour, or the fallback where the settings give none.
   */
  public static void applyTextColor(Context context, int textColor, int fallbackColor, TextView view) {
    view.setTextColor(textColor != 0 ? textColor : fallbackColor);
  }

  public static void applyRipple(View[] views) {
    for (View view : views) {
      TypedValue value = new TypedValue();
      view.getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, value, true);
      view.setBackgroundResource(value.resourceId);
    }
  }

  public static void applyIconStyle(ImageView view) {
    view.setScaleType(ImageView.ScaleType.FIT_CENTER);
  }

  public static void tintBackground(View view, int color) {
    if (view.getBackground() != null) {
      view.getBackground().mutate().setTintList(ColorStateList.valueOf(color));
    } else {
      view.setBackgroundColor(color);
    }
  }

  /**
   * The colour, darker while pressed.
   */
  public static void applySelector(Context context, View view, int color) {
    float[] hsv = new float[3];
    Color.colorToHSV(color, hsv);
    hsv[2] *= 0.8f;
    StateListDrawable selector = new StateListDrawable();
    selector.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(Color.HSVToColor(hsv)));
    selector.addState(new int[]{}, new ColorDrawable(color));
    view.setBackground(selector);
  }

  /**
   * A rounded rectangle of the colour; radius in dp.
   */
  public static void applyBackground(Context context, View view, int color, int radius) {
    GradientDrawable background = new GradientDrawable();
    background.setCornerRadius(DimensionUtils.toPx(context, radius));
    background.setColor(color);
    view.setBackground(background);
  }

  /**
   * The screen's size in px, times the factor (none: 1).
   */
  public static Point getScreenSize(Activity activity, Float factor) {
    float f = factor == null ? 1 : factor;
    return new Point((int) (activity.getResources().getDisplayMetrics().widthPixels * f), (int) (activity.getResources().getDisplayMetrics().heightPixels * f));
  }

  /**
   * A start-section item's title, as its tile shows it.
   */
  public static String getTitle(StartSectionItem item) {
    return item.getTitle();
  }

  /**
   * Text size: the scale times the view's size before its first scaling.
   */
  public static void applyTextScale(Context context, float scale, TextView... views) {
    for (TextView view : views) {
      if (!(view.getTag(R.id.text_scale_base) instanceof Float)) {
        view.setTag(R.id.text_scale_base, view.getTextSize());
      }
      view.setTextSize(TypedValue.COMPLEX_UNIT_PX, (Float) view.getTag(R.id.text_scale_base) * scale);
    }
  }

  /**
   * An icon of the settings (a URL), tinted; without one the view keeps its own picture.
   */
  public static void applyIcon(Context context, ImageView view, String icon, int color) {
    if (icon != null) {
      Glide.with(context.getApplicationContext()).load(icon).into(view);
    }
    view.setColorFilter(color);
  }

  /**
   * An icon of the settings (a URL), untinted; without one the view keeps its own picture.
   */
  public static void applyIcon(Context context, ImageView view, String icon) {
    if (icon != null) {
      Glide.with(context.getApplicationContext()).load(icon).into(view);
    }
  }

  /**
   * An icon of the settings at this size, light on a dark theme, else in the text colour.
   */
  public static void setIcon(Context context, ImageView view, String icon, int width, int height, boolean darkMode) {
    if (icon != null) {
      Glide.with(context.getApplicationContext()).load(icon).override(width, height).into(view);
    }
    view.setColorFilter(darkMode ? Color.WHITE : settings().getTextColor());
  }

  /**
   * Sets an icon of the settings (null: none) and a tint (null: none), and scales the view to
   * these percentages of its size.
   */
  public static void animateIcon(Context context, ImageView view, String icon, Integer color, float widthPercent, float heightPercent) {
    if (icon != null) {
      Glide.with(context.getApplicationContext()).load(icon).into(view);
    } else {
      view.setImageDrawable(null);
    }
    if (color != null) {
      view.setColorFilter(color);
    } else {
      view.clearColorFilter();
    }
    view.animate().scaleX(widthPercent / 100f).scaleY(heightPercent / 100f);
  }

  /**
   * The main colour as text colour (e.g. today in the calendar).
   */
  public static void setAccentColor(Context context, TextView... views) {
    for (TextView view : views) {
      view.setTextColor(settings().getMainColor());
    }
  }
}
