/*
 * Declares the single inject entry point for an EdriveStatisticsDetailsActivity instance.
 */
package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.edrive.views.EdriveStatisticsDetailsActivity;

public interface EdriveStatisticsDetailsInjector {
  void inject(EdriveStatisticsDetailsActivity edriveStatisticsDetailsActivity);
}
