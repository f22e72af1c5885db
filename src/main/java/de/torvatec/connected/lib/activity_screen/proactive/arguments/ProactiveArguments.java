/*
 * Defines the argument value types of the proactive package: one shared empty singleton and five
 * Parcelable holders of Strings. Each holder rejects null fields in its constructor and offers
 * getters, plus value-based equals, hashCode and toString. It writes its fields to a Parcel in
 * declaration order. Its CREATOR reads them back in that same order and rebuilds the object
 * through the constructor, so the null checks run again on restore.
 */
package de.torvatec.connected.lib.activity_screen.proactive.arguments;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Carries no state of its own. Subclasses reach the private no-arg constructor only through the
 * public marker constructor.
 */
public abstract class ProactiveArguments {

  private ProactiveArguments() {
  }

  /**
   * The marker value is never read; every subclass here passes null.
   */
  public ProactiveArguments(DefaultConstructorMarker marker) {
    this();
  }

  /**
   * Empty arguments without any data.
   */
  public static final class EmptyArguments extends ProactiveArguments {

    /**
     * Built once by the static initializer when the class loads. equals is not overridden, so
     * comparison is by identity.
     */
    public static final EmptyArguments INSTANCE;

    /**
     * A private constructor leaves INSTANCE as the only instance this class creates.
     */
    private EmptyArguments() {
      super((DefaultConstructorMarker)null);
    }

    static {
      EmptyArguments instance = new EmptyArguments();
      INSTANCE = instance;
    }
  }

  /**
   * Data container for achievement arguments.
   *
   * @param brand the brand.
   * @param achievementId the id of the achievement.
   */
  public static final class AchievementDetailsArguments extends ProactiveArguments implements Parcelable {

    /**
     * Android recreates Parcelable objects through this public static CREATOR field; this one
     * builds AchievementDetailsArguments.
     */
    public static final Creator CREATOR = (Creator)(new AchievementDetailsArgumentsCreator());

    private final String brand;

    private final String achievementId;

    /**
     * Both values must be non-null. Null fails here with an exception naming the parameter, and
     * that includes objects rebuilt by the creator from a Parcel.
     */
    public AchievementDetailsArguments(String brand, String achievementId) {
      super((DefaultConstructorMarker)null);
      Intrinsics.checkParameterIsNotNull(brand, "brand");
      Intrinsics.checkParameterIsNotNull(achievementId, "achievementId");
      this.brand = brand;
      this.achievementId = achievementId;
    }

    public final String getBrand() {
      return this.brand;
    }

    public final String getAchievementId() {
      return this.achievementId;
    }

    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors.
     */
    public int describeContents() {
      return 0;
    }

    /**
     * For example, brand "x" and achievementId "y" give "AchievementDetailsArguments(brand=x,
     * achievementId=y)".
     */
    public String toString() {
      return "AchievementDetailsArguments(brand=" + this.brand + ", achievementId=" + this.achievementId + ")";
    }

    /**
     * Combines the two string hashes as brand*31 + achievementId. For brand "a" (97) and id "b"
     * (98): 97*31 = 3007, plus 98 = 3105. Equal objects therefore share a hash, which keeps this
     * consistent with equals.
     */
    public int hashCode() {
      int hash = this.brand != null ? this.brand.hashCode() : 0;
      int result = hash * 31;
      String value = this.achievementId;
      hash = value != null ? value.hashCode() : 0;
      return result + hash;
    }

    /**
     * Checks identity first, then instanceof, which is false for null and for every other argument
     * type. It then compares fields with the null-aware Intrinsics.areEqual; an
     * IpaOnboardingArguments holding the same two strings is still unequal.
     */
    public boolean equals(Object o) {
      if (this != o) {
        if (o instanceof AchievementDetailsArguments) {
          AchievementDetailsArguments other = (AchievementDetailsArguments)o;
          if (Intrinsics.areEqual(this.brand, other.brand) && Intrinsics.areEqual(this.achievementId, other.achievementId)) {
            return true;
          }
        }

        return false;
      } else {
        return true;
      }
    }

