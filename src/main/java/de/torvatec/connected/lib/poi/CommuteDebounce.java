/*
 * Supplies the selector for RxJava's per-item debounce on the selected POI's commute data. Each
 * value maps to an Observable, and the value is released when that Observable emits or completes,
 * unless a newer value arrives first.
 */
package de.torvatec.connected.lib.poi;

import de.torvatec.connected.lib.commute.CommuteData;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

final class CommuteDebounce implements Function {
   public static final CommuteDebounce INSTANCE;

   // Holds back the empty placeholder for 100 ms; any other commute data passes at once.
   public final Observable<Long> debounceCommute(CommuteData commuteData) {
      Observable<Long> result;
      // Intrinsics.areEqual compares with equals, so any value equal to EMPTY is held, not only
      // the same instance.
      if(Intrinsics.areEqual(commuteData, CommuteData.EMPTY)) {
         result = Observable.timer(100L, TimeUnit.MILLISECONDS);
      } else {
         // An empty Observable completes at once, which debounce treats as the signal to emit the
         // item now.
         result = Observable.empty();
      }

      return result;
   }

   @Override
   public Object apply(Object value) {
      return this.debounceCommute((CommuteData)value);
   }

   static {
      CommuteDebounce instance = new CommuteDebounce();
      INSTANCE = instance;
   }
}
