/*
 * Drives an SMS-based password reset screen with RxJava relays: the view pushes text and focus
 * changes into input relays and calls the two click methods, and init subscribes to them so every
 * edit recomputes a validity relay. Sending an SMS first checks that the account exists, then asks
 * the service to send a token; the reset submits token, phone number and new password. Results
 * come back only through relays: loading state, activation state, error message, smsSent, and
 * dialog requests whose retry buttons rerun the failed step. fullPhoneNumber is shared by the
 * phone subscription and the service calls, so a phone number must be entered before sending.
 */
package de.torvatec.connected.lib.reset_password_cn.viewmodel;

import android.content.res.Resources;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.account_activation.model.ActivationState;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfig;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogListener;
import de.torvatec.connected.lib.common.widgets.loading.LoadingState;
import de.torvatec.connected.lib.common.widgets.edit_text.ValidationStatus;
import de.torvatec.connected.lib.errors.gcdm.GcdmAccessException;
import de.torvatec.connected.lib.errors.gcdm.GcdmConnectionException;
import de.torvatec.connected.lib.errors.gcdm.GcdmProtocolException;
import de.torvatec.connected.lib.errors.gcdm.GcdmRequestException;
import de.torvatec.connected.lib.errors.gcdm.GcdmResponseException;
import de.torvatec.connected.lib.reset_password.api.ResetPasswordService;
import de.torvatec.connected.lib.validation.UsernameValidator;

import kotlin.Unit;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

import java.io.IOException;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import static de.torvatec.connected.lib.common.widgets.edit_text.ValidationStatus.INVALID;
import static de.torvatec.connected.lib.common.widgets.edit_text.ValidationStatus.VALID;
import static de.torvatec.connected.lib.validation.InputValidator.isValidPassword;

public class ResetPasswordViewModelImpl implements ResetPasswordViewModel {

    /**
     * Every error handler in subscribeInputs logs here instead of rethrowing.
     */
    private static final Logger logger = LoggerFactory.getLogger("console");
    // at least 8 characters, combining two of: digits, letters, special characters
    private static final Pattern digitLetterPattern = Pattern.compile("(?=^.{8,}$)(?=.*\\d)(?=.*[a-zA-Z])(?!.*\\s)[0-9a-zA-Z@+#&*(),./;':\"_-]*$");
    /**
     * Like digitLetterPattern above, each password pattern joins lookaheads: (?=^.{8,}$) demands
     * at least 8 characters, the next two each demand one character from a required group, and the
     * final class limits the whole string to letters, digits and the listed specials. This one
     * needs a letter and a special, so "pass#word" passes and "password" does not.
     */
    private static final Pattern letterSpecialPattern = Pattern.compile("(?=^.{8,}$)(?=.*[@+#&*(),./;':\"_-])(?=.*[a-zA-Z])(?!.*\\\\s)[0-9a-zA-Z@+#&*(),./;':\"_-]*$");
    /**
     * Needs a digit and a special; "1234#567" passes, while "12345678" fails here and in the other
     * two patterns, so isPasswordComplexEnough rejects it.
     */
    private static final Pattern digitSpecialPattern = Pattern.compile("(?=^.{8,}$)(?=.*\\d)(?=.*[@+#&*(),./;':\"_-])(?!.*\\s)[0-9a-zA-Z@+#&*(),./;':\"_-]*$");
    /**
     * Anchored at both ends with +, so find succeeds only when the whole token is letters and
     * digits and at least one character long: "A1b2" passes, while "" and "12 34" fail.
     */
    private static final Pattern alphanumericPattern = Pattern.compile("^[a-zA-Z0-9]+$");

    /**
     * Supplies the scheduler every service result is observed on, so relay writes from service
     * callbacks happen there.
     */
    private SchedulerProvider uiScheduler;
    private ResetPasswordService resetPasswordService;
    private Analytics tracker;
    /**
     * Passed in by the caller; subscribeInputs adds each input subscription here and deinit clears
     * them.
     */
    private CompositeDisposable disposables;
    private AlertDialogConfigFactory dialogFactory;
    private Resources resources;

