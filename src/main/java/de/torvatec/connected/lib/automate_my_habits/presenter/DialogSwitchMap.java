/*
 * Maps each AmhScreen constant's ordinal to a small case number, main screen 1 and confirmation
 * dialog 2, so a switch over the screen can branch on an int.
 */
package de.torvatec.connected.lib.automate_my_habits.presenter;

import de.torvatec.connected.lib.automate_my_habits.model.AmhScreen;

/**
 * Ordinal lookup table for switches over {@link AmhScreen}.
 */
public final class DialogSwitchMap {
    /**
     * Sized to every AmhScreen constant; any constant left out of the static block keeps 0.
     */
    public static final int[] $SwitchMap$de$bmw$connected$lib$automate_my_habits$model$AmhScreen = new int[AmhScreen.values().length];

    static {
        $SwitchMap$de$bmw$connected$lib$automate_my_habits$model$AmhScreen[AmhScreen.MAIN_SCREEN.ordinal()] = 1;
        $SwitchMap$de$bmw$connected$lib$automate_my_habits$model$AmhScreen[AmhScreen.CONFIRMATION_DIALOG.ordinal()] = 2;
    }
}
