/*
 * Maps a push notification's sid and tag to a PushNotificationType. The sid is checked first: if
 * it contains either of two fixed markers, the result is VEHICLE_PUSH whatever the tag is.
 * Otherwise a null tag gives UNKNOWN, and a non-null tag is looked up by exact match in
 * typeForTag.
 */
package de.torvatec.connected.lib.notifications.push.message;

/**
 * See {@link PushNotificationTypeFactory#createType(String, String)}.
 */
public final class PushNotificationTypeResolver implements PushNotificationTypeFactory {

    /**
     * See {@link PushNotificationTypeFactory#createType(String, String)}
     */
    @Override
    public PushNotificationType createType(String tag, String sid) {
        // contains finds a marker anywhere in the sid, not only at its start. A null sid skips
        // this check and falls through to the tag.
        if ((sid != null && sid.contains("SID_CE_BMWIREMOTE_")) || (sid != null && sid.contains("SID_COMMON_"))) {
            return PushNotificationType.VEHICLE_PUSH;
        } else {
            // For example, a null sid with tag "smacc" gives SMART_ACCESS, and a sid without
            // either marker plus tag "recall" gives RECALL.
            return tag != null ? typeForTag(tag) : PushNotificationType.UNKNOWN;
        }
    }

    private PushNotificationType typeForTag(String tag) {
        if (tag != null) {
            // A switch on a String compares with equals, so case matters: "TimeToLeave" gives
            // UNKNOWN, while "IpaDrivingSummary" only matches with its capital I.
            switch (tag) {
                case "timeToLeave":
                    return PushNotificationType.TTL;
                case "proactiveCar":
                    return PushNotificationType.PROACTIVE_CAR_STATUS;
                case "rainWarning":
                    return PushNotificationType.RAIN_WARNING;
                case "recall":
                    return PushNotificationType.RECALL;
                case "recallThankYou":
                    return PushNotificationType.RECALL_THANK_YOU;
                // These three tags collapse into one type, so later code cannot tell which kind of
                // modification was announced.
                case "tripsAndLocationsModified":
                case "tripsModified":
                case "locationsModified":
                    return PushNotificationType.JOURNEY_UPDATE;
                case "remoteServiceUpdate":
                    return PushNotificationType.REMOTE_SERVICE_UPDATE;
                case "remoteSoftwareUpdate":
                    return PushNotificationType.REMOTE_SOFTWARE_UPDATE;
                case "predictivePreconditioning":
                    return PushNotificationType.PREDICTIVE_PRECONDITIONING;
                case "smacc":
                    return PushNotificationType.SMART_ACCESS;
                case "intelligentLavoko":
                    return PushNotificationType.INTELLIGENT_LAVOKO;
                case "theft":
                    return PushNotificationType.THEFT_PROTECTION;
                case "common":
                    return PushNotificationType.COMMON;
                case "statFacts":
                    return PushNotificationType.STATISTICAL_FACTS;
                case "basic":
                    return PushNotificationType.BASIC;
                case "severeWeatherWarning":
                    return PushNotificationType.WEATHER_GUARD;
                case "serviceAlert":
                    return PushNotificationType.SERVICE_ALERT;
                case "ipaOnboard":
                    return PushNotificationType.IPA_INTRODUCE_ITSELF;
                case "IpaDrivingSummary":
                    return PushNotificationType.DRIVING_SUMMARY;
            }
        }

        // Reached for every tag not listed above.
        return PushNotificationType.UNKNOWN;
    }
}
