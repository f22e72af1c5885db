/*
 * Binds the weather guard screen's view model to the shared details provider contract.
 */
package de.torvatec.connected.lib.weatherguard.viewmodel;

import de.torvatec.connected.lib.activity_screen.details.presenter.ActivityDetailsProvider;

public interface WeatherGuardViewModel extends ActivityDetailsProvider {
}
