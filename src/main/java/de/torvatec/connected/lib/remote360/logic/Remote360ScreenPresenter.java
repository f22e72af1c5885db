/*
 * Drives the remote 360 transmission screen from PictureServiceStatus updates. updateStatus maps
 * each status to an arrow and badge state on the screen widget and a progress text on the text
 * widget. For statuses that RemoteServiceStatusUtils reports as errors, it also shows the error
 * container with a matching message. The last error status and the latest play protection
 * countdown are kept, so updateRemainingMinutes can refresh or clear the play protection message
 * as the minutes change. reset clears the stored status, hides the container and resets both
 * widgets.
 */
package de.torvatec.connected.lib.remote360.logic;

import android.content.Context;
import android.view.View;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.common.util.RemoteServiceStatusUtils;
import de.torvatec.connected.lib.remote360.widgets.TransmissionScreenTextWidget;
import de.torvatec.connected.lib.remote360.widgets.TransmissionScreenWidget;
import de.torvatec.connected.lib.remote_services.events.PictureServiceStatus;
import de.torvatec.connected.lib.settings.datetime.DateTimeFormatter;

/**
 * Remote 360 presenter.
 */

public class Remote360ScreenPresenter {

    private Context context;

    private TransmissionScreenTextWidget textWidget;
    private TransmissionScreenWidget screenWidget;
    private View container;
    /**
     * Null until updateRemainingMinutes is first called; in that case showPlayProtectionError
     * shows the general message without a time.
     */
    private Integer remainingMinutes = null;
    /**
     * Set only in showStatusError and cleared by reset, so it holds the last error shown rather
     * than the last status received.
     */
    private PictureServiceStatus state;
    private DateTimeFormatter converter;

    /**
     * Instantiates a new Remote360 screen presenter.
     *
     * @param context      the context
     * @param screenWidget the screen widget
     * @param textWidget   the text widget
     * @param converter    the converter
     * @param container    the container
     */
    public Remote360ScreenPresenter(Context context,
                                    TransmissionScreenWidget screenWidget,
                                    TransmissionScreenTextWidget textWidget,
                                    DateTimeFormatter converter,
                                    View container) {
        this.context = context;
        this.screenWidget = screenWidget;
        this.textWidget = textWidget;
        this.converter = converter;
        this.container = container;
    }

    /**
     * Activates UI based on the current PictureServiceStatus
     *
     * @param state current status
     */
    public void updateStatus(PictureServiceStatus state) {

        // Switching on a null status throws NullPointerException, so callers must always pass a
        // value.
        switch (state) {
            case STARTED:
                // The error container is hidden when a run starts; only showStatusError makes it
                // visible again.
                container.setVisibility(View.INVISIBLE);
                screenWidget.hideAllArrowsAndBadges();
                textWidget.showConnectingToServer();
                break;

            case REMOTE_360_ENABLED:
                screenWidget.showServerSuccess();
                textWidget.showActivatingCameraSystem();
                break;
            case CONNECTION_TO_VEHICLE_OK:
                screenWidget.showServerSuccessOnly();
                textWidget.showActivatingCameraSystem();
                break;
            // These four statuses share the server-badge failure look; their different messages
            // come from showStatusError.
            case REMOTE_SERVICE_ERROR:
            case EXECUTED_BY_ANOTHER_USER:
            case PLAY_PROTECTION_LOCK_NOT_OK:
            case REMOTE_360_DISABLED:
                screenWidget.showServerBadgeFailure();
                textWidget.showConnectionFailed();
                break;
            case PLAY_PROTECTION_LOCK_OK:
                screenWidget.showPhoneToServerOnly();
                textWidget.showActivatingCameraSystem();
                break;
            case NO_DATA_CONNECTION:
                screenWidget.showCarArrowFailure();
                textWidget.showActivationFailed();
                break;

            case CAMERA_COULD_NOT_BE_ACTIVATED:
            case BLOCKED_BY_ANOTHER_FUNCTION:
            case WRONG_COUNTRY:
            case VEHICLE_NOT_OK:
                screenWidget.showServerAndCarBadges();
                textWidget.showActivationFailed();
                break;
            case TAKING_PICTURES:
                screenWidget.showServerSuccessOnly();
                textWidget.showTakingPictures();
                break;
            case PACKAGE_UPLOADED_TO_BACKEND:
                screenWidget.showCarSuccess();
                textWidget.showUploadingPictures();
                break;
            case START_UPLOAD:
                screenWidget.showServerAndCarSuccess();
                textWidget.showUploadingPictures();
                break;
            case STARTING_DOWNLOAD:
                screenWidget.showCarSuccess();
                textWidget.showReceivingData();
                break;
            case CRYPTO_ERROR:
            case IMAGES_TRANSFER:
                screenWidget.showCarFailure();
                textWidget.showUploadCancelled();
                break;
            case FINAL_DATA_WITH_MISSING_IMAGES:
                screenWidget.showPhoneFailure();
                textWidget.showReceivingCancelled();
                break;
            case FINISHED:
                screenWidget.showFullSuccess();
                textWidget.showReceivingFinished();
                break;
            case NO_NETWORK_CONNECTION:
            case VEHICLE_STATUS_NOT_AVAILABLE:
            case NO_PUBLIC_KEY:
            case UNKNOWN:
            case TIMEOUT:
                screenWidget.hideAllArrowsAndBadges();
                textWidget.showConnectionError();
                break;
        }

        // Which statuses reveal the container and an error message is decided by isRemoteError,
        // separately from the switch above.
        if (RemoteServiceStatusUtils.isRemoteError(state)) {
            showStatusError(state);
        }
    }

