/*
 * Drives the SMS account-activation screen. It reads a phone number and password from its
 * launching intent, builds a presenter for the country-code-prefixed number, and wires the views
 * to the presenter's Rx streams. Text and focus changes of the code field flow into the presenter.
 * The presenter sends back the activate-button state, alert dialogs, field-clearing requests,
 * resend-countdown states and loading states. onCreate must inject and bind before
 * readIntentExtras, which creates the presenter every later subscription uses. A confirmed
 * activation starts a short delay timer that opens the login screen with the same credentials for
 * auto-login.
 */
package de.torvatec.connected.lib.account_activation.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.account_activation.model.ActivationState;
import de.torvatec.connected.lib.account_activation.presenter.AccountActivationPresenterFactory;
import de.torvatec.connected.lib.account_activation.presenter.AccountActivationViewModel;
import de.torvatec.connected.lib.common.BaseActivity;
import de.torvatec.connected.lib.common.binding.view.ViewBindings;
import de.torvatec.connected.lib.common.binding.text.TextBinding;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfig;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogHelper;
import de.torvatec.connected.lib.common.widgets.loading.LoadingDialogFragment;
import de.torvatec.connected.lib.common.widgets.loading.LoadingState;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.login.views.LoginActivity;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ActivateAccountActivity extends BaseActivity {
    /**
     * Shared logger; every error consumer in the subscriptions below writes to it with its own
     * message.
     */
    private static final Logger logger5 = LoggerFactory.getLogger("app");
    /**
     * Length of the resend lockout. It ticks every TICK_INTERVAL_MILLIS, so the label updates
     * about once per second.
     */
    private static final Long COUNTDOWN_MILLIS = 60000L;
    /**
     * How long the success confirmation stays in the loading dialog before the login screen opens.
     */
    private static final Long FINISH_DELAY_MILLIS = 2000L;
    private static final Long TICK_INTERVAL_MILLIS = 1000L;

    private String phoneNumber;
    /**
     * Kept only to pass on to the auto-login intent in startFinishDelay.
     */
    private String password;
    private AccountActivationViewModel presenter;
    private LoadingDialogFragment loadingDialog;
    /**
     * Created once in onCreate and restarted by each START activation state.
     */
    private CountDownTimer countDownTimer;
    /**
     * Null until a confirmed activation arrives; while non-null, onResume and onPause restart and
     * cancel it.
     */
    private CountDownTimer finishDelayTimer;
    /**
     * Starts as an already-disposed Disposable, so the dispose call in onPause never meets null,
     * even before the first subscription.
     */
    private Disposable loadingSubscription = Disposables.disposed();

    /**
     * Holds the subscriptions that live from onCreate to onDestroy. The loading-state subscription
     * is kept apart because it follows resume and pause.
     */
    @Inject CompositeDisposable disposables;
    @Inject AccountActivationPresenterFactory presenterFactory;

    @BindView(ResourceIds.id.phone_number_text_view) TextView phoneNumberTextView;
    @BindView(ResourceIds.id.resend_sms_button) Button resendSMSButton;
    @BindView(ResourceIds.id.verification_code_edit_text) EditText smsTokenEditText;
    @BindView(ResourceIds.id.activate_account_button) Button activateAccountButton;

    /**
     * Creates an intent to show this activity.
     * @param context the source activity.
     * @param phoneNumber the phone number.
     * @param password the password.
     * @return the intent.
     */
    public static Intent createIntent(Context context, String phoneNumber, String password) {
        // The extra keys must match those read in readIntentExtras; otherwise getStringExtra
        // returns null for both fields.
        Intent createViaEmailActivityIntent = new Intent(context, ActivateAccountActivity.class);
        createViaEmailActivityIntent.putExtra("extraActivateAccountPhoneNumber", phoneNumber);
        createViaEmailActivityIntent.putExtra("extraActivateAccountPassword", password);
        return createViaEmailActivityIntent;
    }

    @SuppressWarnings("checkstyle:javadocmethod")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come first, because readIntentExtras uses presenterFactory and onDestroy
        // uses disposables.
        AppComponentHolder.getInstance().getActivateAccountInjector().inject(this);
        setContentView(ResourceIds.layout.activity_activate_account);
        ButterKnife.bind(this);

        // Must run before setupViews, which shows phoneNumber, and before every subscribe method,
        // because each one uses the presenter created here.
        readIntentExtras();
        setupViews();
        createCountDownTimer();

        subscribeToInputs();
        subscribeToDialogs();
        subscribeToCountdownState();

        // Runs last, so every subscriber is in place before the presenter starts.
        presenter.init();
    }

    @SuppressWarnings("checkstyle:javadocmethod")
    @Override
    protected void onResume() {
        super.onResume();
        // CountDownTimer.start restarts from the full duration, so a pause during the delay makes
        // the total wait longer than 2000 ms.
        if (finishDelayTimer != null) {
            finishDelayTimer.start();
        }
        // A new loading subscription is made on each resume, so dialog show and dismiss calls only
        // happen while the activity is resumed.
        subscribeToLoadingState();
    }

    @SuppressWarnings("checkstyle:javadocmethod")
    @Override
    protected void onPause() {
        // Dropped first, so no loading state can reach the dialog fragment after this point.
        loadingSubscription.dispose();
        if (finishDelayTimer != null) {
            finishDelayTimer.cancel();
        }
        loadingDialog.onPause();
        super.onPause();
    }

    @SuppressWarnings("checkstyle:javadocmethod")
    @Override
    protected void onDestroy() {
        // clear disposes every held subscription before the presenter is deinitialised, so no late
        // emission touches the views.
        disposables.clear();
        presenter.deinit();
        AppComponentHolder.getInstance().clearActivateAccountInjector();
        super.onDestroy();
    }

    private void readIntentExtras() {
        phoneNumber = getIntent().getStringExtra("extraActivateAccountPhoneNumber");
        password = getIntent().getStringExtra("extraActivateAccountPassword");
        // The country-code string is joined to the raw number with no separator. The text view in
        // setupViews shows the number without the prefix.
        presenter = presenterFactory.createPresenter(getString(ResourceIds.string.MAINLAND_CHINA_PHONE_NUMBER_COUNTRY_CODE) + phoneNumber);
    }

    private void setupViews() {
        phoneNumberTextView.setText(phoneNumber);
        // One dialog instance is reused for show, confirmation message and dismiss.
        loadingDialog = LoadingDialogFragment.newInstance(getString(ResourceIds.string.loading));
    }

    private void createCountDownTimer() {
        countDownTimer = new CountDownTimer(COUNTDOWN_MILLIS, TICK_INTERVAL_MILLIS) {

            @Override
            public void onTick(long millisUntilFinished) {
                // toSeconds truncates, so 45900 ms left shows as 45.
                resendSMSButton.setText(getString(ResourceIds.string.resend_count_down, TimeUnit
                        .MILLISECONDS.toSeconds(millisUntilFinished)));
            }

            @Override
            public void onFinish() {
                // Restores the same label and enabled state as the CANCEL branch of
                // handleCountdownState.
                resendSMSButton.setText(getString(ResourceIds.string.resend_sms));
                resendSMSButton.setEnabled(true);
            }
        };
    }

    @OnClick(ResourceIds.id.resend_sms_button)
    public void onResendSmsButtonClicked() {
        presenter.onResendClicked();
    }

    @OnClick(ResourceIds.id.activate_account_button)
    public void onActivateAccountButtonClicked() {
        presenter.onActivateClicked();
    }

    private void subscribeToInputs() {
        // The text stream is converted to an RxJava 2 observable to fit the CompositeDisposable.
        // distinctUntilChanged passes the presenter only real text changes, so the same text twice
        // in a row is sent once.
        disposables
                .add(hu.akarnokd.rxjava.interop.RxJavaInterop.toV2Observable(TextBinding.bindText(smsTokenEditText).distinctUntilChanged())
                .subscribe(presenter.getSmsToken(), new Consumer() {

                    @Override
                    public void accept(Object o) throws Exception {
                        logError((Throwable) o);
                    }

                    public void logError(Throwable throwable) {
                        logger5.error("Unable to get SMS token", throwable);
                    }
                }));

        disposables
                .add(hu.akarnokd.rxjava.interop.RxJavaInterop.toV2Observable(ViewBindings.focusChanges(smsTokenEditText))
                .subscribe(presenter.getSmsTokenFocus(), new Consumer() {

                    @Override
                    public void accept(Object o) throws Exception {
                        logError((Throwable) o);
                    }

                    public void logError(Throwable throwable) {
                        logger5.error("Unable to get SMS token edit text focus change", throwable);
                    }
                }));

        // The activate button is enabled only while the presenter reports that a token is present.
        disposables.add(presenter.getSmsTokenPresent().subscribe(new Consumer() {

            @Override
            public void accept(Object o) throws Exception {
                setActivateEnabled((Boolean) o);
            }

            public void setActivateEnabled(Boolean enabled) throws Exception {
                activateAccountButton.setEnabled(enabled);
            }
        }, new Consumer() {

            @Override
            public void accept(Object o) throws Exception {
                logError((Throwable) o);
            }

            public void logError(Throwable throwable) throws Exception {
                logger5.error("Unable to set create account button enable state", throwable);
            }
        }));
    }

    private void subscribeToLoadingState() {
        // Stored in loadingSubscription, not disposables, so onPause can dispose it without
        // touching the other subscriptions.
        loadingSubscription = presenter.observeLoadingState().subscribe(new Consumer() {

            @Override
            public void accept(Object o) throws Exception {
                updateLoadingState((LoadingState) o);
            }

            public void updateLoadingState(LoadingState loadingState) {
                // INIT_LOADING shows the dialog. The confirmation case keeps the dialog open and
                // leaves dismissal to the finish-delay timer. LOADING_COMPLETED dismisses at once.
                // Any other value is ignored.
                switch (loadingState) {
                    case INIT_LOADING:
                        loadingDialog.show(getSupportFragmentManager(), "AccountActivation");
                        break;
                    case LOADING_COMPLETED_WITH_CONFIRMATION_MESSAGE:
                        loadingDialog.showConfirmationMessage(getString(ResourceIds.string.activate_account_success));
                        startFinishDelay();
                        break;
                    case LOADING_COMPLETED:
                        loadingDialog.dismiss();
                        break;

                    default:
                        //Do nothing here
                }
            }
        }, new Consumer() {

            @Override
            public void accept(Object o) throws Exception {
                logError((Throwable) o);
            }

            public void logError(Throwable throwable) {
                logger5.error("Unable to display loading dialog", throwable);
            }
        });
    }

    private void subscribeToDialogs() {
        disposables.add(presenter.getDialogs().subscribe(new Consumer() {

            @Override
            public void accept(Object o) throws Exception {
                showAlertDialog((AlertDialogConfig) o);
            }

            public void showAlertDialog(AlertDialogConfig alertDialogConfig) {
                AlertDialogHelper.buildAlertDialog(ActivateAccountActivity.this, alertDialogConfig)
                        .show();
            }
        }, new Consumer() {

            @Override
            public void accept(Object o) throws Exception {
                logError((Throwable) o);
            }

            public void logError(Throwable throwable) {
                logger5.error("Unable to show alert dialog", throwable);
            }
        }));

        // When the presenter emits true, the code field is emptied and focused for a new entry.
        // false leaves the text as it is.
        disposables.add(presenter.getRetryAllowed().subscribe(new Consumer() {

            @Override
            public void accept(Object o) throws Exception {
                clearSmsTokenIfRequested((Boolean) o);
            }

            public void clearSmsTokenIfRequested(Boolean smsTokenMatches) {
                if (smsTokenMatches) {
                    clearSmsToken();
                }
            }
        }, new Consumer() {

            @Override
            public void accept(Object o) throws Exception {
                logError((Throwable) o);
            }

            public void logError(Throwable throwable) {
                logger5.error("Unable to get get if token should be cleared", throwable);
            }
        }));
    }

    private void clearSmsToken() {
        smsTokenEditText.getText().clear();
        smsTokenEditText.requestFocus();
    }

    private void subscribeToCountdownState() {
        disposables.add(presenter.observeActivationState().subscribe(new Consumer() {

            @Override
            public void accept(Object o) throws Exception {
                handleCountdownState((ActivationState) o);
            }

            public void handleCountdownState(ActivationState activationState) {
                // START locks the resend button for the 60-second countdown. CANCEL stops the
                // countdown early and restores the button at once. Other states change nothing.
                switch (activationState) {
                    case START:
                        countDownTimer.start();
                        resendSMSButton.setEnabled(false);
                        break;
                    case CANCEL:
                        countDownTimer.cancel();
                        resendSMSButton.setText(getString(ResourceIds.string.resend_sms));
                        resendSMSButton.setEnabled(true);
                        break;
                    default:
                        //Do nothing
                }
            }
        }, new Consumer() {

            @Override
            public void accept(Object o) throws Exception {
                logError((Throwable) o);
            }

            public void logError(Throwable throwable) {
                logger5.error("get countdown state", throwable);
            }
        }));
    }

    // Keeps the success message visible briefly, then continues to the login screen.
    private void startFinishDelay() {
        // A separate timer; it is cancelled in onPause and started again in onResume, so onFinish
        // only runs while the activity is in the foreground.
        if (finishDelayTimer != null) {
            // Cancels any earlier pending delay, so a repeated confirmation still leads to a
            // single navigation.
            finishDelayTimer.cancel();
        }
        finishDelayTimer = new CountDownTimer(FINISH_DELAY_MILLIS,
                TICK_INTERVAL_MILLIS) {

            @Override
            public void onTick(long millisUntilFinished) {
                // do nothing for this
            }

            @Override
            public void onFinish() {
                // Cleared before navigating, so a later onResume does not restart a timer that has
                // already finished.
                finishDelayTimer = null;
                loadingDialog.dismiss();
                startActivity(LoginActivity.newAutoLoginIntent(ActivateAccountActivity.this,
                        phoneNumber, password));
            }
        };
        finishDelayTimer.start();
    }
}
