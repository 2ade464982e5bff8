/*
 * Sends back-arrow clicks to ControllerSearch.onBackArrowClick. The debouncing base class ignores
 * clicks that arrive too soon after one it has just handled.
 */
package mobi.telvonia.mobilnyspichlerz.controllers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import mobi.telvonia.sroda.controllers.ControllerSearch;
import mobi.telvonia.sroda.controllers.ControllerSearch_ViewBinding;

public class SearchBackClickListener extends DebouncingOnClickListener {

    final ControllerSearch_ViewBinding binding;
    final ControllerSearch search;

    public SearchBackClickListener(ControllerSearch_ViewBinding binding, ControllerSearch search) {
        this.binding = binding;
        this.search = search;
    }

    @Override
    public void doClick(View v) {
        search.onBackArrowClick();
    }
}
