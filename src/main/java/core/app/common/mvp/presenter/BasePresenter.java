package core.app.common.mvp.presenter;

/**
 * What every presenter of the app is.
 */
public interface BasePresenter {
}
