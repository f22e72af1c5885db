/*
 * Maps the ordinals of eight SettingsIntent constants to the case numbers 1 to 8, so that a switch
 * over an intent can branch on a plain int. The static initializer fills the table once, when the
 * class loads.
 */
package de.torvatec.connected.lib.automate_my_habits.views;

import de.torvatec.connected.lib.automate_my_habits.presenter.SettingsIntent;

// Ordinal lookup table for switches over SettingsIntent.
public final class ActionSwitchMap {
    /**
     * The array is sized to the enum's current constant count. A slot not written below stays 0,
     * which differs from every assigned case number from 1 to 8.
     */
    public static final int[] $SwitchMap$de$bmw$connected$lib$automate_my_habits$presenter$SettingsIntent = new int[SettingsIntent.values().length];

    static {
        // Entries are keyed by ordinal, so reordering the enum changes which slot is written but
        // not the case number a constant receives.
        $SwitchMap$de$bmw$connected$lib$automate_my_habits$presenter$SettingsIntent[SettingsIntent.SHOW_AMH_DISCLAIMER.ordinal()] = 1;
        $SwitchMap$de$bmw$connected$lib$automate_my_habits$presenter$SettingsIntent[SettingsIntent.SHOW_AMH_SETTINGS.ordinal()] = 2;
        $SwitchMap$de$bmw$connected$lib$automate_my_habits$presenter$SettingsIntent[SettingsIntent.SHOW_EDIT_TEMPERATURE_DIALOG.ordinal()] = 3;
        $SwitchMap$de$bmw$connected$lib$automate_my_habits$presenter$SettingsIntent[SettingsIntent.SHOW_SAVE_DIALOG.ordinal()] = 4;
        $SwitchMap$de$bmw$connected$lib$automate_my_habits$presenter$SettingsIntent[SettingsIntent.SHOW_SAVE_PROGRESS.ordinal()] = 5;
        $SwitchMap$de$bmw$connected$lib$automate_my_habits$presenter$SettingsIntent[SettingsIntent.SHOW_SAVE_SUCCESS.ordinal()] = 6;
        $SwitchMap$de$bmw$connected$lib$automate_my_habits$presenter$SettingsIntent[SettingsIntent.SHOW_SAVE_FAILURE.ordinal()] = 7;
        $SwitchMap$de$bmw$connected$lib$automate_my_habits$presenter$SettingsIntent[SettingsIntent.FINISH.ordinal()] = 8;
    }
}
