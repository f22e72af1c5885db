/*
 * Builds a vertical PIN pad in code: a message line, a row of dots sized to the configured PIN
 * length, and a numeric keyboard. Key presses go to the injected PIN handler. On attach the panel
 * subscribes to the handler's state, to redraw the dots and show attempt errors, and to its PIN
 * stream, to run the confirm listener. Detaching ends both subscriptions, empties the handler's
 * buffer and clears the injector, so each attach starts fresh.
 */
package de.torvatec.connected.lib.remote_services.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.pin.model.PinKeyboardItem;
import de.torvatec.connected.lib.pin.model.PinResultListener;
import de.torvatec.connected.lib.pin.views.NumericKeyboardView;
import de.torvatec.connected.lib.pin.views.PinCodeRoundView;
import de.torvatec.connected.lib.remote_services.control.PinHandler;
import de.torvatec.connected.lib.remote_services.unlock.UnlockPinState;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

/**
 * PIN pad that confirms a remote command with the app PIN.
 */
public class RemoteServicesPanel extends LinearLayout implements PinResultListener {

    private static final Logger logger = LoggerFactory.getLogger("app");

    /**
     * Filled by the injection in onAttachedToWindow; null before the first attach.
     */
    public PinHandler viewModel;

    public CompositeDisposable disposables;

    private final PinCodeRoundView pinCodeView;
    private final TextView messageView;

    /**
     * Optional; when it is null, a correct PIN has no effect beyond the dots.
     */
    private Runnable pinConfirmedListener;

    public RemoteServicesPanel(Context context) {
        this(context, null);
    }

    public RemoteServicesPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        messageView = new TextView(context);
        pinCodeView = new PinCodeRoundView(context);
        pinCodeView.setPinLength(getResources().getInteger(R.integer.PIN_CODE_LENGTH));
        NumericKeyboardView keyboardView = new NumericKeyboardView(context);
        // The panel itself receives every key press, through onResult.
        keyboardView.setKeyboardButtonClickedListener(this);
        addView(messageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // The height is 48 density-independent pixels converted to pixels, so at density 2.0 it is
        // 96.
        addView(pinCodeView, new LayoutParams(LayoutParams.MATCH_PARENT,
                (int) (48 * getResources().getDisplayMetrics().density)));
        addView(keyboardView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Told each time a correct PIN has been entered. */
    public void setPinConfirmedListener(Runnable listener) {
        pinConfirmedListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Injection happens on every attach, because detaching clears this injector.
        AppComponentHolder.getInstance().createRemoteLInjector().inject(this);
        disposables.add(viewModel.observeResult()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UnlockPinState>() {
                    @Override
                    public void accept(UnlockPinState state) {
                        showState(state);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        logger.error("Unable to show the PIN state", throwable);
                    }
                }));
        // The PIN text is not used here; only the event of a correct entry matters.
        disposables.add(viewModel.observePinMessage()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String pin) {
                        if (pinConfirmedListener != null) {
                            pinConfirmedListener.run();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        logger.error("Unable to hand on the PIN", throwable);
                    }
                }));
    }

    private void showState(UnlockPinState state) {
        pinCodeView.refresh(state.getNumberOfDigitsEntered());
        // On a failed check the handler has already emptied its buffer, so the dots are reset to
        // zero even though the state reports the full length. The message shows the running count
        // of wrong PINs.
        if (state.isPinNumberAuthenticationFailed()) {
            pinCodeView.refresh(0);
            messageView.setText(getContext().getString(R.string.app_lock_pin_code_attempt_error,
                    viewModel.getPinAttempts()));
        }
    }

    @Override
    public void onResult(PinKeyboardItem item) {
        // Keys pressed before the first attach, while no handler is injected, are ignored.
        if (viewModel != null) {
            viewModel.setPin(item);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Clearing the PIN makes a later attach start with an empty buffer; the injector is
        // cleared only after the handler's last use here.
        if (disposables != null) {
            disposables.clear();
        }
        if (viewModel != null) {
            viewModel.clearPin();
        }
        AppComponentHolder.getInstance().clearRemoteLInjector();
        super.onDetachedFromWindow();
    }
}
