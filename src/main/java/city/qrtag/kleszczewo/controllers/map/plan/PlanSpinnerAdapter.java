/*
 * Array adapter for both plan spinners that shows each item's text in the regular font and in
 * black, in the closed spinner and in its dropdown alike.
 */
package city.qrtag.kleszczewo.controllers.map.plan;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import mobi.telvonia.sroda.utils.ThemeUtils;

import java.util.List;

public class PlanSpinnerAdapter extends ArrayAdapter {

    public PlanSpinnerAdapter(Context context, int textViewResourceId, List objects) {
        super(context, textViewResourceId, objects);
    }

    @Override
    public TextView getDropDownView(int position, View convertView, ViewGroup parent) {
        // The dropdown row also comes from getView, so it uses the same row layout and styling as
        // the closed spinner. The cast needs that layout to be a TextView, as both layouts passed
        // by PlanController are.
        TextView tv = (TextView) super.getView(position, convertView, parent);
        ThemeUtils.applyFontStyle(ThemeUtils.FontStyle.regular, tv);
        tv.setTextColor(ContextCompat.getColor(getContext(), android.R.color.black));

        return tv;
    }

    @Override
    public TextView getView(int position, View convertView, ViewGroup parent) {
        TextView tv = (TextView) super.getView(position, convertView, parent);

        ThemeUtils.applyFontStyle(ThemeUtils.FontStyle.regular, tv);
        tv.setTextColor(ContextCompat.getColor(getContext(), android.R.color.black));
        return tv;
    }
}
