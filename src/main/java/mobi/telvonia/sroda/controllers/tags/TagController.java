/*
 * Shows the tag selection screen: a themed header and a ChipGroup with one chip per tag. On a
 * fresh view state the presenter fetches the device's subscribed tag ids. TagsFetchCallback then
 * fills the presenter's tag list and calls showTags, which builds one TagChip per tag and has the
 * presenter bind each chip by index. The onAttach and onDetach methods pair EventBus registration,
 * and the view fields are only usable after onCreateView has bound them.
 */
package mobi.telvonia.sroda.controllers.tags;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import core.app.base.data.ReferenceHolder;
import app.core.common.services.ServiceLocator;
import shared.app.core.di.AppComponent;
import app.core.common.events.AppEvent;

import butterknife.BindView;
import butterknife.ButterKnife;

import city.qrtag.kleszczewo.R;

import com.google.android.material.chip.ChipGroup;
import com.hannesdorfmann.mosby3.conductor.viewstate.MvpViewStateController;

import java.util.ArrayList;

import mobi.telvonia.sroda.controllers.category_coupons.list.model.CouponCategory;
import mobi.telvonia.sroda.controllers.dashboard.layout_schemas.model.LayoutSchemaBuilder;
import mobi.telvonia.sroda.controllers.dashboard.layout_schemas.model.SchemaItem;
import mobi.telvonia.sroda.controllers.tags.model.TagViewState;
import mobi.telvonia.sroda.controllers.tags.widget.TagChip;
import mobi.telvonia.sroda.start_section.data.model.StartSectionItem;
import mobi.telvonia.sroda.utils.ThemeUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TagController extends MvpViewStateController<TagView, TagPresenter, TagViewState> implements TagView {
    @BindView(R.id.textView3)
    protected ChipGroup chipGroup;

    @BindView(R.id.textStart)
    protected LinearLayout container;
    @BindView(org.altbeacon.beacon.R.id.textSpacerNoTitle)
    protected LinearLayout containerColor;
    @BindView(R.id.aligned)
    protected ImageView imageView;
    @BindView(R.id.text_affiliation)
    protected TextView title;

    @BindView(R.id.textView)
    protected TextView description;

    @BindView(R.id.textView2)
    protected View divider;

    @BindView(org.altbeacon.beacon.R.id.textSpacerNoButtons)
    protected AppCompatButton downBtn;

    /**
     * Returns the application context rather than the activity, and the presenter passes it to
     * DeviceIdentity when building request bodies.
     */
    @Override
    public Context getContext() {
        return getApplicationContext();
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);

        // greenrobot EventBus refuses to register an object with no @Subscribe method, so the
        // empty onEvent handler at the end is what lets this succeed.
        EventBus.getDefault().register(this);

        containerColor.setBackgroundColor(ThemeUtils.getThemeColor(getContext(), ThemeUtils.ThemeColor.kolor2));

        divider.setBackgroundColor(ThemeUtils.getThemeColor(getContext(), ThemeUtils.ThemeColor.primaryColor));
        downBtn.setTextColor(ThemeUtils.getThemeColor(getContext(), ThemeUtils.ThemeColor.primaryColor));
        downBtn.setBackgroundColor(ThemeUtils.getThemeColor(getContext(), ThemeUtils.ThemeColor.alternativeColor));


        ThemeUtils.applyFontStyle(ThemeUtils.FontStyle.bold, title, downBtn);

        ThemeUtils.applyFontStyle(ThemeUtils.FontStyle.regular, description);
        ThemeUtils.applyTextScale(getContext(), 1.4f, new TextView[]{title});
        ThemeUtils.applyTextScale(getContext(), 1.0f, new TextView[]{description});
        ThemeUtils.applyTextDefaults(getContext(),  title, description, downBtn);

        downBtn.setOnClickListener(v -> getActivity().onBackPressed());

        // Every matching section is passed to loadImage with the same imageView; when no section
        // matches, the image is left untouched.
        for (StartSectionItem item : AppComponent.getInstance().getSettings().getItems()) {
            // Sections of type 12 supply the header image
            if (item.getType() == 12 ) {
                // loadImage takes a SchemaItem, so the section's id, title, image and layout are
                // copied into one through the builder.
                LayoutSchemaBuilder builder = new LayoutSchemaBuilder();
                builder.setId(item.getId());
                builder.setTitle(item.getTitle());
                builder.setIconUrl(item.getImage());
                builder.setLayout(item.getLayout());

                SchemaItem layoutSchemaItem = builder.build();
                ThemeUtils.loadImage(getApplicationContext(), imageView, layoutSchemaItem);

            }
        }


    }

    @Override
    protected View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View v = layoutInflater.inflate( R.layout.fragment_tag_select, viewGroup,false);
        // Binding here, before onAttach runs, is what makes the @BindView fields non-null there;
        // it runs the generated TagController_ViewBinding.
        ButterKnife.bind(this, v);

        return v;
    }

    @Override
    protected void onDetach(View view) {
        EventBus.getDefault().unregister(this);
        super.onDetach(view);
    }

    /**
     * Runs when no saved state exists: the presenter is marked as not restoring and tags are
     * fetched over the network.
     */
    @Override
    public void onNewViewStateInstance() {
        getPresenter().setRestoring(false);
        getPresenter().loadTags();
    }

    @Override
    protected void onSaveViewState(View view, Bundle outState) {
        super.onSaveViewState(view, outState);


    }

    @Override
    public void onViewStateInstanceRestored(boolean restoredInstance) {
        // The saved tag list is handed to the presenter only when restoredInstance is false, and
        // no fetch is started on this path.
        if(!restoredInstance) {
            getPresenter().setRestoring(true);
            getPresenter().setTags(getViewState().getTags());
        }
    }

    /**
     * Chips are appended to chipGroup without removing existing ones, so each call adds one chip
     * per tag in the presenter's list, in list order.
     */
    @Override
    public void showTags() {
        int i = 0;
        for (CouponCategory tag : getPresenter().getTags()) {
            TagChip ch = new TagChip(getActivity(), this.getPresenter());
            // The counter i is the tag's index in getTags(), which bindTag uses to look the same
            // tag up again.
            this.getPresenter().bindTag(i, ch);
            ch.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            ch.setGravity(Gravity.CENTER);
            chipGroup.addView(ch);
            ThemeUtils.applyFontStyle(ThemeUtils.FontStyle.bold, ch);
            ThemeUtils.applyTextScale(getContext(), 1.3f, new TextView[]{ch});
            ThemeUtils.applyTextDefaults(getContext(),  ch);
            ch.invalidate();
            ch.requestLayout();
            i++;
        }
    }

    @Override
    public TagPresenter createPresenter() {
        // The presenter starts with an empty mutable list because TagsFetchCallback clears and
        // refills this same list in place.
        return new TagPresenter(new ArrayList<CouponCategory>(), ServiceLocator.createService(ReferenceHolder.class));
    }

    @Override
    public TagViewState createViewState() {
        return new TagViewState();
    }

    @Subscribe
    public void onEvent(AppEvent unit) {
    }
}
