/*
 * Turns incoming Smart Access push messages into local Android notifications or background job
 * actions. onPushMessage passes each message through the feature toggles, an ignore list and the
 * service flag. It then either shows a notification at once, waits for a device compatibility
 * result, or hands the type to the job scheduler. Every push path that draws a notification ends
 * in showNotification, which wraps the text and a PendingIntent in NotificationData for the
 * LocalNotificationManager. Text comes from a resource id chosen per PushEventType and is
 * formatted with owner, slave or vehicle names, which fall back to default strings when null;
 * asynchronous checks run as Rx subscriptions kept in one CompositeDisposable.
 */
package de.torvatec.connected.lib.notifications.push.event.listener;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.common.util.device.DeviceInfo;
import de.torvatec.connected.lib.notifications.NotificationCategory;
import de.torvatec.connected.lib.notifications.NotificationId;
import de.torvatec.connected.lib.notifications.local.channel.NotificationChannelSpec;
import de.torvatec.connected.lib.notifications.local.channel.NotificationData;
import de.torvatec.connected.lib.notifications.local.sender.LocalNotificationManager;
import de.torvatec.connected.lib.notifications.push.event.NotificationTextProvider;
import de.torvatec.connected.lib.notifications.push.event.PendingIntentFactory;
import de.torvatec.connected.lib.notifications.push.event.PushEventType;
import de.torvatec.connected.lib.notifications.push.message.SmartAccessMessage;
import de.torvatec.connected.lib.smartaccess.model.CompatibilityState;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessFeatureToggleManager;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessJobServiceScheduler;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessService;
import de.torvatec.connected.lib.smartaccess.slots.SmartAccessStringProvider;
import de.torvatec.connected.lib.vehicleerrors.SmartAccessBusinessError.SmartAccessErrorCode;

import kotlin.NoWhenBranchMatchedException;
import kotlin.text.StringsKt;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Arrays;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implements the three PushEventListener callbacks; every field is final and set at construction,
 * and only the disposables collection changes afterwards, growing with each asynchronous check.
 */
public final class SmartAccessNotificationHandler implements PushEventListener {
    private final DeviceInfo androidApiLevel;
    private final PendingIntentFactory intentFactory;
    private final LocalNotificationManager notificationSender;
    private final NotificationTextProvider messageFactory;
    private final SmartAccessStringProvider stringProvider;
    private final SmartAccessService smartAccessService;
    private final NotificationChannelSpec notificationChannel;
    /**
     * Holds the subscriptions started by checkCompatibilityAndNotify and
     * showSecureElementNotification, so their results arrive after onPushMessage has already
     * returned.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final Context context;
    private final SmartAccessFeatureToggleManager featureToggleManager;
    /**
     * Used only by parseErrorCode, to turn the message's error code string into a
     * SmartAccessErrorCode.
     */
    private final Gson gson;
    private final SmartAccessJobServiceScheduler jobScheduler;
    /**
     * All log output from this handler goes to the logger named "smart_access", not to a per-class
     * logger.
     */
    private final Logger logger = LoggerFactory.getLogger("smart_access");

    /**
     * Only stores its collaborators; no subscription or notification work starts until one of the
     * listener callbacks is called.
     */
    public SmartAccessNotificationHandler(Context context,
            LocalNotificationManager notificationSender,
            DeviceInfo androidApiLevel,
            SmartAccessService smartAccessService,
            NotificationTextProvider smartAccessNotificationMessageFactory,
            PendingIntentFactory smartAccessNotificationIntentFactory,
            SmartAccessStringProvider smartAccessStringProvider,
            SmartAccessFeatureToggleManager smartAccessFeatureToggleManager,
            Gson gson,
            SmartAccessJobServiceScheduler smartAccessJobScheduler,
            NotificationChannelSpec bmwNotificationChannel) {
        this.context = context;
        this.notificationSender = notificationSender;
        this.androidApiLevel = androidApiLevel;
        this.smartAccessService = smartAccessService;
        this.messageFactory = smartAccessNotificationMessageFactory;
        this.intentFactory = smartAccessNotificationIntentFactory;
        this.stringProvider = smartAccessStringProvider;
        this.featureToggleManager = smartAccessFeatureToggleManager;
        this.gson = gson;
        this.jobScheduler = smartAccessJobScheduler;
        this.notificationChannel = bmwNotificationChannel;
    }

