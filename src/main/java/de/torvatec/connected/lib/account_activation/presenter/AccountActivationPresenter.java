/*
 * Drives the SMS account activation screen. User input arrives through relays and click methods,
 * becomes analytics events and AccountActivator calls, and results go back out as loading,
 * activation, dialog and retry streams. init() wires the input subscriptions and immediately
 * requests an SMS, and every subscription is held in one CompositeDisposable that deinit() clears.
 * A network failure yields a dialog whose Retry repeats the failed step, while a rejected code
 * yields a dialog whose OK emits on the retry stream. The loading and activation relays are
 * PublishRelays, so views must subscribe before init() to see the first INIT_LOADING and START.
 */
package de.torvatec.connected.lib.account_activation.presenter;

import android.content.res.Resources;
import android.support.annotation.NonNull;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.account_activation.model.ActivationState;
import de.torvatec.connected.lib.account_activation.activator.AccountActivator;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfig;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogListener;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.widgets.loading.LoadingState;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;

import kotlin.Unit;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import static de.torvatec.connected.lib.analytics.common.AnalyticsEvent.ACTIVATE_ACCOUNT_BUTTON_TAPPED;
import static de.torvatec.connected.lib.analytics.common.AnalyticsEvent.ACTIVATE_ACCOUNT_EDIT_SMS_TOKEN_FINISHED;
import static de.torvatec.connected.lib.analytics.common.AnalyticsEvent.ACTIVATE_ACCOUNT_FAILED;
import static de.torvatec.connected.lib.analytics.common.AnalyticsEvent.ACTIVATE_ACCOUNT_RESEND_BUTTON_TAPPED;
import static de.torvatec.connected.lib.analytics.common.AnalyticsEvent.ACTIVATE_ACCOUNT_SUCCEEDED;

/**
 * Implementation of AccountActivationViewModel.
 */
public class AccountActivationPresenter implements AccountActivationViewModel {

    private static final Logger logger = LoggerFactory.getLogger("app");

    /**
     * Holds the latest token typed by the view; activateAccount reads its current value instead of
     * subscribing.
     */
    @NonNull
    private BehaviorRelay<String> smsToken = BehaviorRelay.create();
    /**
     * Focus changes of the token field; only losses of focus (false) are tracked.
     */
    @NonNull
    private PublishRelay<Boolean> smsTokenFocus = PublishRelay.create();
    /**
     * The click methods push into this relay and activateClicks so that resend and activate run
     * through the subscriptions made in bindInputs; before init() a PublishRelay has no
     * subscribers and the taps are dropped.
     */
    @NonNull
    private PublishRelay<Unit> resendClicks = PublishRelay.create();
    @NonNull
    private PublishRelay<Unit> activateClicks = PublishRelay.create();
    /**
     * Derived from smsToken: "" gives false, "1234" gives true. As a BehaviorRelay it replays the
     * last value to each new subscriber.
     */
    @NonNull
    private BehaviorRelay<Boolean> smsTokenPresent = BehaviorRelay.create();
    /**
     * Publish-only: emissions made before a view subscribes are lost, unlike smsTokenPresent.
     */
    @NonNull
    private PublishRelay<LoadingState> loadingState = PublishRelay.create();
    @NonNull
    private PublishRelay<AlertDialogConfig> dialogs = PublishRelay.create();
    @NonNull
    private PublishRelay<ActivationState> activationState = PublishRelay.create();
    /**
     * Emits true when the user confirms the wrong-code dialog.
     */
    @NonNull
    private PublishRelay<Boolean> retryAllowed = PublishRelay.create();

    @NonNull
    private SchedulerProvider schedulerProvider;
    @NonNull
    private AccountActivator accountActivator;
    @NonNull
    private Analytics tracker;
    /**
     * Collects every subscription, including one per SMS request and one per activation attempt,
     * so they accumulate until deinit() clears them.
     */
    @NonNull
    private CompositeDisposable disposables;
    @NonNull
    private AlertDialogConfigFactory dialogFactory;
    @NonNull
    private Resources resources;
    @NonNull
    private String phoneNumber;

