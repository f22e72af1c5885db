/*
 * Fills two lookup tables once when the class loads. Each is indexed by NotificationKind ordinal,
 * with REMOTE_NOTIFICATIONS mapping to 1 and SMART_ACCESS_NOTIFICATIONS to 2.
 */
package de.torvatec.connected.lib.bender.views;

import de.torvatec.connected.lib.bender.samples.NotificationKind;

public final class NotificationTypeSwitchMap
{
    public static final int[] $SwitchMap$de$bmw$connected$lib$bender$notifications$NotificationType;
    /**
     * Holds the same values as the array above but is a separate array object, so a write into one
     * does not show up in the other.
     */
    public static final int[] $SwitchMap$de$bmw$connected$lib$bender$notifications$NotificationType$;
    
    static
    {
        // Sized to every NotificationKind constant; any kind not set here reads 0, while the slot
        // at REMOTE_NOTIFICATIONS.ordinal() reads 1.
        $SwitchMap$de$bmw$connected$lib$bender$notifications$NotificationType = new int[NotificationKind.values().length];
        $SwitchMap$de$bmw$connected$lib$bender$notifications$NotificationType[NotificationKind.REMOTE_NOTIFICATIONS.ordinal()] = 1;
        $SwitchMap$de$bmw$connected$lib$bender$notifications$NotificationType[NotificationKind.SMART_ACCESS_NOTIFICATIONS.ordinal()] = 2;
        $SwitchMap$de$bmw$connected$lib$bender$notifications$NotificationType$ = new int[NotificationKind.values().length];
        $SwitchMap$de$bmw$connected$lib$bender$notifications$NotificationType$[NotificationKind.REMOTE_NOTIFICATIONS.ordinal()] = 1;
        $SwitchMap$de$bmw$connected$lib$bender$notifications$NotificationType$[NotificationKind.SMART_ACCESS_NOTIFICATIONS.ordinal()] = 2;
    }
}
