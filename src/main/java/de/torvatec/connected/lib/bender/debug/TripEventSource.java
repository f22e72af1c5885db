/*
 * Turns DebugActionHandler lifecycle callbacks into pushes on three caller-supplied relays. Start
 * and stop emit walking directions built by the factory with a ready flag of true and false. Pause
 * emits true on the fuel trigger, and resume emits a trip summary parsed from a fixed JSON string.
 */
package de.torvatec.connected.lib.bender.debug;

import com.jakewharton.rxrelay2.PublishRelay;

import de.torvatec.connected.lib.a4a.carcloud.model.messages.incoming.trip_summary.JsTripSummary;
import de.torvatec.connected.lib.a4a.carcloud.model.messages.incoming.walking_directions.JsWalkingDirections;
import de.torvatec.connected.lib.a4a.carcloud.model.messages.incoming.walking_directions.factory.IJsWalkingDirectionsFactory;

public final class TripEventSource implements DebugActionHandler {
   
   /**
    * The relays are passed in by the constructor. Whoever holds the same instances receives these
    * emissions.
    */
   private final PublishRelay<JsWalkingDirections> walkingHintTrigger;
   private final PublishRelay<JsTripSummary> tripStatisticsTrigger;
   private final PublishRelay<Boolean> insufficientFuelTrigger;
   private final IJsWalkingDirectionsFactory walkingDirectionsFactory;

   @Override
   public void onStart() {
      walkingHintTrigger.accept(makeWalkingDirections(true));
   }
   
   @Override
   public void onStop() {
      walkingHintTrigger.accept(this.makeWalkingDirections(false));
   }
   
   @Override
   public void onPause() {
      // Only true is ever pushed here; no callback in this class emits false.
      insufficientFuelTrigger.accept(true);
   }
   
   @Override
   public void onResume() {
      tripStatisticsTrigger.accept(this.parseTripSummary());
   }
   
   private final JsWalkingDirections makeWalkingDirections(boolean ready) {
      return walkingDirectionsFactory.make(ready);
   }
   
   private final JsTripSummary parseTripSummary() {
      // The JSON is parsed again on every resume, so each emission is a new JsTripSummary object.
      return JsTripSummary.Companion.fromJson(this.tripSummaryJson);
   }
   
   /**
    * Fixed sample values: 16.34583 km (9.463475 mi), 600 s trip time, 0 s pause, and 32.275289
    * km/h (20.925832 mph) average speed. They are nested under carcloud.tripSummary.
    */
   private final String tripSummaryJson = "{\"carcloud\": {\"tripSummary\":{\"distance\": {\"km\": 16.34583,\"mi\": 9.463475},\"tripTimeInSeconds\": 600,\"pauseTimeInSeconds\": 0,\"averageSpeed\": {\"kmh\": 32.275289,\"mph\": 20.925832}}}}";
   
   public TripEventSource(PublishRelay<JsWalkingDirections> walkingHintTrigger,
      PublishRelay<JsTripSummary> tripStatisticsTrigger,
      PublishRelay<Boolean> insufficientFuelTrigger,
      IJsWalkingDirectionsFactory walkingDirectionsFactory) {
      this.walkingHintTrigger = walkingHintTrigger;
      this.tripStatisticsTrigger = tripStatisticsTrigger;
      this.insufficientFuelTrigger = insufficientFuelTrigger;
      this.walkingDirectionsFactory = walkingDirectionsFactory;
   }
}
