/*
 * Contract that MainPresenter implements; it adds nothing to BasePresenter.
 */
package mobi.telvonia.sroda.activities.main;

import core.app.common.mvp.presenter.BasePresenter;

public interface MainPresenterContract extends BasePresenter {
}
