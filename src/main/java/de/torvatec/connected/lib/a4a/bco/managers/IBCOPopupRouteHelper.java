/*
 * Contract for triggering a popup route decision with a CarContext and observing the resulting
 * routes through RxJava 2.
 */
package de.torvatec.connected.lib.a4a.bco.managers;

import com.sysalio.connected.CarContext;

import de.torvatec.connected.lib.a4a.bco.managers.models.BCORouteData;

import io.reactivex.Observable;

public interface IBCOPopupRouteHelper {
  void determinePopupRoute(final CarContext carContext);

  Observable<BCORouteData> bcoRoute();
}