    /**
     * Show status error.
     *
     * @param status new error status
     */
    private void showStatusError(PictureServiceStatus status) {

        // The container is shown before the message is chosen, and state is stored even for a
        // status that matches no case below.
        container.setVisibility(View.VISIBLE);
        this.state = status;
        switch (status) {

            case REMOTE_SERVICE_ERROR:
                textWidget.setErrorMessage(ResourceIds.string.remote_360_remote_service_execution_error);
                break;
            case EXECUTED_BY_ANOTHER_USER:
                textWidget.setErrorMessage(ResourceIds.string.remote_360_executed_by_another_user_error);
                break;
            case PLAY_PROTECTION_LOCK_NOT_OK:
                // Uses the last stored countdown, which may still be null; later
                // updateRemainingMinutes calls rebuild this message with newer values.
                showPlayProtectionError(remainingMinutes);
                break;
            case REMOTE_360_DISABLED:
                // Two localized texts joined by a newline form a two-line message; String.valueOf
                // turns each CharSequence from getText into a plain String, dropping any styling.
                textWidget.setErrorMessage(
                        String.valueOf(context.getText(ResourceIds.string.remote_360_driver_disabled))
                        + "\n"
                        + String.valueOf(context.getText(ResourceIds.string.remote_360_car_settings_driver_disabled)));
                break;
            // Both statuses share one message, although updateStatus shows different screen states
            // for them.
            case NO_DATA_CONNECTION:
            case VEHICLE_NOT_OK:
                textWidget.setErrorMessage(ResourceIds.string.remote_360_no_data_connection_error);
                break;
            case CAMERA_COULD_NOT_BE_ACTIVATED:
                textWidget.setErrorMessage(ResourceIds.string.remote_360_activate_camera_error);
                break;
            case BLOCKED_BY_ANOTHER_FUNCTION:
                textWidget.setErrorMessage(ResourceIds.string.remote_360_blocked_by_another_function_error);
                break;
            case WRONG_COUNTRY:
                textWidget.setErrorMessage(ResourceIds.string.remote_360_wrong_country_error);
                break;
            case CRYPTO_ERROR:
            case IMAGES_TRANSFER:
            case FINAL_DATA_WITH_MISSING_IMAGES:
                textWidget.setErrorMessage(ResourceIds.string.remote_360_image_transfer_error);
                break;
            case NO_NETWORK_CONNECTION:
                textWidget.setErrorMessage(ResourceIds.string.no_internet_connection_try_later);
                break;
            // A missing vehicle status reuses the timeout message.
            case VEHICLE_STATUS_NOT_AVAILABLE:
                textWidget.setErrorMessage(ResourceIds.string.remote_360_timeout_error);
                break;
            case NO_PUBLIC_KEY:
                textWidget.setErrorMessage(ResourceIds.string.remote_360_public_key_error);
                break;
            case UNKNOWN:
                textWidget.setErrorMessage(ResourceIds.string.remote_360_an_error_occurred_error);
                break;
            case TIMEOUT:
                textWidget.setErrorMessage(ResourceIds.string.remote_360_timeout_error);
                break;
        }
    }

    /**
     * Show play protection lock specific error
     *
     * @param remainingMinutes remaining minutes of next lock
     */
    private void showPlayProtectionError(Integer remainingMinutes) {
        // A null, zero or negative countdown falls back to the general message without a time.
        if (remainingMinutes != null && remainingMinutes > 0) {
            // The minutes go through the formatter's ceilMinutes, are placed into the minutes
            // string, and that string is placed into the refresh message, followed by a try-again
            // line.
            int remaining = converter.ceilMinutes(remainingMinutes);
            textWidget.setErrorMessage(
                    String.valueOf(context.getString(ResourceIds.string.remote_360_play_protection_next_refresh_in_error,
                            context.getString(ResourceIds.string.minutes, remaining)))
                            + "\n"
                            + String.valueOf(context.getText(ResourceIds.string.remote_360_play_protection_try_again_error)));
        } else {
            textWidget.setErrorMessage(context.getString(ResourceIds.string.remote_360_play_protection_next_refresh_in_general_error));
        }
    }

    /**
     * Return to initial state
     */
    public void reset() {
        // Clearing state stops updateRemainingMinutes from changing the message until a new play
        // protection error is shown.
        state = null;
        container.setVisibility(View.INVISIBLE);

        screenWidget.hideAllArrowsAndBadges();
        textWidget.reset();
    }

    /**
     * Update countdown timer for the play protection error.
     *
     * @param remainingMinutes remaining minutes for next lock
     */
    public void updateRemainingMinutes(int remainingMinutes) {
        // Stored even when no play protection error is shown, so a later
        // PLAY_PROTECTION_LOCK_NOT_OK status uses the latest value.
        this.remainingMinutes = remainingMinutes;
        // Example: while the play protection error is shown, an update to 0 hides the container
        // and clears the text, and an update to 5 rebuilds the message using 5.
        if (this.remainingMinutes == 0 &&
                PictureServiceStatus.PLAY_PROTECTION_LOCK_NOT_OK == state) {
            container.setVisibility(View.INVISIBLE);
            textWidget.clearErrorMessage();
        } else {
            if (PictureServiceStatus.PLAY_PROTECTION_LOCK_NOT_OK == state) {
                // A negative count also reaches here and shows the general message while the
                // container stays visible.
                showPlayProtectionError(remainingMinutes);
            }
        }
    }

}
