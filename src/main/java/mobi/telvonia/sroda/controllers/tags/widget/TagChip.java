/*
 * Draws one tag as a checkable Material chip and reports taps to TagPresenter. The presenter fills
 * it through TagChipView: setTitle, setTagInfo, setup, then one of the checked or unchecked
 * styles. The click listener reads tagId and color only when tapped, so setTagInfo must run before
 * the first tap.
 */
package mobi.telvonia.sroda.controllers.tags.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.ContextThemeWrapper;

import city.qrtag.kleszczewo.R;

import com.google.android.material.chip.Chip;

import mobi.telvonia.sroda.controllers.tags.TagPresenter;

/**
 * A tag's chip: filled with the tag's colour while subscribed, outlined in it while not. A tap
 * toggles it and sends the change through the presenter.
 */
public class TagChip extends Chip implements TagChipView {
  private final TagPresenter presenter;
  private Integer tagId;
  private int color;

  public TagChip(Context context, TagPresenter presenter) {
    // Chips need a Material Components theme; the app's theme is AppCompat.
    super(new ContextThemeWrapper(context, R.style.Theme_MaterialComponents_Light_Bridge));
    this.presenter = presenter;
  }

  @Override
  public void setTitle(String title) {
    setText(title);
  }

  @Override
  public void setTagInfo(Integer tagId, int color) {
    this.tagId = tagId;
    this.color = color;
  }

  @Override
  public void setup() {
    setCheckable(true);
    setCheckedIconVisible(false);
    setChipStrokeWidth(2f);
    // A checkable chip toggles its own checked state before the click listener runs. So isChecked
    // here already holds the new state, and the style follows it after the presenter has been
    // told.
    setOnClickListener(v -> {
      presenter.selectTag(tagId);
      if (isChecked()) {
        setChipChecked(color);
      } else {
        setChipUnchecked(color);
      }
    });
  }

  @Override
  public void setChipChecked(Integer color) {
    setChecked(true);
    // Checked means the chip is filled and outlined in the tag colour; unchecked keeps the
    // coloured outline over a white fill.
    setChipBackgroundColor(ColorStateList.valueOf(color));
    setChipStrokeColor(ColorStateList.valueOf(color));
  }

  @Override
  public void setChipUnchecked(Integer color) {
    setChecked(false);
    setChipBackgroundColor(ColorStateList.valueOf(Color.WHITE));
    setChipStrokeColor(ColorStateList.valueOf(color));
  }
}
