/*
 * onViewBound applies theme icons, fonts and colours to the bound views and wires the button to
 * checkCode. checkCode sends the device token and the trimmed code, and AffiliationCallback
 * answers with showAffiliation or showWrongCode. showAffiliation fills in the partner and hides
 * the coupon panel when there is no coupon. Otherwise it fills in the coupon, its discount text,
 * its code, and an EAN barcode when the code's length allows one.
 */
package mobi.telvonia.sroda.controllers.affiliation;

import android.text.Html;
import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import app.core.common.services.ServiceLocator;

import city.qrtag.kleszczewo.R;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;

import core.app.base.data.ReferenceHolder;
import core.app.base.ui.annotations.ViewPresenterAnnotation;
import core.app.base.ui.widget.BackArrowView;

import io.supercharge.shimmerlayout.ShimmerLayout;

import mobi.telvonia.sroda.controllers.affiliation.model.Affiliation;
import mobi.telvonia.sroda.controllers.base.BaseController;
import mobi.telvonia.sroda.controllers.category_coupons.details.barcode.BarcodeGenerator;
import mobi.telvonia.sroda.controllers.category_coupons.details.model.Coupon;
import mobi.telvonia.sroda.start_section.data.model.settings.AppSettings;
import mobi.telvonia.sroda.start_section.resources.icons.IconIds;
import mobi.telvonia.sroda.utils.DeviceIdentity;
import mobi.telvonia.sroda.utils.ThemeUtils;

/**
 * Affiliation code (start-section type 20): a code typed in shows its partner and coupon. The
 * views are public, as the bindings of both apps fill them.
 */
@ViewPresenterAnnotation(value = R.layout.controller_affiliation, screenName = "Affiliation")
public class AffiliationController extends BaseController {
    public AppCompatButton btn;
    public EditText edit;
    public TextView discount;
    public LinearLayout discountContainer;
    public AppCompatButton discover;
    public TextView description;
    public TextView title;
    public ImageView image;
    public LinearLayout containerColor;
    public LinearLayout containerColorText;
    public ShimmerLayout shimmerText;
    public ShimmerLayout shimmerMain;
    public LinearLayout containerColorDiscover;
    public LinearLayout viewsSwitchContainer;
    public AppCompatButton discoverCode;
    public ScrollView scrollView;
    public ImageView eanImage;
    public TextView eanText;
    public TextView topPanelTtile;
    public LinearLayout topPanel;
    public BackArrowView backArrow;
    public ImageView imageAffiliation;
    public TextView affiliationTitle;
    public TextView textAffiliation;
    public TextView bottomtext;
    public ConstraintLayout containerText;
    public Group group;
    public View divider;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    protected void onViewBound(View view) {
        super.onViewBound(view);
        ThemeUtils.applyIcon(getContext(), backArrow, AppSettings.getIcon(IconIds.i_arrow_left));
        // The top panel works as back through the activity, whose back handling pops this screen
        // from the router.
        topPanel.setOnClickListener(v -> getActivity().onBackPressed());
        ThemeUtils.applyTextDefaults(getContext(), topPanelTtile, affiliationTitle, textAffiliation, title, description, bottomtext);
        ThemeUtils.applyFontStyle(ThemeUtils.FontStyle.bold, topPanelTtile, affiliationTitle, title, discount, eanText);
        // The two theme colours are crossed: the buttons take primary backgrounds with alternative
        // text, and the discount box takes the reverse.
        int primary = ThemeUtils.getThemeColor(getContext(), ThemeUtils.ThemeColor.primaryColor);
        int alternative = ThemeUtils.getThemeColor(getContext(), ThemeUtils.ThemeColor.alternativeColor);
        btn.setBackgroundColor(primary);
        btn.setTextColor(alternative);
        divider.setBackgroundColor(primary);
        discount.setTextColor(primary);
        discountContainer.setBackgroundColor(alternative);
        discoverCode.setTextColor(alternative);
        discoverCode.setBackgroundColor(primary);
        btn.setOnClickListener(v -> checkCode());
    }

    /**
     * An empty code is refused here; any other is asked of the server.
     */
    void checkCode() {
        // The text is trimmed first, so a code made only of spaces counts as empty.
        String code = edit.getText().toString().trim();
        if (code.isEmpty()) {
            Toast.makeText(getActivity(), "Wpisz kod", Toast.LENGTH_LONG).show();
            return;
        }
        JsonObject fields = new JsonObject();
        // The device token is sent under "uuid".
        fields.add("uuid", new Gson().toJsonTree(DeviceIdentity.getInstance(getContext()).getToken(getContext())));
        fields.add("code", new Gson().toJsonTree(code));
        ServiceLocator.createService(ReferenceHolder.class).getAffiliation(fields).enqueue(new AffiliationCallback(this));
    }

    void showWrongCode() {
        // A null group skips the view change; the toast still shows.
        if (group != null) {
            group.setVisibility(View.GONE);
        }
        Toast.makeText(getActivity(), "Nieprawidłowy kod", Toast.LENGTH_LONG).show();
    }

    /**
     * The partner, then its coupon with the code as text and, for 8 or 13 digits, as an EAN
     * barcode.
     */
    void showAffiliation(Affiliation affiliation) {
        // Without group nothing is filled in, not even the partner.
        if (group == null) {
            return;
        }
        group.setVisibility(View.VISIBLE);
        affiliationTitle.setText(affiliation.getTitle());
        textAffiliation.setText(Html.fromHtml(affiliation.getText()));
        Glide.with(getApplicationContext()).load(affiliation.getImage()).into(imageAffiliation);
        Coupon coupon = affiliation.getCoupon();
        containerColor.setVisibility(coupon == null ? View.GONE : View.VISIBLE);
        if (coupon == null) {
            return;
        }
        title.setText(coupon.getTitle());
        description.setText(Html.fromHtml(coupon.getDescription()));
        Glide.with(getApplicationContext()).load(coupon.getImage()).into(image);
        // A value of "0" shows the discount text alone. Any other value keeps only its part before
        // the first dot, so value "15.50" with discount "off" gives "15 off".
        discount.setText(coupon.getValue().equals("0") ? coupon.getDiscount()
                : coupon.getValue().split("\\.", 2)[0] + " " + coupon.getDiscount());
        // The code is a number, so it can have no leading zeros, and its digit count picks the
        // barcode: 8 digits give EAN-8, 13 digits such as 1234567890128 give EAN-13, and any other
        // count shows text only.
        String code = Long.toString(coupon.getCode());
        discoverCode.setText(code);
        eanText.setText(code);
        // Clears the previous answer's barcode, so a code of another length doesn't keep the old
        // image.
        eanImage.setImageBitmap(null);
        try {
            if (code.length() == 8 || code.length() == 13) {
                // The barcode is 800 by 120 pixels in the two theme colours. If encoding throws a
                // WriterException, the image stays as cleared above.
                eanImage.setImageBitmap(BarcodeGenerator.createBarcode(code,
                        code.length() == 8 ? BarcodeFormat.EAN_8 : BarcodeFormat.EAN_13, 800, 120,
                        ThemeUtils.getThemeColor(getContext(), ThemeUtils.ThemeColor.alternativeColor),
                        ThemeUtils.getThemeColor(getContext(), ThemeUtils.ThemeColor.primaryColor)));
            }
        } catch (WriterException ex) {
        }
    }
}
