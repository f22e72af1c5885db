/*
 * Maps five PreparationStatus constants, by ordinal, to case numbers 1 to 5, filled once when the
 * class initializes. Unlisted constants, including DEALER_AUTHORIZATION_MISSING and UNKNOWN, keep
 * 0.
 */
package de.torvatec.connected.lib.smartaccess.widgets;

import de.torvatec.connected.lib.smartaccess.model.PreparationStatus;

public final class SmartAccessStatusPrimarySwitchMap {
    public static final int[] $SwitchMap$de$bmw$connected$lib$smartaccess$model$SmartAccessState = new int[PreparationStatus.values().length];

    static {
        $SwitchMap$de$bmw$connected$lib$smartaccess$model$SmartAccessState[PreparationStatus.DEALER_AUTHORIZATION_COMPLETE.ordinal()] = 1;
        $SwitchMap$de$bmw$connected$lib$smartaccess$model$SmartAccessState[PreparationStatus.DEVICE_PREPARATION_IN_PROGRESS.ordinal()] = 2;
        $SwitchMap$de$bmw$connected$lib$smartaccess$model$SmartAccessState[PreparationStatus.DEVICE_PREPARATION_COMPLETE.ordinal()] = 3;
        // DEVICE_PREPARATION_FAILED is 4 here, and WAITING_FOR_INVITATION_ACCEPT takes 5.
        // DEVICE_PREPARATION_COMPLETE_FOR_DIGITAL_KEYS is not listed, so its slot stays 0.
        $SwitchMap$de$bmw$connected$lib$smartaccess$model$SmartAccessState[PreparationStatus.DEVICE_PREPARATION_FAILED.ordinal()] = 4;
        $SwitchMap$de$bmw$connected$lib$smartaccess$model$SmartAccessState[PreparationStatus.WAITING_FOR_INVITATION_ACCEPT.ordinal()] = 5;
    }
}
