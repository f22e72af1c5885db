/*
 * Holds two identical tables, filled once when the class loads, that map each of the four listed
 * EdriveTipType constants to a fixed number from 1 to 4 by its ordinal.
 */
package de.torvatec.connected.lib.edrive.views;

import de.torvatec.connected.lib.edrive.info.EdriveTipType;

public final class TutorialSectionSwitchMap {
    /**
     * The array length follows the enum size, and constants not listed below keep the default 0.
     * Because indexing uses ordinal(), the numbers stay the same if the enum's constants are
     * reordered.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[EdriveTipType.values().length];
    public static final int[] $EnumSwitchMapping$1;

    static {
        $EnumSwitchMapping$0[EdriveTipType.DRIVING_STYLE.ordinal()] = 1;
        $EnumSwitchMapping$0[EdriveTipType.DRIVING_MODE_ECO_PRO.ordinal()] = 2;
        $EnumSwitchMapping$0[EdriveTipType.RANGE.ordinal()] = 3;
        $EnumSwitchMapping$0[EdriveTipType.ENERGY_MANAGEMENT.ordinal()] = 4;
        $EnumSwitchMapping$1 = new int[EdriveTipType.values().length];
        $EnumSwitchMapping$1[EdriveTipType.DRIVING_STYLE.ordinal()] = 1;
        $EnumSwitchMapping$1[EdriveTipType.DRIVING_MODE_ECO_PRO.ordinal()] = 2;
        $EnumSwitchMapping$1[EdriveTipType.RANGE.ordinal()] = 3;
        $EnumSwitchMapping$1[EdriveTipType.ENERGY_MANAGEMENT.ordinal()] = 4;
    }
}
