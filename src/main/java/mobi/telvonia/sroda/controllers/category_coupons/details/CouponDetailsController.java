/*
 * Drives one coupon's details screen as a Mosby view-state controller under Conductor,
 * implementing CouponDetailsView for CouponDetailsPresenter. onCreateView binds views with
 * ButterKnife and sets shared-element transition names. onAttach registers on EventBus and applies
 * theme colors, scales and fonts, while onDetach restores the main activity's normal mode and
 * unregisters. A new view state starts shimmer placeholders and asks the presenter to load; the
 * presenter then calls the show methods, most of which post their work with runOnUiThread and skip
 * it if the views are already unbound. The code reveal chains CodeRevealListener and
 * ContainerShowListener.
 */
package mobi.telvonia.sroda.controllers.category_coupons.details;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import city.qrtag.kleszczewo.R;

import com.bumptech.glide.Glide;
import com.hannesdorfmann.mosby3.conductor.viewstate.MvpViewStateController;

import core.app.base.data.ReferenceHolder;
import app.core.common.services.ServiceLocator;
import shared.app.core.di.AppComponent;
import app.common.core.events.UpdateEvent;
import core.app.base.ui.widget.BackArrowView;

import io.supercharge.shimmerlayout.ShimmerLayout;

import java.text.SimpleDateFormat;
import java.util.Locale;

