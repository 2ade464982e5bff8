/*
 * Shows a social media screen whose layout is one of two schema files, chosen by the schema name
 * in the app settings. Thirteen views are bound to fields. Of these, only the menu_item_6 view has
 * a click handler in this class, and it opens the settings' social media URL through a view
 * intent. Settings are fetched from the shared AppComponent instance each time they are needed,
 * and no field holds them.
 */
package mobi.telvonia.sroda.controllers;

import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import city.qrtag.kleszczewo.R;

import core.app.base.ui.annotations.ViewPresenterAnnotation;
import core.app.base.ui.widget.BackArrowView;

import mobi.telvonia.sroda.controllers.base.BaseController;
import mobi.telvonia.sroda.start_section.data.model.settings.AppSettings;
import mobi.telvonia.sroda.utils.DimensionUtils;
import mobi.telvonia.sroda.utils.ThemeUtils;

import shared.app.core.di.AppComponent;

@ViewPresenterAnnotation(value = 0, screenName = "Socjal")
public class ControllerSocialMedia extends BaseController {

    @BindView(R.id.point_title)
    protected LinearLayout facebookView;

    @BindView(R.id.campaign_divider)
    protected LinearLayout youtubeView;

    @BindView(R.id.notification_chip_group)
    protected LinearLayout linkedinView;

    @BindView(R.id.src_over)
    protected LinearLayout socialView;

    @BindView(R.id.exhibition_item_prl)
    protected LinearLayout instagramView;

    @BindView(R.id.SHIFT)
    protected LinearLayout googleView;

    @BindView(R.id.menu_item_4)
    protected BackArrowView google;

    @BindView(R.id.menu_item_6)
    protected BackArrowView socialMedia;

    @BindView(R.id.menu_item_3)
    protected BackArrowView linkedin;

    @BindView(R.id.menu_item_10_text)
    protected BackArrowView facebook;

    @BindView(R.id.menu_item_5)
    protected BackArrowView youtube;

    @BindView(R.id.menu_item_7)
    protected BackArrowView instagram;

    @BindView(R.id.menu_item_6_text)
    protected TextView socialMediaText;

    private void refreshSettings(){
        AppComponent.getInstance().getSettings();
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        // Chooses the layout by comparing the layout type with string resources. uklad_n gives
        // schema B; uklad_m and any other value give schema A. getSchemaName must not return null,
        // or equals throws.
        AppSettings settings = AppComponent.getInstance().getSettings();
        // Both names are read from string resources, so the match follows whatever values apply to
        // the app's current configuration.
        if (settings.getSchemaName().equals(getApplicationContext().getString(R.string.uklad_m))) {
            // attachToRoot false returns the inflated root unattached; container is used only for
            // its layout params.
            return inflater.inflate(R.layout.main_layout_schema_a, container, false);
        } else if (settings.getSchemaName().equals(getApplicationContext().getString(R.string.uklad_n))) {
            return inflater.inflate(R.layout.main_layout_schema_b, container, false);
        } else {
            return inflater.inflate(R.layout.main_layout_schema_a, container, false);

        }
    }

    @Override
    protected void onDestroyView(View view) {
        super.onDestroyView(view);
    }

    @Override
    protected void onViewBound(View view) {
        super.onViewBound(view);
        Point size = ThemeUtils.getScreenSize(getActivity(), 1f);
        // Half the screen height after pxToDp, truncated to an int; for example, a converted
        // height of 731 gives 365.
        int itemHeight = (int)(DimensionUtils.pxToDp(getApplicationContext(),size.y) / 2f);
        DimensionUtils.pxToDp(getApplicationContext(), itemHeight);
        getApplicationContext();
        AppComponent.getInstance().getSettings();

        refreshSettings();
    }

    /**
     * Uri.parse does not check the string. If no installed activity handles the resulting URI,
     * startActivity throws ActivityNotFoundException.
     */
    @OnClick(R.id.menu_item_6)
    public void onSocialClick() {
        // Opens the settings' social media link.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppComponent.getInstance().getSettings().getSocialMediaUrl())));
    }
}
