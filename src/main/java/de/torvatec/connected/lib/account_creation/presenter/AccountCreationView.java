/*
 * Declares callbacks for activation, password reset, cancel and login requests, a method that
 * takes an email for a reset, and streams of login steps and reset-email loading states.
 */
package de.torvatec.connected.lib.account_creation.presenter;

import io.reactivex.Observable;

import de.torvatec.connected.lib.actions.LoginAction;
import de.torvatec.connected.lib.common.widgets.loading.LoadingState;

public interface AccountCreationView {

    void onActivationCompleted();

    void submitResetEmail(String email);

    void onPasswordReset();

    void onAccountCancelled();

    void onLoginRequested();

    Observable<LoginAction> observeSteps();

    Observable<LoadingState> observeResetEmailState();

}
