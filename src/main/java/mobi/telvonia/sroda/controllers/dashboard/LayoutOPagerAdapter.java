/*
 * Adds nothing to LayoutDPagerAdapter. The constructor forwards all three arguments and accepts
 * only a LayoutOController as owner.
 */
package mobi.telvonia.sroda.controllers.dashboard;

import androidx.fragment.app.FragmentManager;

import mobi.telvonia.sroda.start_section.data.model.settings.AppSettings;

/**
 * Layout O's carousel: one page per carousel item, as LayoutDPagerAdapter.
 */
class LayoutOPagerAdapter extends LayoutDPagerAdapter {
    LayoutOPagerAdapter(LayoutOController owner, FragmentManager fm, AppSettings dataSource) {
        super(owner, fm, dataSource);
    }
}
