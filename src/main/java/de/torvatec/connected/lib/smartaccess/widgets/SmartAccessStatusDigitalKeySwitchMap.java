/*
 * Maps five PreparationStatus constants, by ordinal, to case numbers 1 to 5 in one array built at
 * class initialization. Any other constant, such as DEALER_AUTHORIZATION_MISSING,
 * WAITING_FOR_INVITATION_ACCEPT or UNKNOWN, reads 0.
 */
package de.torvatec.connected.lib.smartaccess.widgets;

import de.torvatec.connected.lib.smartaccess.model.PreparationStatus;

public final class SmartAccessStatusDigitalKeySwitchMap {
    public static final int[] $SwitchMap$de$bmw$connected$lib$smartaccess$model$SmartAccessState = new int[PreparationStatus.values().length];

    static {
        $SwitchMap$de$bmw$connected$lib$smartaccess$model$SmartAccessState[PreparationStatus.DEALER_AUTHORIZATION_COMPLETE.ordinal()] = 1;
        $SwitchMap$de$bmw$connected$lib$smartaccess$model$SmartAccessState[PreparationStatus.DEVICE_PREPARATION_IN_PROGRESS.ordinal()] = 2;
        $SwitchMap$de$bmw$connected$lib$smartaccess$model$SmartAccessState[PreparationStatus.DEVICE_PREPARATION_COMPLETE.ordinal()] = 3;
        $SwitchMap$de$bmw$connected$lib$smartaccess$model$SmartAccessState[PreparationStatus.DEVICE_PREPARATION_COMPLETE_FOR_DIGITAL_KEYS.ordinal()] = 4;
        // DEVICE_PREPARATION_FAILED gets 5 here but 4 in the primary table, so a number read from
        // one table is not valid for another.
        $SwitchMap$de$bmw$connected$lib$smartaccess$model$SmartAccessState[PreparationStatus.DEVICE_PREPARATION_FAILED.ordinal()] = 5;
    }
}
