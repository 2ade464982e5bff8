/*
 * Plain holder that the screen reads and writes itself. Because apply does nothing, Mosby's
 * restore step restores nothing on its own; the response and scroll position have to be read back
 * by the caller.
 */
package mobi.telvonia.sroda.controllers.nested.list.model;

import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.hannesdorfmann.mosby3.mvp.viewstate.ViewState;

/**
 * The last list shown and its scroll position, kept while the screen's view is rebuilt.
 */
public class NestedViewState implements ViewState<MvpView> {
  private NestedResponse response;
  /**
   * Boxed, so null means no scroll position has been saved yet.
   */
  private Integer scrollPosition;

  @Override
  public void apply(MvpView view, boolean retained) {
  }

  public NestedResponse getResponse() {
    return response;
  }

  public void setResponse(NestedResponse response) {
    this.response = response;
  }

  public Integer getScrollPosition() {
    return scrollPosition;
  }

  public void setScrollPosition(Integer scrollPosition) {
    this.scrollPosition = scrollPosition;
  }
}
