/*
 * Drives an image carousel: a fragment-state pager adapter that reads the carousel item list from
 * the app settings on every call, sizes the pager by that list and builds one image fragment per
 * item on demand.
 */
package mobi.telvonia.sroda.controllers.dashboard;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import mobi.telvonia.sroda.controllers.dashboard.base.BaseDashboardController;
import mobi.telvonia.sroda.controllers.dashboard.layout_schemas.ImageViewCarouselFragment;
import mobi.telvonia.sroda.start_section.data.model.CarouselItem;
import mobi.telvonia.sroda.start_section.data.model.settings.AppSettings;

public class LayoutDPagerAdapter extends FragmentStatePagerAdapter {
    final BaseDashboardController owner;
    final AppSettings dataSource;

    public LayoutDPagerAdapter(BaseDashboardController owner, FragmentManager fm, AppSettings dataSource) {
        super(fm);
        this.owner = owner;
        this.dataSource = dataSource;
    }

    @Override
    public int getCount() {
        // The list is read anew on each call, so an empty list gives zero pages and a changed list
        // shows up when the pager asks again.
        return this.dataSource.getCarouselItems().size();
    }

    @Override
    public Fragment getItem(int i) {
        // A new fragment is built for each call; the state adapter keeps only pages near the
        // current one and restores others from saved state.
        CarouselItem item = this.dataSource.getCarouselItems().get(i);

        return ImageViewCarouselFragment.newInstance(item);
    }

    // -2 (POSITION_NONE) makes the pager rebuild every page when the data set changes.
    @Override
    public int getItemPosition(Object object) {
        return -2;
    }
}