    //input
    private BehaviorRelay<String> phoneNumberInput = BehaviorRelay.create();
    /**
     * Input relays start empty; because BehaviorRelay replays its latest value, text pushed before
     * init is still processed when subscribeInputs subscribes.
     */
    private BehaviorRelay<String> smsTokenInput = BehaviorRelay.create();
    private BehaviorRelay<String> newPasswordInput = BehaviorRelay.create();
    /**
     * Backs getConfirmPasswordInput; isPasswordConfirmed compares it with newPasswordInput.
     */
    private BehaviorRelay<String> confirmPasswordInput2 = BehaviorRelay.create();

    //action
    private PublishSubject<Unit> sendSmsClicks = PublishSubject.create();
    /**
     * Click subjects turn the public click methods into streams; a PublishSubject keeps nothing,
     * so a click made before init or after deinit reaches no subscriber and is dropped.
     */
    private PublishSubject<Unit> resetPasswordClicks = PublishSubject.create();

    //state
    private BehaviorRelay<Boolean> phoneNumberValid = BehaviorRelay.createDefault(false);
    /**
     * Validity relays start at false, so getValue in the state getters never returns null, and
     * getFormValid's combineLatest emits false as soon as it is subscribed, before any input.
     */
    private BehaviorRelay<Boolean> smsTokenValid = BehaviorRelay.createDefault(false);
    /**
     * Set to true only after the SMS send completes, and back to false when the account check
     * fails with a non-IO error.
     */
    private BehaviorRelay<Boolean> smsSent = BehaviorRelay.createDefault(false);
    private BehaviorRelay<Boolean> newPasswordValid = BehaviorRelay.createDefault(false);
    private BehaviorRelay<Boolean> confirmPasswordValid = BehaviorRelay.createDefault(false);
    /**
     * Loading and activation relays have no default, so subscribers see nothing until the first
     * service call starts.
     */
    private BehaviorRelay<LoadingState> loadingState = BehaviorRelay.create();
    private BehaviorRelay<ActivationState> accountActivationState = BehaviorRelay.create();

    //focus
    private PublishRelay<Boolean> phoneNumberFocus = PublishRelay.create();
    /**
     * Focus relays receive the view's focus booleans; a false value marks the field losing focus.
     */
    private PublishRelay<Boolean> smsTokenFocus = PublishRelay.create();
    private PublishRelay<Boolean> newPasswordFocus= PublishRelay.create();
    private PublishRelay<Boolean> confirmPasswordFocus= PublishRelay.create();
    /**
     * Mirrors every new-password focus value, true or false, and is written inside the filter in
     * subscribeInputs.
     */
    private BehaviorRelay<Boolean> newPasswordFocusState = BehaviorRelay.createDefault(false);
    /**
     * Recomputed by shouldShowConfirmError on every focus change of the confirm field.
     */
    private BehaviorRelay<Boolean> confirmPasswordErrorShown = BehaviorRelay.createDefault(false);

    //dialog
    private BehaviorRelay<String> errorMessage = BehaviorRelay.create();
    /**
     * Emits true when OK is pressed on the verification-code error dialogs from
     * handleResetPasswordError.
     */
    private PublishRelay<Boolean> dialogDismissed = PublishRelay.create();
    /**
     * Dialog configs are published, not stored: a request made while the view is not subscribed is
     * lost.
     */
    private PublishRelay<AlertDialogConfig> dialogRequest = PublishRelay.create();

    /**
     * Set on every phone input to a resource string followed by the raw text; null until the first
     * phone input is processed, and read by all three service calls.
     */
    private String fullPhoneNumber;

    /**
     * Only stores collaborators; no stream is subscribed until init runs.
     */
    public ResetPasswordViewModelImpl(SchedulerProvider uiScheduler, ResetPasswordService resetPasswordService,
                                      Analytics tracker, CompositeDisposable disposables, AlertDialogConfigFactory dialogFactory,
                                      Resources resources) {
        this.uiScheduler = uiScheduler;
        this.resetPasswordService = resetPasswordService;
        this.tracker = tracker;
        this.disposables = disposables;
        this.dialogFactory = dialogFactory;
        this.resources = resources;
    }

