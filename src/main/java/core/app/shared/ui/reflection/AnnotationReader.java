/*
 * Finds the ViewPresenterAnnotation that applies to a screen object by walking up its class chain.
 */
package core.app.shared.ui.reflection;

import core.app.base.ui.annotations.ViewPresenterAnnotation;

/**
 * Reads a screen's ViewPresenterAnnotation, from its class or the nearest superclass; a screen
 * with none gets the defaults.
 */
public class AnnotationReader {
  /**
   * An empty class annotated without arguments, so its annotation holds every declared default.
   */
  @ViewPresenterAnnotation
  private static class Defaults {
  }

  public static ViewPresenterAnnotation read(Object screen) {
    // The annotation is not @Inherited, so superclasses are checked here, nearest first, until
    // Object's null superclass ends the loop.
    for (Class<?> type = screen.getClass(); type != null; type = type.getSuperclass()) {
      ViewPresenterAnnotation annotation = type.getAnnotation(ViewPresenterAnnotation.class);
      if (annotation != null) {
        return annotation;
      }
    }
    return Defaults.class.getAnnotation(ViewPresenterAnnotation.class);
  }
}