    @Override
    public void onPushMessage(SmartAccessMessage messageTransferObject) {
        Logger logger = this.logger;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Received push notification: ");
        stringBuilder.append(messageTransferObject);
        logger.info(stringBuilder.toString());
        // A missing type is mapped to UNKNOWN so that the enum switches further down never receive
        // null, which would throw a NullPointerException.
        PushEventType notificationType = messageTransferObject.getNotificationType();
        if (notificationType == null) {
            notificationType = PushEventType.UNKNOWN;
        }
        // The checks run in a fixed order: the whole-feature toggle, then the per-type toggle,
        // then the ignore list, then the service flag. Only a message that passes the first three
        // reaches handleNotification.
        if (isSmartAccessEnabled()) {
            if (isNotificationTypeEnabled(notificationType)) {
                // Ignored types return before handleNotification, so the service is never told
                // about them.
                if (isNotificationIgnored(notificationType)) {
                    Logger logger2 = this.logger;
                    StringBuilder stringBuilder2 = new StringBuilder();
                    stringBuilder2.append("Notification type ");
                    stringBuilder2.append(notificationType);
                    stringBuilder2.append(" is ignored");
                    logger2.info(stringBuilder2.toString());
                    return;
                }
                // When the service flag is unset, no compatibility check runs; the message goes
                // straight to showIncompatibleNotification with the setup intent.
                if (this.smartAccessService.isServiceFlagSet()) {
                    if (requiresCompatibilityCheck(notificationType)) {
                        checkCompatibilityAndNotify(notificationType, messageTransferObject);
                    } else {
                        dispatchNotification(notificationType, messageTransferObject);
                    }
                } else {
                    showIncompatibleNotification(notificationType, messageTransferObject);
                }
                // Runs right after the dispatch is started. On the compatibility-check path the
                // notification is only posted when the observable emits, so handleNotification can
                // run before it appears.
                this.smartAccessService.handleNotification(notificationType);
                return;
            }
            Logger logger3 = this.logger;
            StringBuilder stringBuilder3 = new StringBuilder();
            stringBuilder3.append("Notification type ");
            stringBuilder3.append(notificationType);
            stringBuilder3.append(" is disabled via feature toggle ");
            logger3.warn(stringBuilder3.toString());
            return;
        }
        this.logger.warn("FeatureToggle for SmartAccess disabled. SmartAccess is disabled via LaunchDarkly. Not showing SmartAccess push notification.");
    }

    @Override
    public void onNotification(NotificationCategory notificationId) {
        Logger logger = this.logger;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Cancelling notification with id: ");
        // Indexing values() by the constant's own ordinal yields the same constant, so this just
        // logs its name.
        stringBuilder.append(NotificationCategory.values()[notificationId.ordinal()]);
        logger.info(stringBuilder.toString());
        // Cancels by the category's value; showNotification posts with
        // NotificationCategory.SMART_ACCESS.getValue(), so passing SMART_ACCESS removes those
        // notifications.
        this.notificationSender.cancelNotification(notificationId.getValue());
    }

    @Override
    public void onStatusCode(int messageStringRes) {
        // messageStringRes must be a valid string resource id, since Context.getString throws
        // Resources.NotFoundException otherwise.
        String notificationText = this.context.getString(messageStringRes);
        Logger logger = this.logger;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Showing notification with text: '");
        stringBuilder.append(notificationText);
        stringBuilder.append('\'');
        logger.info(stringBuilder.toString());
        // Posts under NotificationId.SMART_ACCESS_INFO rather than the SMART_ACCESS category id
        // used by showNotification. Its tap target is an empty Intent wrapped with request code 0,
        // and FLAG_IMMUTABLE is set because Android 12 requires a mutability flag on every
        // PendingIntent.
        LocalNotificationManager localNotificationManager = this.notificationSender;
        // 2089104 is the bitmask of the constructor arguments left at their defaults
        NotificationData notificationData = 
				new NotificationData(this.context, this.androidApiLevel,
				this.notificationChannel,
				NotificationId.SMART_ACCESS_INFO.getValue(), 
				null, ResourceIds.DrawableIds.ic_digital_key,
				ResourceIds.MipmapResources.ic_app_launcher, 0, 
				true, true, this.context.getString(ResourceIds.StringResources.smart_access_digital_key), 
				notificationText, 
				PendingIntent.getActivity(this.context, 0, new Intent(), 
					PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE),null,
					null, null, 0, null, 0,false,
					false, 2089104, null);
        localNotificationManager.postNotification(notificationData);
    }

