/*
 * Immutable value describing one screen change: a Conductor Controller plus flags read by the code
 * that performs the navigation. The shorter constructors give the shared-element fields an empty
 * names list and kind 0, so a plain change never carries shared views.
 */
package app.core.common.navigation;

import com.bluelinelabs.conductor.Controller;

import java.util.Collections;
import java.util.List;

/**
 * A screen change for MainActivity.navigateTo: the screen, its tag, whether the change is
 * animated, whether it replaces the top screen, and (for a shared-element change) the names of
 * the shared views and the change's kind.
 */
public class ControllerTransaction {
  private final Controller controller;
  private final String tag;
  private final boolean animated;
  private final boolean replace;
  private final boolean sharedElements;
  private final List<String> sharedElementNames;
  /**
   * Boxed, so the full constructor takes any Integer; the shorter constructors always pass 0.
   */
  private final Integer kind;

  public ControllerTransaction(Controller controller, String tag, boolean animated, boolean replace) {
    this(controller, tag, animated, replace, false, Collections.emptyList(), 0);
  }

  public ControllerTransaction(Controller controller, String tag, boolean animated, boolean replace,
                               boolean sharedElements, List<String> sharedElementNames, Integer kind) {
    this.controller = controller;
    this.tag = tag;
    this.animated = animated;
    this.replace = replace;
    this.sharedElements = sharedElements;
    // The list is stored as given rather than copied, so a caller that changes it later also
    // changes this transaction.
    this.sharedElementNames = sharedElementNames;
    this.kind = kind;
  }

  public Controller getController() {
    return controller;
  }

  public String getTag() {
    return tag;
  }

  public boolean isAnimated() {
    return animated;
  }

  public boolean isReplace() {
    return replace;
  }

  public boolean hasSharedElements() {
    return sharedElements;
  }

  public List<String> getSharedElementNames() {
    return sharedElementNames;
  }

  public Integer getKind() {
    return kind;
  }

  /**
   * Marks a shared-element change without naming any shared views; the names list is empty and the
   * kind is 0.
   */
  public ControllerTransaction(Controller controller, String tag, boolean animated, boolean replace, boolean sharedElements) {
    this(controller, tag, animated, replace, sharedElements, Collections.emptyList(), 0);
  }
}
