/*
 * RxJava calls onCompleted, which only forwards to onComplete; subclasses supply onComplete,
 * onNext and onError.
 */
package reactive;

import rx.Subscriber;

/**
 * An RxJava subscriber whose completion callback is onComplete.
 */
public abstract class BaseSubscriber<T> extends Subscriber<T> {
  public abstract void onComplete();

  @Override
  public void onCompleted() {
    onComplete();
  }
}
