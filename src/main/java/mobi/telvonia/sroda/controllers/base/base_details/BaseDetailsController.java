/*
 * Base controller for detail screens that show one item: a title, an HTML description and a paged
 * strip of media with tabs. A presenter loads and holds the item, and a restorable view state
 * keeps a copy of it across process recreation. On attach it registers for event-bus text-scale
 * events and themes the bound views. On detach it unregisters and copies the presenter's item into
 * the view state. When the view state is new, or is restored without being retained, it either has
 * the presenter load the item or hands the saved item back to it to render.
 */
package mobi.telvonia.sroda.controllers.base.base_details;

import android.content.Context;
import android.text.Html;
import android.text.util.Linkify;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import city.qrtag.kleszczewo.R;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.hannesdorfmann.mosby3.conductor.viewstate.MvpViewStateController;

import core.app.base.events.TextScaleChangedEvent;

import java.util.List;

import mobi.telvonia.sroda.controllers.news.details.model.ArticleItem;
import mobi.telvonia.sroda.utils.PageTransformers;
import mobi.telvonia.sroda.utils.ThemeUtils;
import mobi.telvonia.sroda.views.CustomViewPager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseDetailsController<T extends BaseDetailsViewState<M, I>, M extends BaseDetailsView, P extends BaseDetailsPresenter<M, I>, I extends DetailsItem> extends MvpViewStateController<M, P, T> implements BaseDetailsView {
    protected Integer itemId;
    @BindView(R.id.column_reverse)
    protected CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.contentView)
    protected ConstraintLayout container;
    @BindView(R.id.help_content)
    protected ConstraintLayout headerContainer;
    @BindView(butterknife.R.id.tag_unhandled_key_listeners)
    protected TabLayout tabLayout;
    @BindView(R.id.date)
    protected CustomViewPager customViewPager;
    @BindView(R.id.transition_current_scene)
    protected TextView title;
    @BindView(R.id.design_menu_item_action_area_stub)
    protected TextView description;

    @Override
    public abstract P createPresenter();

    @Override
    public abstract T createViewState();

    /**
     * Returns this so the id can be set in a chain right after construction.
     */
    public BaseDetailsController setItemId(Integer itemId) {
        this.itemId = itemId;
        return this;
    }

    @Override
    public void setDescription(String description) {
        // Html.fromHtml parses the text as HTML, so tags become formatting instead of showing as
        // literal markup.
        this.description.setText(Html.fromHtml(description));
    }

    @Override
    public Context getContext() {
        return this.getActivity();
    }


    @Override
    protected void onAttach(View view) {
        super.onAttach(view);
        // Registering here and unregistering in onDetach ties the subscription to the attached
        // view, so onEvent only fires while attached.
        EventBus.getDefault().register(this);
        ThemeUtils.applyTextDefaults(getApplicationContext(), description, title);
        // Passes a scale factor of 1.0f; onEvent repeats the same call when the text-scale setting
        // changes.
        ThemeUtils.applyTextScale(getApplicationContext(), 1.0f, new TextView[]{description, title});
        ThemeUtils.applyFontStyle(ThemeUtils.FontStyle.regular, title);
        ThemeUtils.applyFontStyle(ThemeUtils.FontStyle.light, description);

        description.setAutoLinkMask(Linkify.ALL);
        description.setLinksClickable(true);

        // Only the collapsing toolbar is null-checked. The other views dereferenced below must
        // exist in the layout, or this throws a NullPointerException.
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
    protected void onDetach(View view) {
        super.onDetach(view);
        EventBus.getDefault().unregister(this);
        // Saves the presenter's current item, which is null if loading has not finished, so
        // onViewStateInstanceRestored can render it without a new request.
        getViewState().setItem(getPresenter().getItem());
    }

    @Override
    public void onNewViewStateInstance() {
        // A fresh view state holds no item, so the item is always fetched.
        getPresenter().loadItem();
    }

    @Override
    public void onViewStateInstanceRestored(boolean instanceStateRetained) {
        // When the state is retained, the presenter survived with its item and nothing is done.
        // Otherwise, if no item was saved (for example, the request had not finished), it loads
        // again. If an item was saved, it is reused and only rendered.
        if (!instanceStateRetained) {
            if (getViewState().getItem() == null) {
                getPresenter().loadItem();
            } else {
                getPresenter().setItem(getViewState().getItem());
                getPresenter().renderItem();
            }
        }
    }

    @Override
    public void setTitle(String title) {
        this.title.setText(title);
    }


    @Override
    public void showMessage(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void setPages(List<ArticleItem> pages) {
        customViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        customViewPager.setPageTransformer(true, PageTransformers.create());
        customViewPager.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.karta_dark_sticky_background));

        // Zero pages hides both the pager and the tabs. One page shows the pager without tabs. Two
        // or more pages link the tabs to the pager, giving one tab per page.
        if(pages.size() > 0) {
            customViewPager.setMedia(this, pages);
            if(pages.size() > 1) {
                tabLayout.setupWithViewPager(customViewPager);
            } else {
                tabLayout.setVisibility(View.GONE);
            }
        } else {
            customViewPager.setVisibility(View.GONE);
            tabLayout.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void onEvent(TextScaleChangedEvent message){
        // Reapplies the same scale call as onAttach, so both text views follow the changed
        // setting.
        ThemeUtils.applyTextScale(getApplicationContext(), 1.0f, new TextView[]{description, title});
    }

}