    /**
     * The write order, brand then achievementId, must match the read order in createFromParcel.
     * Both are Strings, so reordering one side swaps the values silently. flags is not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
      Intrinsics.checkParameterIsNotNull(parcel, "parcel");
      parcel.writeString(this.brand);
      parcel.writeString(this.achievementId);
    }

    public static final class AchievementDetailsArgumentsCreator implements Creator {

      public final Object createFromParcel(Parcel in) {
        Intrinsics.checkParameterIsNotNull(in, "in");
        // Java evaluates arguments left to right, so the first readString supplies brand and the
        // second supplies achievementId, matching writeToParcel.
        return new AchievementDetailsArguments(in.readString(), in.readString());
      }

      public final Object[] newArray(int size) {
        // Returns a typed array of the requested size with null slots; the cast is needed because
        // Creator is used as a raw type.
        return (Object[])(new ProactiveArguments.AchievementDetailsArguments[size]);
      }
    }
  }

  /**
   * Data container for IPA onboarding arguments.
   *
   * @param brand the brand.
   * @param eventId event id.
   */
  public static final class IpaOnboardingArguments extends ProactiveArguments implements Parcelable {

    /**
     * Creator that Android uses to rebuild IpaOnboardingArguments from a Parcel.
     */
    public static final Creator CREATOR = (Creator)(new IpaOnboardingArgumentsCreator());

    private final String brand;

    private final String eventId;

    /**
     * Neither brand nor eventId may be null; a null stops construction with an exception naming
     * that parameter.
     */
    public IpaOnboardingArguments(String brand, String eventId) {
      super((DefaultConstructorMarker)null);
      Intrinsics.checkParameterIsNotNull(brand, "brand");
      Intrinsics.checkParameterIsNotNull(eventId, "eventId");
      this.brand = brand;
      this.eventId = eventId;
    }

    public final String getBrand() {
      return this.brand;
    }

    public final String getEventId() {
      return this.eventId;
    }

    public int describeContents() {
      return 0;
    }

    public String toString() {
      return "IpaOnboardingArguments(brand=" + this.brand + ", eventId=" + this.eventId + ")";
    }

    /**
     * Same scheme as the other two-field holders: brand*31 + eventId. For brand "B" (66) and
     * eventId "7" (55): 66*31 = 2046, plus 55 = 2101.
     */
    public int hashCode() {
      int hash = this.brand != null ? this.brand.hashCode() : 0;
      int result = hash * 31;
      String value = this.eventId;
      hash = value != null ? value.hashCode() : 0;
      return result + hash;
    }

    /**
     * Only another IpaOnboardingArguments with equal brand and eventId counts as equal; null and
     * other types fall through to false.
     */
    public boolean equals(Object o) {
      if (this != o) {
        if (o instanceof IpaOnboardingArguments) {
          IpaOnboardingArguments other = (IpaOnboardingArguments)o;
          if (Intrinsics.areEqual(this.brand, other.brand) && Intrinsics.areEqual(this.eventId, other.eventId)) {
            return true;
          }
        }

        return false;
      } else {
        return true;
      }
    }

    /**
     * Writes brand before eventId; createFromParcel must read in that exact order.
     */
    public void writeToParcel(Parcel parcel, int flags) {
      Intrinsics.checkParameterIsNotNull(parcel, "parcel");
      parcel.writeString(this.brand);
      parcel.writeString(this.eventId);
    }

    public static final class IpaOnboardingArgumentsCreator implements Creator {

      public final Object createFromParcel(Parcel in) {
        Intrinsics.checkParameterIsNotNull(in, "in");
        // The reads run left to right, so they map back to brand and then eventId.
        return new IpaOnboardingArguments(in.readString(), in.readString());
      }

      public final Object[] newArray(int size) {
        return (Object[])(new ProactiveArguments.IpaOnboardingArguments[size]);
      }
    }
  }

