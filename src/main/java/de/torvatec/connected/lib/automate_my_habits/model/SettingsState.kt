/*
 * Closed set of three states, so an exhaustive when over SettingsState needs no else branch.
 */
package de.torvatec.connected.lib.automate_my_habits.model

import de.torvatec.connected.lib.apis.settings.model.Settings2

/**
 * State of the automate-my-habits settings of the active vehicle, as the repository publishes it.
 */
sealed class SettingsState {
    /** Nothing loaded yet (after start or logout); observers ask for a refresh. */
    object IdleState : SettingsState()

    /** Neither the cache nor the back-end gave settings. */
    object ErrorState : SettingsState()

    /**
     * Carries the settings document as the API returns it.
     */
    data class LoadedState(val settings: Settings2) : SettingsState()
}
