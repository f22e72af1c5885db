/*
 * Injection entry point for CarOverviewFragment, handed out by AppInjector.carOverviewComponent().
 */
package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.cararea.view.CarOverviewFragment;

public interface CarOverviewInjector {
    void inject(CarOverviewFragment injectee);
}
