package de.torvatec.connected.lib.a4a.bco.managers;

import android.graphics.Bitmap;

import de.torvatec.connected.lib.journey_management.model.Trip;

import rx.f_2;

public interface IBCOContextWidgetManager {
  /**
   * isNewTrip tells the manager whether the trip has just changed; stop takes the same flag.
   */
  void start(Trip trip, boolean isNewTrip);

  /**
   * Stream of rendered context widget bitmaps.
   */
  f_2<Bitmap> contextWidget();

  void stop(boolean isNewTrip);
}
