/*
 * Shows a swipeable full-screen gallery of the pictures among an article's items. The arguments
 * carry the full item list and a selected index. On attach they go to GalleryPresenter, which
 * drops non-pictures, shifts the index and calls back showPictures. showPictures builds a
 * GalleryPagerAdapter that reads the presenter's list. On detach the shown page is mapped back to
 * an index in the argument list, so the next attach lands on the same picture.
 */
package mobi.telvonia.sroda.controllers.gallery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import city.qrtag.kleszczewo.R;

import com.bluelinelabs.conductor.support.RouterPagerAdapter;
import com.google.android.material.tabs.TabLayout;
import com.hannesdorfmann.mosby3.mvp.conductor.MvpController;

import java.util.ArrayList;

import mobi.telvonia.sroda.controllers.news.details.model.ArticleItem;

public class GalleryController extends MvpController<GalleryView, GalleryPresenter> implements GalleryView {

    /**
     * Unfiltered argument list, non-picture items included; it is read from the Bundle once and
     * then kept for later attaches.
     */
    private ArrayList<ArticleItem> pictureUrls;
    private int position;

    @BindView(R.id.gallery_item_description)
    protected TabLayout tabLayout;

    @BindView(R.id.gallery_item_zoom)
    protected GalleryViewPager viewPager;

    private RouterPagerAdapter pagerAdapter;

    public void setupPagerAdapter() {
        pagerAdapter = new GalleryPagerAdapter(GalleryController.this, GalleryController.this);
    }

    public GalleryController(Bundle bundle) {
        super(bundle);
    }

    @Override
    public void showPictures() {
        setupPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        // The tab strip is linked only when there are two or more pictures.
        if (getPresenter().getPictures().size() > 1) {
            tabLayout.setupWithViewPager(viewPager);
        }
        viewPager.setCurrentItem(getPresenter().getPosition());
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);

        Bundle bundle = getArgs();
        // The null check reads the arguments only on the first attach; later attaches reuse the
        // list and the position that onDetach computed.
        if (bundle != null && pictureUrls == null) {
            position = bundle.getInt(ARG_EXHIBITION_POSITION);
            pictureUrls = bundle.getParcelableArrayList(ARG_EXHIBITION_URL_PICTURE);
        }
        getPresenter().loadPictures(pictureUrls, position);
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view =  inflater.inflate(R.layout.gallery_controller, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void onDestroyView(View view) {
        // The pager keeps its adapter across a configuration change and drops it otherwise.
        // Clearing the presenter's list keeps a later loadPictures from appending to stale
        // pictures.
        if (!getActivity().isChangingConfigurations()) {
            viewPager.setAdapter(  null );
        }
        tabLayout.setupWithViewPager( null );
        getPresenter().clearPictures();
        super.onDestroyView(view);
    }

    @Override
    protected void onDetach(View view) {
        // Example: arguments [text, picture, text, picture] give two pages. If page 1 is shown,
        // that item sits at argument index 3, so position becomes 3 and the next loadPictures
        // filters it back to 1. indexOf returns the first equal item.
        getPresenter().setPosition(viewPager.getCurrentItem());
        // The next attach loads from the argument list: the shown picture's index in it.
        position = pictureUrls.indexOf(getPresenter().getPictures().get(getPresenter().getPosition()));
        getPresenter().clearPictures();
        super.onDetach(view);
    }

    @Override
    public GalleryPresenter createPresenter() {
        // loadPictures appends to this empty list.
        return new GalleryPresenter(new ArrayList<>());
    }

    private static final String ARG_EXHIBITION_URL_PICTURE = "arg_exhibition_url_picture";
    private static final String ARG_EXHIBITION_POSITION = "arg_exhibition_position";

    /**
     * The keys match the ones onAttach reads back.
     */
    public static GalleryController newInstance(ArrayList<ArticleItem> pictures, int position) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(ARG_EXHIBITION_URL_PICTURE, pictures);
        bundle.putInt(ARG_EXHIBITION_POSITION, position);
        return new GalleryController(bundle);
    }
}
