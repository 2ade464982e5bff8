/*
 * Coupon row view holder that binds the row's views and styles them in the constructor from theme
 * colours, text scales and font styles. It implements CouponView, so a presenter can fill in the
 * title, discount, expiry text and image, and can run the entrance and pulse animations. It also
 * wires the row's click to open CouponDetailsController. Most setters post their work to the UI
 * thread through the Context cast to MainActivity. They check the target view for null there,
 * because unbinding clears those fields.
 */
package mobi.telvonia.sroda.controllers.category_coupons.list.recyclerview.coupon;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import city.qrtag.kleszczewo.R;

import com.bumptech.glide.Glide;

import shared.app.core.di.AppComponent;
import app.core.common.navigation.ControllerTransaction;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import mobi.telvonia.sroda.activities.main.MainActivity;
import mobi.telvonia.sroda.controllers.category_coupons.details.CouponDetailsController;
import mobi.telvonia.sroda.controllers.category_coupons.list.base.viewholder.CouponListHolder;
import mobi.telvonia.sroda.controllers.category_coupons.list.CouponActionListener;
import mobi.telvonia.sroda.start_section.data.model.settings.AppSettings;
import mobi.telvonia.sroda.utils.ThemeUtils;

public class CouponHolder extends CouponListHolder implements CouponView {