    /**
     * Each call adds a fresh set of subscriptions to disposables, so calling init twice without
     * deinit would handle every value twice. The handlers run on whichever thread pushed the
     * value.
     */
    private void subscribeInputs() {
        disposables.add(phoneNumberInput.subscribe(phoneNumber -> {
            phoneNumberValid.accept(UsernameValidator.isPhoneNumberValid(phoneNumber));
            // Rebuilt on every edit whether or not the number is valid, so it always holds the
            // latest text; the sent number is the resource string followed by the input unchanged.
            fullPhoneNumber = resources.getString(R.string.MAINLAND_CHINA_PHONE_NUMBER_COUNTRY_CODE) + phoneNumber;
        }, throwable -> logger.error("Unable to get phone number", throwable)));

        // The token only has to be non-empty letters and digits; its length is not checked here.
        disposables.add(smsTokenInput.subscribe(token -> smsTokenValid.accept(isAlphanumeric(token)),
                throwable -> logger.error("Unable to get SMS token", throwable)));

        disposables.add(newPasswordInput.subscribe(password -> {
            // Both relays are recomputed because confirmation also depends on the new password:
            // with both fields at "abc12345" confirmation is true, and changing the new password
            // to "abc123456" turns it false without any edit to the confirm field.
            newPasswordValid.accept(isPasswordComplexEnough());
            confirmPasswordValid.accept(isPasswordConfirmed());
        }, throwable -> logger.error("Unable to get password", throwable)));

        // A confirm edit only changes confirmPasswordValid, because newPasswordValid does not
        // depend on it.
        disposables.add(confirmPasswordInput2.subscribe(password -> confirmPasswordValid.accept(isPasswordConfirmed()),
                throwable -> logger.error("Unable to get password confirmation", throwable)));

        // The click is tracked and the account check starts without consulting phoneNumberValid.
        disposables.add(sendSmsClicks.subscribe(v -> {
            tracker.track(AnalyticsEvent.RESET_PASSWORD_SEND_SMS_BUTTON_TAPPED);

            checkPhoneNumber();
        }, throwable -> logger.error("Unable to handle SMS button clicked", throwable)));

        // Submits whatever the token and password relays hold at click time; getFormValid is not
        // checked here.
        disposables.add(resetPasswordClicks.subscribe(v -> {
            tracker.track(AnalyticsEvent.RESET_PASSWORD_BUTTON_TAPPED);

            resetPassword();
        }, throwable -> logger.error("Unable handle reset password button clicked", throwable)));

        // Only focus loss passes the filter, so one "finished" event is tracked each time the
        // field is left.
        disposables.add(phoneNumberFocus.filter(isFocused -> !isFocused)
                .subscribe(isFocused ->
                        tracker.track(AnalyticsEvent.RESET_PASSWORD_EDIT_PHONE_NUMBER_FINISHED),
                        throwable -> logger.error("Unable to handle phone number edit text focus change", throwable)));

        disposables.add(smsTokenFocus.filter(isFocused -> !isFocused)
                .subscribe(isFocused ->
                                tracker.track(AnalyticsEvent.RESET_PASSWORD_EDIT_SMS_TOKEN_FINISHED),
                        throwable -> logger.error("Unable to handle SMS token edit text focus change", throwable)));

        // The filter has a side effect: every focus value reaches newPasswordFocusState, and only
        // losses are passed on to tracking.
        disposables.add(newPasswordFocus.filter(isFocused -> {
            newPasswordFocusState.accept(isFocused);
            return !isFocused;
        }).subscribe(isFocused -> tracker.track(AnalyticsEvent.RESET_PASSWORD_EDIT_NEW_PASSWORD_FINISHED),
                throwable -> logger.error("Unable to handle password edit text focus change", throwable)));

        // The error flag is recomputed on both focus gain and loss, but only the loss is tracked.
        disposables.add(confirmPasswordFocus.filter(isFocused -> {
            confirmPasswordErrorShown.accept(shouldShowConfirmError());
            return !isFocused;
        }).subscribe(isFocused -> tracker.track(AnalyticsEvent.RESET_PASSWORD_EDIT_CONFIRM_PASSWORD_FINISHED),
                throwable -> logger.error("Unable to handle confirm password edit text focus change", throwable)));
    }

