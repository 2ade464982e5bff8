/*
 * Shows one stamp card, made of a banner image, a title, a grid of stamps and a discover button,
 * driven through Mosby MVP with a saved view state. The presenter is built from stampsId and
 * updates the screen through the StampsView methods, most of which post their work to the UI
 * thread. onAttach registers with EventBus and postpones the enter transition, which
 * StampsImageListener resumes once the banner loads or fails. onDetach unregisters and gives
 * MainActivity back its navigation. Call setStampsId and setTransitionName before the controller
 * is shown, because createPresenter and onCreateView read them.
 */
package mobi.telvonia.sroda.controllers.stamps.details;

import android.app.DialogFragment;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.gridlayout.widget.GridLayout;

import shared.app.core.di.AppComponent;
import core.app.base.data.ReferenceHolder;
import app.core.common.services.ServiceLocator;
import core.app.base.ui.widget.BackArrowView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import city.qrtag.kleszczewo.R;

import com.google.android.material.snackbar.Snackbar;
import com.hannesdorfmann.mosby3.conductor.viewstate.MvpViewStateController;

import com.bumptech.glide.Glide;

import io.supercharge.shimmerlayout.ShimmerLayout;

import java.util.ArrayList;
import java.util.List;

import mobi.telvonia.sroda.activities.main.MainActivity;
import mobi.telvonia.sroda.controllers.category_coupons.details.events.CouponsRefreshEvent;
import mobi.telvonia.sroda.controllers.stamps.details.dialogs.CollectedDialog;
import mobi.telvonia.sroda.controllers.stamps.details.events.BeaconFoundEvent;
import mobi.telvonia.sroda.controllers.stamps.details.events.NavigationEvent;
import mobi.telvonia.sroda.controllers.stamps.details.events.ReloadEvent;
import mobi.telvonia.sroda.controllers.stamps.details.events.ScanResultEvent;
import mobi.telvonia.sroda.controllers.stamps.details.ui.StampView;
import mobi.telvonia.sroda.controllers.stamps.details.ui.StampViewBuilder;
import mobi.telvonia.sroda.controllers.stamps.details.ui.StampsViewState;
import mobi.telvonia.sroda.start_section.resources.icons.IconIds;
import mobi.telvonia.sroda.start_section.data.model.settings.AppSettings;
import mobi.telvonia.sroda.utils.ThemeUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class StampsController extends MvpViewStateController<StampsView, StampsPresenter, StampsViewState> implements StampsView {
    @BindView(R.id.stop)
    protected ImageView stampBanner;
    @BindView(R.id.swipeRefreshLayout)
    protected TextView stampText;
    @BindView(R.id.snapMargins)
    protected ShimmerLayout shimmerText;
    @BindView(R.id.snap)
    protected ShimmerLayout shimmerMain;
    @BindView(R.id.coupon_text_title)
    protected AppCompatButton discover;
    @BindView(R.id.used_dialog_decline)
    protected TextView topPanelTtile;
    @BindView(R.id.svgImageView)
    protected GridLayout gridLayout;
    @BindView(R.id.stretch)
    protected LinearLayout containerColor;
    @BindView(org.altbeacon.beacon.R.id.submenuarrow)
    protected LinearLayout containerColor1;
    @BindView(R.id.affiliation_image)
    protected ConstraintLayout mainContainer;
    @BindView(R.id.background_color)
    protected BackArrowView backArrow;
    /**
     * Card id handed to the presenter in createPresenter; it stays null if setStampsId was not
     * called first.
     */
    private Integer stampsId;
    /**
     * Shared-element name given to stampBanner in onCreateView, so it must be set before the view
     * is created.
     */
    private String transitionName;

    /**
     * Fluent setter that returns this, so it can be chained with setTransitionName when the
     * controller is built.
     */
    public StampsController setStampsId(Integer stampsId) {
        this.stampsId = stampsId;
        return this;
    }

    @Override
    public void showStamps(List<StampView> stamps) {
        // Rebuilds the grid from scratch on the UI thread; old views are removed first so repeated
        // calls do not stack stamps.
        this.getActivity().runOnUiThread(() -> {
            gridLayout.removeAllViews();
            List<StampView> stampViewList = new ArrayList<>(stamps);
            for (StampView stampView : stampViewList) {
                gridLayout.addView(stampView.view());
                // Each stamp view is added to the grid before prepare is called with the activity
                // context.
                stampView.prepare(getContext());
            }
            if (stamps.size() < 5) {
                // Pad the grid with invisible placeholder stamps up to five slots
                int notCollected = 5 - stamps.size();
                // Example: 3 stamps give notCollected = 2, so placeholders with ids 1 and 2 are
                // added; with 5 or more stamps no placeholder is built.
                for (int i = 0; i < notCollected; i++) {
                    StampViewBuilder builder = new StampViewBuilder();
                    builder.setContext(getContext());
                    builder.setSize(2);
                    builder.setTitle("");
                    builder.setId(i + 1);
                    StampView stamp = builder.build();
                    stamp.prepare(getContext());
                    // INVISIBLE rather than GONE keeps the placeholder's cell in the grid, so a
                    // short card keeps the five-slot layout.
                    stamp.view().setVisibility(View.INVISIBLE);
                    gridLayout.addView(stamp.view());
                }
            }
        });
    }

    @Override
    public void showBanner(String url, String description) {
        this.getActivity().runOnUiThread(() -> {
            // Skips the update once unbind has cleared the bound views, so a late call after the
            // view is gone does nothing.
            if (stampBanner != null) {
                // Ends the banner loading shimmer started in onNewViewStateInstance.
                shimmerMain.stopShimmerAnimation();


                // The listener resumes the enter transition postponed in onAttach whether or not
                // the image loads; description is not used here.
                Glide.with(getApplicationContext())
                        .load(url).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                        .listener(new StampsImageListener(this))
                        .into(stampBanner);
            }
        });
    }

    @Override
    public Context getContext() {
        // Returns the hosting activity, which is also the Context the presenter receives in
        // loadStamps.
        return getActivity();
    }

    @Override
    public void showCollected(String title) {
        this.getActivity().runOnUiThread(() -> {
            if (discover != null) {
                discover.setText(title);
                // Once the card is collected, the button no longer starts discovery; a click asks
                // the presenter to reload the card.
                discover.setOnClickListener(v -> presenter.reload(getActivity()));
                // Tells the user the card is collected, using the activity's framework fragment
                // manager.
                DialogFragment collectedDialog = CollectedDialog.newInstance();
                collectedDialog.show(getActivity().getFragmentManager(), "CollectedDialog");
            }
        });
    }

    @Override
    public void showDiscoverButton() {
        this.getActivity().runOnUiThread(() -> {
            // Styles and reveals the discover button with theme colours and fixed text. The
            // slide-in animation starts before the button is made visible, and a click starts
            // discovery in the presenter.
            discover.setTextColor(ThemeUtils.getThemeColor(getApplicationContext(),
                    ThemeUtils.ThemeColor.primaryColor));
            discover.setBackgroundColor(ThemeUtils.getThemeColor(getApplicationContext(),
                    ThemeUtils.ThemeColor.alternativeColor));

            discover.setText(getContext().getString(R.string.uklad_a));
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.alide_from_bottom);
            discover.startAnimation(animation);
            discover.setVisibility(View.VISIBLE);

            discover.setOnClickListener(v -> presenter.startDiscover(getActivity()));
        });
    }

    @Override
    public void clearStamps() {
        this.getActivity().runOnUiThread(() -> {
            // Empties the grid without adding the placeholders that showStamps adds.
            gridLayout.removeAllViews();
        });
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);
        // Registering lets the @Subscribe methods below receive events; onDetach undoes it, so
        // attach and detach must stay paired.
        EventBus.getDefault().register(this);
        ((MainActivity) this.getActivity()).supportPostponeEnterTransition();
        ThemeUtils.applyFontStyle(ThemeUtils.FontStyle.regular, stampText,topPanelTtile);
        ThemeUtils.applyFontStyle(ThemeUtils.FontStyle.bold, discover);

        ThemeUtils.applyLabelColor(getApplicationContext(), this.stampText,topPanelTtile);
        // Both strip containers get the same kolor2 theme colour.
        containerColor.setBackgroundColor(ThemeUtils.getThemeColor(getApplicationContext(), ThemeUtils.ThemeColor.kolor2));
        containerColor1.setBackgroundColor(ThemeUtils.getThemeColor(getApplicationContext(), ThemeUtils.ThemeColor.kolor2));


        discover.setTextColor(ThemeUtils.getThemeColor(getApplicationContext(),
                ThemeUtils.ThemeColor.primaryColor));
        discover.setBackgroundColor(ThemeUtils.getThemeColor(getApplicationContext(),
                ThemeUtils.ThemeColor.alternativeColor));


        ((MainActivity) this.getActivity()).setDetailsMode(true);
        ((MainActivity) this.getActivity()).setNavigationVisible(false);

        // The back arrow icon is tinted with the text colour from the app settings.
        AppSettings appSettings = AppComponent.getInstance().getSettings();
        ThemeUtils.applyIcon(getApplicationContext(), backArrow,
                AppSettings.getIcon(IconIds.i_arrow_left), appSettings.getTextColor());

    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the controller framework attaches the returned view
        // itself.
        View view = inflater.inflate(R.layout.fragment_stamps, container, false);
        // Fills the @BindView fields through StampsController_ViewBinding; it must run before the
        // next line uses stampBanner.
        ButterKnife.bind(this, view);
        androidx.core.view.ViewCompat.setTransitionName(stampBanner, transitionName);
        return view;
    }

    @Override
    protected void onDetach(View view) {
        ((MainActivity) this.getActivity()).setDetailsMode(false);
        ((MainActivity) this.getActivity()).setNavigationVisible(true);

        // Asks the coupons list to refresh when this screen goes away; the event is posted before
        // this controller unregisters.
        EventBus.getDefault().post(new CouponsRefreshEvent());
        // Unregistering before super.onDetach means no further event reaches the controller once
        // its view is detached.
        EventBus.getDefault().unregister(this);
        super.onDetach(view);
    }

    @Subscribe
    public void onEvent(final BeaconFoundEvent event) {
        Log.e("BeaconScanner", "Found beacon event");
        // With @Subscribe's default posting mode this runs on the thread that posted the event;
        // the presenter receives the activity.
        this.getPresenter().onBeaconFound(getActivity());

    }

    /**
     * Called on first creation, when there is no saved view state. It hides navigation, starts
     * both shimmers (showTitle and showBanner stop them) and asks the presenter to load the card.
     */
    @Override
    public void onNewViewStateInstance() {
        ((MainActivity) this.getActivity()).setDetailsMode(true);
        ((MainActivity) this.getActivity()).setNavigationVisible(false);
        shimmerText.startShimmerAnimation();
        shimmerMain.startShimmerAnimation();
        this.getPresenter().loadStamps(this.getContext());
    }

    @OnClick(R.id.barrier)
    public void onTopPanelClick() {
        // Back navigation from the top panel; the click arrives through the TopPanelClickListener
        // that the view binding sets up.
        this.getActivity().onBackPressed();
    }

    @Override
    public void onViewStateInstanceRestored(boolean instanceStateRetained) {
        // On restore the data is loaded again, but the shimmers are not restarted.
        presenter.loadStamps(this.getContext());
        ((MainActivity) this.getActivity()).setDetailsMode(true);
        ((MainActivity) this.getActivity()).setNavigationVisible(false);
    }

    public StampsController setTransitionName(String transitionName) {
        this.transitionName = transitionName;
        return this;
    }

    @Override
    public void showTitle(String title) {
        this.getActivity().runOnUiThread(() -> {
            if (stampText != null) {
                stampText.setText(title);
                shimmerText.stopShimmerAnimation();
            }
        });

    }

    @Override
    public StampsPresenter createPresenter() {
        // The presenter starts with this card's stampsId, an empty list and a ReferenceHolder
        // obtained from the ServiceLocator.
        return new StampsPresenter(stampsId, new ArrayList<>(), ServiceLocator.createService(ReferenceHolder.class));
    }

    @Override
    public StampsViewState createViewState() {
        return new StampsViewState();
    }

    @Override
    public void showDialog(DialogFragment dialog, String tag) {
        // Lets the presenter show any dialog under a given tag, posted to the UI thread.
        this.getActivity().runOnUiThread(() -> dialog.show(getActivity().getFragmentManager(), tag));
    }

    @Subscribe
    public void onEvent(final ReloadEvent event) {
        // EventBus delivers on the posting thread, so the UI changes and the reload are moved to
        // the UI thread.
        getActivity().runOnUiThread(() -> {
            ((MainActivity) this.getActivity()).setDetailsMode(true);
            ((MainActivity) this.getActivity()).setNavigationVisible(false);

            presenter.reload(getActivity());
        });
    }

    @Override
    public void showSnackbar(String message) {
        getActivity().runOnUiThread(() -> {
            // Anchored on mainContainer with a long duration; the OK action uses
            // EmptyClickListener, so tapping it only dismisses the snackbar.
            Snackbar snackbar = Snackbar.make(mainContainer, message, Snackbar.LENGTH_LONG)
                    .setAction("OK", new EmptyClickListener(this));
            snackbar.setActionTextColor(ThemeUtils.getThemeColor
                    (getApplicationContext(), ThemeUtils.ThemeColor.alternativeColor));
            snackbar.show();
        });
    }

    @Subscribe
    public void onEvent(ScanResultEvent event) {
        // Unlike the other handlers, this one is not moved to the UI thread; the presenter
        // receives the application context with the scan result.
        getPresenter().handleScanResult(this.getApplicationContext(), event.getResult());
    }

    @Subscribe
    public void onEvent(final NavigationEvent event) {
        // Only re-hides navigation and keeps details mode on; nothing is reloaded.
        getActivity().runOnUiThread(() -> {
            ((MainActivity) this.getActivity()).setDetailsMode(true);
            ((MainActivity) this.getActivity()).setNavigationVisible(false);
        });

    }

}
