/*
 * Runs a search screen that hides the app bar while attached and manages the soft keyboard around
 * it. On attach it makes every non-EditText view in the tree hide the keyboard when touched. It
 * prepares a clear icon for the end of the text box, registers a SearchTextWatcher that holds the
 * same icon, and toggles the keyboard open. Detach removes that watcher, hides the keyboard and
 * shows the app bar again. The back arrow and onDestroy also hide the keyboard first.
 */
package mobi.telvonia.sroda.controllers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import city.qrtag.kleszczewo.R;

import core.app.base.ui.annotations.ViewPresenterAnnotation;

import java.util.ArrayList;
import java.util.List;

import mobi.telvonia.mobilnyspichlerz.controllers.SearchTextWatcher;

import mobi.telvonia.sroda.activities.main.MainActivity;
import mobi.telvonia.sroda.controllers.base.BaseController;

@ViewPresenterAnnotation(value = R.layout.fragment_search, screenName = "Search")
public class ControllerSearch extends BaseController {
    @BindView(R.id.layout_search_recycler_view)
    protected ImageView backArrow;
    @BindView(R.id.layout_sticky_describe)
    protected RecyclerView recyclerView;
    @BindView(R.id.layout_search_text_content)
    public EditText editText;
    /**
     * Read at attach; when it is non-empty, the clear icon is put on the text box right away.
     */
    public String query = "";
    /**
     * Created on the first attach and kept across later attaches, since it is only replaced while
     * null.
     */
    private List<Object> items;
    /**
     * Kept so onDetach can remove the same instance that onAttach added; each attach makes a new
     * one.
     */
    private SearchTextWatcher textWatcher;

    private void hideKeyboard() {
        // Hide the keyboard of the focused view, if any
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private void setupTouchToHideKeyboard(View view) {
        // Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof EditText)) {
            // Returning false leaves the touch unconsumed, so the view's own click and scroll
            // handling still runs after the keyboard is hidden.
            view.setOnTouchListener((v, event) -> {
                hideKeyboard();
                return false;
            });
        }

        //If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupTouchToHideKeyboard(innerView);
            }
        }
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);
        setupTouchToHideKeyboard(view);

        if (items == null) {
            items = new ArrayList<>();
        }

        ((MainActivity) getActivity()).setAppBarVisible(false);

        final Drawable crossImage = ContextCompat.getDrawable(getActivity(), R.drawable.ic_done_white);

        // setCompoundDrawables draws with the drawable's own bounds, so the bounds must be set to
        // the intrinsic size first or the icon would not show.
        crossImage.setBounds(0, 0, crossImage.getIntrinsicWidth(), crossImage.getIntrinsicHeight());

        // With an empty query the text box starts without the icon.
        if (query.length() > 0) {
            editText.setCompoundDrawables(null, null, crossImage, null);
        }
        // setupTouchToHideKeyboard skips EditText views, so this is the only touch listener the
        // text box gets here.
        editText.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Index 2 of getCompoundDrawables is the right-hand drawable; it is null while no
                // icon is shown, and then taps never clear.
                if (editText.getCompoundDrawables()[2] != null) {
                    // Example: with getRight() at 1000 and an icon 48 pixels wide, an ACTION_UP at
                    // raw x 952 or more clears the text.
                    if (event.getRawX() >= (editText.getRight() - editText.getCompoundDrawables()[2].getBounds().width())) {
                        editText.setText("");
                    }
                }
            }
            // Returns false so the EditText still handles the touch itself, including cursor
            // placement and focus.
            return false;
        });

        // The watcher gets this controller and the same icon object whose width the touch listener
        // measures.
        textWatcher = new SearchTextWatcher(this, crossImage);
        editText.addTextChangedListener(textWatcher);

        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard's state; when it is hidden, SHOW_FORCED opens it as
        // the screen attaches.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    @OnClick(R.id.layout_search_recycler_view)
    public void onBackArrowClick() {
        hideKeyboard();
        // The keyboard is hidden before going back, while the current focus still belongs to this
        // screen.
        getActivity().onBackPressed();
    }

    @Override
    public void onDestroy() {
        recyclerView = null;
        hideKeyboard();
        super.onDestroy();
    }

    @Override
    protected void onDetach(View view) {
        super.onDetach(view);
        // This pairs with the add in onAttach, so repeated attach and detach cycles do not stack
        // watchers on the same EditText.
        editText.removeTextChangedListener(textWatcher);
        hideKeyboard();
        ((MainActivity) getActivity()).setAppBarVisible(true);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }
}