  /**
   * Data container for weather guard.
   *
   * @param wwid weather guard event wwid.
   * @param event weather guard event id.
   */
  public static final class WeatherGuardDetailsArguments extends ProactiveArguments implements Parcelable {

    /**
     * Creator used by Android to restore WeatherGuardDetailsArguments.
     */
    public static final Creator CREATOR = (Creator)(new WeatherGuardDetailsArgumentsCreator());

    private final String wwid;

    private final String event;

    public final String getWwid() {
      return this.wwid;
    }

    public final String getEvent() {
      return this.event;
    }

    /**
     * Both values are required. A null wwid or event, whether passed directly or read from a
     * Parcel, fails here.
     */
    public WeatherGuardDetailsArguments(String wwid, String event) {
      super((DefaultConstructorMarker)null);
      Intrinsics.checkParameterIsNotNull(wwid, "wwid");
      Intrinsics.checkParameterIsNotNull(event, "event");
      this.wwid = wwid;
      this.event = event;
    }

    public int describeContents() {
      return 0;
    }

    public String toString() {
      return "WeatherGuardDetailsArguments(wwid=" + this.wwid + ", event=" + this.event + ")";
    }

    /**
     * Position matters: wwid "w" (119) and event "1" (49) give 119*31 + 49 = 3738. Swapping the
     * two values gives 49*31 + 119 = 1638.
     */
    public int hashCode() {
      int hash = this.wwid != null ? this.wwid.hashCode() : 0;
      int result = hash * 31;
      String value = this.event;
      hash = value != null ? value.hashCode() : 0;
      return result + hash;
    }

    /**
     * Equal only to another WeatherGuardDetailsArguments whose wwid and event both match.
     */
    public boolean equals(Object o) {
      if (this != o) {
        if (o instanceof WeatherGuardDetailsArguments) {
          WeatherGuardDetailsArguments other = (WeatherGuardDetailsArguments)o;
          if (Intrinsics.areEqual(this.wwid, other.wwid) && Intrinsics.areEqual(this.event, other.event)) {
            return true;
          }
        }

        return false;
      } else {
        return true;
      }
    }

    /**
     * wwid goes first and event second; the creator reads them back in this order.
     */
    public void writeToParcel(Parcel parcel, int flags) {
      Intrinsics.checkParameterIsNotNull(parcel, "parcel");
      parcel.writeString(this.wwid);
      parcel.writeString(this.event);
    }

    public static final class WeatherGuardDetailsArgumentsCreator implements Creator {

      public final Object createFromParcel(Parcel in) {
        Intrinsics.checkParameterIsNotNull(in, "in");
        // The first read becomes wwid and the second becomes event, following argument evaluation
        // order.
        return new WeatherGuardDetailsArguments(in.readString(), in.readString());
      }

      public final Object[] newArray(int size) {
        return (Object[])(new ProactiveArguments.WeatherGuardDetailsArguments[size]);
      }
    }
  }

  /**
   * Data container for proactive car status.
   *
   * @param vin vin of vehicle.
   * @param brand brand of vehicle.
   * @param model model of vehicle.
   * @param warningDate date of warning.
   * @param status vehicle status.
   */
  public static final class ProactiveCarStatusDetailsArguments extends ProactiveArguments implements Parcelable {

    /**
     * Creator that rebuilds ProactiveCarStatusDetailsArguments from the five Strings written by
     * writeToParcel.
     */
    public static final Creator CREATOR = (Creator)(new ProactiveCarStatusDetailsArgumentsCreator());

    private final String vin;

    private final String brand;

    private final String model;

    private final String warningDate;

    private final String status;

    public final String getVin() {
      return this.vin;
    }

    public final String getBrand() {
      return this.brand;
    }

    public final String getModel() {
      return this.model;
    }

    public final String getWarningDate() {
      return this.warningDate;
    }

    public final String getStatus() {
      return this.status;
    }

