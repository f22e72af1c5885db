/*
 * Declares the single inject entry point for a TypicalArrivalTimesActivity instance.
 */
package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.legal.views.TypicalArrivalTimesActivity;

public interface TypicalArrivalInjector {

  public void inject(TypicalArrivalTimesActivity typicalArrivalTimesActivity);

}
