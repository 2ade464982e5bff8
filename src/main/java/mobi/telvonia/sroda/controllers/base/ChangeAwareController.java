/*
 * Adds a layer between the binding and base controllers. Its change-ended and destroy overrides
 * only call the parent, so they keep the inherited behavior unchanged.
 */
package mobi.telvonia.sroda.controllers.base;

import android.os.Bundle;

import com.bluelinelabs.conductor.ControllerChangeHandler;
import com.bluelinelabs.conductor.ControllerChangeType;

public abstract class ChangeAwareController extends BindingController {

    protected ChangeAwareController() {}

    @Override
    protected void onChangeEnded(ControllerChangeHandler changeHandler, ControllerChangeType changeType) {
        super.onChangeEnded(changeHandler, changeType);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    protected ChangeAwareController(Bundle bundle) {
        super(bundle);
    }
}
