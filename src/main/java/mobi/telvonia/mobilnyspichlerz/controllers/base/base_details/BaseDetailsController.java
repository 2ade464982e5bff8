/*
 * Base controller for a detail screen that shows one item's title, HTML description and media
 * pager, with the presenter doing the loading and the view state keeping the item across
 * recreation. On attach it subscribes to the event bus and applies theme colors, fonts and text
 * scale. On detach it unsubscribes and copies the presenter's details into the view state so they
 * can be saved. On restore it either reloads the item or hands the saved item back to the
 * presenter and refreshes the views from it.
 */
package mobi.telvonia.mobilnyspichlerz.controllers.base.base_details;

import android.content.Context;
import android.text.Html;
import android.text.util.Linkify;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import city.qrtag.kleszczewo.R;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.hannesdorfmann.mosby3.conductor.viewstate.MvpViewStateController;

import java.util.List;

import mobi.telvonia.sroda.controllers.news.details.model.ArticleItem;
import mobi.telvonia.sroda.utils.PageTransformers;
import mobi.telvonia.sroda.utils.ThemeUtils;
import mobi.telvonia.sroda.views.CustomViewPager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import core.app.base.events.TextScaleChangedEvent;

public abstract class BaseDetailsController<T extends DetailsViewState<M,I>,M extends DetailsView,P extends
 DetailsPresenter<M,I>,I extends DetailsItem> extends MvpViewStateController<M,P,T> implements DetailsView {

    @BindView(butterknife.R.id.title)
    protected TextView title;
    @BindView(R.id.description)
    protected TextView description;
    @BindView(R.id.tab_layout)
    protected TabLayout tabLayout;
    @BindView(R.id.custom_viewpager)
    protected CustomViewPager customViewPager;
    @BindView(R.id.collapsing_toolbar)
    protected CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.container)
    protected ConstraintLayout container;
    @BindView(R.id.header_container)
    protected ConstraintLayout headerContainer;
    /**
     * Only stored here; subclasses read it, for example when building their presenter.
     */
    protected Integer itemId;

    /**
     * Returns this so creation and the id can be chained in one expression.
     */
    public BaseDetailsController setItemId(Integer itemId) {
        this.itemId = itemId;
        return this;
    }

    @Override
    public void setDescription(String s) {
        // The text is parsed as HTML, so markup in the item description is rendered rather than
        // shown literally.
        description.setText(Html.fromHtml(s));
    }

    @Override
    public Context getContext() {
        return getActivity();
    }


    @Override
    public abstract T createViewState();

    @Override
    public abstract P createPresenter();

    @Override
    protected void onAttach(@NonNull View view) {
        super.onAttach(view);
        // Registration is needed for onEvent to receive TextScaleChangedEvent, and it is undone in
        // onDetach.
        EventBus.getDefault().register(this);
        ThemeUtils.applyTextDefaults(getApplicationContext(), description, title);
        // Repeated on every TextScaleChangedEvent, so the text scale follows the current setting.
        ThemeUtils.applyTextScale(getApplicationContext(), 1.0F, new TextView[]{description, title});
        ThemeUtils.applyFontStyle(ThemeUtils.FontStyle.regular, title);
        ThemeUtils.applyFontStyle(ThemeUtils.FontStyle.light, description);
        // Plain URLs, e-mails and phone numbers in the description also become tappable links, in
        // addition to links from the HTML.
        description.setAutoLinkMask(Linkify.ALL);
        description.setLinksClickable(true);
        // The collapsing toolbar is optional in the layout, so its colors are set only when it was
        // found.
        if (collapsingToolbarLayout != null) {
            collapsingToolbarLayout.setContentScrimColor(ThemeUtils.getThemeColor(getApplicationContext(), ThemeUtils.ThemeColor.alternativeColor));
            collapsingToolbarLayout.setStatusBarScrimColor(ThemeUtils.getThemeColor(getApplicationContext(), ThemeUtils.ThemeColor.alternativeColor));
            collapsingToolbarLayout.setBackgroundColor(ThemeUtils.getThemeColor(getApplicationContext(), ThemeUtils.ThemeColor.alternativeColor));

        }
        headerContainer.setBackgroundColor(ThemeUtils.getThemeColor(getApplicationContext(), ThemeUtils.ThemeColor.kolor2));
        tabLayout.setBackgroundColor(ThemeUtils.getThemeColor(getApplicationContext(), ThemeUtils.ThemeColor.alternativeColor));
        tabLayout.setSelectedTabIndicatorColor(ThemeUtils.getThemeColor(getApplicationContext(), ThemeUtils.ThemeColor.primaryColor));
        description.setLinkTextColor(ThemeUtils.getThemeColor(getApplicationContext(), ThemeUtils.ThemeColor.primaryColor));
    }

    @Override
    protected void onDetach(@NonNull View view) {
        super.onDetach(view);
        EventBus.getDefault().unregister(this);
        // Copying here lets saveInstanceState serialise the latest item even though the presenter,
        // not the view state, receives the loaded data.
        getViewState().setDetails(getPresenter().getDetails());
    }

    @Subscribe
    public void onEvent(TextScaleChangedEvent event) {
        ThemeUtils.applyTextScale(getApplicationContext(), 1.0F, new TextView[]{description, title});
    }


    @Override
    public void onNewViewStateInstance() {
        // A fresh view state has no item, so a full load is needed.
        this.getPresenter().loadDetails();
    }

    @Override
    public void onViewStateInstanceRestored(boolean instanceStateRetained) {

        // When the instance was retained, the presenter still holds its item, so nothing is
        // reloaded.
        if (!instanceStateRetained) {

            // Restored from a bundle but nothing was saved, for example when the view was detached
            // before the load finished: load it again.
            if (getViewState().getDetails() == null)
                this.getPresenter().loadDetails();
            else {

                // The item must be set before refreshDetails so the presenter redraws from the
                // restored copy instead of fetching.
                getPresenter().setDetails(getViewState().getDetails());
                getPresenter().refreshDetails();
            }
        }
    }

    @Override
    public void setTitle(String title) {
        this.title.setText(title);
    }

    @Override
    public void showMessage(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showMediaItems(List<ArticleItem> mediaItems) {
        customViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        customViewPager.setPageTransformer(true, PageTransformers.create());
        customViewPager.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.karta_dark_sticky_background));
        // With 3 items the pager and 3 tab indicators show; with 1 item only the pager shows; with
        // 0 both are hidden.
        if (mediaItems.size() > 0) {
            customViewPager.setVisibility(View.VISIBLE);
            customViewPager.setMedia(this, mediaItems);
            if (mediaItems.size() > 1) {
                tabLayout.setVisibility(View.VISIBLE);
                tabLayout.setupWithViewPager(customViewPager);
            } else {
                tabLayout.setVisibility(View.GONE);
            }
        } else {
            customViewPager.setVisibility(View.GONE);
            tabLayout.setVisibility(View.GONE);
        }
    }
}
