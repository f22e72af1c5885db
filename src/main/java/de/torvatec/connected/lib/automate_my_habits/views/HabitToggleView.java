package de.torvatec.connected.lib.automate_my_habits.views;

/**
 * API to control the automate my habits toggle view.
 */
public interface HabitToggleView {

    /**
     * Redraws the toggle from the current state.
     */
    void refresh();

    void setEnabled(boolean enabled);

}
