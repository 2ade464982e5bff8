/*
 * Controller base that adds no behaviour of its own: it passes its constructor arguments up to
 * BindingController, and its lifecycle overrides only call the superclass.
 */
package mobi.telvonia.mobilnyspichlerz.controllers.lifecycle;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.bluelinelabs.conductor.ControllerChangeHandler;
import com.bluelinelabs.conductor.ControllerChangeType;

public abstract class BaseController extends BindingController {

    protected BaseController() {
    }

    /**
     * The args Bundle is handed up to the Conductor controller, which keeps it for this
     * controller.
     */
    protected BaseController(Bundle args) {
        super(args);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onChangeEnded(@NonNull ControllerChangeHandler changeHandler, @NonNull ControllerChangeType changeType) {
        super.onChangeEnded(changeHandler, changeType);
    }
}
