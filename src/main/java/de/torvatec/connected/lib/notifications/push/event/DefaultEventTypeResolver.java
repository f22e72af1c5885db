/*
 * Turns a notification type string into a PushEventType, returning UNKNOWN for null or unmatched
 * names instead of failing.
 */
package de.torvatec.connected.lib.notifications.push.event;

public final class DefaultEventTypeResolver implements NotificationTypeParser {

    @Override
    public PushEventType parseType(final String notificationType) {
        PushEventType eventType;

        try {
            String safeType = notificationType;

            // valueOf throws NullPointerException on null, which the catch below would miss.
            if (notificationType == null) {
                safeType = PushEventType.UNKNOWN.name();
            }

            eventType = PushEventType.valueOf(safeType);
        } catch (IllegalArgumentException e) {
            eventType = PushEventType.UNKNOWN;
        }

        return eventType;
    }

}
