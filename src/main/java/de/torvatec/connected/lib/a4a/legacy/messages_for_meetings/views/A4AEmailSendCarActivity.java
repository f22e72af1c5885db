/*
 * Runs the car screen that sends the meeting email and shows progress, success or failure. A
 * static, volatile EmailSendingState, also written by the compose screen, decides what onResume
 * does: READY shows progress and starts a send, SENT only shows success, and IN_TRANSIT leaves a
 * running send alone. sendEmail moves the state to IN_TRANSIT, then to SENT on success or back to
 * READY on failure or error. The OK button opens the static returnToActivity with returnToBundle.
 */
package de.torvatec.connected.lib.a4a.legacy.messages_for_meetings.views;

import android.os.Bundle;

import com.sysalio.connected.ui.CarActivity;
import com.sysalio.connected.ui.widget.CarButton;
import com.sysalio.connected.ui.widget.CarLabel;

import de.torvatec.connected.lib.a4a.common.IA4AHelper;
import de.torvatec.connected.lib.a4a.common.annotations.CarThread;
import de.torvatec.connected.lib.a4a.common.annotations.ThreadSafe;
import de.torvatec.connected.lib.a4a.legacy.messages_for_meetings.common.EmailSendingState;
import de.torvatec.connected.lib.a4a.legacy.messages_for_meetings.view_models.IA4AEmailSendViewModel;
import de.torvatec.connected.lib.a4a.legacy.next_trip.views.A4ANextTripCarActivity;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.Arrays;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

import static de.torvatec.connected.lib.common.safecall.CarActivityUtils.runOnCarThread;

/**
 * View for email sending state machine.
 */
public class A4AEmailSendCarActivity extends CarActivity {

    private static Logger LOGGER = LoggerFactory.getLogger("a4a");

    IA4AEmailSendViewModel viewModel;

    IA4AHelper a4aHelper;

    CompositeSubscription compositeSubscription;

    /**
     * Static and public so that other code can choose where the OK button leads; the default is
     * A4ANextTripCarActivity with an empty bundle.
     */
    public static Class<? extends CarActivity> returnToActivity = A4ANextTripCarActivity.class;

    public static Bundle returnToBundle = new Bundle();

    private CarLabel emailSuccessLabel;

    private CarLabel emailErrorLabel;

    private CarLabel emailProgressLabel;

    private CarButton emailOkButton;

    /**
     * Shared by every instance and written from subscriber callbacks and from the compose screen's
     * click listener, so it is volatile so that onResume sees the latest value.
     */
    public volatile static EmailSendingState emailSendingState = EmailSendingState.READY;

    @Override
    public void onCreate() {
        super.onCreate();

        AppComponentHolder.getInstance().getAppComponent().inject(this);

        findCarWidgets();
        setClickListeners();
    }

    @Override
    public void onResume() {
        super.onResume();

        // For example, a resume after a successful send (SENT) only shows success without sending
        // again, while a resume after a failed send finds READY and sends again.
        if(emailSendingState == EmailSendingState.SENT) {
            showEmailWasSent(true);
        } else if(emailSendingState == EmailSendingState.READY) {
            setupViews();
            sendEmail();
        }
    }

    @Override
    public void onPause()
    {
        // All status labels are hidden while paused; onResume shows whichever label applies again.
        hideEmailSendStatusLabels();
    }

    @Override
    public void onStop() {
        // Clearing drops the pending send subscription, so its callbacks can no longer move the
        // state out of IN_TRANSIT.
        compositeSubscription.clear();
        // A send cut off here can no longer report back, so the next resume starts it again.
        if (emailSendingState == EmailSendingState.IN_TRANSIT) {
            emailSendingState = EmailSendingState.READY;
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        if (compositeSubscription != null) {
            compositeSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public int getStateId() {
        return 17;
    }

    @CarThread
    private void findCarWidgets() {
        emailSuccessLabel = (CarLabel) findWidgetById(66);
        emailErrorLabel = (CarLabel) findWidgetById(68);
        emailProgressLabel = (CarLabel) findWidgetById(67);
        emailOkButton = (CarButton) findWidgetById(70);
    }

    @CarThread
    private void setupViews() {
        setItemVisibility(emailSuccessLabel, false);
        setItemVisibility(emailErrorLabel, false);
        setItemVisibility(emailProgressLabel, true);
    }

    @ThreadSafe
    private void sendEmail()
    {
        // The state becomes IN_TRANSIT before subscribing, so a resume while this send is running
        // does not start a second one.
        emailSendingState = EmailSendingState.IN_TRANSIT;
        compositeSubscription.add(viewModel.sendEmail().subscribe(
                new Action1<Boolean>() {
                    @Override
                    public void call(Boolean success) {
                        // A false result goes back to READY, so the next resume retries; success
                        // leads to SENT, which blocks any further send until the compose screen
                        // resets it.
                        emailSendingState = success ? EmailSendingState.SENT : EmailSendingState.READY;
                        showEmailWasSent(success);
                    }
                },
                new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // An error is treated like a false result: the state goes back to READY
                        // and the error label is shown.
                        emailSendingState = EmailSendingState.READY;
                        showEmailWasSent(false);
                        LOGGER.error("Unable to send email", throwable);
                    }
                }
        ));
    }

    /**
     * success is unboxed for the negation, so a null would throw. The labels are changed through
     * setItemVisibility, which posts to the car thread, so this method works from subscriber
     * threads.
     */
    private void showEmailWasSent(final Boolean success) {
        setItemVisibility(emailSuccessLabel, success);
        setItemVisibility(emailErrorLabel, !success);
        setItemVisibility(emailProgressLabel, false);
    }

    @CarThread
    private void hideEmailSendStatusLabels()
    {
        // Hides the three labels in one call, straight on the car thread.
        a4aHelper.setElementsVisibility(Arrays.asList(emailSuccessLabel, emailErrorLabel, emailProgressLabel),
                false);
    }

    @CarThread
    private void setClickListeners() {
        a4aHelper.setOnClickListener(emailOkButton, new CarButton.OnClickListener() {
            @Override
            public void onClick(CarButton carButton) {
                // The static fields are read when the click happens, so changes made to them at
                // any earlier time take effect.
                startCarActivity(returnToActivity, returnToBundle);
            }
        });
    }

    @ThreadSafe
    private void setItemVisibility(final CarLabel label, final boolean visibility)
    {
        // Each visibility change is posted through runOnCarThread, so subscriber callbacks on
        // other threads can call this method.
        runOnCarThread(this, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                a4aHelper.setElementVisibility(label, visibility);

                return null;
            }
        });
    }
}
