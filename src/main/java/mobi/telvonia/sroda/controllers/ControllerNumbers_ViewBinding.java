/*
 * Binds a ControllerNumbers instance to its views: the constructor looks up an EditText and an
 * AppCompatButton in the source view and stores them in the target's fields, and unbind clears
 * those fields.
 */
package mobi.telvonia.sroda.controllers;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import city.qrtag.kleszczewo.R;

public class ControllerNumbers_ViewBinding implements Unbinder {
  private ControllerNumbers target;

  public ControllerNumbers_ViewBinding(ControllerNumbers target, View source) {
    this.target = target;

    target.editText = Utils.findRequiredViewAsType(source, R.id.password_toggle, "field 'editText'", EditText.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.parent_matrix, "field 'btn'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    ControllerNumbers target = this.target;
    // The first unbind nulls target, so a second call finds it null and throws, and a binding can
    // be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.btn = null;
  }
}
