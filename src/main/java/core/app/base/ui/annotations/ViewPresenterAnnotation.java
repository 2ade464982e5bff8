/*
 * Per-screen settings that AnnotationReader reads by reflection; RUNTIME retention keeps them
 * available then, and TYPE limits them to classes.
 */
package core.app.base.ui.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A screen's layout (0: the screen builds its view itself), its analytics name and whether it
 * listens on the event bus.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ViewPresenterAnnotation {
  int value() default 0;

  String screenName() default "";

  /**
   * Off unless a screen opts in.
   */
  boolean withEventBus() default false;
}