import mobi.telvonia.sroda.activities.main.MainActivity;
import mobi.telvonia.sroda.controllers.category_coupons.details.events.CouponsRefreshEvent;
import mobi.telvonia.sroda.controllers.category_coupons.details.events.RefreshEvent;
import mobi.telvonia.sroda.controllers.category_coupons.details.model.Coupon;
import mobi.telvonia.sroda.controllers.category_coupons.details.model.CouponViewState;
import mobi.telvonia.sroda.controllers.category_coupons.list.model.CouponCacheEntry;
import mobi.telvonia.sroda.controllers.stamps.details.events.NavigationEvent;
import mobi.telvonia.sroda.start_section.resources.icons.IconIds;
import mobi.telvonia.sroda.start_section.data.model.settings.AppSettings;
import mobi.telvonia.sroda.utils.DeviceIdentity;
import mobi.telvonia.sroda.utils.ThemeUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CouponDetailsController extends MvpViewStateController<CouponDetailsView, CouponDetailsPresenter, CouponViewState> implements CouponDetailsView {
    @BindView(R.id.coupon_text_expired)
    protected TextView discount;

    @BindView(R.id.coupon_text_discover_code)
    protected LinearLayout discountContainer;

    @BindView(R.id.coupon_text_title)
    protected AppCompatButton discover;

    @BindView(R.id.coupon_text_discover)
    protected TextView description;

    @BindView(org.altbeacon.beacon.R.id.customPanel)
    protected TextView title;

    @BindView(org.altbeacon.beacon.R.id.custom)
    protected TextView expired;

    @BindView(R.id.coupon_text_discount_text)
    protected ImageView image;

    @BindView(R.id.coupon_text_description)
    protected View divider;

    @BindView(R.id.coupon_container_text)
    protected LinearLayout containerColor;

    @BindView(R.id.coupon_discover_color_container)
    protected LinearLayout containerColorText;

    @BindView(R.id.snapMargins)
    protected ShimmerLayout shimmerText;

    @BindView(R.id.snap)
    protected ShimmerLayout shimmerMain;

    @BindView(R.id.coupon_discover_views)
    protected LinearLayout containerColorDiscover;

    @BindView(R.id.coupon_image_view)
    protected LinearLayout viewsSwitchContainer;

    @BindView(R.id.coupons_list_recycler_view)
    protected AppCompatButton discoverCode;

    @BindView(R.id.coupon_divider)
    protected ImageView eanImage;

    @BindView(R.id.coupon_group_container)
    protected TextView eanText;
    /**
     * Set through the fluent setters before the controller is shown. onCreateView calls
     * couponId.toString(), so a null id throws there, and createPresenter passes the id on.
     */
    private Long couponId;
    private Integer position;
    /**
     * setPosition and setCouponId both reset this to false, so setForceReload must be chained
     * after them for true to reach createPresenter.
     */
    private boolean forceReload;
    @BindView(R.id.used_dialog_decline)
    protected TextView topPanelTtile;

    @BindView(R.id.background_color)
    protected BackArrowView backArrow;

    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());

    public CouponDetailsController setPosition(Integer position) {
        this.position = position;
        forceReload = false;
        return this;
    }

    @Override
    public void showImage(String m) {
        // The null check covers the runnable running after unbind has set the bound fields to
        // null.
        getActivity().runOnUiThread(() -> {
            if (image != null) {
                shimmerMain.stopShimmerAnimation();
                ((MainActivity) getActivity()).supportPostponeEnterTransition();
                Glide.with(getApplicationContext()).load(m).listener(new GlideImageListener(this))
                        .into(image);
            }
        });
    }

    @Override
    public void showDescription(String s) {
        getActivity().runOnUiThread(() -> {
            if (description != null) {
                shimmerText.stopShimmerAnimation();
                // The description is parsed as HTML, so its tags are rendered rather than shown as
                // text.
                description.setText(Html.fromHtml(s));

            }
        });
    }

    @Override
    public void showExpired(String s) {
        getActivity().runOnUiThread(() -> {
            if (expired != null) {
                expired.setText(getContext().getString(R.string.coupons_expire) + " " + s);
            }
        });
    }

    public CouponDetailsController setForceReload(boolean forceReload) {
        this.forceReload = forceReload;
        return this;
    }

    @Override
    public void animateCodeReveal(String code) {
        getActivity().runOnUiThread(() -> {
            if (discover != null) {
                // Swapping in an empty listener stops further taps on discover from reaching
                // onDiscoverClick once the reveal has begun.
                discover.setOnClickListener((v) -> {
                });
            }
            discoverCode.setTextColor(ThemeUtils.getThemeColor(getContext(), ThemeUtils.ThemeColor.alternativeColor));
            discoverCode.setBackgroundColor(ThemeUtils.getThemeColor(getContext(), ThemeUtils.ThemeColor.primaryColor));
            viewsSwitchContainer.setBackgroundColor(ThemeUtils.getThemeColor(getContext(), ThemeUtils.ThemeColor.alternativeColor));

            // The fade-out on the discover button ends in CodeRevealListener, which starts the
            // fade-in built below. The fade-in gets its own listener first, so that listener is in
            // place when the fade-in starts.
            AlphaAnimation out = new AlphaAnimation(1.0f, 0.0f);
            out.setDuration(200);

            AlphaAnimation in = new AlphaAnimation(0.0f, 1.0f);
            in.setDuration(300);
            in.setAnimationListener(new ContainerShowListener(this));

            out.setAnimationListener(new CodeRevealListener(this, in, code));
            discover.startAnimation(out);
        });
    }

    @Override
    public Context getContext() {
        // The context is the hosting activity, so it is only available while the controller is
        // attached to one.
        return getActivity();
    }

    @Override
    public void enableDiscover(String s) {
        getActivity().runOnUiThread(() -> {
            if (discover != null) {
                // Only after this call does a tap on discover reach the presenter.
                discover.setOnClickListener(v -> getPresenter().onDiscoverClick(getActivity()));
            }
        });
    }

    @Override
    protected void onAttach(@NonNull View view) {
        super.onAttach(view);
        // Paired with unregister in onDetach. Greenrobot EventBus throws if the same subscriber
        // registers twice, so the two calls must stay balanced.
        EventBus.getDefault().register(this);
        ((MainActivity) getActivity()).supportPostponeEnterTransition();
        // The rest of this method only styles bound views, so it relies on onCreateView having
        // bound them.
        AppSettings settings = AppComponent.getInstance().getSettings();
        divider.setBackgroundColor(settings.getTheme().getDividerColor());

        ThemeUtils.applyTextScale(getContext(), 1.4f, title);
        ThemeUtils.applyTextScale(getContext(), 2.6f, discount);
        ThemeUtils.applyTextScale(getContext(), 1.7f, discoverCode, eanText);
        ThemeUtils.applyTextScale(getContext(), 0.85f, expired);

        ThemeUtils.applyFontStyle(ThemeUtils.FontStyle.bold, discount, title, eanText, discoverCode, eanText, discover);
        ThemeUtils.applyTextDefaults(getContext(), title, expired, description, discount, topPanelTtile);
        ThemeUtils.applyTextDefaults(getContext(), topPanelTtile);
        ((MainActivity) getActivity()).setDetailsMode(true);
        ((MainActivity) getActivity()).setNavigationVisible(false);

        ThemeUtils.applyFontStyle(ThemeUtils.FontStyle.regular, topPanelTtile);
        ThemeUtils.applyFontStyle(ThemeUtils.FontStyle.light, description, expired);

        discover.setTextColor(ThemeUtils.getThemeColor(getContext(), ThemeUtils.ThemeColor.primaryColor));
        discover.setBackgroundColor(ThemeUtils.getThemeColor(getContext(), ThemeUtils.ThemeColor.alternativeColor));

        containerColor.setBackgroundColor(ThemeUtils.getThemeColor(getContext(), ThemeUtils.ThemeColor.alternativeColor));

        containerColorText.setBackgroundColor(ThemeUtils.getThemeColor(getContext(), ThemeUtils.ThemeColor.alternativeColor));

        discount.setTextColor(ThemeUtils.getThemeColor(getContext(), ThemeUtils.ThemeColor.primaryColor));
        discount.setBackgroundColor(ThemeUtils.getThemeColor(getContext(), ThemeUtils.ThemeColor.alternativeColor));
        discountContainer.setBackgroundColor(ThemeUtils.getThemeColor(getContext(), ThemeUtils.ThemeColor.alternativeColor));

        ThemeUtils.applyIcon(getApplicationContext(), backArrow, AppSettings.getIcon(IconIds.i_arrow_left));
    }

    @Override
    protected View onCreateView(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.fragment_coupon_detail, viewGroup, false);
        ButterKnife.bind(this, view);

        // Each name fills a resource format with the coupon id followed by the position as text.
        // For example, id 42 and position 3 give "423", and a null position gives "42null".
        String imageName = getActivity().getResources().getString(R.string.coupon_transition_image, couponId.toString() + position);
        ViewCompat.setTransitionName(image, imageName);

        String titleName = getActivity().getResources().getString(R.string.coupon_transition_title, couponId.toString() + position);
        ViewCompat.setTransitionName(title, titleName);

        String discountName = getActivity().getResources().getString(R.string.coupon_transition_discount, couponId.toString() + position);
        ViewCompat.setTransitionName(discount, discountName);

        return view;
    }

    @Override
    protected void onDetach(@NonNull View view) {
        ((MainActivity) getActivity()).setNavigationVisible(true);
        ((MainActivity) getActivity()).setDetailsMode(false);
        EventBus.getDefault().post(new NavigationEvent());
        // Unregistering before super.onDetach keeps events from reaching a detached controller.
        EventBus.getDefault().unregister(this);
        super.onDetach(view);
    }

    @Subscribe
    public void onEvent(CouponsRefreshEvent event) {
        ((MainActivity) getActivity()).setNavigationVisible(false);
        ((MainActivity) getActivity()).setDetailsMode(true);
    }

    @Override
    public void onNewViewStateInstance() {
        ((MainActivity) getActivity()).setDetailsMode(true);
        ((MainActivity) getActivity()).setNavigationVisible(false);
        // The shimmer acts as a placeholder until showImage and showDescription stop it.
        shimmerText.startShimmerAnimation();
        shimmerMain.startShimmerAnimation();
        getPresenter().loadCoupon();
    }

    @OnClick(R.id.barrier)
    public void onTopPanelClick() {
        getActivity().onBackPressed();
    }

    @Override
    public void onViewStateInstanceRestored(boolean viewStateRetained) {
        // Only a view state restored from saved state, not one retained in memory, redoes setup.
        // The coupon stored by setCoupon is handed back to the presenter and shown again.
        if (!viewStateRetained) {
            ((MainActivity) getActivity()).setDetailsMode(true);
            ((MainActivity) getActivity()).setNavigationVisible(false);
            DeviceIdentity.getInstance(getContext()).load();
            getPresenter().setCoupon(getViewState().getCoupon());
            getPresenter().showCoupon();
        }
    }

    @Override
    public void setTitle(String s) {
        getActivity().runOnUiThread(() -> {
            if (title != null) title.setText(s);
        });
    }

    @Override
    public void cacheCoupon(boolean status) {
        // AddStampCallback passes true only for a single-use coupon with no usedAt. Every other
        // case stores the presenter's coupon under couponId.intValue(), which keeps only the low
        // 32 bits of the id.
        if (!status) {
            DeviceIdentity.getInstance(getContext()).getCouponCache()
                    .put(couponId.intValue(), new CouponCacheEntry(getPresenter().getCoupon()));
        }
    }

    @Override
    public void onDataEmpty() {

    }

    @NonNull
    @Override
    public CouponDetailsPresenter createPresenter() {
        // The presenter takes couponId and forceReload as they stand when Mosby first asks for it,
        // so the setters must run before then.
        return new CouponDetailsPresenter(couponId,
                forceReload, ServiceLocator.createService(ReferenceHolder.class));
    }

    @NonNull
    @Override
    public CouponViewState createViewState() {
        return new CouponViewState();
    }

    public CouponDetailsController setCouponId(Long couponId) {
        this.couponId = couponId;
        forceReload = false;
        return this;
    }

    @Subscribe
    public void onEvent(RefreshEvent event) {
        getPresenter().refresh();
    }

    @Override
    public void animateDiscoverIn() {
        // Once the presenter reports the coupon as discovered, this does nothing. Otherwise the
        // button slides in over 550 ms, which replaces the animation's own duration.
        if (!getPresenter().isDiscovered()) {
            getActivity().runOnUiThread(() -> {
                Animation a = AnimationUtils.loadAnimation(getContext(), R.anim.alide_from_bottom);
                a.setDuration(550);
                discover.startAnimation(a);
                discover.setVisibility(View.VISIBLE);
            });
        }
    }

    @Subscribe
    public void onEvent(UpdateEvent event) {
        ThemeUtils.applyTextScale(getContext(), 1.0f, title, discount, expired, description, eanText, discoverCode);
    }

    @Override
    public void showDiscount(String label, String value) {
        // "0" means there is no amount, so only the label is shown
        if (value.equals("0")) {
            // A label on its own is shown at scale 1.9 instead of the 2.6 set in onAttach.
            ThemeUtils.applyTextScale(getContext(), 1.9f, discount);
            discount.setText(label);
        } else {
            // Only the part before the first dot is kept, e.g. value "15.50" with label "PLN" shows
            // "15 PLN". A null value throws.
            String amount = value.split("\\.", 2)[0];
            this.discount.setText(amount + " " + label);
        }
        // Unlike most view methods here, showDiscount touches views directly, without
        // runOnUiThread or a null check. It must therefore be called on the UI thread while the
        // views are bound.
        discount.setTextColor(ThemeUtils.getThemeColor(getContext(), ThemeUtils.ThemeColor.primaryColor));
        discount.setBackgroundColor(ThemeUtils.getThemeColor(getContext(), ThemeUtils.ThemeColor.alternativeColor));
    }

    @Override
    public void setCoupon(Coupon c) {
        // The coupon kept here is what onViewStateInstanceRestored hands back to the presenter
        // after a restore from saved state.
        getViewState().setCoupon(c);
    }

    @Override
    public void showMessage(final String s) {
        // The toast is posted to the UI thread, so any calling thread can show a message.
        getActivity().runOnUiThread(() -> Toast.makeText(getContext(), s, Toast.LENGTH_SHORT).show());
    }
}
