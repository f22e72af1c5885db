/*
 * Maps typical arrival data read from JSON by Gson: one location id plus a list of ArrivalTime
 * entries, each pairing an integer day with a list of dates. The outer and nested types both
 * compare and hash by all their fields. List equality goes element by element in order, so it
 * reaches down into each ArrivalTime's own equals. Absent keys leave the lists null and the day at
 * 0.
 */
package de.torvatec.connected.lib.apis.gateway.models.arrival;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;
import java.util.List;

public final class TypicalArrivalTimeResponse {

   @SerializedName(value = "arrivalLocationId")
   private String arrivalLocationId;

   @SerializedName(value = "arrivalTimes")
   private List<TypicalArrivalTimeResponse.ArrivalTime> arrivalTimes;

   public final String getArrivalLocationId() {
      return arrivalLocationId;
   }

   public final List<TypicalArrivalTimeResponse.ArrivalTime> getArrivalTimes() {
      return arrivalTimes;
   }

   @Override
   public boolean equals(Object other) {
      return this == other || other instanceof TypicalArrivalTimeResponse
            && Intrinsics.areEqual(this.arrivalLocationId, ((TypicalArrivalTimeResponse) other).arrivalLocationId)
            && Intrinsics.areEqual(this.arrivalTimes, ((TypicalArrivalTimeResponse) other).arrivalTimes);
   }

   public int hashCode() {
      String locationId = this.arrivalLocationId;
      // Both fields null gives 0; otherwise the id hash times 31 plus the list hash, which itself
      // folds in each element's hashCode.
      int result = (locationId != null ? locationId.hashCode() : 0) * 31;
      List<TypicalArrivalTimeResponse.ArrivalTime> times = this.arrivalTimes;
      return result + (times != null ? times.hashCode() : 0);
   }

   public String toString() {
      return "TypicalArrivalTimeNetworkResponse(id=" + this.arrivalLocationId + ", arrivalTimes=" + this.arrivalTimes + ")";
   }

   public static final class ArrivalTime {

      /**
       * This is a primitive int, so a JSON entry without "day" reads as 0 rather than null, and
       * equals compares it with ==.
       */
      @SerializedName(value = "day")
      private int day;

      @SerializedName(value = "times")
      private List<Date> times;

      public final int getDay() {
         return day;
      }

      public final List<Date> getTimes() {
         return times;
      }

      @Override
      public boolean equals(Object other) {
         return this == other
               || other instanceof TypicalArrivalTimeResponse.ArrivalTime
               && this.day == ((TypicalArrivalTimeResponse.ArrivalTime) other).day
               && Intrinsics.areEqual(this.times,
                     ((TypicalArrivalTimeResponse.ArrivalTime) other).times);
      }

      public int hashCode() {
         return Integer.hashCode(this.day) * 31
               + (this.times != null ? this.times.hashCode() : 0);
      }

      public String toString() {
         return "ArrivalTime(dayOfTheWeek=" + this.day + ", times=" + this.times + ")";
      }
   }
}
