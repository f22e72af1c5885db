/*
 * Turns the string map of an incoming push into one typed PushMessageTransferObject. parseMessage
 * reads the "type" and "message" entries, asks the injected PushNotificationTypeFactory for a
 * PushNotificationType, and switches on the result. Most branches pass the message, plus at most
 * one more raw entry such as "action" or "tripId", straight to a constructor. The smart access and
 * remote software update branches instead decode the JSON string under "customProperties" into a
 * string map through parseProperties and read named keys from it. Smart access also resolves its
 * sub-type through the second injected parser. The class keeps no state beyond these two
 * collaborators.
 */
package de.torvatec.connected.lib.notifications.push.message;

import android.util.ArrayMap;

import com.google.gson.Gson;

import de.torvatec.connected.lib.common.extensions.StringUtils;
import de.torvatec.connected.lib.notifications.push.event.NotificationTypeParser;
import de.torvatec.connected.lib.notifications.push.event.PushEventType;
import de.torvatec.connected.lib.remote_software_update.model.RsuStatus;
import de.torvatec.connected.lib.remote_software_update.model.UpdateResult;

import java.lang.reflect.Type;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class PushMessageParserImpl implements PushMessageParser {
    private final PushNotificationTypeFactory pushNotificationTypeFactory;
    private final NotificationTypeParser smartAccessNotificationTypeFactory;

    public PushMessageParserImpl(PushNotificationTypeFactory pushNotificationTypeFactory,
                                 NotificationTypeParser smartAccessNotificationTypeFactory) {
        // Both collaborators are checked here, so a null dependency fails at construction instead
        // of on the first incoming push.
        Intrinsics.checkParameterIsNotNull(pushNotificationTypeFactory, "pushNotificationTypeFactory");
        Intrinsics.checkParameterIsNotNull(smartAccessNotificationTypeFactory, "smartAccessNotificationTypeFactory");
        this.pushNotificationTypeFactory = pushNotificationTypeFactory;
        this.smartAccessNotificationTypeFactory = smartAccessNotificationTypeFactory;
    }

    @Override
    public PushMessageTransferObject parseMessage(Map<String, String> data) {
        // Only the map itself must be non-null. A missing key just yields null, so a push without
        // "action" produces an object whose getAction() is null.
        Intrinsics.checkParameterIsNotNull(data, "data");
        String type = (String) data.get("type");
        String message = (String) data.get("message");
        // Every current enum constant has a case. A constant added to PushNotificationType without
        // a matching case here reaches default and throws NoWhenBranchMatchedException, and a null
        // result from createType throws NullPointerException at the switch.
        switch (this.pushNotificationTypeFactory.createType(type, message)) {
            case RAIN_WARNING:
                return new RainWarningMessage(message);
            case VEHICLE_PUSH:
                return new VehiclePushMessageTransferObject(message);
            case PROACTIVE_CAR_STATUS:
                return new ProactiveCarMessageTransferObject(message, (String) data.get("action"));
            case TTL:
                // TTL pushes carry the "tripId" entry in place of "action".
                return new TimeToLeaveMessage(message, (String) data.get("tripId"));
            case SMART_ACCESS:
                return buildSmartAccessNotification(message, data);
            case REMOTE_SOFTWARE_UPDATE:
                return buildRemoteSoftwareUpdateNotification(message, data);
            case REMOTE_SERVICE_UPDATE:
                return new RemoteServiceMessage(message);
            case JOURNEY_UPDATE:
                // Mask 1 has bit 0 set, so the resulting object's message is null whatever the
                // push contained.
                return new JourneyUpdateMessageTransferObject(null, 1, null);
            case INTELLIGENT_LAVOKO:
                return new LavokoMessageTransferObject(message, (String) data.get("action"));
            case THEFT_PROTECTION:
                return new TheftProtectionMessage(message, (String) data.get("action"));
            case RECALL:
            // Both recall types fall through to the same RecallMessage construction.
            case RECALL_THANK_YOU:
                return new RecallMessage(message, (String) data.get("action"));
            case PREDICTIVE_PRECONDITIONING:
                return new PredictivePreconditioningMessageTransferObject(message, (String) data.get("action"));
            case WEATHER_GUARD:
                return new WeatherGuardMessageTransferObject(message, (String) data.get("action"));
            case DRIVING_SUMMARY:
                return new DrivingSummaryMessageTransferObject(message, (String) data.get("action"));
            case IPA_INTRODUCE_ITSELF:
                return new IpaOnboardingMessageTransferObject(message, (String) data.get("action"));
            case STATISTICAL_FACTS:
                return new UserAchievementMessageTransferObject(message, (String) data.get("action"));
            case SERVICE_ALERT:
                return new ServiceAlertMessage(message, (String) data.get("action"));
            case BASIC:
                return new BasicMessageTransferObject(message);
            case COMMON:
                return new CommonMessageTransferObject(message);
            case UNKNOWN:
                // An unrecognised type still yields an object carrying the raw message instead of
                // throwing.
                return new UnknownMessageTransferObject(message);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * A null or empty input returns an empty ArrayMap, so every later get on it returns null
     * rather than failing. Non-empty input must be a JSON object whose values Gson can read as
     * strings; malformed JSON makes Gson throw, and that exception propagates out of parseMessage.
     */
    private final Map<String, String> parseProperties(String properties) {
        ArrayMap<String, String> properties2Map = new ArrayMap<>();

        if (StringUtils.isNotEmpty((String) properties)) {
            if (properties == null) {
                Intrinsics.throwNpe();
            }

            // The TypeToken subclass keeps the full generic type ArrayMap<String, String> at
            // runtime, which Gson needs to build that map type and which the cast below relies on.
            Type type = new StringMapTypeToken().getType();
            Object properties2 = new Gson().fromJson(properties, type);
            // A null result from Gson fails this check with an exception instead of reaching the
            // cast.
            Intrinsics.checkExpressionValueIsNotNull(properties2, "Gson().fromJson(properties, mapType)");
            properties2Map = (ArrayMap<String, String>) properties2;
        }

        return properties2Map;
    }

    /**
     * Every field comes from the decoded customProperties, not from the top-level data map, and
     * each missing key becomes null. A push without customProperties therefore builds a
     * SmartAccessMessage whose fields are all null, apart from the passed message and whatever
     * parseType returns for null.
     */
    private final SmartAccessMessage buildSmartAccessNotification(String message, Map<String, String> data) {
        Map<String, String> properties = parseProperties(data.get("customProperties"));
        PushEventType smartAccessNotificationType = this.smartAccessNotificationTypeFactory.parseType(properties.get("smartAccessNotificationType"));
        String errorCode = (String) properties.get("errorCode");
        String isOrWasSwappingRaw = (String) properties.get("isOrWasSwapping");
        // Stays null when the key is absent. Otherwise Boolean.parseBoolean accepts "true" in any
        // letter case and maps all other text to false, so "yes" gives false.
        Boolean isOrWasSwapping = isOrWasSwappingRaw != null ? Boolean.valueOf(Boolean.parseBoolean(isOrWasSwappingRaw)) : (Boolean) null;
        String ownerName = (String) properties.get("ownerName");
        String seId = (String) properties.get("seId");
        String slaveName = (String) properties.get("slaveName");
        String transponderId = (String) properties.get("transponderId");
        String userSlotId = (String) properties.get("userSlotId");
        String userSlotType = (String) properties.get("userSlotType");
        String model = (String) properties.get("model");
        String vin = (String) properties.get("vin");
        return new SmartAccessMessage(message, smartAccessNotificationType, errorCode, isOrWasSwapping, ownerName,
                seId, slaveName, transponderId, userSlotId, userSlotType, model, vin);
    }


    /**
     * Reads vin, phase and requestId from the decoded customProperties. A present requestId is the
     * only case that produces an RsuMessage; without it the method throws.
     */
    private final RsuMessage buildRemoteSoftwareUpdateNotification(String message, Map<String, String> data) {
        Map<String, String> properties = parseProperties(data.get("customProperties"));
        String vin = (String) properties.get("vin");
        RsuStatus phase = RsuStatus.Companion.fromValue((String) properties.get("phase"));
        String requestId = (String) properties.get("requestId");

        if (requestId != null) {
            UpdateResult updateResult = UpdateResult.Companion.fromValue((String) properties.get("updateResult"));
            String isA4ADownloadRaw = (String) properties.get("IsA4A");
            // An absent flag defaults to false rather than null.
            boolean isA4ADownload = isA4ADownloadRaw != null ? Boolean.parseBoolean(isA4ADownloadRaw) : false;
            return new RsuMessage(message, vin, phase, requestId, updateResult, isA4ADownload);
        } else {
            // sneakyThrow never returns; the throw keyword only tells the compiler this branch
            // ends. The checked Exception leaves parseMessage undeclared, so callers catching only
            // RuntimeException will not catch it.
            throw sneakyThrow(new Exception("RSU RequestId is missing from PushNotification"));
        }
    }

    // Throws a checked exception without declaring it, as Kotlin code does
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown unchanged.
        throw (T) thrown;
    }
}