    /**
     * Creates new AccountActivationPresenter
     *
     * @param schedulerProvider scheduler provider
     * @param accountActivator  account activator
     * @param tracker           analytics
     * @param disposables       composite disposables
     * @param dialogFactory     alert dialog config factory {@link AlertDialogConfigFactory}
     * @param resources         resources for error dialogs
     * @param phoneNumber       user's phone number that needs to be activated
     */
    public AccountActivationPresenter(
            @NonNull SchedulerProvider schedulerProvider,
            @NonNull AccountActivator accountActivator,
            @NonNull Analytics tracker,
            @NonNull CompositeDisposable disposables,
            @NonNull AlertDialogConfigFactory dialogFactory,
            @NonNull Resources resources,
            @NonNull String phoneNumber) {
        this.schedulerProvider = schedulerProvider;
        this.accountActivator = accountActivator;
        this.tracker = tracker;
        this.disposables = disposables;
        this.dialogFactory = dialogFactory;
        this.resources = resources;
        this.phoneNumber = phoneNumber;

    }

    /**
     * The first SMS is requested as soon as the screen is initialised, without any user tap.
     */
    @Override
    public void init() {
        bindInputs();
        requestSmsCode();
    }

    @Override
    public void deinit() {
        // clear(), unlike dispose(), leaves the composite usable, so init() can be called again
        // after deinit().
        disposables.clear();
    }

    @NonNull
    @Override
    public BehaviorRelay<String> getSmsToken() {
        return smsToken;
    }

    @NonNull
    @Override
    public PublishRelay<Boolean> getSmsTokenFocus() {
        return smsTokenFocus;
    }

    @Override
    public void onResendClicked() {
        resendClicks.accept(Unit.INSTANCE);
    }

    @Override
    public void onActivateClicked() {
        activateClicks.accept(Unit.INSTANCE);
    }

    /**
     * Exposed as a plain Observable so the view cannot push values into it.
     */
    @NonNull
    @Override
    public io.reactivex.Observable<Boolean> getSmsTokenPresent() {
        return smsTokenPresent;
    }

    @NonNull
    public PublishRelay<LoadingState> getLoadingState() {
        return loadingState;
    }

    @NonNull
    @Override
    public Observable<LoadingState> observeLoadingState() {
        return getLoadingState();
    }

    @NonNull
    @Override
    public Observable<AlertDialogConfig> getDialogs() {
        // Dialogs are delivered on the UI scheduler, whereas the loading and activation streams
        // are returned without observeOn.
        return dialogs.observeOn(schedulerProvider.uiScheduler());
    }

    @NonNull
    @Override
    public Observable<Boolean> getRetryAllowed() {
        return retryAllowed.observeOn(schedulerProvider.uiScheduler());
    }

    @NonNull
    public PublishRelay<ActivationState> getActivationState() {
        return activationState;
    }

    @NonNull
    @Override
    public Observable<ActivationState> observeActivationState() {
        return getActivationState();
    }

