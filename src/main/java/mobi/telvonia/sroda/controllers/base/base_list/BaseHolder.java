/*
 * Base row holder for list screens. It binds its container, title, image and divider views when
 * constructed. It implements the row view contract by setting the title text and loading the image
 * URL with Glide. It keeps the presenter and a context for subclasses.
 */
package mobi.telvonia.sroda.controllers.base.base_list;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import city.qrtag.kleszczewo.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

public abstract class BaseHolder<W extends ListItemView, M extends ListItem, C extends BaseListView, T extends ListPresenter<C, M, W>> extends RecyclerView.ViewHolder implements ListItemView {
    protected Context context;
    protected T presenter;
    protected int position;
    @BindView(R.id.item_lead)
    protected ConstraintLayout container;
    @BindView(R.id.transition_current_scene)
    protected TextView title;
    @BindView(R.id.indicator_container)
    protected ImageView image;
    @BindView(R.id.done)
    protected View divider;

    public BaseHolder(View itemView, Context context, T presenter) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = context;
        this.presenter = presenter;
    }

    @Override
    public void setImage(String imageUrl) {
        // Returns early when no image view is bound, making the call a no-op.
        if (this.image == null) {
            return;
        }
        // Glide gets the application context, so the load is not tied to an activity's lifecycle.
        // The crossfade fades the image in, and noTransformation applies no crop or scale
        // transform.
        Glide.with(this.image.getContext().getApplicationContext()).load(imageUrl)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(RequestOptions.noTransformation())
                .into(image);
    }

    @Override
    public void setTitle(String title) {
        this.title.setText(title);
    }
}
