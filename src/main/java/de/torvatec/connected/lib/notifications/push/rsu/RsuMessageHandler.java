/*
 * Reacts to remote software update pushes. When the update feature is on, it forwards the status
 * and vin to the event source, records a flag in the preference store on a minimal error, and
 * posts a local notification built by the notification factory. handle filters and dispatches in
 * that order, and showNotification applies two more suppressions before posting. The RSU settings
 * auto-install flag is shared state: a PREPARATION_COMPLETED push consumes it instead of posting.
 * The preference key is held statically and exposed through Companion, so other code can read the
 * same entry.
 */
package de.torvatec.connected.lib.notifications.push.rsu;

import androidx.annotation.NonNull;

import de.torvatec.connected.lib.bender.flags.FeatureFlags;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.featuretoggle.ToggleRepository;
import de.torvatec.connected.lib.feature_toggles.model.FeatureToggle;
import de.torvatec.connected.lib.notifications.local.sender.LocalNotificationManager;
import de.torvatec.connected.lib.notifications.push.message.RsuMessage;
import de.torvatec.connected.lib.remote_software_update.coordinator.RsuSettings;
import de.torvatec.connected.lib.remote_software_update.model.RsuNotification;
import de.torvatec.connected.lib.remote_software_update.model.RsuStatus;
import de.torvatec.connected.lib.remote_software_update.model.UpdateResult;
import de.torvatec.connected.lib.remote_software_update.services.NotificationFactory;
import de.torvatec.connected.lib.remote_software_update.services.RsuEventSource;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implementation for handling {@link RsuMessage}
 *
 */
public final class RsuMessageHandler implements RsuMessageListener {

    /**
     * Key of the boolean that is set true in the preference store when an update ends with
     * MINIMAL_ERROR; nothing in this class sets it back to false.
     */
    @NonNull
    private static String showInfoTabKey = "RsuShowInfoTabSharedPrefKey";

    @NotNull
    public static final Companion Companion = new Companion();

    private final Logger logger = LoggerFactory.getLogger("rsu");

    private final LocalNotificationManager notificationSender;
    private final NotificationFactory defaultNotificationProvider;
    private final RsuEventSource rsuServiceScheduler;
    private final ToggleRepository featureToggleManager;
    private final FeatureFlags benderStorage;
    private final PreferenceStore sharedPreferencesWrapper;
    private final RsuSettings rsuSharedPreferencesWrapper;

    public RsuMessageHandler(@NotNull LocalNotificationManager notificationSender, @NotNull NotificationFactory defaultNotificationProvider, @NotNull RsuEventSource rsuServiceScheduler, @NotNull ToggleRepository featureToggleManager, @NotNull FeatureFlags benderStorage, @NotNull PreferenceStore sharedPreferencesWrapper, @NotNull RsuSettings rsuSharedPreferencesWrapper) {
        this.notificationSender = notificationSender;
        this.defaultNotificationProvider = defaultNotificationProvider;
        this.rsuServiceScheduler = rsuServiceScheduler;
        this.featureToggleManager = featureToggleManager;
        this.benderStorage = benderStorage;
        this.sharedPreferencesWrapper = sharedPreferencesWrapper;
        this.rsuSharedPreferencesWrapper = rsuSharedPreferencesWrapper;
    }

    /**
     * RSU counts as enabled when either the toggle repository's value or the FeatureFlags check is
     * true. The toggle is read first, so the flag is only consulted when the toggle is off.
     */
    private boolean isRsuEnabled() {
        return featureToggleManager.store(FeatureToggle.RemoteSoftwareUpdateToggle.INSTANCE).getValue() ||
                benderStorage.isRemoteSoftwareUpdateEnabled();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void handle(@NonNull RsuMessage rsuMessageTransferObject) {
        // When disabled, nothing else happens: no event, no preference write and no notification.
        if (!isRsuEnabled()) {
            logger.debug("RSU is not enabled. Won't do anything with the notification");
            return;
        }

        String vin = rsuMessageTransferObject.getVin();
        RsuStatus status = rsuMessageTransferObject.getStatus();

        logger.info("RSU notification has been received for vin: " + vin + "\n and status: " + status);
        // An UPDATE_AVAILABLE push is dropped unless isDownloadA4A is true; every other status
        // continues whatever that flag says.
        if (status == RsuStatus.UPDATE_AVAILABLE && !rsuMessageTransferObject.isDownloadA4A()) {
            logger.info("Ignore received RSU OTA notification for vin: " + vin);
            return;
        }

        // A null vin skips only the event; the preference write and the notification below still
        // run.
        if (vin != null) {
            logger.info("updating RsuService with notification for vin = " + vin + " and status " + status);
            rsuServiceScheduler.addListener(new RsuNotification.RsuNotificationInfo(status, vin));
        }

        UpdateResult updateResult = rsuMessageTransferObject.getUpdateResult();
        String message = rsuMessageTransferObject.getMessage();

        // The flag is written before showNotification, so it is set even when that notification is
        // later suppressed.
        if (updateResult == UpdateResult.MINIMAL_ERROR) {
            sharedPreferencesWrapper.putBoolean(showInfoTabKey, true);
        }

        // The push's request id becomes the notification identifier.
        showNotification(rsuMessageTransferObject.getRequestId(), status, updateResult, message);
    }

    private void showNotification(String notificationIdentifier, RsuStatus status, UpdateResult updateResult, String message) {
        // INSTALLATION_FINISHED with an abort reason shows nothing, while any other status with
        // the same result still posts.
        if (status == RsuStatus.INSTALLATION_FINISHED && updateResult.isReasonToAbortRsu()) {
            logger.debug("RSU cancel upgrade notification is not shown to the user.");
            return;
        }

        // The auto-install setting is reset once it is consumed, so only the first
        // PREPARATION_COMPLETED after it was set is silenced. A repeat of that status with the
        // flag false posts normally.
        if (status == RsuStatus.PREPARATION_COMPLETED && rsuSharedPreferencesWrapper.isAutoInstall()) {
            logger.debug("Current Upload has already received PreparationComplete from the MGU - will not send Notification and reset preference");
            rsuSharedPreferencesWrapper.setAutoInstall(false);
        } else {
            // The data is built through the factory's defaults helper, with the factory instance
            // passed as its receiver along with the identifier, message, status and result.
            notificationSender.postNotification(
                    NotificationFactory.NotificationFactoryDefaults.getNotificationDataWithDefaults(
                            defaultNotificationProvider,
                            notificationIdentifier,
                            message,
                            status,
                            updateResult,
                            null,
                            // mask of the arguments that take their default values
                            16,
                            null
                    )
            );
            logger.info("RSU local notification is shown to the user");
        }
    }

    static {
        showInfoTabKey = "RsuShowInfoTabSharedPrefKey";
    }

    /**
     * Lets callers read the key as Companion.getShowInfoTabKey() without an instance of the
     * handler.
     */
    public static final class Companion {
        private Companion() {
        }

        @NotNull
        public final String getShowInfoTabKey() {
            return showInfoTabKey;
        }
    }
}
