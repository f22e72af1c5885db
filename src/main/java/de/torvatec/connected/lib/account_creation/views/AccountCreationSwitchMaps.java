/*
 * Holds two int tables that turn enum ordinals into small case numbers, filled once when the class
 * initializes.
 */
package de.torvatec.connected.lib.account_creation.views;

import de.torvatec.connected.lib.common.widgets.loading.LoadingState;
import de.torvatec.connected.lib.actions.LoginAction;

// Ordinal lookup tables used when switching over these enums.
public final class AccountCreationSwitchMaps {
    /**
     * Sized from LoadingState.values() by the field initializer, which runs before the static
     * block, so the writes below land in an existing array.
     */
    public static final int[] $SwitchMap$de$bmw$connected$lib$common$widgets$loading$LoadingState = new int[LoadingState.values().length];
    /**
     * Assigned in the static block rather than inline, but still sized from
     * LoginAction.values() before any entry is set.
     */
    public static final int[] $SwitchMap$de$bmw$connected$lib$navigation$NavigationTarget;

    static {
        // Each listed constant gets a case number from 1 to 5, e.g. LOADING_COMPLETED maps to 5;
        // any LoadingState constant not listed reads as 0, the int default.
        $SwitchMap$de$bmw$connected$lib$common$widgets$loading$LoadingState[LoadingState.INIT_LOADING.ordinal()] = 1;
        $SwitchMap$de$bmw$connected$lib$common$widgets$loading$LoadingState[LoadingState.LOADING_COMPLETED_WITH_CONFIRMATION_MESSAGE.ordinal()] = 2;
        $SwitchMap$de$bmw$connected$lib$common$widgets$loading$LoadingState[LoadingState.LOADING_COMPLETED_WITH_ERROR.ordinal()] = 3;
        $SwitchMap$de$bmw$connected$lib$common$widgets$loading$LoadingState[LoadingState.LOADING_COMPLETED_WITH_ERROR_AND_MESSAGE.ordinal()] = 4;
        $SwitchMap$de$bmw$connected$lib$common$widgets$loading$LoadingState[LoadingState.LOADING_COMPLETED.ordinal()] = 5;
        $SwitchMap$de$bmw$connected$lib$navigation$NavigationTarget = new int[LoginAction.values().length];
        // Only LOGIN is mapped; other LoginAction ordinals read 0.
        $SwitchMap$de$bmw$connected$lib$navigation$NavigationTarget[LoginAction.LOGIN.ordinal()] = 1;
    }
}
