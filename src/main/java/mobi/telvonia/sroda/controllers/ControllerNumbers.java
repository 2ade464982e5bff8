/*
 * The field and the button come from the annotated layout through BaseController. The button
 * checks the typed text and opens the matching ItemController through the MainActivity's
 * navigateTo.
 */
package mobi.telvonia.sroda.controllers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import app.core.common.navigation.ControllerTransaction;

import butterknife.BindView;

import city.qrtag.kleszczewo.R;

import core.app.base.ui.annotations.ViewPresenterAnnotation;

import mobi.telvonia.sroda.activities.main.MainActivity;
import mobi.telvonia.sroda.controllers.base.BaseController;
import mobi.telvonia.sroda.controllers.nested.details.ItemController;

/**
 * Number entry: the visitor types an item's number (as shown beside the exhibit) and opens it.
 */
@ViewPresenterAnnotation(R.layout.fragment_numbers)
public class ControllerNumbers extends BaseController {
  @BindView(R.id.password_toggle)
  protected EditText editText;
  @BindView(R.id.parent_matrix)
  protected AppCompatButton btn;

  @Override
  protected View createView(LayoutInflater inflater, ViewGroup container) {
    return null;
  }

  @Override
  protected void onViewBound(View view) {
    super.onViewBound(view);
    btn.setOnClickListener(v -> openItem());
  }

  /**
   * Opens the item of the typed number; a field without a number is refused with a toast.
   */
  void openItem() {
    String number = editText.getText().toString().trim();
    // Accepts one to nine digits only, so the number always fits an int and Integer.valueOf can't
    // fail. "0042" passes and opens item 42, while "", "-1" and "1e3" get the toast.
    if (!number.matches("\\d{1,9}")) {
      Toast.makeText(getActivity(), R.string.numbers_empty, Toast.LENGTH_LONG).show();
      return;
    }
    ItemController controller = new ItemController().setItemId(Integer.valueOf(number));
    ((MainActivity) getActivity()).navigateTo(new ControllerTransaction(controller, "ItemController", true, false));
  }
}
