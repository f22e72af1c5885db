/*
 * Builds placeholder SmartAccessMessage objects for a given push event type through a static
 * companion object. Only the event type changes from call to call. Every other argument is a fixed
 * literal, and the slot type comes from the SLAVE enum constant's name.
 */
package de.torvatec.connected.lib.bender.notifications;

import de.torvatec.connected.lib.notifications.push.event.PushEventType;
import de.torvatec.connected.lib.notifications.push.message.SmartAccessMessage;
import de.torvatec.connected.lib.smartaccess.model.UserSlot;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Factory for creating sample {@link SmartAccessMessage}s.
 */
public final class SampleNotificationFactory {

    /**
     * Callers go through SampleNotificationFactory.Companion.createNotification(type).
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Computed once, when the class initialises, from the enum constant's name.
     */
    private static final String slaveName = UserSlot.SlotType.SLAVE.name();

    public static final class Companion {

        private Companion() {
        }

        /**
         * The marker argument is ignored; this constructor just delegates to the private one.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Each call returns a new message whose only varying argument is the type passed in.
         */
        public final SmartAccessMessage createNotification(PushEventType smartAccessNotificationType) {
            return new SmartAccessMessage("", smartAccessNotificationType, "", false, "Dagobert Duck",
                    "completeMe", "Kill Bill", "completeMe", "completeMe", slaveName, "Superdrive 3",
                    "completeMe");
        }
    }
}
