/*
 * Shows one zoomable picture with a close button and an optional caption. The picture is handed in
 * through withPicture before the controller is attached. On attach Glide loads the image and the
 * caption is styled or hidden. On detach the image request is cleared and the view emptied.
 */
package mobi.telvonia.sroda.controllers.gallery.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import city.qrtag.kleszczewo.R;

import com.github.chrisbanes.photoview.PhotoView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import core.app.base.ui.annotations.ViewPresenterAnnotation;

import mobi.telvonia.sroda.controllers.base.BaseController;
import mobi.telvonia.sroda.controllers.news.details.model.ArticleItem;
import mobi.telvonia.sroda.utils.ThemeUtils;

@ViewPresenterAnnotation(R.layout.gallery_image_zoom)
public class PhotoZoomController extends BaseController {

    @BindView(R.id.gone)
    protected PhotoView img;

    @BindView(R.id.ghost_view)
    protected ImageView btnClose;

    @BindView(R.id.glide_custom_view_target_tag)
    protected TextView description;

    /**
     * Set only through withPicture; when it is null the image view is cleared instead of loaded.
     */
    private ArticleItem picture;

    public PhotoZoomController() {
        super();
    }

    /**
     * Returns this so it can be chained inside RouterTransaction.with.
     */
    public PhotoZoomController withPicture(ArticleItem url) {
        this.picture = url;
        return this;
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);
        if (picture != null) {
            // The request is sized to a square of the screen width, scaled with fitCenter, skips
            // the memory cache and first shows a thumbnail at one tenth of that size.
            Glide.with(img.getContext())
                    .load(picture.getImageUrl())
                    .apply(
                            new RequestOptions()
                                    .override(ThemeUtils.getScreenSize(getActivity(), null).x, ThemeUtils.getScreenSize(getActivity(), null).x)
                                    .fitCenter()
                                    .skipMemoryCache(true)
                                    .dontAnimate()
                    )
                    .thumbnail(0.1F)
                    .into(img);
        } else {
            Glide.with(getContext())
                    .clear(img);
        }
        btnClose.setOnClickListener(
                v -> {
                    // Closing delegates to the activity's back handling.
                    getActivity().onBackPressed();
                }
        );
        // Caption text is shown only when it is non-null and non-empty, at text scale 1 in the
        // regular font; otherwise the view is removed from layout with GONE.
        if (picture != null && picture.getDescription() != null && !picture.getDescription().equals("")) {
            ThemeUtils.applyTextScale(getContext(), 1f, description);
            ThemeUtils.applyFontStyle(ThemeUtils.FontStyle.regular, description);
            description.setText(picture.getDescription());
        } else {
            description.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        picture = null;
        img = null;

        super.onDestroy();
    }

    @Override
    protected void onDetach(View view) {
        super.onDetach(view);
        // img is checked because onDestroy sets it to null. Clearing the Glide request and showing
        // a transparent color drops the loaded image from the view.
        if (img != null) {
            Glide.with(getContext()).clear(img);
            img.setImageResource(android.R.color.transparent);
            System.gc();
        }
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        inflater.inflate(R.layout.gallery_image_zoom, container, false);
        return null;
    }
}