    /**
     * All five values are mandatory and checked in parameter order, so the first null one is the
     * one named in the exception.
     */
    public ProactiveCarStatusDetailsArguments(String vin, String brand,
        String model, String warningDate, String status) {
      super((DefaultConstructorMarker)null);
      Intrinsics.checkParameterIsNotNull(vin, "vin");
      Intrinsics.checkParameterIsNotNull(brand, "brand");
      Intrinsics.checkParameterIsNotNull(model, "model");
      Intrinsics.checkParameterIsNotNull(warningDate, "warningDate");
      Intrinsics.checkParameterIsNotNull(status, "status");
      this.vin = vin;
      this.brand = brand;
      this.model = model;
      this.warningDate = warningDate;
      this.status = status;
    }

    public int describeContents() {
      return 0;
    }

    public String toString() {
      return "ProactiveCarStatusDetailsArguments(vin=" + this.vin + ", brand=" + this.brand + ", model=" + this.model + ", warningDate=" + this.warningDate + ", status=" + this.status + ")";
    }

    /**
     * Folds the five hashes in field order, multiplying by 31 between steps. With single letters
     * "a".."e" (97..101): 3105, then 96354, then 2987074, then 92599395. Long strings make the int
     * arithmetic wrap around, which is allowed for hash codes.
     */
    public int hashCode() {
      int hash = this.vin != null ? this.vin.hashCode() : 0;
      int result = hash * 31;
      String value = this.brand;
      hash = value != null ? value.hashCode() : 0;
      result = (result + hash) * 31;
      value = this.model;
      hash = value != null ? value.hashCode() : 0;
      result = (result + hash) * 31;
      value = this.warningDate;
      hash = value != null ? value.hashCode() : 0;
      result = (result + hash) * 31;
      value = this.status;
      hash = value != null ? value.hashCode() : 0;
      return result + hash;
    }

    /**
     * Fields are compared in declaration order with &&, so the comparison stops at the first
     * mismatch.
     */
    public boolean equals(Object o) {
      if (this != o) {
        if (o instanceof ProactiveCarStatusDetailsArguments) {
          ProactiveCarStatusDetailsArguments other = (ProactiveCarStatusDetailsArguments)o;
          if (Intrinsics.areEqual(this.vin, other.vin) && Intrinsics.areEqual(this.brand, other.brand) && Intrinsics.areEqual(this.model, other.model) && Intrinsics.areEqual(this.warningDate, other.warningDate) && Intrinsics.areEqual(this.status, other.status)) {
            return true;
          }
        }

        return false;
      } else {
        return true;
      }
    }

    /**
     * The order is vin, brand, model, warningDate, status. All are Strings, so any reordering here
     * or in the creator swaps values without error.
     */
    public void writeToParcel(Parcel parcel, int flags) {
      Intrinsics.checkParameterIsNotNull(parcel, "parcel");
      parcel.writeString(this.vin);
      parcel.writeString(this.brand);
      parcel.writeString(this.model);
      parcel.writeString(this.warningDate);
      parcel.writeString(this.status);
    }

    public static final class ProactiveCarStatusDetailsArgumentsCreator implements Creator {

      public final Object createFromParcel(Parcel in) {
        Intrinsics.checkParameterIsNotNull(in, "in");
        // The five reads run left to right and match the write order.
        return new ProactiveCarStatusDetailsArguments(in.readString(), in.readString(), in.readString(), in.readString
            (), in.readString());
      }

      public final Object[] newArray(int size) {
        return (Object[])(new ProactiveArguments.ProactiveCarStatusDetailsArguments[size]);
      }
    }
  }

  /**
   * Data container for theft protection details.
   *
   * @param vin vin of vehicle.
   * @param brand brand of vehicle.
   * @param model model of vehicle.
   * @param warningDate date of warning.
   * @param alarmReason alarm reason.
   */
  public static final class TheftProtectionDetailsArguments extends ProactiveArguments implements Parcelable {

    /**
     * Creator Android uses to restore TheftProtectionDetailsArguments.
     */
    public static final Creator CREATOR = (Creator)(new TheftProtectionDetailsArgumentsCreator());

    private final String vin;

    private final String brand;

    private final String model;

