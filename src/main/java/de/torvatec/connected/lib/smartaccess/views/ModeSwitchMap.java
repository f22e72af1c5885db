package de.torvatec.connected.lib.smartaccess.views;

import de.torvatec.connected.lib.smartaccess.data.keys.KeyMode;

/**
 * Maps each KeyMode ordinal to a small case number so a switch stays valid if the enum's constants
 * are reordered.
 */
public final class ModeSwitchMap {
    // Case index for each key mode, used when switching over KeyMode values
    public static final int[] $SwitchMap$de$bmw$connected$lib$smartaccess$data$keys$KeyMode = new int[KeyMode.values().length];

    static {
        // Modes not listed here keep 0 and so match no case label.
        $SwitchMap$de$bmw$connected$lib$smartaccess$data$keys$KeyMode[KeyMode.MASTER.ordinal()] = 1;
        $SwitchMap$de$bmw$connected$lib$smartaccess$data$keys$KeyMode[KeyMode.SLAVE.ordinal()] = 2;
    }
}
