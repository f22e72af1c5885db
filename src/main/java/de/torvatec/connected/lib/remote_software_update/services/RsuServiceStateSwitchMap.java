/*
 * Lookup table from RsuServiceState ordinals to switch case numbers: STARTED is case 1, STOPPED
 * case 2, and any other state stays 0.
 */
package de.torvatec.connected.lib.remote_software_update.services;

public final class RsuServiceStateSwitchMap {

    public static final class WhenMappings {

        public static final int[] $EnumSwitchMapping$0;

        static {
            int[] iArr = new int[RsuServiceState.values().length];
            $EnumSwitchMapping$0 = iArr;
            iArr[RsuServiceState.STARTED.ordinal()] = 1;
            $EnumSwitchMapping$0[RsuServiceState.STOPPED.ordinal()] = 2;
        }
    }
}