    private final String warningDate;

    private final String alarmReason;

    public final String getVin() {
      return this.vin;
    }

    public final String getBrand() {
      return this.brand;
    }

    public final String getModel() {
      return this.model;
    }

    public final String getWarningDate() {
      return this.warningDate;
    }

    public final String getAlarmReason() {
      return this.alarmReason;
    }

    /**
     * Same required fields as the car status holder, except that alarmReason replaces status;
     * every value is null-checked.
     */
    public TheftProtectionDetailsArguments(String vin, String brand,
        String model, String warningDate, String alarmReason) {
      super((DefaultConstructorMarker)null);
      Intrinsics.checkParameterIsNotNull(vin, "vin");
      Intrinsics.checkParameterIsNotNull(brand, "brand");
      Intrinsics.checkParameterIsNotNull(model, "model");
      Intrinsics.checkParameterIsNotNull(warningDate, "warningDate");
      Intrinsics.checkParameterIsNotNull(alarmReason, "alarmReason");
      this.vin = vin;
      this.brand = brand;
      this.model = model;
      this.warningDate = warningDate;
      this.alarmReason = alarmReason;
    }

    public int describeContents() {
      return 0;
    }

    public String toString() {
      return "TheftProtectionDetailsArguments(vin=" + this.vin + ", brand=" + this.brand + ", model=" + this.model + ", warningDate=" + this.warningDate + ", alarmReason=" + this.alarmReason + ")";
    }

    /**
     * Uses the same 31-based fold as ProactiveCarStatusDetailsArguments, so identical strings in
     * both types produce identical hashes even though equals keeps the two types apart.
     */
    public int hashCode() {
      int hash = this.vin != null ? this.vin.hashCode() : 0;
      int result = hash * 31;
      String value = this.brand;
      hash = value != null ? value.hashCode() : 0;
      result = (result + hash) * 31;
      value = this.model;
      hash = value != null ? value.hashCode() : 0;
      result = (result + hash) * 31;
      value = this.warningDate;
      hash = value != null ? value.hashCode() : 0;
      result = (result + hash) * 31;
      value = this.alarmReason;
      hash = value != null ? value.hashCode() : 0;
      return result + hash;
    }

    /**
     * A ProactiveCarStatusDetailsArguments holding the same five strings is never equal, because
     * the instanceof check fails first.
     */
    public boolean equals(Object o) {
      if (this != o) {
        if (o instanceof TheftProtectionDetailsArguments) {
          TheftProtectionDetailsArguments other = (TheftProtectionDetailsArguments)o;
          if (Intrinsics.areEqual(this.vin, other.vin) && Intrinsics.areEqual(this.brand, other.brand) && Intrinsics.areEqual(this.model, other.model) && Intrinsics.areEqual(this.warningDate, other.warningDate) && Intrinsics.areEqual(this.alarmReason, other.alarmReason)) {
            return true;
          }
        }

        return false;
      } else {
        return true;
      }
    }

    /**
     * The last slot holds alarmReason; the write order has to match the five reads in the creator.
     */
    public void writeToParcel(Parcel parcel, int flags) {
      Intrinsics.checkParameterIsNotNull(parcel, "parcel");
      parcel.writeString(this.vin);
      parcel.writeString(this.brand);
      parcel.writeString(this.model);
      parcel.writeString(this.warningDate);
      parcel.writeString(this.alarmReason);
    }

    public static final class TheftProtectionDetailsArgumentsCreator implements Creator {

      public final Object createFromParcel(Parcel in) {
        Intrinsics.checkParameterIsNotNull(in, "in");
        // The reads fill vin, brand, model, warningDate and alarmReason in that order.
        return new TheftProtectionDetailsArguments(in.readString(), in.readString(), in.readString(), in.readString
            (), in.readString());
      }

      public final Object[] newArray(int size) {
        // Empty typed array of the requested size, as Parcelable.Creator expects.
        return (Object[])(new ProactiveArguments.TheftProtectionDetailsArguments[size]);
      }
    }
  }
}