    @Override
    public void init() {
        // Must run before any input or click is handled.
        subscribeInputs();
    }

    @Override
    public void deinit() {
        // clear disposes the subscriptions but leaves the container usable, so init can subscribe
        // again afterwards.
        disposables.clear();
    }

    @Override
    public BehaviorRelay<String> getPhoneNumberInput() {
        return phoneNumberInput;
    }

    @Override
    public BehaviorRelay<String> getSmsTokenInput() {
        return smsTokenInput;
    }

    @Override
    public BehaviorRelay<String> getNewPasswordInput() {
        return newPasswordInput;
    }

    @Override
    public BehaviorRelay<String> getConfirmPasswordInput() {
        return confirmPasswordInput2;
    }

    @Override
    public Observable<Boolean> getPhoneNumberValid() {
        return phoneNumberValid;
    }

    @Override
    public Observable<Boolean> getFormValid() {
        // Each call builds a new combined stream that is true only when token, new password and
        // confirmation are all valid; phone validity is not part of it. For example, a valid token
        // and password with a mismatching confirmation give false.
        return Observable.combineLatest(smsTokenValid, newPasswordValid, confirmPasswordValid,
                (tokenValid, passwordValid, confirmValid) -> tokenValid && passwordValid && confirmValid);
    }

    @Override
    public Observable<Boolean> getSmsSent() {
        return smsSent;
    }

    @Override
    public void sendSmsClick() {
        // Goes through the subject so the tracked handler in subscribeInputs runs; nothing happens
        // if init has not run.
        sendSmsClicks.onNext(Unit.INSTANCE);
    }

    @Override
    public void resetPasswordClick() {
        resetPasswordClicks.onNext(Unit.INSTANCE);
    }

    @Override
    public ValidationStatus getPhoneNumberState() {
        // Reads the current value synchronously; it is never null because the relay defaults to
        // false.
        return phoneNumberValid.getValue() ? VALID : INVALID;
    }

    @Override
    public ValidationStatus getNewPasswordState() {
        // Tracks a validation event on every call, so each query of this getter counts as one
        // validation.
        tracker.track(AnalyticsEvent.RESET_PASSWORD_VALIDATE_NEW_PASSWORD);
        return newPasswordValid.getValue() ? VALID : INVALID;
    }

    @Override
    public ValidationStatus getConfirmPasswordState() {
        return confirmPasswordValid.getValue() ? VALID : INVALID;
    }

    @Override
    public BehaviorRelay<ActivationState> getAccountActivationState() {
        return accountActivationState;
    }

    @Override
    public BehaviorRelay<LoadingState> getLoadingState() {
        return loadingState;
    }

    @Override
    public PublishRelay<Boolean> getPhoneNumberFocus() {
        return phoneNumberFocus;
    }

    @Override
    public PublishRelay<Boolean> getSmsTokenFocus() {
        return smsTokenFocus;
    }

    @Override
    public PublishRelay<Boolean> getNewPasswordFocus() {
        return newPasswordFocus;
    }

    @Override
    public PublishRelay<Boolean> getConfirmPasswordFocus() {
        return confirmPasswordFocus;
    }

    @Override
    public Observable<Boolean> getNewPasswordFocusState() {
        return newPasswordFocusState;
    }

    @Override
    public Observable<Boolean> getConfirmPasswordErrorShown() {
        return confirmPasswordErrorShown;
    }

    @Override
    public Observable<String> getErrorMessage() {
        return errorMessage;
    }

    @Override
    public Observable<AlertDialogConfig> getDialogRequest() {
        return dialogRequest;
    }

    @Override
    public Observable<Boolean> getDialogDismissed() {
        return dialogDismissed;
    }

