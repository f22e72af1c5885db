package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.automate_my_habits.views.AutomateMyHabitsSettingsActivity;
import de.torvatec.connected.lib.automate_my_habits.views.AutomateMyHabitsSettingsFragment;
import de.torvatec.connected.lib.automate_my_habits.views.DisclaimerFragment;

/**
 * Injector holding the injections related to the
 * {@link de.torvatec.connected.lib.automate_my_habits} views.
 */
public interface AutomateMyHabitsInjector {
    /**
     * Entry point for injection into {@link AutomateMyHabitsSettingsActivity}.
     * @param injectee The activity to inject into
     */
    void inject(AutomateMyHabitsSettingsActivity injectee);

    /**
     * Entry point for injection into {@link DisclaimerFragment}.
     * @param injectee The fragment to inject into
     */
    void inject(DisclaimerFragment injectee);

    /**
     * Entry point for injection into {@link AutomateMyHabitsSettingsFragment}.
     * @param injectee The fragment to inject into
     */
    void inject(AutomateMyHabitsSettingsFragment injectee);
}
