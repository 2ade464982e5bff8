/*
 * Keeps the search field's clear icon and the controller's query in step with the field's text.
 */
package mobi.telvonia.mobilnyspichlerz.controllers;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;

import mobi.telvonia.sroda.controllers.ControllerSearch;

public class SearchTextWatcher implements TextWatcher {

    final ControllerSearch search;
    final Drawable clearIcon;

    public SearchTextWatcher(ControllerSearch search, Drawable clearIcon) {
        this.search = search;
        this.clearIcon = clearIcon;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // The icon is shown before every edit, and onTextChanged removes it if the edit empties
        // the field, so deleting the last character ends with no icon.
        search.editText.setCompoundDrawables(null, null, clearIcon, null);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() > 0) {
            // clearIcon must already have bounds set, since setCompoundDrawables draws with the
            // drawable's current bounds.
            search.editText.setCompoundDrawables(null, null, clearIcon, null);
        } else {
            search.editText.setCompoundDrawables(null, null, null, null);
        }
        // query follows every keystroke, and becomes the empty string once the field is
        // cleared.
        search.query = s.toString();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
