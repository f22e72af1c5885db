/*
 * Contract for starting and stopping a trip's context widget and observing its rendered bitmaps
 * through RxJava 1.
 */
package de.torvatec.connected.lib.a4a.bco.managers;

import android.graphics.Bitmap;

import de.torvatec.connected.lib.journey_management.model.Trip;

import rx.Observable;

public interface IBCOContextWidgetManager {
  void start(Trip trip, boolean isNewTrip);

  Observable<Bitmap> contextWidget();

  void stop(boolean isNewTrip);
}
