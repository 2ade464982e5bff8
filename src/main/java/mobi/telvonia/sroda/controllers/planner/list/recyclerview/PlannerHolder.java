/*
 * Shows one campaign row: a picture, a title, a distance in kilometres, and tap targets that open
 * the campaign or remove it. The presenter fills the row through the PlannerItemView calls during
 * binding. setPosition restyles the row from the theme and also stores the position that getId,
 * the remove button and the entry animation read later. Image and title updates are posted to the
 * activity's UI thread, which requires the context to be MainActivity.
 */
package mobi.telvonia.sroda.controllers.planner.list.recyclerview;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.core.common.navigation.ControllerTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import city.qrtag.kleszczewo.R;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import mobi.telvonia.sroda.activities.main.MainActivity;
import mobi.telvonia.sroda.controllers.nested.details.ItemController;
import mobi.telvonia.sroda.controllers.planner.list.PlannerListPresenter;
import mobi.telvonia.sroda.start_section.resources.icons.IconIds;
import mobi.telvonia.sroda.start_section.data.model.settings.AppSettings;
import mobi.telvonia.sroda.utils.ThemeUtils;

public class PlannerHolder extends RecyclerView.ViewHolder implements PlannerItemView {

    private PlannerListPresenter presenter;
    private Context context;

    @BindView(R.id.campaign_text_title) protected View divider;
    @BindView(R.id.positionX) protected ConstraintLayout container;
    @BindView(R.id.positionY) protected ImageView image;
    @BindView(R.id.progress_fl) protected ImageView removeImage;
    @BindView(R.id.progressText) protected ImageView nearButton;
    @BindView(org.altbeacon.beacon.R.id.progress_horizontal) protected TextView nearDistance;
    @BindView(com.daimajia.swipe.R.id.pull_out) protected TextView title;
    /**
     * Null until the first setPosition. getId, animateIn and the remove listener unbox it, so they
     * need a bound row.
     */
    private Integer position;

    public PlannerHolder(View itemView, Context context, PlannerListPresenter presenter) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = context;
        this.presenter = presenter;
    }

    public void animateIn() {
        ObjectAnimator alpha = ObjectAnimator.ofFloat(this.container, View.ALPHA, 0.0f, 1.f);
        // The fade length cycles over groups of five rows, from 600 up to 2200 ms. Position 7
        // gives 2 * 400 + 600 = 1400 ms, while both scales always run 600 ms.
        alpha.setDuration((this.position % 5) * 400 + 600);

        ObjectAnimator scaleX = ObjectAnimator.ofFloat(this.container, "scaleX", 0.8f, 1.f);
        scaleX.setDuration(600);

        ObjectAnimator scaleY = ObjectAnimator.ofFloat(this.container, "scaleY", 0.8f, 1.f);
        scaleY.setDuration(600);

        AnimatorSet scaleDown = new AnimatorSet();
        scaleDown.playTogether(alpha, scaleX, scaleY);
        scaleDown.start();
    }

    @Override
    public void setPosition(int position) {
        TextView[] subViews = { nearDistance };
        ThemeUtils.applyTextScale(this.itemView.getContext(), 1.0f, subViews);

        TextView[] views = { title };
        ThemeUtils.applyTextScale(this.itemView.getContext(), 1.1f, views);
        ThemeUtils.applyFontStyle(ThemeUtils.FontStyle.bold, title, nearDistance);
        ThemeUtils.applyTextDefaults(this.itemView.getContext(), title, nearDistance);

        title.setTextColor(ThemeUtils.getThemeColor(this.itemView.getContext(), ThemeUtils.ThemeColor.primaryColor));
        nearDistance.setTextColor(ThemeUtils.getThemeColor(this.itemView.getContext(), ThemeUtils.ThemeColor.primaryColor));

        this.container.setBackgroundColor(ThemeUtils.getThemeColor(this.itemView.getContext(), ThemeUtils.ThemeColor.alternativeColor));
        this.divider.setBackgroundColor(ThemeUtils.getThemeColor(this.itemView.getContext(), ThemeUtils.ThemeColor.primaryColor));

        ThemeUtils.applyIcon(this.itemView.getContext(), this.removeImage, AppSettings.getIcon(IconIds.i_planner_remove));
        ThemeUtils.applyIcon(this.itemView.getContext(), this.nearButton, AppSettings.getIcon(IconIds.i_planner_localization_arrow));

        // Stored after the styling. The presenter calls this at the end of bindItem.
        this.position = position;
    }

    @Override
    public void loadImage(final String imageURL) {
        ((MainActivity)this.context).runOnUiThread(
                () -> {
                    // The UI-thread hop requires the context to be MainActivity. Glide is given
                    // the application context, and the load is skipped if the image field has been
                    // cleared.
                    if (this.image != null) {
                        com.bumptech.glide.Glide.with(this.context.getApplicationContext())
                                .load(imageURL)
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .apply(com.bumptech.glide.request.RequestOptions.noTransformation())
                                .into(this.image);
                    }
        });
    }

    @Override
    public Long getId() {
        // Looks the id up in the presenter's list at the stored position, so the result follows
        // the list as it is now, not as it was at bind time.
        return this.presenter.getItemId(this.position);
    }

    @Override
    public void setTitle(final String textTitle) {
        ((MainActivity)this.context).runOnUiThread(() -> {
            if (this.title != null) {
                this.title.setText(textTitle);
            }
        });
    }

    @Override
    public void setDistance(Float distance) {
        // Uses two decimals in the default locale: 2.5 shows as 2.50 KM.
        this.nearDistance.setText(String.format("%.02f", distance) + " KM");
    }

    @Override
    public void setListeners(final Long campaignId, Context c) {
        // Opens the campaign's detail screen with the id narrowed to an int. c must be a
        // MainActivity.
        container.setOnClickListener(v -> ((MainActivity)c)
                .navigateTo(new ControllerTransaction(new ItemController().setItemId(campaignId.intValue()), "ItemController", true, false, true))
        );
        // Reads the stored position at tap time, so it uses the position from the most recent
        // bind.
        removeImage.setOnClickListener(view -> this.presenter.removeCampaign(this.position, campaignId));
    }

    @Override
    public void startAnimation(AlphaAnimation animation) {
        // Runs the presenter's fade on the container, and alongside it the alpha and scale
        // animators from animateIn.
        this.container.startAnimation(animation);
        this.animateIn();
    }

    @Override
    public void clearAnimation() {
        this.container.clearAnimation();
    }
}
