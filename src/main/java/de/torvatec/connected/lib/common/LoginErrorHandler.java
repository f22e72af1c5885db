/*
 * Stateless shared error consumer that logs a failed redirect to the login screen through
 * LoginAwareActivity's logger.
 */
package de.torvatec.connected.lib.common;

import io.reactivex.functions.Consumer;

final class LoginErrorHandler<T> implements Consumer {
    public static final LoginErrorHandler INSTANCE = new LoginErrorHandler();

    @Override
    public void accept(Object error) {
        // The argument is cast to Throwable, so any other type throws ClassCastException.
        this.onLoginRedirectError((Throwable)error);
    }

    public final void onLoginRedirectError(Throwable error) {
        LoginAwareActivity.getLogger().error("Unable to go to log in screen", error);
    }
}
