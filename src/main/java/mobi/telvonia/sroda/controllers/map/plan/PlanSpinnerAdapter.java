/*
 * Spinner adapter for plans and place groups that renders each entry with the regular font in
 * black text.
 */
package mobi.telvonia.sroda.controllers.map.plan;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.List;

import mobi.telvonia.sroda.utils.ThemeUtils;

public class PlanSpinnerAdapter extends ArrayAdapter {

    /**
     * The layout resource passed in must have a TextView root, because both view methods cast the
     * default row to TextView.
     */
    public PlanSpinnerAdapter(Context context, int resourceId, List objects) {
        super(context, resourceId, objects);
    }

    @Override
    public TextView getDropDownView(int position, View convertView, ViewGroup parent) {
        // Dropdown rows are built with getView, so they use the same layout resource as the closed
        // spinner rather than a separate dropdown layout.
        TextView v = ((TextView) super.getView(position, convertView, parent));
        ThemeUtils.applyFontStyle(ThemeUtils.FontStyle.regular, v);
        v.setTextColor(ContextCompat.getColor(getContext(), android.R.color.black));
        return v;
    }

    @Override
    public TextView getView(int position, View convertView, ViewGroup parent) {
        TextView v = ((TextView) super.getView(position, convertView, parent));
        ThemeUtils.applyFontStyle(ThemeUtils.FontStyle.regular, v);
        v.setTextColor(ContextCompat.getColor(getContext(), android.R.color.black));
        return v;
    }
}
