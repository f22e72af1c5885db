/*
 * Wraps the login state's account-linked check in a Callable so a Single can run it afresh on each
 * subscription and emit the result.
 */
package de.torvatec.connected.lib.configuration_manager.marketing;

import de.torvatec.connected.lib.account.state.LoginState;

import java.util.concurrent.Callable;

final class AuthenticatedCallable implements Callable {

    final LoginState loginState;

    @Override
    public Object call() {
        return isAuthenticated();
    }

    public final boolean isAuthenticated() {
        return loginState.isAccountLinked();
    }

    AuthenticatedCallable(LoginState loginState) {
        this.loginState = loginState;
    }
}
