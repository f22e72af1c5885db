/*
 * Runs the car screen that tells a chosen recipient that an ETA or a live trip was shared with
 * them. onCreate injects dependencies, looks up the widgets and wires the OK button. onStart reads
 * the recipient from the bundle and starts the send at once, showing a sending label. The view
 * model's Single result is mapped by delivery status to a set of labels, switched on the car
 * thread and followed by the OK button, which starts returnToActivity. The static returnToActivity
 * and messageIntent fields are read by every instance, so callers set them before the activity
 * starts; onStop hides the widgets and clears the pending subscription.
 */
package de.torvatec.connected.lib.a4a.legacy.notify_others.views;

import android.os.Bundle;

import com.sysalio.connected.Connected;
import com.sysalio.connected.ui.CarActivity;
import com.sysalio.connected.ui.widget.CarButton;
import com.sysalio.connected.ui.widget.CarLabel;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.a4a.bco.use_cases.view_models.internal.BCOContactPickerIntent;
import de.torvatec.connected.lib.a4a.common.IA4AHelper;
import de.torvatec.connected.lib.a4a.common.annotations.CarThread;
import de.torvatec.connected.lib.a4a.common.annotations.ThreadSafe;
import de.torvatec.connected.lib.a4a.legacy.messages_for_meetings.common.A4AMessagesForMeetingsConstants;
import de.torvatec.connected.lib.a4a.legacy.next_trip.views.A4ANextTripCarActivity;
import de.torvatec.connected.lib.a4a.legacy.notify_others.models.ShareTripDeliveryData;
import de.torvatec.connected.lib.a4a.legacy.notify_others.view_models.IA4ANotifyOthersViewModel;
import de.torvatec.connected.lib.common.extensions.StringUtils;
import de.torvatec.connected.lib.common.safecall.CarActivityUtils;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.Arrays;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Car activity that sends a message to a recipient to inform him that the current user has shared
 * an ETA or a live trip with him.
 * Initialized through static data, see {@link #messageIntent}.
 */
public class A4ANotifyOthersCarActivity extends CarActivity {

    /**
     * Logs under the fixed name "a4a" rather than under the class name.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger("a4a");

    /**
     * The activity to restart when it's time to return from this one.
     */
    public static Class<? extends CarActivity> returnToActivity = A4ANextTripCarActivity.class;

    /**
     * The message intent to send.
     */
    public static BCOContactPickerIntent messageIntent = BCOContactPickerIntent.SHARE_ETA;

    /**
     * Filled by the members injector in onCreate; findCarWidgets reads the sent-by label id from
     * it, so injection must come before the widget lookup.
     */
    IA4ANotifyOthersViewModel viewModel;

    IA4AHelper a4aHelper;

    /**
     * Holds the send subscription; cleared in onStop so a result arriving after the stop no longer
     * updates the screen.
     */
    CompositeDisposable disposables;

    /**
     * Widgets are resolved once in findCarWidgets and are then only shown or hidden, never
     * recreated.
     */
    private CarLabel sendingMessageLabel;
    private CarLabel shareEtaMessageSentLabel;
    private CarLabel sentByTwilioWithImageLabel;
    private CarLabel sentByTwilioWithoutImageLabel;
    /**
     * Resolved from an id supplied by the view model instead of a fixed id, and shown on both
     * success paths.
     */
    private CarLabel sentByTwilioLabel;
    private CarLabel messageUnsuccessfulLabel;
    private CarLabel recipientUnsubscribedLabel;
    private CarLabel pleaseTryAgainLabel;
    private CarButton messageOkButton;

    @Override
    public void onCreate() {

        super.onCreate();

        // Must run before findCarWidgets and setClickListeners, which use viewModel and a4aHelper.
        AppComponentHolder.getInstance().getAppComponent().inject(this);
        findCarWidgets();
        setClickListeners();
    }

    @Override
    public int getStateId() {
        return 11;
    }

    @Override
    public void onStart(final Bundle bundle) {
        super.onStart(bundle);
        // Validation also starts the send, so when it returns true the sending label is already
        // visible and the request is subscribed.
        if (!validateDataAndInitViewModel(bundle)) {
            // There is no point to continue when recipient data is missing. Destroy activity again
            LOGGER.error("No recipient phone data set. View will be destroyed again.");
            onDestroy();
        }
    }

    @Override
    public void onStop() {
        // Hides the listed widgets so the next start begins from a blank screen; clear disposes
        // the send subscription but keeps the container usable for a later onStart.
        resetView();
        disposables.clear();
        super.onStop();
    }

    @CarThread
    private boolean validateDataAndInitViewModel(final Bundle bundle) {
        // Data contains a non-null phone number to send a message to
        if (bundle != null && !bundle.isEmpty()) {
            // The name may be absent; only the phone number is checked, so a bundle with a name
            // but a phone value rejected by StringUtils.isValid sends nothing.
            final String recipientPhoneNumber = bundle.getString(
                    A4AMessagesForMeetingsConstants.MESSAGE_RECIPIENT_PHONE_NUMBER);
            final String recipientName =
                    bundle.getString(A4AMessagesForMeetingsConstants.MESSAGE_RECIPIENT_NAME);
            LOGGER.debug("data contains recipientName {} and phone number {}", recipientName, recipientPhoneNumber);
            if (StringUtils.isValid(recipientPhoneNumber)) {
                // Passes the static messageIntent, so the kind of message is fixed by whatever the
                // caller set before starting the activity.
                sendMessage(recipientPhoneNumber, recipientName, messageIntent);
                return true;
            }
        }
        // Reached for a null or empty bundle or an invalid phone number, which makes onStart
        // destroy the activity.
        return false;
    }

    @CarThread
    private void resetView() {
        a4aHelper.setElementsVisibility(Arrays.asList(sendingMessageLabel, shareEtaMessageSentLabel, sentByTwilioWithImageLabel, sentByTwilioWithoutImageLabel, messageUnsuccessfulLabel, recipientUnsubscribedLabel, pleaseTryAgainLabel, messageOkButton), false);
    }

    @CarThread
    private void setClickListeners() {
        a4aHelper.setOnClickListener(messageOkButton, new CarButton.OnClickListener() {
            @Override
            public void onClick(final CarButton carButton) {
                // Leaves this screen by starting the configured return activity with an empty
                // bundle, so it receives no recipient data.
                startCarActivity(returnToActivity, new Bundle());
            }
        });
    }

    @CarThread
    private void sendMessage(final String recipientPhoneNumber, final String recipientName, final BCOContactPickerIntent intent) {
        // The sending label stays visible until one of the show methods hides it on the car
        // thread.
        a4aHelper.setElementVisibility(sendingMessageLabel, true);
        final Single<ShareTripDeliveryData> sendMessageObservable;

        // Send message
        switch (intent) {
            // Only the live-trip path forwards the recipient name; SHARE_ETA and any other intent
            // value take the default branch and send by phone number alone.
            case SHARE_LIVE_TRIP:
                sendMessageObservable = viewModel.notifyShareLiveTrip(recipientPhoneNumber, recipientName);
                break;
            case SHARE_ETA:
            default:
                sendMessageObservable = viewModel.notifyShareEta(recipientPhoneNumber);
                break;
        }

        // Map response accordingly
        disposables.add(sendMessageObservable.subscribe(new Consumer<ShareTripDeliveryData>() {
            @Override
            public void accept(final ShareTripDeliveryData shareTripDeliveryData) {
                switch (shareTripDeliveryData.getDeliveryStatus()) {
                    case SUCCESS:
                        // Picks the success text by the static messageIntent, e.g. SHARE_LIVE_TRIP
                        // leads to showSuccessLiveTripMessage and its replacement string.
                        if (messageIntent == BCOContactPickerIntent.SHARE_ETA) {
                            showSuccessEtaMessage();
                        } else {
                            showSuccessLiveTripMessage();
                        }
                        break;
                    case INVALID_PHONE:
                        showBadPhoneNumberMessage();
                        break;
                    case RECIPIENT_UNSUBSCRIBED:
                        showRecipientUnsubscribedMessage();
                        break;
                    // Any other delivery status is shown like a failure, with the retry hint.
                    default:
                        showGenericErrorMessage();
                        break;
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(final Throwable throwable) {
                // Errors from the Single get the same screen as an unknown status, plus a warning
                // log with the cause.
                showGenericErrorMessage();
                LOGGER.warn("Error while sending message", throwable);
            }
        }));
    }

    @ThreadSafe
    private void showSuccessLiveTripMessage() {
        // Posted to the car thread because it is called from the subscription callback.
        CarActivityUtils.runOnCarThread(this, new Function0<Unit>() {
            @Override
            public Unit invoke() {

                hideSendingMessageLabel();
                // Overwrites the sent label's text, so the live-trip case reuses the ETA label
                // with a different string; the ETA path keeps the label's existing text.
                a4aHelper.postMessage(shareEtaMessageSentLabel,
                        Connected.getAndroidContext().getString(ResourceIds.StringResources.a4a_share_live_trip_successful));
                a4aHelper.setElementsVisibility(Arrays.asList(shareEtaMessageSentLabel, sentByTwilioLabel), true);
                showOkButton();

                return null;
            }
        });
    }

    @ThreadSafe
    private void showSuccessEtaMessage() {
        CarActivityUtils.runOnCarThread(this, new Function0<Unit>() {
            @Override
            public Unit invoke() {

                hideSendingMessageLabel();
                a4aHelper.setElementsVisibility(Arrays.asList(shareEtaMessageSentLabel, sentByTwilioLabel), true);
                showOkButton();

                return null;
            }
        });
    }

    @ThreadSafe
    private void showRecipientUnsubscribedMessage() {
        CarActivityUtils.runOnCarThread(this, new Function0<Unit>() {
            @Override
            public Unit invoke() {

                hideSendingMessageLabel();
                // Shows the unsuccessful header together with the unsubscribed reason.
                a4aHelper.setElementsVisibility(Arrays.asList(messageUnsuccessfulLabel, recipientUnsubscribedLabel), true);
                showOkButton();

                return null;
            }
        });
    }

    @ThreadSafe
    private void showBadPhoneNumberMessage() {

        CarActivityUtils.runOnCarThread(this, new Function0<Unit>() {
            @Override
            public Unit invoke() {

                hideSendingMessageLabel();
                // Only the unsuccessful header, without the retry hint that generic errors add.
                a4aHelper.setElementVisibility(messageUnsuccessfulLabel, true);
                showOkButton();

                return null;
            }
        });
    }

    @ThreadSafe
    private void showGenericErrorMessage() {

        CarActivityUtils.runOnCarThread(this, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                hideSendingMessageLabel();
                a4aHelper.setElementsVisibility(Arrays.asList(messageUnsuccessfulLabel, pleaseTryAgainLabel), true);
                showOkButton();

                return null;
            }
        });
    }

    @CarThread
    private void hideSendingMessageLabel() {
        a4aHelper.setElementVisibility(sendingMessageLabel, false);
    }

    @CarThread
    private void showOkButton() {
        // Sets both visibility and the enabled and selectable state, so the button can be pressed
        // after any result.
        a4aHelper.setElementVisibility(messageOkButton, true);
        a4aHelper.setElementEnabledAndSelectable(messageOkButton, true);
    }

    @CarThread
    private void findCarWidgets() {
        // Widget ids of the car app's layout
        sendingMessageLabel = (CarLabel) findWidgetById(52);
        shareEtaMessageSentLabel = (CarLabel) findWidgetById(53);
        sentByTwilioWithImageLabel = (CarLabel) findWidgetById(57);
        sentByTwilioWithoutImageLabel = (CarLabel) findWidgetById(58);
        // The only widget whose id comes from the view model, which is why viewModel must be
        // injected before this runs.
        sentByTwilioLabel = (CarLabel) findWidgetById(viewModel.getSentByTwilioLabel());
        messageUnsuccessfulLabel = (CarLabel) findWidgetById(54);
        recipientUnsubscribedLabel = (CarLabel) findWidgetById(55);
        pleaseTryAgainLabel = (CarLabel) findWidgetById(56);
        messageOkButton = (CarButton) findWidgetById(59);
    }
}
