/*
 * Turns account-screen events into two streams for the view. The completion, reset, cancel and
 * login callbacks all push LoginAction.LOGIN into a step relay, which observeSteps exposes.
 * Submitted emails go into a separate relay, and observeResetEmailState maps each one to a resend
 * request on AccountCreationService, reporting its progress as LoadingState values. Both relays
 * are PublishRelays, so a value pushed before the matching stream is subscribed never reaches
 * later subscribers.
 */
package de.torvatec.connected.lib.account_creation.presenter;

import de.torvatec.connected.lib.account_creation.service.AccountCreationService;
import de.torvatec.connected.lib.common.extensions.RxUtilsKt;
import de.torvatec.connected.lib.common.widgets.loading.LoadingState;
import de.torvatec.connected.lib.actions.LoginAction;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;
import io.reactivex.Observable;

public final class AccountCreationPresenter implements AccountCreationView {
    private final AccountCreationService accountCreationService;
    /**
     * Holds emails from submitResetEmail; only the subscribers of observeResetEmailState present
     * at that moment receive them.
     */
    private final com.jakewharton.rxrelay2.PublishRelay<String> emailRelay;
    private final com.jakewharton.rxrelay2.PublishRelay<LoginAction> stepRelay;

    public AccountCreationPresenter(AccountCreationService accountCreationService) {
        Intrinsics.checkParameterIsNotNull(accountCreationService, "accountCreationService");
        this.accountCreationService = accountCreationService;
        com.jakewharton.rxrelay2.PublishRelay<String> newEmailRelay = com.jakewharton.rxrelay2.PublishRelay.create();
        Intrinsics.checkExpressionValueIsNotNull(newEmailRelay, "PublishRelay.create()");
        this.emailRelay = newEmailRelay;
        com.jakewharton.rxrelay2.PublishRelay<LoginAction> newStepRelay = com.jakewharton.rxrelay2.PublishRelay.create();
        Intrinsics.checkExpressionValueIsNotNull(newStepRelay, "PublishRelay.create()");
        this.stepRelay = newStepRelay;
    }

    /**
     * This callback and the three others each push the same LOGIN step, so an observer of
     * observeSteps cannot tell which one fired.
     */
    @Override
    public void onActivationCompleted() {
        this.stepRelay.accept(LoginAction.LOGIN);
    }

    @Override
    public void onPasswordReset() {
        this.stepRelay.accept(LoginAction.LOGIN);
    }

    @Override
    public void onAccountCancelled() {
        this.stepRelay.accept(LoginAction.LOGIN);
    }

    @Override
    public void submitResetEmail(String email) {
        Intrinsics.checkParameterIsNotNull(email, "email");
        this.emailRelay.accept(email);
    }

    @Override
    public void onLoginRequested() {
        this.stepRelay.accept(LoginAction.LOGIN);
    }

    @Override
    public Observable<LoginAction> observeSteps() {
        return RxUtilsKt.observeOnMain((Observable) this.stepRelay);
    }

    @Override
    public Observable<LoadingState> observeResetEmailState() {
        // Each subscription builds its own chain, so two subscribers would each send one request
        // for every submitted email.
        Observable resetStates = this.emailRelay.flatMap((Function) (new Function() {
            @Override
            public Object apply(Object o) {
                return sendResetEmail((String) o);
            }

            public final Observable<LoadingState> sendResetEmail(final String email) {
                Intrinsics.checkParameterIsNotNull(email, "email");
                // For each email this emits INIT_LOADING, then the confirmation state once the
                // Completable finishes; an error becomes the error state inside this inner stream,
                // so the outer stream keeps handling later emails.
                return accountCreationService.resendConfirmationEmail(email).toSingleDefault(LoadingState.LOADING_COMPLETED_WITH_CONFIRMATION_MESSAGE).toObservable().startWith(LoadingState.INIT_LOADING).onErrorReturnItem(LoadingState.LOADING_COMPLETED_WITH_ERROR);
            }
        }));
        Intrinsics.checkExpressionValueIsNotNull(resetStates, "resetEmailRelay.flatMap \u2026WITH_ERROR)\n            }");
        return RxUtilsKt.observeOnMain(resetStates);
    }
}