    @BindView(R.id.coupon_discover_ean)
    protected LinearLayout container;
    @BindView(R.id.coupon_text_expired)
    protected TextView discount;
    @BindView(R.id.coupon_text_discover_code)
    protected LinearLayout discountContainer;
    @BindView(org.altbeacon.beacon.R.id.customPanel)
    protected TextView title;
    @BindView(org.altbeacon.beacon.R.id.custom)
    protected TextView expired;
    @BindView(R.id.coupon_text_discount_text)
    protected ImageView image;
    @BindView(R.id.coupon_container_text)
    protected LinearLayout containerColor;
    @BindView(R.id.coupon_text_description)
    protected View divider;
    /**
     * When a row is clicked, this listener receives onCouponClicked and answers shouldForceReload.
     */
    private CouponActionListener listener;


    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());

    /**
     * Both animatorSet and alphaAnimator are created only by startPulseAnimation. cancelAnimations
     * uses a non-null animatorSet to tell that a pulse was started.
     */
    private AnimatorSet animatorSet;
    private ObjectAnimator alphaAnimator;
    /**
     * Boxed, so it is null until setPosition runs. animateEntrance unboxes it and throws a
     * NullPointerException if setPosition has not been called first.
     */
    private Integer position;
    /**
     * Expected to be a MainActivity: the UI-thread setters and bindClick cast it, and any other
     * Context throws a ClassCastException.
     */
    private Context context;

    public CouponHolder(View itemView, Context context, CouponActionListener couponActionListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = context;
        this.listener = couponActionListener;
        // The settings are read from the AppComponent singleton and used only for the divider
        // colour below.
        AppSettings appSettings = AppComponent.getInstance().getSettings();
        containerColor.setBackgroundColor(ThemeUtils.getThemeColor(this.itemView.getContext(), ThemeUtils.ThemeColor.alternativeColor));
        ThemeUtils.applyTextScale(this.itemView.getContext(), 1.f, new TextView[]{title});
        // Scale factors set here are 1 for the title, 2 for the discount and .85 for the expiry
        // text. setDiscount later replaces the discount's factor with 1 or 1.8 on every call.
        ThemeUtils.applyTextScale(this.itemView.getContext(), 2.f, new TextView[]{discount});
        ThemeUtils.applyTextScale(this.itemView.getContext(), .85f, new TextView[]{expired});
        ThemeUtils.applyFontStyle(ThemeUtils.FontStyle.bold, title, discount);
        ThemeUtils.applyFontStyle(ThemeUtils.FontStyle.light, expired);
        ThemeUtils.applyTextDefaults(this.itemView.getContext(), title, expired);
        divider.setBackgroundColor(appSettings.getTheme().getDividerColor());

        divider.setBackgroundColor(ThemeUtils.getThemeColor(this.itemView.getContext(), ThemeUtils.ThemeColor.primaryColor));
        discount.setTextColor(ThemeUtils.getThemeColor(this.itemView.getContext(), ThemeUtils.ThemeColor.primaryColor));
        discountContainer.setBackgroundColor(ThemeUtils.getThemeColor(this.itemView.getContext(), ThemeUtils.ThemeColor.alternativeColor));
        image.getHeight();
    }

    public void animateEntrance() {
        ObjectAnimator fadeAnim = ObjectAnimator.ofFloat(container, View.ALPHA, 0f, 1f);
        // The fade length grows by 200 ms per position and wraps every nine rows. For example,
        // position 0 fades in over 600 ms, position 4 over 1400 ms and position 8 over 2200 ms,
        // while position 9 starts again at 600 ms. The scale-up from 0.8 always takes 600 ms.
        fadeAnim.setDuration(600 + 200 * (position % 9));

        ObjectAnimator scaleX = ObjectAnimator.ofFloat(container, "scaleX", 0.8f, 1f);
        scaleX.setDuration(600);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(container, "scaleY", 0.8f, 1f);
        scaleY.setDuration(600);


        AnimatorSet set = new AnimatorSet();
        set.playTogether(fadeAnim, scaleX, scaleY);
        set.start();


    }

    @Override
    public void setPosition(int pos) {
        this.position = pos;
    }

    @Override
    public void startPulseAnimation() {
        // Fades the container between alpha 0.4 and 1, one second each way, reversing with no end
        // until cancelAnimations stops it.
        alphaAnimator = ObjectAnimator.ofFloat(container, View.ALPHA, 0.4f, 1f);
        alphaAnimator.setDuration(1000);
        alphaAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        alphaAnimator.setRepeatMode(ObjectAnimator.REVERSE);

        animatorSet = new AnimatorSet();
        animatorSet.playTogether(alphaAnimator);
        animatorSet.start();
    }

    @Override
    public void applyAlternateColors() {
        // Compared with the constructor's styling, the discount text and its background swap
        // colours: the text takes the alternative colour and the background takes the primary one.
        // The expiry and title text are also set to the primary colour.
        containerColor.setBackgroundColor(ThemeUtils.getThemeColor(itemView.getContext(), ThemeUtils.ThemeColor.alternativeColor));
        discount.setTextColor(ThemeUtils.getThemeColor(itemView.getContext(), ThemeUtils.ThemeColor.alternativeColor));
        discountContainer.setBackgroundColor(ThemeUtils.getThemeColor(itemView.getContext(), ThemeUtils.ThemeColor.primaryColor));
        expired.setTextColor(ThemeUtils.getThemeColor(itemView.getContext(), ThemeUtils.ThemeColor.primaryColor));
        title.setTextColor(ThemeUtils.getThemeColor(itemView.getContext(), ThemeUtils.ThemeColor.primaryColor));
        divider.setBackgroundColor(ThemeUtils.getThemeColor(itemView.getContext(), ThemeUtils.ThemeColor.primaryColor));
    }

    @Override
    public void setExpiredText(String expiredDate) {
        ((MainActivity) context).runOnUiThread(() -> {
            // This check runs when the posted task runs, not when the call is made. A holder
            // unbound in the meantime therefore skips the update.
            if (expired != null) {
                // The text is the coupons_expire string, a space, then expiredDate exactly as
                // given; no date formatting happens here.
                expired.setText(container.getContext().getString(R.string.coupons_expire) + " " + expiredDate);
            }
        });
    }

    @Override
    public void setTransitionNames(String index) {


        // Each name is a string resource formatted with index. Views on another screen that use
        // the same resources and index get matching names for the shared-element transition.
        String imageName = context.getResources().getString(R.string.coupon_transition_image, index);
        String titleName = context.getResources().getString(R.string.coupon_transition_title, index);
        String discountName = context.getResources().getString(R.string.coupon_transition_discount, index);
        ViewCompat.setTransitionName(image, imageName);
        ViewCompat.setTransitionName(title, titleName);
        ViewCompat.setTransitionName(discount, discountName);
    }

    @Override
    public void setTitle(String title_text) {
        ((MainActivity) context).runOnUiThread(() -> {
            if (title != null) {
                title.setText(title_text);
            }
        });
    }

    @Override
    public void cancelAnimations(Context context) {
        // There is nothing to cancel unless startPulseAnimation has run. That method also sets
        // alphaAnimator, so alphaAnimator is non-null here too. The UI-thread post uses the
        // context argument, not the field, and that argument must also be a MainActivity.
        if (animatorSet != null) {
            ((MainActivity) context).runOnUiThread(() -> {
                // Listeners are removed before end and cancel, so no end callbacks fire during
                // teardown. The later clearAnimation, invalidate and requestLayout calls redraw
                // both containers in their current state.
                animatorSet.removeAllListeners();
                animatorSet.end();
                animatorSet.cancel();
                alphaAnimator.end();
                alphaAnimator.cancel();
                container.clearAnimation();
                container.invalidate();
                container.requestLayout();
                container.clearAnimation();
                containerColor.clearAnimation();
                containerColor.invalidate();
                containerColor.requestLayout();
                containerColor.clearAnimation();
            });
        }
    }

    @Override
    public void setDiscount(String discount, String value) {
        ((MainActivity) context).runOnUiThread(() -> {
            // Any value other than exactly "0" takes the first branch, including "0.00", which
            // shows as "0" followed by a space and the discount. A null value throws a
            // NullPointerException.
            if (this.discount != null) {
                // When value is not "0", the integer part of value is put before the discount. For
                // example, value "15.00" and discount "%" show as "15 %".
                if (!value.equals("0")) {
                    // only the part before the decimal point is shown
                    ThemeUtils.applyTextScale(itemView.getContext(), 1f, new TextView[]{this.discount});
                    // With a limit of 2, a value that has no dot is shown whole, so "20" becomes
                    // "20 %".
                    this.discount.setText(value.split("\\.", 2)[0] + " " + discount);
                } else {
                    // For value "0", the discount is shown alone and its text size is rescaled
                    // first.
                    ThemeUtils.applyTextScale(itemView.getContext(), 1.8f, new TextView[]{this.discount});
                    this.discount.setText(discount);
                }
            }
        });
    }

    @Override
    public void bindClick(Long couponId, Context context, List<String> transactionTags) {
        // The click listener reads couponId, context, the position field and transactionTags only
        // when the click happens. An empty tag list therefore throws at that moment. couponId is
        // narrowed to an int for shouldForceReload, so ids beyond the int range wrap around.
        container.setOnClickListener(v -> {
            // onCouponClicked runs before shouldForceReload is asked and before navigation starts.
            listener.onCouponClicked();
            ((MainActivity) context).navigateTo(
                    new ControllerTransaction(
                            new CouponDetailsController()
                                    .setCouponId(couponId)
                                    .setPosition(position)
                                    .setForceReload(listener.shouldForceReload(couponId.intValue(), context)),
                            transactionTags.get(0),
                            true,
                            false,
                            true,
                            transactionTags,
                            2
                    ));
        });
    }

    @Override
    public void loadImage(String url) {
        ((MainActivity) context).runOnUiThread(() -> {
            if (image != null) {
                // Glide is tied to the application context, so the load is not bound to the
                // activity's lifecycle.
                Glide.with(context.getApplicationContext())
                        .load(url)
                        .into(image);
            }
        });
    }

    @Override
    public void animateIn(AlphaAnimation animation) {

        // The passed animation is ignored; the entrance always uses the animators built in
        // animateEntrance.
        animateEntrance();
    }

    @Override
    public void stopAnimation() {
        // clearAnimation affects only view Animation objects. It does not touch the property
        // animators from animateEntrance or startPulseAnimation.
        container.clearAnimation();
    }


}
