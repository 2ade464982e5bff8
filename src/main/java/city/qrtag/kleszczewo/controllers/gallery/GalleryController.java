/*
 * Shows a swipeable pager of the picture items from an article-item list passed in the arguments,
 * starting at a chosen index. On attach, the list and index go to GalleryPresenter.loadPictures,
 * which drops non-picture items, shifts the index and calls showPictures. showPictures builds a
 * GalleryPagerAdapter that reads the presenter's list for both the page count and the pages. On
 * detach, the shown page is mapped back to an index in the argument list and the presenter's list
 * is emptied, because loadPictures appends rather than replaces.
 */
package city.qrtag.kleszczewo.controllers.gallery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import city.qrtag.kleszczewo.R;

import com.bluelinelabs.conductor.support.RouterPagerAdapter;
import com.google.android.material.tabs.TabLayout;
import com.hannesdorfmann.mosby3.mvp.conductor.MvpController;

import java.util.ArrayList;

import mobi.telvonia.sroda.controllers.gallery.GalleryViewPager;
import mobi.telvonia.sroda.controllers.news.details.model.ArticleItem;

public class GalleryController extends MvpController<GalleryView, GalleryPresenter> implements GalleryView {


    @BindView(R.id.gallery_controller_view_pager) protected GalleryViewPager viewPager;
    @BindView(R.id.gallery_controler_tab_layout) protected TabLayout tabLayout;

    private RouterPagerAdapter pagerAdapter;

    /**
     * The argument list is read once and kept across attaches, so onDetach can find indices in it.
     */
    private ArrayList<ArticleItem> pictures;
    /**
     * Start index into pictures: it comes from the arguments on the first attach and from onDetach
     * afterwards.
     */
    private int exhibitionPosition;

    public GalleryController(Bundle args) {
        super(args);
    }

    public void createPagerAdapter() {
        pagerAdapter = new GalleryPagerAdapter(this, this);
    }

    @Override
    public GalleryPresenter createPresenter() {
        return new GalleryPresenter(new ArrayList<>());
    }

    @Override
    public void showPictures() {
        createPagerAdapter();
        viewPager.setAdapter(pagerAdapter);

        // A tab strip is linked only when there are at least two pictures; with one or none it
        // stays unlinked.
        if(getPresenter().getPictures().size() > 1) {
            tabLayout.setupWithViewPager(viewPager);
        }
        // currentPosition already accounts for the non-picture items that loadPictures removed.
        viewPager.setCurrentItem(getPresenter().getCurrentPosition());
    }

    @Override
    protected void onAttach(@NonNull View view) {
        super.onAttach(view);

        Bundle args = getArgs();
        // The null check reads the arguments only on the first attach, so later attaches keep the
        // index saved by onDetach instead of going back to the original one.
        if(args != null && pictures == null) {
            exhibitionPosition = args.getInt(ARG_EXHIBITION_POSITION);
            pictures = args.getParcelableArrayList(KEY_ARG_PICTURES);
        }
        getPresenter().loadPictures(pictures, exhibitionPosition);
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.gallery_controller, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void onDestroyView(@NonNull View view) {
        // keep adapter if change orientation
        if (!getActivity().isChangingConfigurations()) {
            viewPager.setAdapter(null);
        }
        tabLayout.setupWithViewPager(null);
        // Emptying the list here keeps the next loadPictures from appending a second copy of the
        // pictures.
        getPresenter().clearPictures();
        super.onDestroyView(view);
    }

    @Override
    protected void onDetach(@NonNull View view) {
        // The pager page is saved first, so the index below is for the page on screen. With
        // arguments [text, A, text, B] and page 1 (B), exhibitionPosition becomes 3, which
        // loadPictures later turns back into 1.
        getPresenter().setCurrentPosition(viewPager.getCurrentItem());
        // The next attach loads from the argument list: the shown picture's index in it.
        exhibitionPosition = pictures.indexOf(getPresenter().getPictures().get(getPresenter().getCurrentPosition()));
        getPresenter().clearPictures();
        super.onDetach(view);
    }

    private static final String KEY_ARG_PICTURES = "arg_exhibition_url_picture";
    private static final String ARG_EXHIBITION_POSITION = "arg_exhibition_position";

    /**
     * Stores the pictures and start index under the two keys that onAttach reads back.
     */
    public static GalleryController newInstance(ArrayList<ArticleItem> pictures, int exhibitionPosition) {
        Bundle args = new Bundle();
        args.putParcelableArrayList(KEY_ARG_PICTURES, pictures);
        args.putInt(ARG_EXHIBITION_POSITION, exhibitionPosition);
        return new GalleryController(args);
    }
}
