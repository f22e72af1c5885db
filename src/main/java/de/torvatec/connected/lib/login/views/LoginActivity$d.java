/*
 * Error consumer, shared as one instance, that rethrows any received Throwable wrapped in a
 * RuntimeException labelled as a ControlProperty binding error.
 */
package de.torvatec.connected.lib.login.views;

import io.reactivex.functions.Consumer;

final class LoginActivity$d<T> implements Consumer {
  public static final LoginActivity$d INSTANCE = new LoginActivity$d();

  public final void onError(Throwable e) {
    throw new RuntimeException("ControlProperty binding error", e);
  }

  @Override
  public void accept(Object o) {
    onError((Throwable) o);
  }
}
