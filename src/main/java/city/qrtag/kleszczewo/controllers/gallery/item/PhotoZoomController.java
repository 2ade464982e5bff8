/*
 * Shows one article picture full screen in a zoomable view, with a close button and an optional
 * caption. The item is set through withItem before the controller is attached. onAttach loads the
 * image and fills the caption, onDetach releases the image, and onDestroy drops the item and image
 * references.
 */
package city.qrtag.kleszczewo.controllers.gallery.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import core.app.base.ui.annotations.ViewPresenterAnnotation;

import city.qrtag.kleszczewo.R;
import mobi.telvonia.sroda.controllers.base.BaseController;
import mobi.telvonia.sroda.controllers.news.details.model.ArticleItem;
import mobi.telvonia.sroda.utils.ThemeUtils;

import com.github.chrisbanes.photoview.PhotoView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

@ViewPresenterAnnotation(R.layout.gallery_image_zoom)
public class PhotoZoomController extends BaseController {

    private ArticleItem item;

    public PhotoZoomController() {
    }

    /**
     * Returns this, so it can be chained right after the constructor, as the pager adapter does.
     */
    public PhotoZoomController withItem(ArticleItem item) {
        this.item = item;
        return this;
    }

    @BindView(R.id.gallery_item_zoom) protected PhotoView img;
    @BindView(R.id.gallery_item_btn_close) protected ImageView btnClose;
    @BindView(R.id.gallery_item_description) protected TextView description;

    @Override
    protected void onAttach(@NonNull View view) {
        super.onAttach(view);

        if (this.item != null) {
            // The target size is the screen width on both sides, fitted to center. A thumbnail at
            // 10% of that size shows first, and the memory cache is skipped.
            Glide.with(img.getContext()).load(item.getUrl())
                    .apply(new RequestOptions().override(ThemeUtils.getScreenSize(getActivity(), null).x, ThemeUtils.getScreenSize(getActivity(), null).x).fitCenter().skipMemoryCache(true)
                            .dontAnimate())
                    .thumbnail(0.1f)
                    .into(img);
        } else {
            // Without an item, any earlier request on the image view is cleared.
            Glide.with(getContext()).clear(img);
        }

        // Closing hands control to the activity's back handling.
        btnClose.setOnClickListener(v -> {
            getActivity().onBackPressed();
        });

        // The caption is styled and shown only for non-null, non-empty text; otherwise it is
        // removed from the layout.
        if (item != null && item.getDescription() != null && !item.getDescription().equals("")) {
            ThemeUtils.applyTextScale(getContext(), 1f, description);
            ThemeUtils.applyFontStyle(ThemeUtils.FontStyle.regular, description);
            description.setText(item.getDescription());
        } else {
            description.setVisibility(View.GONE);
        }

    }

    @Override
    public void onDestroy() {
        item = null;
        img = null;
        super.onDestroy();
    }

    @Override
    protected void onDetach(@NonNull View view) {
        super.onDetach(view);
        // img is null once onDestroy has run, so the check guards the cleanup.
        if(img != null) {
            Glide.with(getContext()).clear(img);
            img.setImageResource(android.R.color.transparent);
            System.gc();
        }
    }


    @Override
    protected View createView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        inflater.inflate(R.layout.gallery_image_zoom, container, false);
        return null;
    }

}
