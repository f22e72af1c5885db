/*
 * Full-screen PIN entry activity that a lock manager starts over other screens. Injection fills
 * the presenter, PIN length and disposables before onCreate binds views, subscribes to the
 * presenter's step, status and attempts streams, and only then hands the presenter the step taken
 * from the intent. Keyboard presses go to the presenter, and its streams drive the dots, texts,
 * shake animation and result. On every resume a fingerprint authenticator is rebuilt for the
 * unlock step, and it is stopped on pause. Subclasses decide, through onBack and onPinFailed, what
 * happens after success and after each wrong PIN.
 */
package de.torvatec.connected.lib.pin.managers;

import android.app.Activity;
import android.content.DialogInterface;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;
import butterknife.OnClick;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.common.LoginAwareActivity;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.pin.entry.PinPresenter;
import de.torvatec.connected.lib.pin.model.PinKeyboardItem;
import de.torvatec.connected.lib.pin.model.PinResultListener;
import de.torvatec.connected.lib.pin.model.PinState;
import de.torvatec.connected.lib.pin.model.PinStep;
import de.torvatec.connected.lib.pin.views.NumericKeyboardView;
import de.torvatec.connected.lib.pin.views.PinCodeRoundView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AppLockActivity extends LoginAwareActivity implements PinResultListener, FingerprintAuthenticator.Listener {

    /**
     * Handed to the fingerprint authenticator builder in setupFingerprint.
     */
    LockManager lockManager;

    private TextView stepText;
    private TextView messageText;
    private PinCodeRoundView pinCodeView;
    private NumericKeyboardView keyboardView;
    private FingerprintAuthenticator fingerprintAuthenticator;

    /**
     * Receives every key press and the starting step, and supplies the three streams this screen
     * renders. Package-private so the injector in this package can assign it.
     */
    PinPresenter pinPresenter;

    /**
     * Injected and given to the dot view in bindViews, so injection must run before bindViews.
     */
    Integer pinLength;
    /**
     * Passed to onPinFailed and then incremented, so the first error reports 1 and the second
     * reports 2. Nothing shown here resets it.
     */
    private int failedAttempts = 1;

    private static final Logger log = LoggerFactory.getLogger("console");

    /**
     * Holds the three stream subscriptions so onDestroy can stop them, including delayed emissions
     * that would otherwise touch views after destruction.
     */
    CompositeDisposable disposables;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come first: bindViews reads pinLength, and subscribeToPinState uses pinPresenter
        // and disposables, all of which are null before injection.
        AppComponentHolder.getInstance().getPinInjector().inject(this);

        setContentView(R.layout.activity_pin_code);
        ButterKnife.bind(this);
        overridePendingTransition(R.anim.nothing, R.anim.nothing);

        bindViews();
        subscribeToPinState();
        // The presenter receives its step only after the subscriptions exist.
        setPinActionFromIntent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so a new authenticator replaces the previous one and the icon
        // visibility is recomputed each time.
        setupFingerprint();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stop uses the same SDK M and above check that the authenticator is built under.
        if (fingerprintAuthenticator != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            fingerprintAuthenticator.stop();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the holder's pin injector, then drops all subscriptions before the views go
        // away.
        AppComponentHolder.getInstance().clearPinInjector();
        disposables.clear();
        super.onDestroy();

    }

    @Override
    public void finish() {
        // The presenter is told before the activity finishes. This runs on every finish path,
        // including success and the sync-failure dialog's cancel button.
        pinPresenter.onActivityFinished();
        super.finish();
        // Exit slides the screen down. Entry in onCreate uses no animation.
        overridePendingTransition(R.anim.nothing, R.anim.slide_down);
    }

    public abstract void onBack();

    public abstract void onPinFailed(int failedAttempts);

    @Override
    public void onBackPressed() {
        // Back presses are ignored on this screen.
    }

    @Override
    public void onResult(PinKeyboardItem pinKeyboardButton) {
        pinPresenter.enterPinDigit(pinKeyboardButton);
    }

    @Override
    public void onFingerprintAuthenticated() {
        log.debug("Authenticated via fingerprint");
        onStatusChanged(PinState.SUCCESS);
    }

    @Override
    public void onFingerprintFailed() {
        log.warn("Failed while reading fingerprint");
    }

    @OnClick
    public void onLogoutButtonClick() {
        pinPresenter.logout();
    }

    /**
     * Blocks the calling thread until the presenter's step stream yields a value. AppLockManager
     * calls this to tell whether this screen is already showing the unlock step.
     */
    public PinStep getPinAction() {
        return pinPresenter.observePinAction().blockingFirst();
    }

    private void setPinActionFromIntent() {
        // Without the extra the screen defaults to unlocking the app.
        PinStep brAction = PinStep.AUTHENTICATE_TO_UNLOCK_APP;
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("extraPinAction")) {
            // The extra is cast to PinStep, so a non-null value of another type throws
            // ClassCastException.
            brAction = (PinStep) extras.getSerializable("extraPinAction");
        }

        pinPresenter.setPinAction(brAction);
    }

    private void bindViews() {
        stepText = findViewById(R.id.pin_code_step_text_view);
        messageText = findViewById(R.id.pin_message_text_view);
        pinCodeView = findViewById(R.id.pin_code_round_view);
        pinCodeView.setPinLength(pinLength);
        keyboardView = findViewById(R.id.pin_code_keyboard_view);
        // Key presses come back through onResult and are forwarded to the presenter.
        keyboardView.setKeyboardButtonClickedListener(this);
    }

    private void setupFingerprint() {
        ImageView fingerprintImageView = findViewById(R.id.pin_code_fingerprint_image_view);

        // Blocking read of the current step, the same as in getPinAction.
        PinStep pinAction = pinPresenter.observePinAction().blockingFirst();

        // Fingerprint is offered only on the unlock step and only on API 23 and above. Any other
        // case just hides the icon.
        if (pinAction == PinStep.AUTHENTICATE_TO_UNLOCK_APP && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            FingerprintManager fingerprintManager =
                    (FingerprintManager) getSystemService(FINGERPRINT_SERVICE);
            fingerprintAuthenticator =
                    new FingerprintAuthenticator.Builder(fingerprintManager).build(fingerprintImageView, this, lockManager);
            try {
                // The icon is shown only when hardware is present and the authenticator reports it
                // is both supported and enabled. A SecurityException from these checks hides it
                // instead.
                if (fingerprintManager != null && fingerprintManager.isHardwareDetected() &&
                        fingerprintAuthenticator.isSupported() && fingerprintAuthenticator.isEnabled()) {
                    fingerprintImageView.setVisibility(View.VISIBLE);
                } else {
                    fingerprintImageView.setVisibility(View.GONE);
                }
            } catch (SecurityException exception) {
                log.error("Something went wrong with detecting the fingerprint hardware: " + exception.getLocalizedMessage());
                fingerprintImageView.setVisibility(View.GONE);
            }
        } else {
            fingerprintImageView.setVisibility(View.GONE);
        }
    }

    private void onPinError() {
        // Post-increment: the subclass gets the count including this failure, and the next failure
        // reports one more.
        onPinFailed(failedAttempts++);
        shakeKeyboard();
    }

    private void shakeKeyboard() {
        // Posts the animation to the UI thread, because ERROR can arrive from observeStatus, which
        // is not moved onto the main thread here.
        runOnUiThread(new Thread() {
            @Override
            public void run() {
                Animation animation = AnimationUtils.loadAnimation(AppLockActivity.this, R.anim.shake);
                keyboardView.startAnimation(animation);
            }
        });
    }

    private void subscribeToPinState() {
        disposables.add(
                pinPresenter.observePinAction()
                        .delay(200, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<PinStep>() {
                            @Override
                            public void accept(PinStep brAction) {
                                // Every step change clears the dots back to the presenter's
                                // current length.
                                pinCodeView.refresh(pinPresenter.getPinLength());
                                stepText.setTextColor(getResources().getColor(R.color.textColorPrimary));

                                switch (brAction) {
                                    case SELECT_INITIAL_PIN:
                                    case SELECT_NEW_PIN:
                                        stepText.setText(getString(R.string.app_lock_pin_code_step_create));
                                        // Only the choose steps hide the message. Confirm, change
                                        // and unlock keep whatever attempts message is already
                                        // shown.
                                        messageText.setVisibility(View.INVISIBLE);
                                        break;
                                    case CONFIRM_INITIAL_PIN_SELECTION:
                                    case CONFIRM_NEW_PIN_SELECTION:
                                        stepText.setText(getString(R.string.app_lock_pin_code_step_enable_confirm));
                                        break;
                                    case AUTHENTICATE_TO_CHANGE_PIN:
                                        stepText.setText(getString(R.string.app_lock_pin_code_step_change));
                                        break;
                                    case AUTHENTICATE_TO_UNLOCK_APP:
                                        stepText.setText(getString(R.string.app_lock_pin_code_step_unlock));
                                        break;
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                log.error("Unable to get current PIN action BR", throwable);
                            }
                        })
        );

        disposables.add(
                pinPresenter.observeStatus().subscribe(new Consumer<PinState>() {
                    @Override
                    public void accept(PinState status) {
                        onStatusChanged(status);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        log.error("Unable to update screen with status", throwable);
                    }
                })
        );

        disposables.add(
                pinPresenter.observeAttemptsRemaining()
                        .delay(200, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Integer>() {
                            @Override
                            public void accept(Integer attemptsRemaining) {
                                messageText.setVisibility(View.VISIBLE);
                                // The count fills the format argument; for example, 2 yields the
                                // error string with 2 in it, shown in the error color.
                                messageText.setText(getString(R.string.app_lock_pin_code_attempt_error, attemptsRemaining));
                                messageText.setTextColor(getResources().getColor(R.color.pinCodeAttemptErrorColor));
                                pinCodeView.refresh(pinPresenter.getPinLength());
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                log.error("Unable to get number of attempts remaining", throwable);
                            }
                        })
        );
    }

    /**
     * SUCCESS runs refresh, result OK with the original intent, the subclass hook, then finish, in
     * that order. CANCELLED only sets the result and leaves the screen open.
     */
    private void onStatusChanged(PinState status) {
        switch (status) {
            case SUCCESS:
                pinCodeView.refresh(pinPresenter.getPinLength());
                setResult(Activity.RESULT_OK, getIntent());
                onBack();
                finish();
                break;
            case ERROR:
                onPinError();
                break;
            case TYPING:
                pinCodeView.refresh(pinPresenter.getPinLength());
                break;
            case INITIAL_PIN_SYNC_FAILURE:
                // Shakes without calling onPinFailed, so a sync failure does not count as a wrong
                // PIN.
                shakeKeyboard();
                break;
            case CHANGE_PIN_SYNC_FAILURE:
                // A sync failure while changing the PIN asks the user to cancel or retry.
                showSyncFailureDialog();
                break;
            case CANCELLED:
                setResult(Activity.RESULT_CANCELED);
                break;
        }
    }

    private void showSyncFailureDialog() {
        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.app_lock_pin_code_sync_failure_dialog_message))
                .setNegativeButton(getString(R.string.app_lock_pin_code_sync_failure_dialog_cancel),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Cancel closes the screen through finish, so the presenter is
                                // notified.
                                finish();
                            }
                        })
                .setPositiveButton(getString(R.string.app_lock_pin_code_sync_failure_dialog_retry),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Retry only closes the dialog and leaves the PIN screen in place
                                // for another attempt.
                                dialog.dismiss();
                            }
                        })
                .create()
                .show();
    }
}
