/*
 * Builds one stamp's cell for a GridLayout. The constructor creates a vertical LinearLayout
 * holding a square picture over a centred label. prepare later fills them and attaches the grid
 * parameters, so call it before adding view() to the grid. Instances come from StampViewBuilder
 * because the constructor is package-private. getId and isCollected let the screen match a cell to
 * its stamp.
 */
package mobi.telvonia.sroda.controllers.stamps.details.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;

import city.qrtag.kleszczewo.R;

import com.bumptech.glide.Glide;

import mobi.telvonia.sroda.utils.DimensionUtils;

/**
 * One stamp of the card's grid: its picture over its title. A collected stamp shows its picture,
 * any other the empty stamp, faded. size is the number of the grid's columns it spans.
 */
public class StampView {
  private static final int PICTURE_DP = 64;

  private final Integer id;
  private final int size;
  private final String title;
  private final String image;
  private final boolean collected;
  private final LinearLayout root;
  private final ImageView picture;
  private final TextView label;

  StampView(Context context, Integer id, int size, String title, String image, boolean collected) {
    this.id = id;
    this.size = size;
    this.title = title;
    this.image = image;
    this.collected = collected;
    root = new LinearLayout(context);
    root.setOrientation(LinearLayout.VERTICAL);
    root.setGravity(Gravity.CENTER_HORIZONTAL);
    picture = new ImageView(context);
    // The 64 dp side becomes pixels once, at construction; at density 2.625 it is 168 px.
    int side = DimensionUtils.toPx(context, PICTURE_DP);
    root.addView(picture, new LinearLayout.LayoutParams(side, side));
    label = new TextView(context);
    label.setGravity(Gravity.CENTER);
    root.addView(label);
  }

  public View view() {
    return root;
  }

  public Integer getId() {
    return id;
  }

  public boolean isCollected() {
    return collected;
  }

  /**
   * Fills the views and gives the stamp its share of the grid's width.
   */
  public void prepare(Context context) {
    GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED),
        GridLayout.spec(GridLayout.UNDEFINED, size, 1f));
    // Width 0 with weight 1 makes GridLayout share the spare width among cells by weight rather
    // than by content. A size of 2 spans two columns.
    params.width = 0;
    root.setLayoutParams(params);
    label.setText(title);
    if (collected && image != null) {
      Glide.with(context.getApplicationContext()).load(image).into(picture);
    } else {
      picture.setImageResource(R.drawable.stamp_empty);
    }
    // An uncollected stamp is faded to 30% opacity. A collected stamp without an image shows the
    // empty stamp at full opacity.
    picture.setAlpha(collected ? 1f : 0.3f);
  }
}