    /**
     * Handles failures of the account check in checkPhoneNumber. An IOException requests a retry
     * dialog whose positive button reruns checkPhoneNumber, meaning the account check and then the
     * SMS send. Any other error resets smsSent to false and sets the generic validation failure
     * message.
     */
    private void handleSendSmsError(Throwable throwable) {

        if (throwable instanceof IOException) {
            dialogRequest.accept(dialogFactory.createConfig(resources.getString(R.string.send_sms_failed),
                    resources.getString(R.string.retry),
                    resources.getString(R.string.cancel),
                    new AlertDialogListener() {
                        @Override
                        public void onPositiveClick() {
                            checkPhoneNumber();
                        }

                        @Override
                        public void onNegativeClick() {
                            // do nothing
                        }
                    }));
        } else {
            smsSent.accept(false);
            errorMessage.accept(resources.getString(R.string.validation_info_fail));
        }
    }

    private boolean isPasswordValid(String newPasswordInput) {
        return isValidPassword(newPasswordInput);
    }

    private boolean isAlphanumeric(String token) {
        // find is enough here because the pattern is anchored at both ends.
        return alphanumericPattern.matcher(token).find();
    }

    private boolean isPasswordComplexEnough() {
        // The three patterns are OR'ed, so any one pairing of groups is enough: "abc12345" matches
        // digit-letter, "abc#defg" matches letter-special, and "abcdefgh" matches none and is
        // rejected.
        final String password = newPasswordInput.getValue();
        final boolean containsDigitLetter = digitLetterPattern.matcher(password).find();
        final boolean containsLetterSpecial = letterSpecialPattern.matcher(password).find();
        final boolean containsDigitSpecial = digitSpecialPattern.matcher(password).find();
        return containsDigitLetter || containsLetterSpecial || containsDigitSpecial;
    }

    private boolean isPasswordConfirmed() {
        // Requires complexity as well as equality, so two identical weak entries such as "abc" are
        // still not confirmed.
        return isPasswordComplexEnough() && newPasswordInput.getValue().equals(confirmPasswordInput2.getValue());
    }

    private boolean shouldShowConfirmError() {
        // An empty confirmation never shows an error, so the field is not flagged before anything
        // is typed in it; otherwise the flag follows confirmPasswordValid through
        // getConfirmPasswordState.
        final boolean confirmationEmpty = confirmPasswordInput2.getValue().isEmpty();
        final boolean isInvalid = getConfirmPasswordState() == INVALID;
        return !confirmationEmpty && isInvalid;
    }

