/*
 * Finishes the code reveal that CouponDetailsController.animateCodeReveal starts. It listens to
 * the fade-out of the discover button, and when that ends it swaps the button for the code views,
 * starts the fade-in it was given on the discover container and fills in the code text. Codes of
 * length 8 or 13 also get an 800 by 120 barcode drawn in the two theme colors. With any other
 * length the image view is still made visible but gets no new bitmap.
 */
package mobi.telvonia.sroda.controllers.category_coupons.details;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;

import mobi.telvonia.sroda.controllers.category_coupons.details.barcode.BarcodeGenerator;
import mobi.telvonia.sroda.utils.ThemeUtils;

class CodeRevealListener implements Animation.AnimationListener {

    private final CouponDetailsController controller;
    private final AlphaAnimation animation;
    private final String code;

    CodeRevealListener(CouponDetailsController controller, AlphaAnimation in, String code) {
        this.controller = controller;
        // Holds the container's fade-in. The parameter of onAnimationEnd has the same name, which
        // is why the field is read as this.animation.
        this.animation = in;
        this.code = code;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        controller.discover.setVisibility(View.GONE);

        controller.eanText.setVisibility(View.VISIBLE);
        controller.eanImage.setVisibility(View.VISIBLE);

        // Starting the fade-in only here chains the two steps: first the 200 ms fade-out of the
        // button, then the 300 ms fade-in, whose start listener makes the container visible.
        controller.containerColorDiscover.startAnimation(this.animation);
        controller.discoverCode.setText(code);
        // codes of 8 or 13 digits are drawn as EAN barcodes
        try {
            // For example, code "12345670" takes the EAN_8 branch, and a 13-character code takes
            // the EAN_13 branch.
            if (code.length() == 8) {
                controller.eanImage.setImageBitmap(BarcodeGenerator.createBarcode(code,
                        BarcodeFormat.EAN_8,
                        800, 120,
                        ThemeUtils.getThemeColor(controller.getContext(), ThemeUtils.ThemeColor.alternativeColor),
                        ThemeUtils.getThemeColor(controller.getContext(), ThemeUtils.ThemeColor.primaryColor)));
            }
            if (code.length() == 13) {
                controller.eanImage.setImageBitmap(BarcodeGenerator.createBarcode(code,
                        BarcodeFormat.EAN_13,
                        800, 120,
                        ThemeUtils.getThemeColor(controller.getContext(), ThemeUtils.ThemeColor.alternativeColor),
                        ThemeUtils.getThemeColor(controller.getContext(), ThemeUtils.ThemeColor.primaryColor)));
            }
        } catch (WriterException ex) {
        }
        // These run after the barcode block, so the text is set even when barcode creation throws.
        controller.eanText.setTextColor(ThemeUtils.getThemeColor(controller.getContext(), ThemeUtils.ThemeColor.primaryColor));
        controller.eanText.setText(code);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
