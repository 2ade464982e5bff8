/*
 * Row view holder for a category entry in the coupon list. The constructor binds the row's views
 * through ButterKnife. The CategoryItem setters then write the name into the title text view and
 * paint the colour onto the background of containerColor.
 */
package mobi.telvonia.sroda.controllers.category_coupons.list.recyclerview.category;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import city.qrtag.kleszczewo.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

import mobi.telvonia.sroda.controllers.category_coupons.list.base.viewholder.CouponListHolder;

public class CategoryHolder extends CouponListHolder implements CategoryItem {


    @BindView(R.id.center)
    protected ConstraintLayout container;
    @BindView(R.id.center_text)
    protected TextView title;
    @BindView(R.id.center_horizontal)
    protected ImageView image;
    @BindView(R.id.category_text_title)
    protected LinearLayout containerColor;

    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());

    /**
     * Binds the views of the row view that the adapter inflates.
     */
    public CategoryHolder(View itemView) {
        super(itemView);
        // This must run after super so that itemView is set. Before this call the @BindView fields
        // are still null.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setTitle(String title_text) {
        title.setText(title_text);
    }

    @Override
    public void setColor(int color) {
        containerColor.setBackgroundColor(color);
    }
}
