package mobi.telvonia.mobilnyspichlerz.controllers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Back-arrow click for ControllerSearch. The debouncing base drops repeat taps arriving before the
 * next frame.
 */
class SearchBackClickListener extends DebouncingOnClickListener {

    final ControllerSearch_ViewBinding binding;
    final ControllerSearch search;

    SearchBackClickListener(ControllerSearch_ViewBinding binding, ControllerSearch search) {
        this.binding = binding;
        this.search = search;
    }

    @Override
    public void doClick(View v) {
        search.onBackArrowClick();
    }
}
