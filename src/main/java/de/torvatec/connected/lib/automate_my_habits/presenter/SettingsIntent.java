/*
 * One-shot commands for dialogs, progress and navigation, which SettingsViewModelImpl sends
 * through getNextIntent.
 */
package de.torvatec.connected.lib.automate_my_habits.presenter;

public enum SettingsIntent {
    SHOW_AMH_DISCLAIMER,
    SHOW_AMH_SETTINGS,
    SHOW_EDIT_TEMPERATURE_DIALOG,
    SHOW_SAVE_DIALOG,
    SHOW_SAVE_PROGRESS,
    SHOW_SAVE_SUCCESS,
    SHOW_SAVE_FAILURE,
    FINISH
}
