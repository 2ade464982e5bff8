/*
 * Supplies only the pager adapter. Inflation, view binding, the tile list and pager cleanup come
 * from CarouselListController and BaseDashboardController.
 */
package mobi.telvonia.sroda.controllers.dashboard;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;

import shared.app.core.di.AppComponent;

/**
 * The carousel above a list of tiles in item layout type 2.
 */
public class LayoutKController extends CarouselListController {
    @Override
    protected PagerAdapter createPagerAdapter(FragmentManager manager) {
        // A fresh LayoutKPagerAdapter on each setupViews, built from this controller and the
        // settings held by AppComponent.
        return new LayoutKPagerAdapter(this, manager, AppComponent.getInstance().getSettings());
    }

    @Override
    protected int getItemLayoutType() {
        return 2;
    }
}
