package de.torvatec.connected.lib.remote_software_update.services;

import de.torvatec.connected.lib.remote_software_update.model.RsuStatus;

/**
 * Maps RsuStatus ordinals to switch case numbers 1 to 3; states not listed keep 0 and fall to
 * the default branch.
 */
public final class RsuUpdateStateSwitchMap {

    public static final class WhenMappings {

        public static final int[] $EnumSwitchMapping$0;

        static {
            int[] iArr = new int[RsuStatus.values().length];
            $EnumSwitchMapping$0 = iArr;
            iArr[RsuStatus.UPDATE_AVAILABLE.ordinal()] = 1;
            $EnumSwitchMapping$0[RsuStatus.PREPARATION_COMPLETED.ordinal()] = 2;
            $EnumSwitchMapping$0[RsuStatus.INSTALLATION_FINISHED.ordinal()] = 3;
        }
    }
}
