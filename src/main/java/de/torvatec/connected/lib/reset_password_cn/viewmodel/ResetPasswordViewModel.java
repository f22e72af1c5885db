/*
 * Declares what a reset-password screen binds to: relays the view writes text and focus changes
 * into, and observables it reads validity, loading, messages and dialog requests from. It also
 * holds two click methods and synchronous validation-status getters. Being Initializable, its
 * streams are wired by init and released by deinit.
 */
package de.torvatec.connected.lib.reset_password_cn.viewmodel;

import de.torvatec.connected.lib.common.lifecycle.Initializable;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfig;
import de.torvatec.connected.lib.common.widgets.loading.LoadingState;
import de.torvatec.connected.lib.common.widgets.edit_text.ValidationStatus;
import de.torvatec.connected.lib.account_activation.model.ActivationState;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.Observable;

public interface ResetPasswordViewModel extends Initializable {

    /**
     * Input relays are handed out directly, so the view pushes each edited text with accept, and a
     * later subscriber still receives the latest text.
     */
    BehaviorRelay<String> getPhoneNumberInput();

    BehaviorRelay<String> getSmsTokenInput();

    BehaviorRelay<String> getNewPasswordInput();

    BehaviorRelay<String> getConfirmPasswordInput();

    Observable<Boolean> getPhoneNumberValid();

    Observable<Boolean> getFormValid();

    Observable<Boolean> getSmsSent();

    void sendSmsClick();

    void resetPasswordClick();

    ValidationStatus getPhoneNumberState();

    ValidationStatus getNewPasswordState();

    ValidationStatus getConfirmPasswordState();

    BehaviorRelay<ActivationState> getAccountActivationState();

    BehaviorRelay<LoadingState> getLoadingState();

    /**
     * Focus relays keep no last value, so only changes pushed while something is subscribed are
     * seen.
     */
    PublishRelay<Boolean> getPhoneNumberFocus();

    PublishRelay<Boolean> getSmsTokenFocus();

    PublishRelay<Boolean> getNewPasswordFocus();

    PublishRelay<Boolean> getConfirmPasswordFocus();

    Observable<Boolean> getNewPasswordFocusState();

    Observable<Boolean> getConfirmPasswordErrorShown();

    Observable<String> getErrorMessage();

    Observable<AlertDialogConfig> getDialogRequest();

    Observable<Boolean> getDialogDismissed();

}
