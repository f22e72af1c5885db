/*
 * Declares how a settings presenter is obtained for a given climate feature.
 */
package de.torvatec.connected.lib.automate_my_habits.presenter.settings;

import de.torvatec.connected.lib.automate_my_habits.views.ClimateFeature;

public interface PresenterFactory {
    SettingsPresenter createPresenter(ClimateFeature screen);
}
