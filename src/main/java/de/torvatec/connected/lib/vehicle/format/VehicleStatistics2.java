/*
 * Holds per-vehicle trip and aggregate driving statistics as immutable value objects. Gson fills
 * them from the JSON keys named in each @SerializedName, and Android can pass them between
 * components as Parcelables. The outer record keeps a required vin plus an optional last-trip
 * record and an optional overall record; the overall record in turn holds five optional comparison
 * groups and two optional plain numbers. Each class writes its fields to a Parcel in declaration
 * order, and its nested Creator reads them back in the same order, so the whole tree travels as
 * one flat sequence with no lengths or tags. equals, hashCode and toString cover every field, and
 * two nulls count as equal.
 */
package de.torvatec.connected.lib.vehicle.format;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Top-level record. vin must not be null, while lastTrip and overall may each be null; a null part
 * travels through a Parcel as a single 0 flag.
 */
public final class VehicleStatistics2
  implements Parcelable
{
  /**
   * Android finds a Parcelable's Creator through a public static field with exactly this name, so
   * renaming the field stops instances from being read back from a Parcel. Because the field uses
   * the raw Creator type, createFromParcel returns Object and every reader casts its result.
   */
  public static final Parcelable.Creator CREATOR = new VehicleStatisticsCreator();
  /**
   * Gson takes the JSON key from this annotation, not from the field name. Renaming the Java field
   * leaves the JSON format unchanged, while editing the string changes which key is read.
   */
  @SerializedName("vin")
  private final String vin;
  /**
   * Maps the nested JSON object under lastTrip; it stays null when the key is absent or the value
   * is JSON null.
   */
  @SerializedName("lastTrip")
  private final LastTrip lastTrip;
  /**
   * Maps the nested JSON object under overall, with the same null rule as lastTrip.
   */
  @SerializedName("overall")
  private final Overall overall;
  
  public VehicleStatistics2(String vin, LastTrip lastTrip, Overall overall)
  {
    // Throws at once on a null vin, so any instance built through this constructor carries a vin,
    // including those rebuilt by VehicleStatisticsCreator. lastTrip and overall get no such check
    // and are stored as passed.
    Intrinsics.checkParameterIsNotNull(vin, "vin");
    this.vin = vin;
    this.lastTrip = lastTrip;
    this.overall = overall;
  }
  
  public final String getVin()
  {
    return vin;
  }
  
  /**
   * May return null, so callers must check the result before reading any trip figure.
   */
  public final LastTrip getLastTrip()
  {
    return lastTrip;
  }
  
  /**
   * May return null, with the same rule as getLastTrip.
   */
  public final Overall getOverall()
  {
    return overall;
  }
  
  @Override
  public int describeContents()
  {
    // 0 declares that the flattened form contains no file descriptors; the whole tree holds only
    // numbers and strings.
    return 0;
  }
  
  @Override
  public boolean equals(Object other)
  {
    // Identity short-circuit: the same reference is equal without any field being compared.
    if (this != other) {
      if (other instanceof VehicleStatistics2)
      {
        VehicleStatistics2 statistics = (VehicleStatistics2)other;
        // Intrinsics.areEqual is null-safe, so two null parts compare equal, and a null never
        // equals a non-null. The nested records are compared by their own equals, which walks
        // every field down the tree. vin uses String equality and is therefore case-sensitive.
        if (Intrinsics.areEqual((Object)vin, (Object)statistics.vin) && Intrinsics.areEqual(lastTrip, statistics.lastTrip) && Intrinsics.areEqual(overall, statistics.overall)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }
  
  @Override
  public int hashCode()
  {
    // Folds the fields in declaration order with multiplier 31, using 0 for null. Example: vin "A"
    // (hash 65) with both parts null gives 65*31 = 2015, then (2015+0)*31 = 62465, then 62465+0 =
    // 62465. Equal objects always hash alike because both methods use the same three fields.
    int result = (vin != null ? vin.hashCode() : 0) * 31;
    result = (result + (lastTrip != null ? lastTrip.hashCode() : 0)) * 31;
    return result + (overall != null ? overall.hashCode() : 0);
  }
  
  @Override
  public String toString()
  {
    // Nested records print through their own toString, so the output shows the whole tree, with
    // null shown as the word null.
    return "VehicleStatistics(vin=" + vin + ", lastTrip=" + lastTrip + ", overall=" + overall + ")";
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    // A null Parcel fails here, before any byte is written.
    Intrinsics.checkParameterIsNotNull(parcel, "parcel");
    // vin goes first and carries no presence flag, because writeString records a null string on
    // its own. VehicleStatisticsCreator reads it first as well.
    parcel.writeString(vin);
    // Each optional part is preceded by an int flag: 1 followed by the part's own fields, or a
    // lone 0 when the part is absent. The reader uses the flag to decide whether to read those
    // fields.
    if (lastTrip != null)
    {
      parcel.writeInt(1);
      // The child writes straight into the same Parcel with no length prefix. Reading back
      // therefore works only if LastTripCreator consumes exactly what LastTrip.writeToParcel
      // wrote. The flags argument is not passed on; 0 is used instead.
      lastTrip.writeToParcel(parcel, 0);
    }
    else
    {
      parcel.writeInt(0);
    }
    // Same flag scheme for overall, written after lastTrip; the Creator reads the parts in this
    // order.
    if (overall != null)
    {
      parcel.writeInt(1);
      overall.writeToParcel(parcel, 0);
    }
    else
    {
      parcel.writeInt(0);
    }
  }
  
  /**
   * Rebuilds a VehicleStatistics2 from the layout written by writeToParcel above.
   */
  public static final class VehicleStatisticsCreator
    implements Parcelable.Creator
  {
    @Override
    public final Object createFromParcel(Parcel in)
    {
      // A null Parcel fails here before anything is read.
      Intrinsics.checkParameterIsNotNull(in, "in");
      // Java evaluates arguments left to right, which keeps the reads in write order: readString
      // for vin, then the lastTrip flag and, only when it is nonzero, the LastTrip fields, then
      // the overall flag and its fields. Example: a record with both parts null was written as
      // string, 0, 0, so both readInt calls return 0 and both parts come back null. Any nonzero
      // flag counts as present, not only 1.
      return new VehicleStatistics2(in.readString(), in.readInt() != 0 ? (LastTrip)LastTrip.CREATOR.createFromParcel(in) : null,
          in.readInt() != 0 ? (Overall)Overall.CREATOR.createFromParcel(in) : null);
    }
    
    @Override
    public final Object[] newArray(int size)
    {
      // Parcel uses this to create arrays of this type; every slot starts null.
      return new VehicleStatistics2[size];
    }
  }
  
  /**
   * Figures for a single trip. All fifteen fields are optional: thirteen Doubles, one Integer and
   * one String, each null when absent.
   */
  public static final class LastTrip
    implements Parcelable
  {
    public static final Parcelable.Creator CREATOR = new LastTripCreator();
    @SerializedName("totalDistanceKilometers")
    private final Double totalDistanceKilometers;
    @SerializedName("electricDistance")
    private final Double electricDistance;
    @SerializedName("averageElectricConsumption")
    private final Double averageElectricConsumption;
    @SerializedName("averageCombinedConsumption")
    private final Double averageCombinedConsumption;
    @SerializedName("averageRecuperation")
    private final Double averageRecuperation;
    @SerializedName("efficiency")
    private final Double efficiency;
    @SerializedName("totalConsumption")
    private final Double totalConsumption;
    @SerializedName("auxiliaryConsumption")
    private final Double auxiliaryConsumption;
    @SerializedName("drivingMode")
    private final Double drivingMode;
    @SerializedName("acceleration")
    private final Double acceleration;
    @SerializedName("anticipation")
    private final Double anticipation;
    @SerializedName("electricDistanceRatio")
    private final Double electricDistanceRatio;
    @SerializedName("savedFuel")
    private final Double savedFuel;
    /**
     * The only whole-number field; it goes to the Parcel as an int after its flag, not as a
     * double.
     */
    @SerializedName("durationMinutes")
    private final Integer durationMinutes;
    /**
     * Kept as the raw string from JSON; nothing in this class parses it.
     */
    @SerializedName("timestamp")
    private final String timestamp;
    
    /**
     * Stores every argument as given, with no checks, so any mix of nulls is accepted.
     */
    public LastTrip(Double totalDistanceKilometers, Double electricDistance, Double averageElectricConsumption, Double averageCombinedConsumption, Double averageRecuperation, Double efficiency, Double totalConsumption, Double auxiliaryConsumption, Double drivingMode, Double acceleration, Double anticipation, Double electricDistanceRatio, Double savedFuel, Integer durationMinutes, String timestamp)
    {
      this.totalDistanceKilometers = totalDistanceKilometers;
      this.electricDistance = electricDistance;
      this.averageElectricConsumption = averageElectricConsumption;
      this.averageCombinedConsumption = averageCombinedConsumption;
      this.averageRecuperation = averageRecuperation;
      this.efficiency = efficiency;
      this.totalConsumption = totalConsumption;
      this.auxiliaryConsumption = auxiliaryConsumption;
      this.drivingMode = drivingMode;
      this.acceleration = acceleration;
      this.anticipation = anticipation;
      this.electricDistanceRatio = electricDistanceRatio;
      this.savedFuel = savedFuel;
      this.durationMinutes = durationMinutes;
      this.timestamp = timestamp;
    }
    
    // Every argument whose bit is set in mask is replaced by null.
    public LastTrip(Double totalDistanceKilometers, Double electricDistance, Double averageElectricConsumption, Double averageCombinedConsumption, Double averageRecuperation, Double efficiency, Double totalConsumption, Double auxiliaryConsumption, Double drivingMode, Double acceleration, Double anticipation, Double electricDistanceRatio, Double savedFuel, Integer durationMinutes, String timestamp, int mask, DefaultConstructorMarker marker)
    {
      // The marker parameter is never read; it only gives this signature a distinct shape.
      // Example: mask 0x2001 has bits 0 and 13 set, so totalDistanceKilometers and durationMinutes
      // become null and the other thirteen arguments pass through unchanged.
      this((mask & 1) != 0 ? (Double)null : totalDistanceKilometers, (mask & 2) != 0 ? (Double)null : electricDistance,
          (mask & 4) != 0 ? (Double)null : averageElectricConsumption, (mask & 8) != 0 ? (Double)null : averageCombinedConsumption,
          (mask & 0x10) != 0 ? (Double)null : averageRecuperation, (mask & 0x20) != 0 ? (Double)null : efficiency,
          (mask & 0x40) != 0 ? (Double)null : totalConsumption, (mask & 0x80) != 0 ? (Double)null : auxiliaryConsumption,
          (mask & 0x100) != 0 ? (Double)null : drivingMode, (mask & 0x200) != 0 ? (Double)null : acceleration,
          (mask & 0x400) != 0 ? (Double)null : anticipation, (mask & 0x800) != 0 ? (Double)null : electricDistanceRatio,
          (mask & 0x1000) != 0 ? (Double)null : savedFuel, (mask & 0x2000) != 0 ? (Integer)null : durationMinutes,
          (mask & 0x4000) != 0 ? (String)null : timestamp);
    }
    
    /**
     * Each getter returns the stored box as is, null when the JSON or Parcel had no value.
     * Unboxing a null result, for example with doubleValue, throws NullPointerException.
     */
    public final Double getTotalDistanceKilometers()
    {
      return totalDistanceKilometers;
    }
    
    public final Double getElectricDistance()
    {
      return electricDistance;
    }
    
    public final Double getAverageElectricConsumption()
    {
      return averageElectricConsumption;
    }
    
    public final Double getAverageCombinedConsumption()
    {
      return averageCombinedConsumption;
    }
    
    public final Double getAverageRecuperation()
    {
      return averageRecuperation;
    }
    
    public final Double getEfficiency()
    {
      return efficiency;
    }
    
    public final Double getTotalConsumption()
    {
      return totalConsumption;
    }
    
    public final Double getAuxiliaryConsumption()
    {
      return auxiliaryConsumption;
    }
    
    public final Double getDrivingMode()
    {
      return drivingMode;
    }
    
    public final Double getAcceleration()
    {
      return acceleration;
    }
    
    public final Double getAnticipation()
    {
      return anticipation;
    }
    
    public final Double getElectricDistanceRatio()
    {
      return electricDistanceRatio;
    }
    
    public final Double getSavedFuel()
    {
      return savedFuel;
    }
    
    public final Integer getDurationMinutes()
    {
      return durationMinutes;
    }
    
    public final String getTimestamp()
    {
      return timestamp;
    }
    
    public LastTrip()
    {
      // 32767 is 0x7FFF, whose low fifteen bits cover all fifteen parameters, so every field ends
      // up null. This gives a no-argument way to create an empty trip.
      this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 32767, null);
    }
    
    @Override
    public int describeContents()
    {
      return 0;
    }
    
    @Override
    public boolean equals(Object other)
    {
      // Identity short-circuit, as in the outer class.
      if (this != other) {
        if (other instanceof LastTrip)
        {
          LastTrip trip = (LastTrip)other;
          // All fifteen fields must match, compared null-safely. Double.equals compares bit
          // patterns, so NaN equals NaN and 0.0 does not equal -0.0; hashCode follows the same
          // rule, which keeps the two methods consistent.
          if (Intrinsics.areEqual((Object)totalDistanceKilometers, (Object)trip.totalDistanceKilometers) && Intrinsics.areEqual((Object)electricDistance, (Object)trip.electricDistance)
              && Intrinsics.areEqual((Object)averageElectricConsumption, (Object)trip.averageElectricConsumption) && Intrinsics.areEqual((Object)averageCombinedConsumption, (Object)trip.averageCombinedConsumption)
              && Intrinsics.areEqual((Object)averageRecuperation, (Object)trip.averageRecuperation) && Intrinsics.areEqual((Object)efficiency, (Object)trip.efficiency)
              && Intrinsics.areEqual((Object)totalConsumption, (Object)trip.totalConsumption) && Intrinsics.areEqual((Object)auxiliaryConsumption, (Object)trip.auxiliaryConsumption)
              && Intrinsics.areEqual((Object)drivingMode, (Object)trip.drivingMode) && Intrinsics.areEqual((Object)acceleration, (Object)trip.acceleration)
              && Intrinsics.areEqual((Object)anticipation, (Object)trip.anticipation) && Intrinsics.areEqual((Object)electricDistanceRatio, (Object)trip.electricDistanceRatio)
              && Intrinsics.areEqual((Object)savedFuel, (Object)trip.savedFuel) && Intrinsics.areEqual(durationMinutes, trip.durationMinutes)
              && Intrinsics.areEqual((Object)timestamp, (Object)trip.timestamp)) {
            return true;
          }
        }
        return false;
      }
      return true;
    }
    
    @Override
    public int hashCode()
    {
      // Same 31-based fold over all fifteen fields in declaration order, with null counting as 0.
      // Example: a trip with only durationMinutes = 10 keeps result at 0 through savedFuel. It
      // then becomes (0+10)*31 = 310 at durationMinutes, and the null timestamp adds 0, giving
      // 310. Larger values overflow int and wrap, which is harmless for hashing.
      int result = (totalDistanceKilometers != null ? totalDistanceKilometers.hashCode() : 0) * 31;
      result = (result + (electricDistance != null ? electricDistance.hashCode() : 0)) * 31;
      result = (result + (averageElectricConsumption != null ? averageElectricConsumption.hashCode() : 0)) * 31;
      result = (result + (averageCombinedConsumption != null ? averageCombinedConsumption.hashCode() : 0)) * 31;
      result = (result + (averageRecuperation != null ? averageRecuperation.hashCode() : 0)) * 31;
      result = (result + (efficiency != null ? efficiency.hashCode() : 0)) * 31;
      result = (result + (totalConsumption != null ? totalConsumption.hashCode() : 0)) * 31;
      result = (result + (auxiliaryConsumption != null ? auxiliaryConsumption.hashCode() : 0)) * 31;
      result = (result + (drivingMode != null ? drivingMode.hashCode() : 0)) * 31;
      result = (result + (acceleration != null ? acceleration.hashCode() : 0)) * 31;
      result = (result + (anticipation != null ? anticipation.hashCode() : 0)) * 31;
      result = (result + (electricDistanceRatio != null ? electricDistanceRatio.hashCode() : 0)) * 31;
      result = (result + (savedFuel != null ? savedFuel.hashCode() : 0)) * 31;
      result = (result + (durationMinutes != null ? durationMinutes.hashCode() : 0)) * 31;
      return result + (timestamp != null ? timestamp.hashCode() : 0);
    }
    
    @Override
    public String toString()
    {
      // Lists every field by name in declaration order; null prints as null.
      return "LastTrip(totalDistanceKilometers=" + totalDistanceKilometers + ", electricDistance=" + electricDistance + ", averageElectricConsumption="
          + averageElectricConsumption + ", averageCombinedConsumption=" + averageCombinedConsumption + ", averageRecuperation=" + averageRecuperation + ", efficiency=" + efficiency
          + ", totalConsumption=" + totalConsumption + ", auxiliaryConsumption=" + auxiliaryConsumption + ", drivingMode=" + drivingMode
          + ", acceleration=" + acceleration + ", anticipation=" + anticipation + ", electricDistanceRatio=" + electricDistanceRatio + ", savedFuel="
          + savedFuel + ", durationMinutes=" + durationMinutes + ", timestamp=" + timestamp + ")";
    }
    
    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
      // A null Parcel fails here before anything is written.
      Intrinsics.checkParameterIsNotNull(parcel, "parcel");
      // One local is reused for each Double, so each field is read once. The order of the blocks
      // below is the wire order and must match LastTripCreator argument for argument. Adding,
      // removing or reordering a field on only one side shifts every later read.
      Double value = totalDistanceKilometers;
      // Flag 1 then an 8-byte double, or a lone 0 int when the value is null, so a null never
      // writes a double.
      if (value != null)
      {
        parcel.writeInt(1);
        parcel.writeDouble(value.doubleValue());
      }
      else
      {
        parcel.writeInt(0);
      }
      value = electricDistance;
      if (value != null)
      {
        parcel.writeInt(1);
        parcel.writeDouble(value.doubleValue());
      }
      else
      {
        parcel.writeInt(0);
      }
      value = averageElectricConsumption;
      if (value != null)
      {
        parcel.writeInt(1);
        parcel.writeDouble(value.doubleValue());
      }
      else
      {
        parcel.writeInt(0);
      }
      value = averageCombinedConsumption;
      if (value != null)
      {
        parcel.writeInt(1);
        parcel.writeDouble(value.doubleValue());
      }
      else
      {
        parcel.writeInt(0);
      }
      value = averageRecuperation;
      if (value != null)
      {
        parcel.writeInt(1);
        parcel.writeDouble(value.doubleValue());
      }
      else
      {
        parcel.writeInt(0);
      }
      value = efficiency;
      if (value != null)
      {
        parcel.writeInt(1);
        parcel.writeDouble(value.doubleValue());
      }
      else
      {
        parcel.writeInt(0);
      }
      value = totalConsumption;
      if (value != null)
      {
        parcel.writeInt(1);
        parcel.writeDouble(value.doubleValue());
      }
      else
      {
        parcel.writeInt(0);
      }
      value = auxiliaryConsumption;
      if (value != null)
      {
        parcel.writeInt(1);
        parcel.writeDouble(value.doubleValue());
      }
      else
      {
        parcel.writeInt(0);
      }
      value = drivingMode;
      if (value != null)
      {
        parcel.writeInt(1);
        parcel.writeDouble(value.doubleValue());
      }
      else
      {
        parcel.writeInt(0);
      }
      value = acceleration;
      if (value != null)
      {
        parcel.writeInt(1);
        parcel.writeDouble(value.doubleValue());
      }
      else
      {
        parcel.writeInt(0);
      }
      value = anticipation;
      if (value != null)
      {
        parcel.writeInt(1);
        parcel.writeDouble(value.doubleValue());
      }
      else
      {
        parcel.writeInt(0);
      }
      value = electricDistanceRatio;
      if (value != null)
      {
        parcel.writeInt(1);
        parcel.writeDouble(value.doubleValue());
      }
      else
      {
        parcel.writeInt(0);
      }
      value = savedFuel;
      if (value != null)
      {
        parcel.writeInt(1);
        parcel.writeDouble(value.doubleValue());
      }
      else
      {
        parcel.writeInt(0);
      }
      // The Integer uses the same flag scheme but writes its value with writeInt, so the reader
      // must use readInt at this position.
      Integer minutes = durationMinutes;
      if (minutes != null)
      {
        parcel.writeInt(1);
        parcel.writeInt(minutes.intValue());
      }
      else
      {
        parcel.writeInt(0);
      }
      // timestamp is last and has no flag, because writeString records null itself and readString
      // returns it.
      parcel.writeString(timestamp);
    }
    
    /**
     * Rebuilds a LastTrip from the sequence written by writeToParcel.
     */
    public static final class LastTripCreator
      implements Parcelable.Creator
    {
      @Override
      public final Object createFromParcel(Parcel in)
      {
        // A null Parcel fails here before anything is read.
        Intrinsics.checkParameterIsNotNull(in, "in");
        // Arguments are evaluated left to right, matching the write order. Each Double reads a
        // flag and then a double only when the flag is nonzero. Example: a trip with only
        // durationMinutes = 10 and a null timestamp was written as thirteen 0 ints, then 1 and 10,
        // then a null string. Reading consumes thirteen flags with no doubles, then flag 1 and the
        // int 10, then readString returns null.
        return new LastTrip(in.readInt() != 0 ? Double.valueOf(in.readDouble()) : null,
            in.readInt() != 0 ? Double.valueOf(in.readDouble()) : null,
            in.readInt() != 0 ? Double.valueOf(in.readDouble()) : null,
            in.readInt() != 0 ? Double.valueOf(in.readDouble()) : null,
            in.readInt() != 0 ? Double.valueOf(in.readDouble()) : null,
            in.readInt() != 0 ? Double.valueOf(in.readDouble()) : null,
            in.readInt() != 0 ? Double.valueOf(in.readDouble()) : null,
            in.readInt() != 0 ? Double.valueOf(in.readDouble()) : null,
            in.readInt() != 0 ? Double.valueOf(in.readDouble()) : null,
            in.readInt() != 0 ? Double.valueOf(in.readDouble()) : null,
            in.readInt() != 0 ? Double.valueOf(in.readDouble()) : null,
            in.readInt() != 0 ? Double.valueOf(in.readDouble()) : null,
            in.readInt() != 0 ? Double.valueOf(in.readDouble()) : null,
            in.readInt() != 0 ? Integer.valueOf(in.readInt()) : null, in.readString());
      }
      
      @Override
      public final Object[] newArray(int size)
      {
        // Array slots start null; used when Parcel builds arrays of trips.
        return new LastTrip[size];
      }
    }
  }
  
  /**
   * Aggregate statistics over time: five optional nested groups, each with its own Parcelable
   * layout, plus two optional Doubles.
   */
  public static final class Overall
    implements Parcelable
  {
    /**
     * Same CREATOR naming rule as the outer class.
     */
    public static final Parcelable.Creator CREATOR = new OverallCreator();
    /**
     * Maps a nested JSON object; the same Java type would not match the other groups even if their
     * numbers were identical, because each group is its own class.
     */
    @SerializedName("averageElectricConsumption")
    private final AverageElectricConsumption averageElectricConsumption;
    @SerializedName("averageRecuperation")
    private final AverageRecuperation averageRecuperation;
    @SerializedName("chargeCycleRange")
    private final ChargeCycleRange chargeCycleRange;
    @SerializedName("totalElectricDistance")
    private final TotalElectricDistance totalElectricDistance;
    @SerializedName("averageCombinedConsumption")
    private final AverageCombinedConsumption averageCombinedConsumption;
    /**
     * Plain optional Double read directly from the JSON number, unlike the grouped fields above.
     */
    @SerializedName("savedCo2")
    private final Double savedCo2;
    @SerializedName("savedCo2GreenEnergy")
    private final Double savedCo2GreenEnergy;
    
    /**
     * Stores every argument as given; no field is required.
     */
    public Overall(AverageElectricConsumption averageElectricConsumption, AverageRecuperation averageRecuperation, ChargeCycleRange chargeCycleRange, TotalElectricDistance totalElectricDistance, AverageCombinedConsumption averageCombinedConsumption, Double savedCo2, Double savedCo2GreenEnergy)
    {
      this.averageElectricConsumption = averageElectricConsumption;
      this.averageRecuperation = averageRecuperation;
      this.chargeCycleRange = chargeCycleRange;
      this.totalElectricDistance = totalElectricDistance;
      this.averageCombinedConsumption = averageCombinedConsumption;
      this.savedCo2 = savedCo2;
      this.savedCo2GreenEnergy = savedCo2GreenEnergy;
    }
    
    // Every argument whose bit is set in mask is replaced by null.
    public Overall(AverageElectricConsumption averageElectricConsumption, AverageRecuperation averageRecuperation, ChargeCycleRange chargeCycleRange, TotalElectricDistance totalElectricDistance, AverageCombinedConsumption averageCombinedConsumption, Double savedCo2, Double savedCo2GreenEnergy, int mask, DefaultConstructorMarker marker)
    {
      // The marker argument is never read. Example: mask 0x60 sets bits 5 and 6, nulling savedCo2
      // and savedCo2GreenEnergy while the five groups pass through.
      this((mask & 1) != 0 ? (AverageElectricConsumption)null : averageElectricConsumption, (mask & 2) != 0 ? (AverageRecuperation)null : averageRecuperation,
          (mask & 4) != 0 ? (ChargeCycleRange)null : chargeCycleRange, (mask & 8) != 0 ? (TotalElectricDistance)null : totalElectricDistance,
          (mask & 0x10) != 0 ? (AverageCombinedConsumption)null : averageCombinedConsumption,
          (mask & 0x20) != 0 ? (Double)null : savedCo2, (mask & 0x40) != 0 ? (Double)null : savedCo2GreenEnergy);
    }
    
    /**
     * Each getter may return null; a group being present says nothing about whether its inner
     * values are present.
     */
    public final AverageElectricConsumption getAverageElectricConsumption()
    {
      return averageElectricConsumption;
    }
    
    public final AverageRecuperation getAverageRecuperation()
    {
      return averageRecuperation;
    }
    
    public final ChargeCycleRange getChargeCycleRange()
    {
      return chargeCycleRange;
    }
    
    public final TotalElectricDistance getTotalElectricDistance()
    {
      return totalElectricDistance;
    }
    
    public final AverageCombinedConsumption getAverageCombinedConsumption()
    {
      return averageCombinedConsumption;
    }
    
    public final Double getSavedCo2()
    {
      return savedCo2;
    }
    
    public final Double getSavedCo2GreenEnergy()
    {
      return savedCo2GreenEnergy;
    }
    
    public Overall()
    {
      // 127 is 0x7F, seven bits for the seven parameters, so every field is null.
      this(null, null, null, null, null, null, null, 127, null);
    }
    
    @Override
    public int describeContents()
    {
      return 0;
    }
    
    @Override
    public boolean equals(Object other)
    {
      // Identity short-circuit, then a type check, so an Overall never equals an object of another
      // class.
      if (this != other) {
        if (other instanceof Overall)
        {
          Overall overall = (Overall)other;
          // The five groups compare through their own equals, field by field. The two Doubles use
          // Double.equals, under which NaN equals NaN and 0.0 differs from -0.0.
          if (Intrinsics.areEqual(averageElectricConsumption, overall.averageElectricConsumption) && Intrinsics.areEqual(averageRecuperation, overall.averageRecuperation)
              && Intrinsics.areEqual(chargeCycleRange, overall.chargeCycleRange) && Intrinsics.areEqual(totalElectricDistance, overall.totalElectricDistance)
              && Intrinsics.areEqual(averageCombinedConsumption, overall.averageCombinedConsumption)
              && Intrinsics.areEqual((Object)savedCo2, (Object)overall.savedCo2) && Intrinsics.areEqual((Object)savedCo2GreenEnergy, (Object)overall.savedCo2GreenEnergy)) {
            return true;
          }
        }
        return false;
      }
      return true;
    }
    
    @Override
    public int hashCode()
    {
      // 31-based fold over the seven fields in declaration order, with null counting as 0.
      // Example: if only savedCo2GreenEnergy = 1.0 is set, result stays 0 until the last step,
      // which adds Double.hashCode(1.0) = 1072693248, and that is the final value.
      int result = (averageElectricConsumption != null ? averageElectricConsumption.hashCode() : 0) * 31;
      result = (result + (averageRecuperation != null ? averageRecuperation.hashCode() : 0)) * 31;
      result = (result + (chargeCycleRange != null ? chargeCycleRange.hashCode() : 0)) * 31;
      result = (result + (totalElectricDistance != null ? totalElectricDistance.hashCode() : 0)) * 31;
      result = (result + (averageCombinedConsumption != null ? averageCombinedConsumption.hashCode() : 0)) * 31;
      result = (result + (savedCo2 != null ? savedCo2.hashCode() : 0)) * 31;
      return result + (savedCo2GreenEnergy != null ? savedCo2GreenEnergy.hashCode() : 0);
    }
    
    @Override
    public String toString()
    {
      // Each group prints through its own toString, so the output is nested.
      return "Overall(averageElectricConsumption=" + averageElectricConsumption + ", averageRecuperation=" + averageRecuperation + ", chargeCycleRange=" + chargeCycleRange + ", totalElectricDistance=" + totalElectricDistance + ", averageCombinedConsumption=" + averageCombinedConsumption + ", savedCo2=" + savedCo2 + ", savedCo2GreenEnergy=" + savedCo2GreenEnergy + ")";
    }
    
    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
      // A null Parcel fails here before anything is written.
      Intrinsics.checkParameterIsNotNull(parcel, "parcel");
      // Each group gets a 1 flag followed by its own fields, or a lone 0. The group writes into
      // the same Parcel without a length, so OverallCreator must call the matching Creator at the
      // same position.
      if (averageElectricConsumption != null)
      {
        parcel.writeInt(1);
        averageElectricConsumption.writeToParcel(parcel, 0);
      }
      else
      {
        parcel.writeInt(0);
      }
      if (averageRecuperation != null)
      {
        parcel.writeInt(1);
        averageRecuperation.writeToParcel(parcel, 0);
      }
      else
      {
        parcel.writeInt(0);
      }
      if (chargeCycleRange != null)
      {
        parcel.writeInt(1);
        chargeCycleRange.writeToParcel(parcel, 0);
      }
      else
      {
        parcel.writeInt(0);
      }
      if (totalElectricDistance != null)
      {
        parcel.writeInt(1);
        totalElectricDistance.writeToParcel(parcel, 0);
      }
      else
      {
        parcel.writeInt(0);
      }
      if (averageCombinedConsumption != null)
      {
        parcel.writeInt(1);
        averageCombinedConsumption.writeToParcel(parcel, 0);
      }
      else
      {
        parcel.writeInt(0);
      }
      // The two plain Doubles are written inline after the groups, each as a flag and then an
      // 8-byte value only when present.
      if (savedCo2 != null)
      {
        parcel.writeInt(1);
        parcel.writeDouble(savedCo2.doubleValue());
      }
      else
      {
        parcel.writeInt(0);
      }
      if (savedCo2GreenEnergy != null)
      {
        parcel.writeInt(1);
        parcel.writeDouble(savedCo2GreenEnergy.doubleValue());
      }
      else
      {
        parcel.writeInt(0);
      }
    }
    
    /**
     * Rebuilds an Overall from the sequence written by writeToParcel.
     */
    public static final class OverallCreator
      implements Parcelable.Creator
    {
      @Override
      public final Object createFromParcel(Parcel in)
      {
        // A null Parcel fails here before anything is read.
        Intrinsics.checkParameterIsNotNull(in, "in");
        // Reads proceed in the same order as the writes. Each flag decides whether the matching
        // group Creator, or a readDouble, runs. Example: if only chargeCycleRange was present, the
        // stream is 0, 0, 1, five ChargeCycleRange entries, 0, 0, 0. The third flag alone triggers
        // a nested read, and the rest yield null.
        return new Overall(in.readInt() != 0 ? (AverageElectricConsumption)AverageElectricConsumption.CREATOR.createFromParcel(in) : null,
            in.readInt() != 0 ? (AverageRecuperation)AverageRecuperation.CREATOR.createFromParcel(in) : null,
            in.readInt() != 0 ? (ChargeCycleRange)ChargeCycleRange.CREATOR.createFromParcel(in) : null,
            in.readInt() != 0 ? (TotalElectricDistance)TotalElectricDistance.CREATOR.createFromParcel(in) : null,
            in.readInt() != 0 ? (AverageCombinedConsumption)AverageCombinedConsumption.CREATOR.createFromParcel(in) : null,
            in.readInt() != 0 ? Double.valueOf(in.readDouble()) : null,
            in.readInt() != 0 ? Double.valueOf(in.readDouble()) : null);
      }
      
      @Override
      public final Object[] newArray(int size)
      {
        // Array slots start null; used when Parcel builds arrays of this type.
        return new Overall[size];
      }
    }
    
    /**
     * Four optional values: community low, average and high, and the user's own average.
     * AverageRecuperation, TotalElectricDistance and AverageCombinedConsumption have the same four
     * fields and wire layout. They are separate classes, so equals between two of them is always
     * false.
     */
    public static final class AverageElectricConsumption
      implements Parcelable
    {
      /**
       * Same CREATOR naming rule as the outer class.
       */
      public static final Parcelable.Creator CREATOR = new AverageElectricConsumptionCreator();
      @SerializedName("communityLow")
      private final Double communityLow;
      @SerializedName("communityAverage")
      private final Double communityAverage;
      @SerializedName("communityHigh")
      private final Double communityHigh;
      @SerializedName("userAverage")
      private final Double userAverage;
      
      /**
       * Stores the four values as given; none is required, and no ordering such as low not above
       * high is checked.
       */
      public AverageElectricConsumption(Double communityLow, Double communityAverage, Double communityHigh, Double userAverage)
      {
        this.communityLow = communityLow;
        this.communityAverage = communityAverage;
        this.communityHigh = communityHigh;
        this.userAverage = userAverage;
      }
      
      // Every argument whose bit is set in mask is replaced by null.
      public AverageElectricConsumption(Double communityLow, Double communityAverage, Double communityHigh, Double userAverage, int mask, DefaultConstructorMarker marker)
      {
        // The marker is never read. Example: mask 5 (bits 0 and 2) nulls communityLow and
        // communityHigh, keeping the average and the user value.
        this((mask & 1) != 0 ? (Double)null : communityLow, (mask & 2) != 0 ? (Double)null : communityAverage,
            (mask & 4) != 0 ? (Double)null : communityHigh, (mask & 8) != 0 ? (Double)null : userAverage);
      }
      
      public final Double getCommunityLow()
      {
        return communityLow;
      }
      
      public final Double getCommunityAverage()
      {
        return communityAverage;
      }
      
      public final Double getCommunityHigh()
      {
        return communityHigh;
      }
      
      public final Double getUserAverage()
      {
        return userAverage;
      }
      
      public AverageElectricConsumption()
      {
        // 15 is 0b1111, one bit per parameter, so all four fields start null.
        this(null, null, null, null, 15, null);
      }
      
      @Override
      public int describeContents()
      {
        return 0;
      }
      
      @Override
      public boolean equals(Object other)
      {
        // Identity short-circuit, then an exact type check through instanceof.
        if (this != other) {
          if (other instanceof AverageElectricConsumption)
          {
            AverageElectricConsumption consumption = (AverageElectricConsumption)other;
            // All four values must match under Double.equals, which is null-safe through areEqual,
            // treats NaN as equal to NaN, and separates 0.0 from -0.0.
            if (Intrinsics.areEqual((Object)communityLow, (Object)consumption.communityLow) && Intrinsics.areEqual((Object)communityAverage, (Object)consumption.communityAverage)
                && Intrinsics.areEqual((Object)communityHigh, (Object)consumption.communityHigh) && Intrinsics.areEqual((Object)userAverage, (Object)consumption.userAverage)) {
              return true;
            }
          }
          return false;
        }
        return true;
      }
      
      @Override
      public int hashCode()
      {
        // 31-based fold over the four fields in declaration order. A default instance from the
        // no-argument constructor hashes to 0, since every step adds 0.
        int result = (communityLow != null ? communityLow.hashCode() : 0) * 31;
        result = (result + (communityAverage != null ? communityAverage.hashCode() : 0)) * 31;
        result = (result + (communityHigh != null ? communityHigh.hashCode() : 0)) * 31;
        return result + (userAverage != null ? userAverage.hashCode() : 0);
      }
      
      @Override
      public String toString()
      {
        return "AverageElectricConsumption(communityLow=" + communityLow + ", communityAverage=" + communityAverage + ", communityHigh="
            + communityHigh + ", userAverage=" + userAverage + ")";
      }
      
      @Override
      public void writeToParcel(Parcel parcel, int flags)
      {
        // A null Parcel fails here before anything is written.
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // Wire order is communityLow, communityAverage, communityHigh, userAverage, each written
        // as a 1 flag plus a double, or a lone 0. AverageElectricConsumptionCreator must read in
        // this order.
        Double value = communityLow;
        if (value != null)
        {
          parcel.writeInt(1);
          parcel.writeDouble(value.doubleValue());
        }
        else
        {
          parcel.writeInt(0);
        }
        value = communityAverage;
        if (value != null)
        {
          parcel.writeInt(1);
          parcel.writeDouble(value.doubleValue());
        }
        else
        {
          parcel.writeInt(0);
        }
        value = communityHigh;
        if (value != null)
        {
          parcel.writeInt(1);
          parcel.writeDouble(value.doubleValue());
        }
        else
        {
          parcel.writeInt(0);
        }
        value = userAverage;
        if (value != null)
        {
          parcel.writeInt(1);
          parcel.writeDouble(value.doubleValue());
        }
        else
        {
          parcel.writeInt(0);
        }
      }
      
      /**
       * Rebuilds the group from the four flag-and-value pairs written above.
       */
      public static final class AverageElectricConsumptionCreator
        implements Parcelable.Creator
      {
        @Override
        public final Object createFromParcel(Parcel in)
        {
          // A null Parcel fails here before anything is read.
          Intrinsics.checkParameterIsNotNull(in, "in");
          // Left-to-right evaluation keeps reads aligned with writes. Example: low absent and the
          // rest present reads 0, then 1 and a double three times, giving a null communityLow and
          // three values.
          return new AverageElectricConsumption(in.readInt() != 0 ? Double.valueOf(in.readDouble()) : null,
              in.readInt() != 0 ? Double.valueOf(in.readDouble()) : null,
              in.readInt() != 0 ? Double.valueOf(in.readDouble()) : null,
              in.readInt() != 0 ? Double.valueOf(in.readDouble()) : null);
        }
        
        @Override
        public final Object[] newArray(int size)
        {
          // Array slots start null.
          return new AverageElectricConsumption[size];
        }
      }
    }
    
    /**
     * Same four-value shape and wire layout as AverageElectricConsumption, kept as a distinct
     * type.
     */
    public static final class AverageRecuperation
      implements Parcelable
    {
      /**
       * Same CREATOR naming rule as the outer class.
       */
      public static final Parcelable.Creator CREATOR = new AverageRecuperationCreator();
      @SerializedName("communityLow")
      private final Double communityLow;
      @SerializedName("communityAverage")
      private final Double communityAverage;
      @SerializedName("communityHigh")
      private final Double communityHigh;
      @SerializedName("userAverage")
      private final Double userAverage;
      
      /**
       * Stores the values as given, with no checks.
       */
      public AverageRecuperation(Double communityLow, Double communityAverage, Double communityHigh, Double userAverage)
      {
        this.communityLow = communityLow;
        this.communityAverage = communityAverage;
        this.communityHigh = communityHigh;
        this.userAverage = userAverage;
      }
      
      // Every argument whose bit is set in mask is replaced by null.
      public AverageRecuperation(Double communityLow, Double communityAverage, Double communityHigh, Double userAverage, int mask, DefaultConstructorMarker marker)
      {
        // The marker is never read. Example: mask 8 nulls only userAverage.
        this((mask & 1) != 0 ? (Double)null : communityLow, (mask & 2) != 0 ? (Double)null : communityAverage,
            (mask & 4) != 0 ? (Double)null : communityHigh, (mask & 8) != 0 ? (Double)null : userAverage);
      }
      
      public final Double getCommunityLow()
      {
        return communityLow;
      }
      
      public final Double getCommunityAverage()
      {
        return communityAverage;
      }
      
      public final Double getCommunityHigh()
      {
        return communityHigh;
      }
      
      public final Double getUserAverage()
      {
        return userAverage;
      }
      
      public AverageRecuperation()
      {
        // 15 covers all four parameter bits, so every field starts null.
        this(null, null, null, null, 15, null);
      }
      
      @Override
      public int describeContents()
      {
        return 0;
      }
      
      @Override
      public boolean equals(Object other)
      {
        // Identity short-circuit, then an exact type check.
        if (this != other) {
          if (other instanceof AverageRecuperation)
          {
            AverageRecuperation recuperation = (AverageRecuperation)other;
            // Null-safe, per-field Double comparison; an AverageElectricConsumption holding the
            // same numbers is still not equal because the instanceof check fails first.
            if (Intrinsics.areEqual((Object)communityLow, (Object)recuperation.communityLow) && Intrinsics.areEqual((Object)communityAverage, (Object)recuperation.communityAverage)
                && Intrinsics.areEqual((Object)communityHigh, (Object)recuperation.communityHigh) && Intrinsics.areEqual((Object)userAverage, (Object)recuperation.userAverage)) {
              return true;
            }
          }
          return false;
        }
        return true;
      }
      
      @Override
      public int hashCode()
      {
        // Same 31-based fold, so an instance with the same numbers as an
        // AverageElectricConsumption gets the same hash even though the two are never equal.
        int result = (communityLow != null ? communityLow.hashCode() : 0) * 31;
        result = (result + (communityAverage != null ? communityAverage.hashCode() : 0)) * 31;
        result = (result + (communityHigh != null ? communityHigh.hashCode() : 0)) * 31;
        return result + (userAverage != null ? userAverage.hashCode() : 0);
      }
      
      @Override
      public String toString()
      {
        return "AverageRecuperation(communityLow=" + communityLow + ", communityAverage=" + communityAverage + ", communityHigh=" + communityHigh
            + ", userAverage=" + userAverage + ")";
      }
      
      @Override
      public void writeToParcel(Parcel parcel, int flags)
      {
        // A null Parcel fails here before anything is written.
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // Wire order is communityLow, communityAverage, communityHigh, userAverage, each as a flag
        // and then an optional double; AverageRecuperationCreator reads in this order.
        Double value = communityLow;
        if (value != null)
        {
          parcel.writeInt(1);
          parcel.writeDouble(value.doubleValue());
        }
        else
        {
          parcel.writeInt(0);
        }
        value = communityAverage;
        if (value != null)
        {
          parcel.writeInt(1);
          parcel.writeDouble(value.doubleValue());
        }
        else
        {
          parcel.writeInt(0);
        }
        value = communityHigh;
        if (value != null)
        {
          parcel.writeInt(1);
          parcel.writeDouble(value.doubleValue());
        }
        else
        {
          parcel.writeInt(0);
        }
        value = userAverage;
        if (value != null)
        {
          parcel.writeInt(1);
          parcel.writeDouble(value.doubleValue());
        }
        else
        {
          parcel.writeInt(0);
        }
      }
      
      /**
       * Rebuilds the group from the four flag-and-value pairs.
       */
      public static final class AverageRecuperationCreator
        implements Parcelable.Creator
      {
        @Override
        public final Object createFromParcel(Parcel in)
        {
          // A null Parcel fails here before anything is read.
          Intrinsics.checkParameterIsNotNull(in, "in");
          // Reads run left to right in write order; a zero flag yields null and consumes no
          // double.
          return new AverageRecuperation(in.readInt() != 0 ? Double.valueOf(in.readDouble()) : null,
              in.readInt() != 0 ? Double.valueOf(in.readDouble()) : null,
              in.readInt() != 0 ? Double.valueOf(in.readDouble()) : null,
              in.readInt() != 0 ? Double.valueOf(in.readDouble()) : null);
        }
        
        @Override
        public final Object[] newArray(int size)
        {
          // Array slots start null.
          return new AverageRecuperation[size];
        }
      }
    }
    
    /**
     * Five optional values with a different shape from the other groups. It has no communityLow,
     * and it adds userHigh and userCurrentChargeCycle, so its wire form holds five flag-and-value
     * pairs instead of four.
     */
    public static final class ChargeCycleRange
      implements Parcelable
    {
      /**
       * Same CREATOR naming rule as the outer class.
       */
      public static final Parcelable.Creator CREATOR = new ChargeCycleRangeCreator();
      @SerializedName("communityAverage")
      private final Double communityAverage;
      @SerializedName("communityHigh")
      private final Double communityHigh;
      @SerializedName("userAverage")
      private final Double userAverage;
      @SerializedName("userHigh")
      private final Double userHigh;
      @SerializedName("userCurrentChargeCycle")
      private final Double userCurrentChargeCycle;
      
      /**
       * Stores all five values as given, with no range or ordering checks.
       */
      public ChargeCycleRange(Double communityAverage, Double communityHigh, Double userAverage, Double userHigh, Double userCurrentChargeCycle)
      {
        this.communityAverage = communityAverage;
        this.communityHigh = communityHigh;
        this.userAverage = userAverage;
        this.userHigh = userHigh;
        this.userCurrentChargeCycle = userCurrentChargeCycle;
      }
      
      // Every argument whose bit is set in mask is replaced by null.
      public ChargeCycleRange(Double communityAverage, Double communityHigh, Double userAverage, Double userHigh, Double userCurrentChargeCycle, int mask, DefaultConstructorMarker marker)
      {
        // The marker is never read. Example: mask 0x18 (bits 3 and 4) nulls userHigh and
        // userCurrentChargeCycle.
        this((mask & 1) != 0 ? (Double)null : communityAverage, (mask & 2) != 0 ? (Double)null : communityHigh,
            (mask & 4) != 0 ? (Double)null : userAverage, (mask & 8) != 0 ? (Double)null : userHigh,
            (mask & 0x10) != 0 ? (Double)null : userCurrentChargeCycle);
      }
      
      public final Double getCommunityAverage()
      {
        return communityAverage;
      }
      
      public final Double getCommunityHigh()
      {
        return communityHigh;
      }
      
      public final Double getUserAverage()
      {
        return userAverage;
      }
      
      public final Double getUserHigh()
      {
        return userHigh;
      }
      
      public final Double getUserCurrentChargeCycle()
      {
        return userCurrentChargeCycle;
      }
      
      public ChargeCycleRange()
      {
        // 31 is 0b11111, five bits for five parameters, so all fields start null.
        this(null, null, null, null, null, 31, null);
      }
      
      @Override
      public int describeContents()
      {
        return 0;
      }
      
      @Override
      public boolean equals(Object other)
      {
        // Identity short-circuit, then an exact type check.
        if (this != other) {
          if (other instanceof ChargeCycleRange)
          {
            ChargeCycleRange range = (ChargeCycleRange)other;
            // All five values must match under null-safe Double.equals.
            if (Intrinsics.areEqual((Object)communityAverage, (Object)range.communityAverage) && Intrinsics.areEqual((Object)communityHigh, (Object)range.communityHigh)
                && Intrinsics.areEqual((Object)userAverage, (Object)range.userAverage) && Intrinsics.areEqual((Object)userHigh, (Object)range.userHigh)
                && Intrinsics.areEqual((Object)userCurrentChargeCycle, (Object)range.userCurrentChargeCycle)) {
              return true;
            }
          }
          return false;
        }
        return true;
      }
      
      @Override
      public int hashCode()
      {
        // 31-based fold over five fields. Example: with only userCurrentChargeCycle = 1.0 set, the
        // earlier steps give 0 and the result is Double.hashCode(1.0) = 1072693248.
        int result = (communityAverage != null ? communityAverage.hashCode() : 0) * 31;
        result = (result + (communityHigh != null ? communityHigh.hashCode() : 0)) * 31;
        result = (result + (userAverage != null ? userAverage.hashCode() : 0)) * 31;
        result = (result + (userHigh != null ? userHigh.hashCode() : 0)) * 31;
        return result + (userCurrentChargeCycle != null ? userCurrentChargeCycle.hashCode() : 0);
      }
      
      @Override
      public String toString()
      {
        return "ChargeCycleRange(communityAverage=" + communityAverage + ", communityHigh=" + communityHigh + ", userAverage=" + userAverage
            + ", userHigh=" + userHigh + ", userCurrentChargeCycle=" + userCurrentChargeCycle + ")";
      }
      
      @Override
      public void writeToParcel(Parcel parcel, int flags)
      {
        // A null Parcel fails here before anything is written.
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // Wire order is communityAverage, communityHigh, userAverage, userHigh,
        // userCurrentChargeCycle. ChargeCycleRangeCreator's five reads must follow this order.
        Double value = communityAverage;
        if (value != null)
        {
          parcel.writeInt(1);
          parcel.writeDouble(value.doubleValue());
        }
        else
        {
          parcel.writeInt(0);
        }
        value = communityHigh;
        if (value != null)
        {
          parcel.writeInt(1);
          parcel.writeDouble(value.doubleValue());
        }
        else
        {
          parcel.writeInt(0);
        }
        value = userAverage;
        if (value != null)
        {
          parcel.writeInt(1);
          parcel.writeDouble(value.doubleValue());
        }
        else
        {
          parcel.writeInt(0);
        }
        value = userHigh;
        if (value != null)
        {
          parcel.writeInt(1);
          parcel.writeDouble(value.doubleValue());
        }
        else
        {
          parcel.writeInt(0);
        }
        value = userCurrentChargeCycle;
        if (value != null)
        {
          parcel.writeInt(1);
          parcel.writeDouble(value.doubleValue());
        }
        else
        {
          parcel.writeInt(0);
        }
      }
      
      /**
       * Rebuilds the group from five flag-and-value pairs.
       */
      public static final class ChargeCycleRangeCreator
        implements Parcelable.Creator
      {
        @Override
        public final Object createFromParcel(Parcel in)
        {
          // A null Parcel fails here before anything is read.
          Intrinsics.checkParameterIsNotNull(in, "in");
          // Five left-to-right reads matching the five writes; reading only four would leave the
          // Parcel misaligned for whatever Overall reads next.
          return new ChargeCycleRange(in.readInt() != 0 ? Double.valueOf(in.readDouble()) : null,
              in.readInt() != 0 ? Double.valueOf(in.readDouble()) : null,
              in.readInt() != 0 ? Double.valueOf(in.readDouble()) : null,
              in.readInt() != 0 ? Double.valueOf(in.readDouble()) : null,
              in.readInt() != 0 ? Double.valueOf(in.readDouble()) : null);
        }
        
        @Override
        public final Object[] newArray(int size)
        {
          // Array slots start null.
          return new ChargeCycleRange[size];
        }
      }
    }
    
    /**
     * Same four-value shape and wire layout as AverageElectricConsumption, kept as a distinct
     * type.
     */
    public static final class TotalElectricDistance
      implements Parcelable
    {
      /**
       * Same CREATOR naming rule as the outer class.
       */
      public static final Parcelable.Creator CREATOR = new TotalElectricDistanceCreator();
      @SerializedName("communityLow")
      private final Double communityLow;
      @SerializedName("communityAverage")
      private final Double communityAverage;
      @SerializedName("communityHigh")
      private final Double communityHigh;
      @SerializedName("userAverage")
      private final Double userAverage;
      
      /**
       * Stores the four values as given, with no checks.
       */
      public TotalElectricDistance(Double communityLow, Double communityAverage, Double communityHigh, Double userAverage)
      {
        this.communityLow = communityLow;
        this.communityAverage = communityAverage;
        this.communityHigh = communityHigh;
        this.userAverage = userAverage;
      }
      
      // Every argument whose bit is set in mask is replaced by null.
      public TotalElectricDistance(Double communityLow, Double communityAverage, Double communityHigh, Double userAverage, int mask, DefaultConstructorMarker marker)
      {
        // The marker is never read. Example: mask 1 nulls only communityLow.
        this((mask & 1) != 0 ? (Double)null : communityLow, (mask & 2) != 0 ? (Double)null : communityAverage,
            (mask & 4) != 0 ? (Double)null : communityHigh, (mask & 8) != 0 ? (Double)null : userAverage);
      }
      
      public final Double getCommunityLow()
      {
        return communityLow;
      }
      
      public final Double getCommunityAverage()
      {
        return communityAverage;
      }
      
      public final Double getCommunityHigh()
      {
        return communityHigh;
      }
      
      public final Double getUserAverage()
      {
        return userAverage;
      }
      
      public TotalElectricDistance()
      {
        // 15 covers all four parameter bits, so every field starts null.
        this(null, null, null, null, 15, null);
      }
      
      @Override
      public int describeContents()
      {
        return 0;
      }
      
      @Override
      public boolean equals(Object other)
      {
        // Identity short-circuit, then an exact type check.
        if (this != other) {
          if (other instanceof TotalElectricDistance)
          {
            TotalElectricDistance distance = (TotalElectricDistance)other;
            // All four values must match under null-safe Double.equals.
            if (Intrinsics.areEqual((Object)communityLow, (Object)distance.communityLow) && Intrinsics.areEqual((Object)communityAverage, (Object)distance.communityAverage)
                && Intrinsics.areEqual((Object)communityHigh, (Object)distance.communityHigh) && Intrinsics.areEqual((Object)userAverage, (Object)distance.userAverage)) {
              return true;
            }
          }
          return false;
        }
        return true;
      }
      
      @Override
      public int hashCode()
      {
        // 31-based fold. Example: with only userAverage = 1.0 set, each step adds 0 until the
        // last, so the hash is Double.hashCode(1.0) = 1072693248.
        int result = (communityLow != null ? communityLow.hashCode() : 0) * 31;
        result = (result + (communityAverage != null ? communityAverage.hashCode() : 0)) * 31;
        result = (result + (communityHigh != null ? communityHigh.hashCode() : 0)) * 31;
        return result + (userAverage != null ? userAverage.hashCode() : 0);
      }
      
      @Override
      public String toString()
      {
        return "TotalElectricDistance(communityLow=" + communityLow + ", communityAverage=" + communityAverage + ", communityHigh=" + communityHigh
            + ", userAverage=" + userAverage + ")";
      }
      
      @Override
      public void writeToParcel(Parcel parcel, int flags)
      {
        // A null Parcel fails here before anything is written.
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // Wire order is communityLow, communityAverage, communityHigh, userAverage, each as a flag
        // plus an optional double, read back in the same order.
        Double value = communityLow;
        if (value != null)
        {
          parcel.writeInt(1);
          parcel.writeDouble(value.doubleValue());
        }
        else
        {
          parcel.writeInt(0);
        }
        value = communityAverage;
        if (value != null)
        {
          parcel.writeInt(1);
          parcel.writeDouble(value.doubleValue());
        }
        else
        {
          parcel.writeInt(0);
        }
        value = communityHigh;
        if (value != null)
        {
          parcel.writeInt(1);
          parcel.writeDouble(value.doubleValue());
        }
        else
        {
          parcel.writeInt(0);
        }
        value = userAverage;
        if (value != null)
        {
          parcel.writeInt(1);
          parcel.writeDouble(value.doubleValue());
        }
        else
        {
          parcel.writeInt(0);
        }
      }
      
      /**
       * Rebuilds the group from the four flag-and-value pairs.
       */
      public static final class TotalElectricDistanceCreator
        implements Parcelable.Creator
      {
        @Override
        public final Object createFromParcel(Parcel in)
        {
          // A null Parcel fails here before anything is read.
          Intrinsics.checkParameterIsNotNull(in, "in");
          // Left-to-right reads in write order; a zero flag yields null without consuming a
          // double.
          return new TotalElectricDistance(in.readInt() != 0 ? Double.valueOf(in.readDouble()) : null,
              in.readInt() != 0 ? Double.valueOf(in.readDouble()) : null,
              in.readInt() != 0 ? Double.valueOf(in.readDouble()) : null,
              in.readInt() != 0 ? Double.valueOf(in.readDouble()) : null);
        }
        
        @Override
        public final Object[] newArray(int size)
        {
          // Array slots start null.
          return new TotalElectricDistance[size];
        }
      }
    }
    
    /**
     * Same four-value shape and wire layout as AverageElectricConsumption, kept as a distinct
     * type; it is the last group Overall writes before its plain Doubles.
     */
    public static final class AverageCombinedConsumption
      implements Parcelable
    {
      /**
       * Same CREATOR naming rule as the outer class.
       */
      public static final Parcelable.Creator CREATOR = new AverageCombinedConsumptionCreator();
      @SerializedName("communityLow")
      private final Double communityLow;
      @SerializedName("communityAverage")
      private final Double communityAverage;
      @SerializedName("communityHigh")
      private final Double communityHigh;
      @SerializedName("userAverage")
      private final Double userAverage;
      
      /**
       * Stores the four values as given, with no checks.
       */
      public AverageCombinedConsumption(Double communityLow, Double communityAverage, Double communityHigh, Double userAverage)
      {
        this.communityLow = communityLow;
        this.communityAverage = communityAverage;
        this.communityHigh = communityHigh;
        this.userAverage = userAverage;
      }
      
      // Every argument whose bit is set in mask is replaced by null.
      public AverageCombinedConsumption(Double communityLow, Double communityAverage, Double communityHigh, Double userAverage, int mask, DefaultConstructorMarker marker)
      {
        // The marker is never read. Example: mask 6 (bits 1 and 2) nulls communityAverage and
        // communityHigh.
        this((mask & 1) != 0 ? (Double)null : communityLow, (mask & 2) != 0 ? (Double)null : communityAverage,
            (mask & 4) != 0 ? (Double)null : communityHigh, (mask & 8) != 0 ? (Double)null : userAverage);
      }
      
      public final Double getCommunityLow()
      {
        return communityLow;
      }
      
      public final Double getCommunityAverage()
      {
        return communityAverage;
      }
      
      public final Double getCommunityHigh()
      {
        return communityHigh;
      }
      
      public final Double getUserAverage()
      {
        return userAverage;
      }
      
      public AverageCombinedConsumption()
      {
        // 15 covers all four parameter bits, so every field starts null.
        this(null, null, null, null, 15, null);
      }
      
      @Override
      public int describeContents()
      {
        return 0;
      }
      
      @Override
      public boolean equals(Object other)
      {
        // Identity short-circuit, then an exact type check.
        if (this != other) {
          if (other instanceof AverageCombinedConsumption)
          {
            AverageCombinedConsumption consumption = (AverageCombinedConsumption)other;
            // All four values must match under null-safe Double.equals.
            if (Intrinsics.areEqual((Object)communityLow, (Object)consumption.communityLow) && Intrinsics.areEqual((Object)communityAverage, (Object)consumption.communityAverage)
                && Intrinsics.areEqual((Object)communityHigh, (Object)consumption.communityHigh) && Intrinsics.areEqual((Object)userAverage, (Object)consumption.userAverage)) {
              return true;
            }
          }
          return false;
        }
        return true;
      }
      
      @Override
      public int hashCode()
      {
        // Same 31-based fold; an instance with all fields null hashes to 0.
        int result = (communityLow != null ? communityLow.hashCode() : 0) * 31;
        result = (result + (communityAverage != null ? communityAverage.hashCode() : 0)) * 31;
        result = (result + (communityHigh != null ? communityHigh.hashCode() : 0)) * 31;
        return result + (userAverage != null ? userAverage.hashCode() : 0);
      }
      
      @Override
      public String toString()
      {
        return "AverageCombinedConsumption(communityLow=" + communityLow + ", communityAverage=" + communityAverage + ", communityHigh="
            + communityHigh + ", userAverage=" + userAverage + ")";
      }
      
      @Override
      public void writeToParcel(Parcel parcel, int flags)
      {
        // A null Parcel fails here before anything is written.
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // Wire order is communityLow, communityAverage, communityHigh, userAverage. Overall reads
        // its savedCo2 flag right after these, so any mismatch here misreads the fields that
        // follow.
        Double value = communityLow;
        if (value != null)
        {
          parcel.writeInt(1);
          parcel.writeDouble(value.doubleValue());
        }
        else
        {
          parcel.writeInt(0);
        }
        value = communityAverage;
        if (value != null)
        {
          parcel.writeInt(1);
          parcel.writeDouble(value.doubleValue());
        }
        else
        {
          parcel.writeInt(0);
        }
        value = communityHigh;
        if (value != null)
        {
          parcel.writeInt(1);
          parcel.writeDouble(value.doubleValue());
        }
        else
        {
          parcel.writeInt(0);
        }
        value = userAverage;
        if (value != null)
        {
          parcel.writeInt(1);
          parcel.writeDouble(value.doubleValue());
        }
        else
        {
          parcel.writeInt(0);
        }
      }
      
      /**
       * Rebuilds the group from the four flag-and-value pairs.
       */
      public static final class AverageCombinedConsumptionCreator
        implements Parcelable.Creator
      {
        @Override
        public final Object createFromParcel(Parcel in)
        {
          // A null Parcel fails here before anything is read.
          Intrinsics.checkParameterIsNotNull(in, "in");
          // Left-to-right reads mirror the writes exactly, leaving the Parcel positioned at
          // Overall's savedCo2 flag.
          return new AverageCombinedConsumption(in.readInt() != 0 ? Double.valueOf(in.readDouble()) : null,
              in.readInt() != 0 ? Double.valueOf(in.readDouble()) : null,
              in.readInt() != 0 ? Double.valueOf(in.readDouble()) : null,
              in.readInt() != 0 ? Double.valueOf(in.readDouble()) : null);
        }
        
        @Override
        public final Object[] newArray(int size)
        {
          // Array slots start null.
          return new AverageCombinedConsumption[size];
        }
      }
    }
  }
}
