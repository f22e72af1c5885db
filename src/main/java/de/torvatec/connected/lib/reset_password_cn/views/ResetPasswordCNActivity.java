/*
 * Binds a phone number field, an SMS token field and two password fields to
 * ResetPasswordViewModel. Text and focus changes go into the view model's relays, and its streams
 * drive the button states, the hint and error views, dialogs and a loading dialog. A 60 s
 * CountDownTimer locks the send button after the view model reports ActivationState.START. The
 * send button is enabled only while the phone number is valid and no countdown runs, and the reset
 * button needs both a valid form and a sent SMS. Every subscription goes into disposables, which
 * onDestroy clears together with the timer, the view model and the loading dialog.
 */
package de.torvatec.connected.lib.reset_password_cn.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.account_activation.model.ActivationState;
import de.torvatec.connected.lib.common.BaseActivity;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfig;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogHelper;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogListener;
import de.torvatec.connected.lib.common.widgets.edit_text.ValidationStatus;
import de.torvatec.connected.lib.common.widgets.edit_text.VerifiableAndClearableEditText;
import de.torvatec.connected.lib.common.widgets.loading.LoadingDialog;
import de.torvatec.connected.lib.common.widgets.loading.LoadingState;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.login.views.LoginActivity;
import de.torvatec.connected.lib.reset_password_cn.viewmodel.ResetPasswordViewModel;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Password reset by SMS for mainland China: the phone number gets a token by SMS, which is sent
 * back with the new password.
 */
public final class ResetPasswordCNActivity extends BaseActivity {

    private static final Logger logger = LoggerFactory.getLogger("app");

    /**
     * If the intent lacks this extra it counts as false, which makes close open the login screen.
     */
    private static final String EXTRA_FROM_LOGIN = "extraResetPasswordFromLogin";
    /** The send button stays locked this long after an SMS was requested. */
    private static final long COUNTDOWN_MILLIS = 60000L;
    /**
     * One tick per second; each tick rewrites the button text with the seconds left.
     */
    private static final long TICK_INTERVAL_MILLIS = 1000L;

    public ResetPasswordViewModel viewModel;
    public CompositeDisposable disposables;

    private LoadingDialog loadingDialog;
    private CountDownTimer countDownTimer;
    /**
     * Cached because the send button depends on two things, the countdown and the phone number
     * validity. Each change is combined with the other's last value.
     */
    private boolean countdownRunning;
    /**
     * Holds the last value from getPhoneNumberValid; false until that stream first emits.
     */
    private boolean phoneNumberValid;
    private Button sendSmsButton;
    private EditText smsTokenEditText;

    /**
     * @param fromLogin whether the login screen opened the reset; it is shown again by closing
     *                  this one. Otherwise the login screen is opened once the password changed.
     */
    public static Intent createIntent(Context context, boolean fromLogin) {
        // This factory always sets the extra, so only intents built elsewhere can lack it.
        return new Intent(context, ResetPasswordCNActivity.class).putExtra(EXTRA_FROM_LOGIN, fromLogin);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes first, since bindInputs and subscribeViewModel use viewModel and
        // disposables.
        AppComponentHolder.getInstance().getResetPasswordInjector().inject(this);
        setContentView(R.layout.activity_reset_password_cn);

        sendSmsButton = findViewById(R.id.reset_password_cn_send_sms_button);
        smsTokenEditText = findViewById(R.id.reset_password_cn_sms_token_edit_text);
        loadingDialog = new LoadingDialog(this, getString(R.string.loading));
        // Created before subscribeViewModel, because the activation state subscriber starts and
        // cancels it.
        countDownTimer = new CountDownTimer(COUNTDOWN_MILLIS, TICK_INTERVAL_MILLIS) {
            @Override
            public void onTick(long millisUntilFinished) {
                // toSeconds truncates, so 59,400 ms left shows 59.
                sendSmsButton.setText(getString(R.string.resend_count_down, TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)));
            }

            @Override
            public void onFinish() {
                // The end of the countdown unlocks the button only if the phone number is still
                // valid.
                countdownRunning = false;
                sendSmsButton.setText(R.string.resend_sms);
                sendSmsButton.setEnabled(phoneNumberValid);
            }
        };

