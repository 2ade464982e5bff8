/*
 * Holds one notification row and fills it through HolderView. The constructor binds the views and
 * styles them once with theme colours, text scales and font styles, so these settings carry over
 * when the holder is rebound. The per-item methods only set text, tags, photo and date. Each tag
 * id is resolved through the default Realm into a category, which becomes a coloured chip. The
 * photo is loaded with Glide into a PhotoTarget, which shows or hides the image view.
 */
package mobi.telvonia.sroda.controllers.notifications_list.recyclerview.holders;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import city.qrtag.kleszczewo.R;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import mobi.telvonia.sroda.activities.main.MainActivity;
import mobi.telvonia.sroda.controllers.category_coupons.list.model.CouponCategory;
import mobi.telvonia.sroda.controllers.notifications_list.NotificationsListPresenter;
import mobi.telvonia.sroda.utils.ThemeUtils;

public class NotificationsHolder extends RecyclerView.ViewHolder implements HolderView {
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
    private static final SimpleDateFormat DATE_TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale("mobi-PL"));


    @BindView(R.id.parent)
    protected TextView date;

    @BindView(R.id.on)
    protected TextView description;

    @BindView(R.id.outline)
    protected View divider;

    @BindView(org.altbeacon.beacon.R.id.parentPanel)
    protected TextView title;

    @BindView(R.id.packed)
    protected ImageView photo;

    @BindView(R.id.offline_title)
    protected LinearLayout container;

    @BindView(R.id.offline_image)
    protected LinearLayout containerColor;

    @BindView(R.id.notifications_title)
    protected ChipGroup chipGroup;
    /**
     * setDate casts this to MainActivity, so the context passed in must be that activity.
     */
    private Context context;
    private NotificationsListPresenter presenter;

    public NotificationsHolder(View itemView, Context context, NotificationsListPresenter presenter) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = context;
        this.presenter = presenter;

        containerColor.setBackgroundColor(ThemeUtils.getThemeColor(itemView.getContext(), ThemeUtils.ThemeColor.kolor2));
        ThemeUtils.applyTextScale(itemView.getContext(), 1f, new TextView[]{title, description});
        ThemeUtils.applyTextScale(itemView.getContext(), 0.85f, new TextView[]{date});

        ThemeUtils.applyFontStyle(ThemeUtils.FontStyle.bold, title);
        ThemeUtils.applyFontStyle(ThemeUtils.FontStyle.light, date);
        ThemeUtils.applyFontStyle(ThemeUtils.FontStyle.regular, description);

        ThemeUtils.applyTextDefaults(itemView.getContext(), title, description, date);
        divider.setBackgroundColor(ThemeUtils.getThemeColor(itemView.getContext(), ThemeUtils.ThemeColor.primaryColor));
        // Removes any chips the inflated layout carries, so a new row starts with an empty group.
        chipGroup.removeAllViews();

    }

    @Override
    public void setTags(List<Integer> tags) {
        // Clears chips left over from the previous item bound to this recycled holder before
        // adding the new ones.
        chipGroup.removeAllViews();
        // tags must be non-null because the loop dereferences it. Each id adds at most one chip,
        // and an id with no matching category adds none, so there can be fewer chips than ids.
        // Duplicate ids give duplicate chips.
        for (Integer id : tags) {
            Chip chip = new Chip(itemView.getContext());
            CouponCategory category;

            // Opens and closes the default Realm once per id, and takes the first category whose
            // id equals the tag id.
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            RealmQuery<CouponCategory> query = realm.where(CouponCategory.class);
            query.equalTo("id", id);
            category = query.findFirst();
            realm.commitTransaction();
            realm.close();
            if (category != null) {
                chip.setText(category.getName());
                // Every state spec maps to the category colour. Since ColorStateList uses the
                // first spec that matches, the background is the same whether the chip is enabled,
                // disabled, unchecked or pressed.
                int[][] states = new int[][]{
                        new int[]{android.R.attr.state_enabled},
                        new int[]{-android.R.attr.state_enabled},
                        new int[]{-android.R.attr.state_checked},
                        new int[]{android.R.attr.state_pressed}
                };
                int[] colors = new int[]{
                        category.getColor(),
                        category.getColor(),
                        category.getColor(),
                        category.getColor()
                };
                ColorStateList myList = new ColorStateList(states, colors);
                chip.setChipBackgroundColor(myList);

                chip.setChecked(true);

                // Sizes are read from dimension resources in pixels. The padding uses one
                // dimension on the left and right and another on the top and bottom.
                chip.setHeight((int) itemView.getContext().getResources().getDimension(R.dimen.quiz_top_panel_title_size));
                chip.setPadding((int) itemView.getContext().getResources().getDimension(R.dimen.right_drawer_width),
                        (int) itemView.getContext().getResources().getDimension(R.dimen.right_drawer_margin),
                        (int) itemView.getContext().getResources().getDimension(R.dimen.right_drawer_width),
                        (int) itemView.getContext().getResources().getDimension(R.dimen.right_drawer_margin));
                chip.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemView.getContext().getResources().getDimension(R.dimen.search_arrow_height));
                chip.setGravity(Gravity.CENTER);
                // Radius is given in pixels.
                chip.setChipCornerRadius(15);
                chipGroup.addView(chip);

                // A new chip has layout params only after addView, so the height is set here,
                // after it joins the group; reading the params before addView would return null.
                ViewGroup.LayoutParams layoutParams = chip.getLayoutParams();
                layoutParams.height = (int) itemView.getContext().getResources().getDimension(R.dimen.quiz_top_panel_title_size);
                chip.setLayoutParams(layoutParams);

                ThemeUtils.applyFontStyle(ThemeUtils.FontStyle.light, chip);
                ThemeUtils.applyTextDefaults(itemView.getContext(), chip);

                // Redraws and remeasures the chip after its style, size and params have changed.
                chip.invalidate();
                chip.requestLayout();
            }

        }


    }

    @Override
    public void setPhoto(String imageURL) {
        // The image is loaded centre-cropped into a PhotoTarget, which makes the image view
        // visible on success and hides it on failure.
        Glide.with(photo.getContext()).load(imageURL)
                .apply(new RequestOptions().centerCrop())
                .into(new PhotoTarget(this));
    }

    @Override
    public void setDescription(String description) {
        this.description.setText(description);
    }

    @Override
    public void setTitle(String title) {
        this.title.setText(title);
    }

    @Override
    public void setDate(String dateString) {
        ((MainActivity) context).runOnUiThread(() -> {
            if (date != null) {
                date.setText(container.getContext().getString(R.string.offline_btn) + " " + dateString);
            }
        });
    }

    @Override
    public void startAnimation(AlphaAnimation alphaAnimation) {
        // Only the container layout is animated, not the whole item view.
        container.startAnimation(alphaAnimation);
    }

    @Override
    public void clearAnimation() {
        container.clearAnimation();
    }

}
