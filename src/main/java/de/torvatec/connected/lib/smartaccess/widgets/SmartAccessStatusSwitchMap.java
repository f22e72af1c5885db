/*
 * Gives case numbers to eight PreparationStatus constants, from 1 for DEALER_AUTHORIZATION_MISSING
 * to 8 for UNKNOWN, in one array indexed by ordinal and filled at class initialization. It lists
 * more constants than the other two PreparationStatus tables, and its numbering differs from both.
 */
package de.torvatec.connected.lib.smartaccess.widgets;

import de.torvatec.connected.lib.smartaccess.model.PreparationStatus;

public final class SmartAccessStatusSwitchMap {
    /**
     * The length follows PreparationStatus.values().length, so a constant added to the enum still
     * gets an in-range slot, which holds 0 until the constant is listed below.
     */
    public static final int[] $SwitchMap$de$bmw$connected$lib$smartaccess$model$SmartAccessState = new int[PreparationStatus.values().length];

    static {
        $SwitchMap$de$bmw$connected$lib$smartaccess$model$SmartAccessState[PreparationStatus.DEALER_AUTHORIZATION_MISSING.ordinal()] = 1;
        $SwitchMap$de$bmw$connected$lib$smartaccess$model$SmartAccessState[PreparationStatus.DEALER_AUTHORIZATION_COMPLETE.ordinal()] = 2;
        $SwitchMap$de$bmw$connected$lib$smartaccess$model$SmartAccessState[PreparationStatus.DEVICE_PREPARATION_IN_PROGRESS.ordinal()] = 3;
        $SwitchMap$de$bmw$connected$lib$smartaccess$model$SmartAccessState[PreparationStatus.DEVICE_PREPARATION_COMPLETE.ordinal()] = 4;
        $SwitchMap$de$bmw$connected$lib$smartaccess$model$SmartAccessState[PreparationStatus.DEVICE_PREPARATION_FAILED.ordinal()] = 5;
        // DEVICE_PREPARATION_COMPLETE_FOR_DIGITAL_KEYS is 6 here but 4 in the digital key table.
        // Each table numbers the same constant on its own.
        $SwitchMap$de$bmw$connected$lib$smartaccess$model$SmartAccessState[PreparationStatus.DEVICE_PREPARATION_COMPLETE_FOR_DIGITAL_KEYS.ordinal()] = 6;
        $SwitchMap$de$bmw$connected$lib$smartaccess$model$SmartAccessState[PreparationStatus.WAITING_FOR_INVITATION_ACCEPT.ordinal()] = 7;
        $SwitchMap$de$bmw$connected$lib$smartaccess$model$SmartAccessState[PreparationStatus.UNKNOWN.ordinal()] = 8;
    }
}