        bindInputs();
        viewModel.init();
        subscribeViewModel();
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled first so that no later tick writes to the button of a destroyed
        // screen.
        countDownTimer.cancel();
        disposables.clear();
        viewModel.deinit();
        loadingDialog.dismiss();
        // Drops the injector held for this screen once the screen is gone.
        AppComponentHolder.getInstance().clearResetPasswordInjector();
        super.onDestroy();
    }

    private void bindInputs() {
        final VerifiableAndClearableEditText phoneNumberEditText = findViewById(R.id.reset_password_cn_phone_number_edit_text);
        final VerifiableAndClearableEditText newPasswordEditText = findViewById(R.id.reset_password_cn_new_password_edit_text);
        final VerifiableAndClearableEditText confirmPasswordEditText = findViewById(R.id.reset_password_cn_confirm_password_edit_text);

        bindText(phoneNumberEditText, viewModel.getPhoneNumberInput());
        // The SMS token field is a plain EditText, so it gets the text binding but no status
        // display.
        bindText(smsTokenEditText, viewModel.getSmsTokenInput());
        bindText(newPasswordEditText, viewModel.getNewPasswordInput());
        bindText(confirmPasswordEditText, viewModel.getConfirmPasswordInput());

        // A status is shown only for these three fields, each read from its own view model getter.
        bindFocus(phoneNumberEditText, viewModel.getPhoneNumberFocus(), new StatusSource() {
            @Override
            public ValidationStatus status() {
                return viewModel.getPhoneNumberState();
            }
        });
        bindFocus(newPasswordEditText, viewModel.getNewPasswordFocus(), new StatusSource() {
            @Override
            public ValidationStatus status() {
                return viewModel.getNewPasswordState();
            }
        });
        bindFocus(confirmPasswordEditText, viewModel.getConfirmPasswordFocus(), new StatusSource() {
            @Override
            public ValidationStatus status() {
                return viewModel.getConfirmPasswordState();
            }
        });
        // Only the focus is reported for the token field; it never gets a validation status.
        smsTokenEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                viewModel.getSmsTokenFocus().accept(hasFocus);
            }
        });

        sendSmsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click only informs the view model; the button is locked only when the view
                // model reports START.
                viewModel.sendSmsClick();
            }
        });
        // The reset button's enabled state comes from the combined stream below, not from this
        // listener.
        findViewById(R.id.reset_password_cn_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewModel.resetPasswordClick();
            }
        });
        findViewById(R.id.reset_password_cn_close_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only finishes; unlike close(), it never opens the login screen.
                finish();
            }
        });
    }

    private void bindText(EditText editText, final BehaviorRelay<String> input) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable text) {
                // Also fires for programmatic changes, so clearing the token after a dialog sends
                // an empty string.
                input.accept(text.toString());
            }
        });
    }

    /**
     * Reports focus changes and shows the field's status once it lost the focus. The field's own
     * focus handling (its clear icon) keeps running.
     */
    private void bindFocus(final VerifiableAndClearableEditText editText, final PublishRelay<Boolean> focus,
                           final StatusSource statusSource) {
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                editText.onFocusChange(view, hasFocus);
                focus.accept(hasFocus);
                // The status is read after the relay got the focus loss, so it reflects whatever
                // the view model did synchronously on that event.
                if (!hasFocus) {
                    editText.setStatus(statusSource.status());
                }
            }
        });
    }

    private void subscribeViewModel() {
        disposables.add(viewModel.getPhoneNumberValid().subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean valid) {
                // Stored so that the end of the countdown, or a cancel, can restore the right
                // button state.
                phoneNumberValid = valid;
                // A running countdown keeps the button locked.
                sendSmsButton.setEnabled(valid && !countdownRunning);
            }
        }, new ErrorLogger("Unable to enable the SMS button")));

        // Nothing is emitted until both streams have emitted once, so until then the reset button
        // keeps the enabled state it has in the layout.
        disposables.add(Observable.combineLatest(viewModel.getFormValid(), viewModel.getSmsSent(),
                new BiFunction<Boolean, Boolean, Boolean>() {
                    @Override
                    public Boolean apply(Boolean formValid, Boolean smsSent) {
                        return formValid && smsSent;
                    }
                }).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean enabled) {
                // The button is looked up on each emission rather than cached in a field.
                findViewById(R.id.reset_password_cn_button).setEnabled(enabled);
            }
        }, new ErrorLogger("Unable to enable the reset button")));

        disposables.add(viewModel.getAccountActivationState().subscribe(new Consumer<ActivationState>() {
            @Override
            public void accept(ActivationState state) {
                // START locks the button for 60 s, and CANCEL ends the lock early and restores the
                // resend text. Other states change nothing.
                if (state == ActivationState.START) {
                    countdownRunning = true;
                    countDownTimer.start();
                    sendSmsButton.setEnabled(false);
                } else if (state == ActivationState.CANCEL) {
                    countdownRunning = false;
                    countDownTimer.cancel();
                    sendSmsButton.setText(R.string.resend_sms);
                    sendSmsButton.setEnabled(phoneNumberValid);
                }
            }
        }, new ErrorLogger("Unable to show the SMS countdown")));

        disposables.add(viewModel.getNewPasswordFocusState().subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean focused) {
                // The password requirements hint is visible only while the view model reports the
                // new password field as focused.
                findViewById(R.id.reset_password_cn_password_hint_text_view).setVisibility(focused ? View.VISIBLE : View.GONE);
            }
        }, new ErrorLogger("Unable to show the password requirements")));

        disposables.add(viewModel.getConfirmPasswordErrorShown().subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean shown) {
                findViewById(R.id.reset_password_cn_confirm_password_error_text_view).setVisibility(shown ? View.VISIBLE : View.GONE);
            }
        }, new ErrorLogger("Unable to show the confirmation error")));

        disposables.add(viewModel.getErrorMessage().subscribe(new Consumer<String>() {
            @Override
            public void accept(String message) {
                // Once shown, the message view stays visible; later messages only replace its
                // text.
                TextView messageTextView = findViewById(R.id.reset_password_cn_message_text_view);
                messageTextView.setText(message);
                messageTextView.setVisibility(View.VISIBLE);
            }
        }, new ErrorLogger("Unable to show the message")));

        disposables.add(viewModel.getDialogRequest().subscribe(new Consumer<AlertDialogConfig>() {
            @Override
            public void accept(AlertDialogConfig config) {
                // A new dialog is built and shown for every request; earlier dialogs are not
                // dismissed here.
                AlertDialogHelper.buildAlertDialog(ResetPasswordCNActivity.this, config).show();
            }
        }, new ErrorLogger("Unable to show the dialog")));

        // The emitted value is ignored; every emission clears the token field and focuses it
        // again.
        disposables.add(viewModel.getDialogDismissed().subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean dismissed) {
                // The token was wrong or expired: it is entered anew.
                smsTokenEditText.setText("");
                smsTokenEditText.requestFocus();
            }
        }, new ErrorLogger("Unable to reset the SMS token")));

        disposables.add(viewModel.getLoadingState().subscribe(new Consumer<LoadingState>() {
            @Override
            public void accept(LoadingState state) {
                showLoadingState(state);
            }
        }, new ErrorLogger("Unable to show the loading state")));
    }

    private void showLoadingState(LoadingState state) {
        // INIT_LOADING shows the dialog. Every other state dismisses it, and only the confirmation
        // state also shows the success dialog.
        if (state == LoadingState.INIT_LOADING) {
            loadingDialog.show();
            return;
        }
        loadingDialog.dismiss();
        if (state == LoadingState.LOADING_COMPLETED_WITH_CONFIRMATION_MESSAGE) {
            AlertDialogHelper.buildAlertDialog(this, getAlertDialogInformationFactory()
                    .createConfig(getString(R.string.reset_password_cn_success), getString(R.string.ok),
                            new AlertDialogListener() {
                                @Override
                                public void onPositiveClick() {
                                    // OK on the success dialog is the only caller of close.
                                    close();
                                }

                                @Override
                                public void onNegativeClick() {
                                }
                            })).show();
        }
    }

    private void close() {
        if (!getIntent().getBooleanExtra(EXTRA_FROM_LOGIN, false)) {
            startActivity(LoginActivity.newIntent(this));
        }
        finish();
    }

    /**
     * Lets bindFocus read a field's status lazily, at the moment the field loses focus.
     */
    private interface StatusSource {
        ValidationStatus status();
    }

    /**
     * Static, so it holds no reference to the activity. It logs its fixed message through the
     * class-wide logger.
     */
    private static final class ErrorLogger implements Consumer<Throwable> {
        private final String message;

        ErrorLogger(String message) {
            this.message = message;
        }

        @Override
        public void accept(Throwable error) {
            logger.error(message, error);
        }
    }
}