    private void checkPhoneNumber() {
        // Loading starts here and completes in either callback; on success, sendSmsToken at once
        // starts a second loading phase, so the view sees INIT_LOADING, LOADING_COMPLETED,
        // INIT_LOADING in a row.
        loadingState.accept(LoadingState.INIT_LOADING);

        // observeOn moves both callbacks onto the UI scheduler, so every relay write below happens
        // there.
        resetPasswordService.verifyAccountExists(fullPhoneNumber)
                .observeOn(uiScheduler.uiScheduler())
                .subscribeWith(new io.reactivex.observers.DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        loadingState.accept(LoadingState.LOADING_COMPLETED);
                        sendSmsToken();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        loadingState.accept(LoadingState.LOADING_COMPLETED);
                        handleSendSmsError(throwable);
                    }
                });
    }

    private void sendSmsToken() {
        loadingState.accept(LoadingState.INIT_LOADING);
        // START marks the SMS step; only the error path replaces it with CANCEL, and success
        // leaves it at START.
        accountActivationState.accept(ActivationState.START);

        resetPasswordService.resetPassword(fullPhoneNumber)
                .observeOn(uiScheduler.uiScheduler())
                .subscribeWith(new io.reactivex.observers.DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        tracker.track(AnalyticsEvent.RESET_PASSWORD_SEND_SMS_SUCCESS);

                        loadingState.accept(LoadingState.LOADING_COMPLETED);
                        // The success text is formatted with the raw input, not with
                        // fullPhoneNumber and its prefix.
                        errorMessage.accept(resources.getString(R.string.validation_info_success, phoneNumberInput.getValue()));
                        smsSent.accept(true);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        accountActivationState.accept(ActivationState.CANCEL);
                        loadingState.accept(LoadingState.LOADING_COMPLETED);


                        // Unlike handleSendSmsError, the retry here calls sendSmsToken directly
                        // and skips the account check, which has already passed.
                        if (throwable instanceof IOException) {
                            dialogRequest.accept(dialogFactory.createConfig(resources.getString(R.string.send_sms_failed),
                                    resources.getString(R.string.retry),
                                    resources.getString(R.string.cancel),
                                    new AlertDialogListener() {
                                        @Override
                                        public void onPositiveClick() {
                                            sendSmsToken();
                                        }

                                        @Override
                                        public void onNegativeClick() {
                                            //nothing

                                        }
                                    }));
                        } else {
                            // Non-IO failures leave smsSent unchanged and only set an error
                            // message.
                            errorMessage.accept(resources.getString(R.string.send_sms_unknown_error));
                        }
                    }
                });
    }

    /**
     * Token and password are read when the call starts, so a retry from the offline dialog
     * resubmits whatever the fields hold at that moment.
     */
    private void resetPassword() {
        loadingState.accept(LoadingState.INIT_LOADING);

        resetPasswordService.resetPasswordBySms(smsTokenInput.getValue(), fullPhoneNumber, newPasswordInput.getValue())
                .observeOn(uiScheduler.uiScheduler())
                .subscribeWith(new io.reactivex.observers.DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        tracker.track(AnalyticsEvent.RESET_PASSWORD_CN_SUCCEEDED);
                        // Success ends with its own loading state, the only success signal the
                        // view gets from this call.
                        loadingState.accept(LoadingState.LOADING_COMPLETED_WITH_CONFIRMATION_MESSAGE);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        tracker.track(AnalyticsEvent.RESET_PASSWORD_CN_FAILED);
                        loadingState.accept(LoadingState.LOADING_COMPLETED);
                        // Loading is completed before any error dialog is requested.
                        handleResetPasswordError(throwable);
                    }
                });
    }

    /**
     * Maps the failure type to a dialog with independent if checks, not else-if, so a throwable
     * matching several types requests several dialogs. A type that matches none requests nothing
     * beyond the completed loading state.
     */
    private void handleResetPasswordError(Throwable throwable) {
        if (throwable != null) {
            // Only the offline case offers a retry, which reruns the whole submit.
            if (throwable instanceof IOException) {
                dialogRequest.accept(dialogFactory.createConfig(resources.getString(R.string.internet_connection_offline_error),
                        resources.getString(R.string.retry),
                        resources.getString(R.string.cancel),
                        new AlertDialogListener() {
                            @Override
                            public void onPositiveClick() {
                                resetPassword();
                            }

                            @Override
                            public void onNegativeClick() {
                                // do nothing
                            }
                        }));
            }

            if (throwable instanceof GcdmRequestException) {
                // Verification-code errors use a one-button dialog whose OK publishes
                // dialogDismissed.
                dialogRequest.accept(dialogFactory.createConfig(resources.getString(R.string.verification_code_error),
                        resources.getString(R.string.ok),
                        new AlertDialogListener() {
                            @Override
                            public void onPositiveClick() {
                                dialogDismissed.accept(true);
                            }

                            @Override
                            public void onNegativeClick() {
                                //nothing
                            }
                        }));
            }

            if (throwable instanceof GcdmConnectionException) {
                // These two-argument configs get no listener, so OK neither retries nor publishes
                // dialogDismissed.
                dialogRequest.accept(dialogFactory.createConfig(resources.getString(R.string.password_not_match_requirement),
                        resources.getString(R.string.ok)));
            }

            if (throwable instanceof GcdmProtocolException) {
                dialogRequest.accept(dialogFactory.createConfig(resources.getString(R.string.password_used_before),
                        resources.getString(R.string.ok)));
            }

            // As with the request error, OK here publishes dialogDismissed.
            if (throwable instanceof GcdmResponseException) {
                dialogRequest.accept(dialogFactory.createConfig(resources.getString(R.string.verification_code_expire),
                        resources.getString(R.string.ok),
                        new AlertDialogListener() {
                            @Override
                            public void onPositiveClick() {
                                dialogDismissed.accept(true);
                            }

                            @Override
                            public void onNegativeClick() {
                                //nothing
                            }
                        }));
            }

            if (throwable instanceof GcdmAccessException) {
                dialogRequest.accept(dialogFactory.createConfig(resources.getString(R.string.reset_password_unknown_error),
                        resources.getString(R.string.ok)));
            }
        }
    }

}
