/*
 * Displays one ArticleSource as a page with a media pager, a title and an HTML description, styled
 * with theme colors and the user's text scale. setData must supply the source before the
 * controller attaches, because onAttach styles the views and then calls populateViews, which reads
 * it. While attached, the controller is registered on the default EventBus, so a
 * TextScaleChangedEvent reapplies the text scale. Detach unregisters it.
 */
package mobi.telvonia.sroda.controllers;

import android.text.Html;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import city.qrtag.kleszczewo.R;

import com.bluelinelabs.conductor.Controller;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import core.app.base.events.TextScaleChangedEvent;

import java.util.ArrayList;
import java.util.List;

import mobi.telvonia.sroda.controllers.news.details.model.ArticleItem;
import mobi.telvonia.sroda.start_section.data.ArticleSource;
import mobi.telvonia.sroda.utils.PageTransformers;
import mobi.telvonia.sroda.utils.ThemeUtils;
import mobi.telvonia.sroda.views.CustomViewPager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ControllerSubpage extends Controller {

    /**
     * Set through setData. populateViews reads its image path, items, title and description
     * without a null check on data itself.
     */
    private ArticleSource data;

    @BindView(R.id.column_reverse)
    protected CollapsingToolbarLayout collapsingToolbarLayout;

    @BindView(R.id.contentView)
    protected ConstraintLayout container;

    @BindView(R.id.date)
    protected CustomViewPager customViewPager;

    @BindView(R.id.design_menu_item_action_area_stub)
    protected TextView description;

    @BindView(R.id.transition_current_scene)
    protected TextView title;

    @BindView(R.id.tag_unhandled_key_listeners)
    protected TabLayout tabLayout;

    private void populateViews() {
        // This local named description is an ArticleItem that holds the source's main image, not
        // the description TextView; this.description below refers to the field.
        ArticleItem description = new ArticleItem();
        description.setPath(data.getImagePath());
        description.setTitle("");

        List<ArticleItem> articleImages = new ArrayList<>();
        if(data.getItems() != null) {
            articleImages.addAll(data.getItems());
        }
        // The main image is added after any item images, so it is always the last page. Example:
        // two items give three pages, with the main image at index 2.
        articleImages.add(description);


        customViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Passing true asks the ViewPager to draw pages from last to first, as this transformer's
        // layering needs.
        customViewPager.setPageTransformer(true, PageTransformers.create());
        customViewPager.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.karta_dark_sticky_background));

        if (articleImages.size() > 0) {
            customViewPager.setMedia(this, articleImages);
            // The tabs are linked only when there is more than one page, so a page with just the
            // main image shows no tab indicators.
            if (articleImages.size() > 1) {
                tabLayout.setupWithViewPager(customViewPager);
            }
        }
        else {
            customViewPager.setVisibility(View.GONE);
            tabLayout.setVisibility(View.GONE);
        }

        //render html
        this.description.setText(Html.fromHtml(data.getDescription()));
        title.setText(data.getTitle());

        title.setTextColor(getResources().getColor(android.R.color.black));
        this.description.setTextColor(getResources().getColor(android.R.color.black));
    }

    /**
     * Returns this so the call can be chained onto construction.
     */
    public ControllerSubpage setData(ArticleSource data) {
        this.data = data;
        return this;
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);
        // Registered on each attach and unregistered in onDetach. The pairing matters because
        // EventBus throws when an already registered subscriber registers again.
        EventBus.getDefault().register(this);

        //setting up text scale and fonts
        ThemeUtils.applyTextScale(getApplicationContext(), 1, new TextView[]{description, title});
        ThemeUtils.applyFontStyle(ThemeUtils.FontStyle.regular, title );
        ThemeUtils.applyFontStyle(ThemeUtils.FontStyle.light, description);

        // The mask is set before populateViews calls setText, because auto-linking is applied when
        // text is set. Web, e-mail, phone and map text in the description therefore becomes links.
        description.setAutoLinkMask(Linkify.ALL);
        description.setLinksClickable(true);

        //setting up theme colors
        if (this.collapsingToolbarLayout != null) {
            this.collapsingToolbarLayout.setContentScrimColor(ThemeUtils.getThemeColor(getApplicationContext(), ThemeUtils.ThemeColor.alternativeColor));
            this.collapsingToolbarLayout.setStatusBarScrimColor(ThemeUtils.getThemeColor(getApplicationContext(), ThemeUtils.ThemeColor.alternativeColor));
            this.collapsingToolbarLayout.setBackgroundColor(ThemeUtils.getThemeColor(getApplicationContext(), ThemeUtils.ThemeColor.alternativeColor));
        }
        description.setLinkTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black_compat));

        tabLayout.setBackgroundColor(ThemeUtils.getThemeColor(getApplicationContext(), ThemeUtils.ThemeColor.alternativeColor));
        tabLayout.setSelectedTabIndicatorColor(ThemeUtils.getThemeColor(getApplicationContext(), ThemeUtils.ThemeColor.primaryColor));

        populateViews();
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_subpage, container, false);
        // Binding here fills the fields before onAttach reads them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void onDetach(View view) {
        super.onDetach(view);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(TextScaleChangedEvent event) {
        //refresh text scale
        ThemeUtils.applyTextScale(getApplicationContext(), 1, new TextView[]{description, title});
    }
}