    private final boolean isSmartAccessEnabled() {
        return this.featureToggleManager.isSmartAccessEnabled();
    }

    private final boolean isNotificationTypeEnabled(PushEventType type) {
        // Only DEVICE_SWAP_FINISHED_READY_FOR_ACTIVATION has its own toggle; every other type
        // counts as enabled.
        return type == PushEventType.DEVICE_SWAP_FINISHED_READY_FOR_ACTIVATION ? this.featureToggleManager.isSwappingEnabled() : true;
    }

    private final boolean isNotificationIgnored(PushEventType type) {
        // Both predeactivated types are dropped before any notification or service call.
        switch (type) {
            case DEVICE_PERMISSION_PREDEACTIVATED:
            case SHAREDSLOT_DEVICE_PERMISSION_PREDEACTIVATED:
                return true;
            default:
                return false;
        }
    }

    private final boolean requiresCompatibilityCheck(PushEventType type) {
        // Splits every handled type into those that wait for observeDeviceCompatibility and those
        // dispatched at once. A constant missing from both groups reaches default and throws
        // NoWhenBranchMatchedException, so a new PushEventType has to be added to one of them.
        switch (type) {
            case APPLET_RESET_COMPLETED:
            case APPLET_RESET_FAILED:
            case TEC_APPLET_DELETION_COMPLETED:
            case INVITATION_RECEIVED:
            case SERVICE_PACKAGE_ADDED:
            case DEVICE_PREPARED_PERMISSION_READY_FOR_ACTIVATION:
            case DEVICE_PREPARED_PERMISSION_READY_FOR_ACTIVATION_OTHER_DEVICE:
            case DEVICE_PREPARATION_FAILED:
            case DEVICE_PREPARATION_FAILED_OTHER_DEVICE:
            case TEC_INVALIDATE_VEHICLE_DATA_PACKAGE_CACHE:
                return true;
            case TEC_APPLET_DELETION_REQUESTED:
            case INVITATION_ACCEPTED_SLAVE_DEVICE_PREPARED:
            case INVITATION_DECLINED:
            case INVITATION_REVOKED:
            case DEVICE_PERMISSION_ACTIVATED:
            case DEVICE_PERMISSION_ACTIVATED_OTHER_DEVICE:
            case DEVICE_PERMISSION_LOCKED:
            case DEVICE_PERMISSION_VALIDITY_EXTENDED:
            case DEVICE_PERMISSION_PREDEACTIVATED:
            case DEVICE_EMERGENCY_MODE_ACTIVATED:
            case DEVICE_PERMISSION_DEACTIVATED:
            case DEVICE_SWAP_FINISHED_READY_FOR_ACTIVATION:
            case SERVICE_PACKAGE_UPDATED_PERMISSIONS_EXTENDED:
            case SERVICE_PACKAGE_UPDATED_BUT_PERMISSION_EXTENSION_FAILED:
            case SERVICE_PACKAGE_EXPIRED:
            case SERVICE_PACKAGE_EXPIRING_SOON:
            case SERVICE_PACKAGE_SLOT_EXPIRED:
            case SERVICE_PACKAGE_SLOT_EXPIRING_SOON:
            case SHAREDSLOT_DEVICE_PERMISSION_ACTIVATED:
            case SHAREDSLOT_DEVICE_PERMISSION_LOCKED:
            case SHAREDSLOT_DEVICE_PERMISSION_PREDEACTIVATED:
            case SHAREDSLOT_DEVICE_EMERGENCY_MODE_ACTIVATED:
            case SHAREDSLOT_DEVICE_PERMISSION_DEACTIVATED:
            case UNKNOWN:
                return false;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    private final void checkCompatibilityAndNotify(PushEventType type, SmartAccessMessage message) {
        // The subscriber runs once for each state the service emits. A failure is only logged at
        // debug level, and in that case no notification is shown.
        this.disposables.add(this.smartAccessService.observeDeviceCompatibility().subscribe((CompatibilityState state) -> {
            // A null state, or any state other than the two handled below, falls through to the
            // error log and shows nothing.
            if (state != null) {
                switch (state) {
                    case COMPATIBLE:
                        dispatchNotification(type, message);
                        return;
                    case NOT_COMPATIBLE:
                        // A NOT_COMPATIBLE result goes to showCompatibleNotification, which uses
                        // the device-not-compatible intent.
                        showCompatibleNotification(type, message);
                        return;
                    default:
                        break;
                }
            }
            this.logger.error("Wrong device compatibility state, ignoring\u2026");
        }, (Throwable error) -> this.logger.debug("An error occurred while checking device compatibility", error)));
    }

    private final void showIncompatibleNotification(PushEventType type, SmartAccessMessage message) {
        // Uses the setup-digital-key intent. The text always gets owner name then vehicle model as
        // format arguments; String.format ignores surplus arguments when the resource text uses
        // fewer.
        showNotification(this.intentFactory.createSetupDigitalKeyIntent(),
				getLocalizedText(type, withDefaultValue(message.getOwnerName(), 
            Kind.OWNER_NAME),
				withDefaultValue(message.getVehicleModel(), 
				Kind.VEHICLE_MODEL)));
    }

    private final void showCompatibleNotification(PushEventType type, SmartAccessMessage message) {
        // For the job-service types, an incompatible device gets no notification and no job call.
        if (startsJobService(type)) {
            this.logger.debug("If device is incompatible with SmartAccess and the notification type should start a JobService, we do not have any interactions here");
        } else {
            showNotification(this.intentFactory.createDeviceNotCompatibleIntent(), 
			getLocalizedText(type, withDefaultValue(message.getOwnerName(),
            Kind.OWNER_NAME), 
			withDefaultValue(message.getVehicleModel(), 
			Kind.VEHICLE_MODEL)));
        }
    }

    private final boolean startsJobService(PushEventType type) {
        // Within this class it is only consulted from showCompatibleNotification, after
        // requiresCompatibilityCheck has already routed the type there.
        switch (type) {
            case TEC_APPLET_DELETION_COMPLETED:
            case TEC_APPLET_DELETION_REQUESTED:
            case TEC_INVALIDATE_VEHICLE_DATA_PACKAGE_CACHE:
                return true;
            default:
                return false;
        }
    }

    private final void dispatchNotification(PushEventType type, SmartAccessMessage message) {
		// All defaults are resolved up front even though each case uses at most two of them; seId
		// and transponderId are passed on without a null fallback.
		String ownerName =
				withDefaultValue(message.getOwnerName(), 
				Kind.OWNER_NAME);
		String seId = message.getSeId();
		String transponderId = message.getTransponderId();
		String slaveName = withDefaultValue(message.getSlaveName(), 
				Kind.SLAVE_NAME);
		String vehicleModel =
				withDefaultValue(message.getVehicleModel(), 
				Kind.VEHICLE_MODEL);
		switch (type) {
			case APPLET_RESET_COMPLETED:
			case APPLET_RESET_FAILED:
				// Both reset results show a fixed text with no format arguments, then resetService
				// runs after the notification has been posted.
				showNotification(createPendingIntent(message, type), getLocalizedText(type, new String[0]));
				this.smartAccessService.resetService();
				break;
			// Invitation texts are formatted with owner name first and vehicle model second.
			case INVITATION_RECEIVED:
			case INVITATION_REVOKED:
				showNotification(
						createPendingIntent(message, 
						type),
						getLocalizedText(type, ownerName, 
						vehicleModel));
				break;
			case INVITATION_DECLINED:
			// These shared-slot and invitation-reply types name the slave instead of the owner:
			// slave name first, vehicle model second.
			case SHAREDSLOT_DEVICE_PERMISSION_ACTIVATED:
			case INVITATION_ACCEPTED_SLAVE_DEVICE_PREPARED:
			case SHAREDSLOT_DEVICE_PERMISSION_LOCKED:
			case SHAREDSLOT_DEVICE_PERMISSION_DEACTIVATED:
			case SHAREDSLOT_DEVICE_PERMISSION_PREDEACTIVATED:
			case SHAREDSLOT_DEVICE_EMERGENCY_MODE_ACTIVATED:

				showNotification(createPendingIntent(message, type), 
						getLocalizedText(type, slaveName, vehicleModel));
				break;
			// The three job types only drive the scheduler and post no notification.
			case TEC_APPLET_DELETION_REQUESTED:
				this.jobScheduler.scheduleJobWithData(seId,
						transponderId);
				break;
			case TEC_APPLET_DELETION_COMPLETED:
				this.jobScheduler.restoreDefault();
				break;
			case TEC_INVALIDATE_VEHICLE_DATA_PACKAGE_CACHE:
				this.jobScheduler.onJobStarted();
				break;
			// These types depend on whether the message's secure element id matches this device,
			// so text and intent are decided asynchronously.
			case DEVICE_PREPARED_PERMISSION_READY_FOR_ACTIVATION:
			case DEVICE_PREPARED_PERMISSION_READY_FOR_ACTIVATION_OTHER_DEVICE:
			case DEVICE_PREPARATION_FAILED:
			case DEVICE_PREPARATION_FAILED_OTHER_DEVICE:
			case DEVICE_PERMISSION_ACTIVATED:
			case DEVICE_PERMISSION_ACTIVATED_OTHER_DEVICE:
				showSecureElementNotification(message, type);
				break;
			case DEVICE_EMERGENCY_MODE_ACTIVATED:
			case DEVICE_PERMISSION_DEACTIVATED:
			case DEVICE_PERMISSION_LOCKED:
			case DEVICE_PERMISSION_PREDEACTIVATED:
			case DEVICE_SWAP_FINISHED_READY_FOR_ACTIVATION:
			case DEVICE_PERMISSION_VALIDITY_EXTENDED:
			// Texts for these types take the vehicle model as their only format argument.
			case SERVICE_PACKAGE_ADDED:
			case SERVICE_PACKAGE_EXPIRED:
			case SERVICE_PACKAGE_EXPIRING_SOON:
			case SERVICE_PACKAGE_UPDATED_BUT_PERMISSION_EXTENSION_FAILED:
			case SERVICE_PACKAGE_UPDATED_PERMISSIONS_EXTENDED:
			case SERVICE_PACKAGE_SLOT_EXPIRED:
			case SERVICE_PACKAGE_SLOT_EXPIRING_SOON:
				showNotification(createPendingIntent(message, type), 
						getLocalizedText(type, vehicleModel));
				break;
			case UNKNOWN:
				showNotification(createPendingIntent(message, type), getLocalizedText(type, new String[0]));
				break;
			// Any other constant does nothing here.
			default:
				break;
		}
	}

    /**
     * Used for every type that does not depend on the secure element check;
     * showSecureElementNotification instead passes its comparison result as the boolean.
     */
    private final PendingIntent createPendingIntent(SmartAccessMessage message, PushEventType type) {
        // 4 marks the boolean argument as left at its default
        return PendingIntentFactory.IntentFactoryDefaults.createIntent$default(this.intentFactory, message, type, false, 4, null);
    }

    private final void showSecureElementNotification(SmartAccessMessage message, PushEventType type) {
        // If the comparison fails, the error is logged and false is emitted instead, so the
        // message is treated as belonging to another device rather than being dropped.
        this.disposables.add(this.smartAccessService.isCurrentSeId(message.getSeId()).onErrorResumeNext((Throwable error) -> {
            this.logger.error("Notifications: Could not compare SecureElementId's.", error);
            return Single.just(Boolean.valueOf(false));
        }).subscribe((Boolean hasSameSeId) -> {
            this.logger.info("SeId check result: " + hasSameSeId + ", seId received: " + message.getSeId());
            // The comparison result chooses both the tap target and the text, so the two always
            // agree on which device is meant.
            PendingIntent intent = this.intentFactory.createIntent(message, type, hasSameSeId.booleanValue());
            String text = buildMessageText(hasSameSeId.booleanValue(), type, message);
            showNotification(intent, text);
        }, (Throwable error) -> this.logger.debug("Failed to get seId for SmartAccess notification.", error)));
    }

    /**
     * All push notifications go through here under the single SMART_ACCESS category id, whatever
     * the event type.
     */
    private final void showNotification(PendingIntent intent, String text) {
        Logger logger = this.logger;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Showing notification with message: ");
        stringBuilder.append(text);
        logger.info(stringBuilder.toString());
        LocalNotificationManager localNotificationManager = this.notificationSender;
        NotificationData notificationData = 
				new NotificationData(this.context, this.androidApiLevel,
				this.notificationChannel,
				NotificationCategory.SMART_ACCESS.getValue(),
				null, ResourceIds.DrawableIds.ic_digital_key,
				ResourceIds.MipmapResources.ic_app_launcher, 0,
				true, true, this.context.getString(ResourceIds.StringResources.smart_access_digital_key),
				text, intent, null, null, null,
				0, null, 0,false, false, 2089104, null);
        localNotificationManager.postNotification(notificationData);
    }

    private final String buildMessageText(boolean isCorrectDevice, PushEventType type, SmartAccessMessage message) {
        // Worked cases: (true, DEVICE_PERMISSION_ACTIVATED) uses the type's own text with the
        // vehicle model. (false, DEVICE_PREPARATION_FAILED) switches to the OTHER_DEVICE text with
        // an error description. (false, DEVICE_PERMISSION_ACTIVATED) reaches the final else.
        if (isCorrectDevice && (type == PushEventType.DEVICE_PREPARED_PERMISSION_READY_FOR_ACTIVATION || (type == PushEventType.DEVICE_PREPARATION_FAILED || type == PushEventType.DEVICE_PERMISSION_ACTIVATED))) {
            return getLocalizedText(type, 
			withDefaultValue(message.getVehicleModel(), 
			Kind.VEHICLE_MODEL));
        } else if (!isCorrectDevice && type == PushEventType.DEVICE_PREPARED_PERMISSION_READY_FOR_ACTIVATION) {
            // This other-device text is formatted without arguments.
            return getLocalizedText(PushEventType.DEVICE_PREPARED_PERMISSION_READY_FOR_ACTIVATION_OTHER_DEVICE, new String[0]);
        } else if (!isCorrectDevice && type == PushEventType.DEVICE_PREPARATION_FAILED) {
            // The error code string is parsed first; if parsing fails, parseErrorCode returns null
            // and that null is what errorText receives.
            return getLocalizedText(PushEventType.DEVICE_PREPARATION_FAILED_OTHER_DEVICE, this.stringProvider.errorText(parseErrorCode(message.getErrorCode())));
        } else if (isCorrectDevice || type != PushEventType.DEVICE_PERMISSION_ACTIVATED) {
            Logger logger = this.logger;
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("No text for the received SmartAccess notification ");
            stringBuilder.append(type);
            stringBuilder.append(" found.\n                |IsCorrectDevice=");
            stringBuilder.append(isCorrectDevice);
            stringBuilder.append(" and messageTransferObject=");
            stringBuilder.append(message);
            // trimMargin removes the indentation and the "|" margin, leaving "IsCorrectDevice=…"
            // at the start of the second log line.
            logger.warn(StringsKt.trimMargin(stringBuilder.toString(), "|"));
            return getLocalizedText(PushEventType.UNKNOWN, new String[0]);
        } else {
            return getLocalizedText(PushEventType.DEVICE_PERMISSION_ACTIVATED_OTHER_DEVICE, 
			withDefaultValue(message.getVehicleModel(),
			Kind.VEHICLE_MODEL));
        }
    }

    private final String getLocalizedText(PushEventType type, String... stringArguments) {
        // The resource id comes from the text provider for the given type, and the arguments fill
        // its format placeholders. An empty array returns the resource text unformatted.
        String string = this.context.getString(this.messageFactory.getTextResId(type), Arrays.copyOf(stringArguments, stringArguments.length));
        return string;
    }

    /**
     * The input is read as JSON for the enum; Gson returns null for a null input, and any parse
     * failure also gives null.
     */
    private final SmartAccessErrorCode parseErrorCode(String value) {
        try {
            return (SmartAccessErrorCode) this.gson.fromJson(value, SmartAccessErrorCode.class);
        } catch (JsonSyntaxException e) {
            this.logger.error("There was a syntax error in the ErrorCode", e);
            return null;
        } catch (JsonParseException e2) {
            this.logger.error("Failed to parse ErrorCode", e2);
            return null;
        }
    }

    /**
     * Only null triggers the fallback; an empty string is returned unchanged and ends up in the
     * notification text.
     */
    private final String withDefaultValue(String value, Kind kind) {
        switch (kind) {
            case OWNER_NAME:
                if (value != null) {
                    return value;
                }
                return this.context.getString(ResourceIds.StringResources.smart_access_notification_default_owner);
            case SLAVE_NAME:
                if (value != null) {
                    return value;
                }
                return this.context.getString(ResourceIds.StringResources.smart_access_notification_default_slave);
            case VEHICLE_MODEL:
                if (value != null) {
                    return value;
                }
                return this.context.getString(ResourceIds.StringResources.smart_access_notification_default_vehicle);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Chooses which default resource string withDefaultValue substitutes when the message leaves
     * that field null.
     */
    enum Kind {
        OWNER_NAME,
        SLAVE_NAME,
        VEHICLE_MODEL
    }
}
