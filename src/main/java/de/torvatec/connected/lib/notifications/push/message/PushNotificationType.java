/*
 * Push categories that the factory can return and that the parser maps to transfer objects. RECALL
 * and RECALL_THANK_YOU share one result type. UNKNOWN still yields a message object.
 */
package de.torvatec.connected.lib.notifications.push.message;

public enum PushNotificationType {
    BASIC,
    COMMON,
    INTELLIGENT_LAVOKO,
    JOURNEY_UPDATE,
    PREDICTIVE_PRECONDITIONING,
    PROACTIVE_CAR_STATUS,
    RAIN_WARNING,
    RECALL,
    RECALL_THANK_YOU,
    REMOTE_SERVICE_UPDATE,
    REMOTE_SOFTWARE_UPDATE,
    SMART_ACCESS,
    THEFT_PROTECTION,
    TTL,
    VEHICLE_PUSH,
    WEATHER_GUARD,
    SERVICE_ALERT,
    IPA_INTRODUCE_ITSELF,
    DRIVING_SUMMARY,
    STATISTICAL_FACTS, // User achievement
    UNKNOWN
}
