package city.qrtag.kleszczewo.controllers.gallery.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import c.a.a.f.b.a_2;

import city.qrtag.kleszczewo.R;
import city.qrtag.kleszczewo.controllers.base.BaseController;
import city.qrtag.kleszczewo.controllers.news.details.model.NewsDetailItem;
import city.qrtag.kleszczewo.utils.UiUtils;

import com.github.chrisbanes.photoview.PhotoView;

import d.a.a.e_2;
import d.a.a.f.h_2;

/**
 * Shows one picture with pinch zoom, a close button and an optional caption.
 */
@a_2(R.layout.gallery_image_zoom)
public class PhotoZoomController extends BaseController {

    private NewsDetailItem item;

    public PhotoZoomController() {
    }

    /**
     * Returns this for chaining after the constructor. The item is kept only in this field, not in
     * an arguments bundle.
     */
    public PhotoZoomController withItem(NewsDetailItem item) {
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
            e_2.b(img.getContext()).a(item.getUrl())
                    .a(new h_2().a(UiUtils.getScreenSize(getActivity(), null).x, UiUtils.getScreenSize(getActivity(), null).x).b().a(true)
                            .d())
                    .b(0.1f)
                    .a(img);
        } else {
            e_2.b(getContext()).a(img);
        }

        // Close goes through the activity's back handling, leaving the gallery as back would.
        btnClose.setOnClickListener(v -> {
            getActivity().onBackPressed();
        });

        // The caption shows only for non-null, non-empty text. Otherwise the view is removed from
        // layout.
        if (item != null && item.getDescription() != null && !item.getDescription().equals("")) {
            UiUtils.scaleTextSize(getContext(), 1f, description);
            UiUtils.setFont(UiUtils.FontStyle.regular, description);
            description.setText(item.getDescription());
        } else {
            description.setVisibility(View.GONE);
        }

    }

    @Override
    public void onDestroy() {
        // Drops the item and image references once the controller is destroyed.
        item = null;
        img = null;
        super.onDestroy();
    }

    @Override
    protected void onDetach(@NonNull View view) {
        super.onDetach(view);
        // img is null after onDestroy, and this check skips the cleanup then. The transparent
        // resource drops the shown picture.
        if(img != null) {
            e_2.b(getContext()).a(img);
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