    /**
     * Start binders to user inputs.
     */
    private void bindInputs() {
        // Recomputes token presence on every token edit.
        disposables.add(smsToken.subscribe(new Consumer<String>() {
            @Override
            public void accept(String smsToken) {
                smsTokenPresent.accept(!smsToken.isEmpty());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                logger.error("Unable to get SMS token", throwable);
            }
        }));

        // Only a focus loss counts as finishing the edit: focus true, false, true, false tracks
        // the event twice.
        disposables.add(smsTokenFocus.filter(new Predicate<Boolean>() {
            @Override
            public boolean test(Boolean hasFocus) {
                return !hasFocus;
            }
        }).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) {
                tracker.track(ACTIVATE_ACCOUNT_EDIT_SMS_TOKEN_FINISHED);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                logger.error("Unable to get SMS token edit text focus changed", throwable);
            }
        }));

        // Each resend tap is tracked, then a fresh SMS request is issued, which emits INIT_LOADING
        // and START again.
        disposables.add(resendClicks.subscribe(new Consumer<Unit>() {
            @Override
            public void accept(Unit ignore) {
                tracker.track(ACTIVATE_ACCOUNT_RESEND_BUTTON_TAPPED);
                requestSmsCode();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                logger.error("Unable to get resend SMS button clicked", throwable);
            }
        }));

        // Each activate tap is tracked, then activation runs with whatever token the relay holds
        // at that moment.
        disposables.add(activateClicks.subscribe(new Consumer<Unit>() {
            @Override
            public void accept(Unit ignore) {
                tracker.track(ACTIVATE_ACCOUNT_BUTTON_TAPPED);
                activateAccount();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                logger.error("Unable to get activate account button clicked", throwable);
            }
        }));
    }

    /**
     * Request sms token for given phone number.
     */
    private void requestSmsCode() {
        // INIT_LOADING and START are emitted on the calling thread before the request is
        // subscribed.
        loadingState.accept(LoadingState.INIT_LOADING);
        activationState.accept(ActivationState.START);

        // Results are observed on the UI scheduler, so both callbacks run there; the request
        // itself runs on whatever scheduler the activator subscribes on.
        disposables.add(accountActivator
                .resendSms(phoneNumber)
                .observeOn(schedulerProvider.uiScheduler())
                .subscribe(new Action() {
                    @Override
                    public void run() throws Exception {
                        loadingState.accept(LoadingState.LOADING_COMPLETED);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure, CANCEL is emitted before loading completes and before the
                        // dialog is shown. Success emits no activation state beyond the earlier
                        // START.
                        activationState.accept(ActivationState.CANCEL);
                        loadingState.accept(LoadingState.LOADING_COMPLETED);
                        showSendSmsError(throwable);
                    }
                }));
    }

    /**
     * Activates user's account.
     */
    private void activateAccount() {
        loadingState.accept(LoadingState.INIT_LOADING);

        // The token is read once per attempt, so a retry picks up any edit made since the previous
        // try.
        disposables.add(accountActivator
                .activate(phoneNumber, smsToken.getValue())
                .observeOn(schedulerProvider.uiScheduler())
                .subscribe(new Action() {
                    @Override
                    public void run() throws Exception {
                        tracker.track(ACTIVATE_ACCOUNT_SUCCEEDED);
                        // Success ends with the confirmation variant of the loading state rather
                        // than plain LOADING_COMPLETED.
                        loadingState.accept(LoadingState.LOADING_COMPLETED_WITH_CONFIRMATION_MESSAGE);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(final Throwable throwable) throws Exception {
                        // Failure is tracked and loading stops, then the error type decides which
                        // dialog appears.
                        tracker.track(ACTIVATE_ACCOUNT_FAILED);
                        loadingState.accept(LoadingState.LOADING_COMPLETED);
                        showActivationError(throwable);
                    }
                }));
    }

    /**
     * Shows sms token send error.
     *
     * @param throwable error due that sms token was unable to be delivered.
     */
    private void showSendSmsError(final Throwable throwable) {
        // An IOException is treated as a connectivity problem and gets Retry and Cancel; any other
        // error gets a single OK dialog with no follow-up action.
        if (throwable instanceof IOException) {
            dialogs.accept(dialogFactory.createConfig(
                    resources.getString(R.string.internet_connection_offline_error),
                    resources.getString(R.string.retry),
                    resources.getString(R.string.cancel),
                    new AlertDialogListener() {
                        @Override
                        public void onPositiveClick() {
                            // The retry action sits in onPositiveClick, which the dialog factory binds to
                            // the positive Retry button. It requests a new SMS and emits START
                            // again.
                            requestSmsCode();
                        }

                        // Cancel runs no code; CANCEL was already emitted before this dialog was
                        // built.
                        @Override
                        public void onNegativeClick() {
                        }
                    }
            ));
        } else {
            dialogs.accept(dialogFactory.createConfig(
                    resources.getString(R.string.send_sms_unknown_error),
                    resources.getString(R.string.ok)));
        }
    }

    /**
     * Shows activation error.
     *
     * @param throwable error due that user's account wasn't able to be activated.
     */
    private void showActivationError(final Throwable throwable) {
        // Three outcomes: an IOException offers a retry of the same activation, any other error
        // reports a wrong verification code, and a null error falls back to the generic SMS error
        // text.
        if (throwable != null) {
            if (throwable instanceof IOException) {
                dialogs.accept(dialogFactory.createConfig(
                        resources.getString(R.string.internet_connection_offline_error),
                        resources.getString(R.string.retry),
                        resources.getString(R.string.cancel),
                        new AlertDialogListener() {
                            @Override
                            public void onPositiveClick() {
                                // Retry repeats only the activation, not the SMS request, and
                                // reuses the current token.
                                activateAccount();
                            }

                            @Override
                            public void onNegativeClick() {
                            }
                        }
                ));
            } else {
                dialogs.accept(dialogFactory.createConfig(
                        resources.getString(R.string.verification_code_error),
                        resources.getString(R.string.ok),
                        new AlertDialogListener() {
                            @Override
                            public void onPositiveClick() {
                                // Confirming the wrong-code dialog tells the view another attempt
                                // is allowed; no request is made here.
                                retryAllowed.accept(true);
                            }

                            @Override
                            public void onNegativeClick() {
                            }
                        }
                ));
            }
        } else {
            dialogs.accept(dialogFactory.createConfig(
                    resources.getString(R.string.send_sms_unknown_error),
                    resources.getString(R.string.ok)));
        }
    }
}
