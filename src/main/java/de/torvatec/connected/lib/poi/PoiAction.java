/*
 * Models the actions a point-of-interest screen can request as a closed set of value types: the
 * private constructor lets only the nested classes extend PoiAction. MapAction narrows this
 * further to three map-camera cases. Actions with data are immutable holders whose equals,
 * hashCode and toString use their fields, so two separately built actions with the same data are
 * equal. Parameterless actions are singletons reached through INSTANCE and compare by identity.
 * The two actions that carry callbacks leave them out of equality.
 */
package de.torvatec.connected.lib.poi;

import com.velmeto.api.maps.model.LatLng;
import java.util.Date;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class PoiAction {

  /**
   * Holds the dealer id and booking engine together; the constructor rejects null for either.
   */
  public static final class DealerAppointmentWebApp extends PoiAction {

    private final String dealerId;
    private final Dealer.BookingEngine bookingEngine;

    public final String getDealerId() {
      return this.dealerId;
    }

    public final Dealer.BookingEngine getBookingEngine() {
      return this.bookingEngine;
    }

    public DealerAppointmentWebApp(String dealerId, Dealer.BookingEngine bookingEngine) {
      super();
      Intrinsics.checkParameterIsNotNull(dealerId, "dealerId");
      Intrinsics.checkParameterIsNotNull(bookingEngine, "bookingEngine");
      this.dealerId = dealerId;
      this.bookingEngine = bookingEngine;
    }

    @Override
    public boolean equals(Object other) {
      // The identity check short-circuits; otherwise the other object must be the same class with
      // matching fields.
      if (this != other) {
        if (other instanceof PoiAction.DealerAppointmentWebApp) {
          PoiAction.DealerAppointmentWebApp action = (PoiAction.DealerAppointmentWebApp) other;
          // Intrinsics.areEqual treats two nulls as equal and otherwise defers to equals.
          if (Intrinsics.areEqual(this.dealerId, action.dealerId) && Intrinsics.areEqual(this.bookingEngine, action.bookingEngine)) {
            return true;
          }
        }
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      String id = this.dealerId;
      // Fields are folded with a 31 multiplier: for dealerId "A" (hash 65) the result is 65 * 31 =
      // 2015 plus the engine's hash. A null field would add 0, though the constructor keeps both
      // non-null.
      int result = (id != null ? id.hashCode() : 0) * 31;
      Dealer.BookingEngine engine = this.bookingEngine;
      return result + (engine != null ? engine.hashCode() : 0);
    }

    @Override
    public String toString() {
      return "DealerAppointmentWebApp(dealerId=" + this.dealerId + ", bookingEngine=" + this.bookingEngine + ")";
    }
  }

  /**
   * Pairs a dealer id with the active VIN; both are required.
   */
  public static final class ViewAppointment extends PoiAction {

    private final String dealerId;
    private final String activeVin;

    public final String getDealerId() {
      return this.dealerId;
    }

    public final String getActiveVin() {
      return this.activeVin;
    }

    public ViewAppointment(String dealerId, String activeVin) {
      super();
      Intrinsics.checkParameterIsNotNull(dealerId, "dealerId");
      Intrinsics.checkParameterIsNotNull(activeVin, "activeVin");
      this.dealerId = dealerId;
      this.activeVin = activeVin;
    }

    @Override
    public boolean equals(Object other) {
      if (this != other) {
        if (other instanceof PoiAction.ViewAppointment) {
          PoiAction.ViewAppointment action = (PoiAction.ViewAppointment) other;
          // Both the dealer id and the VIN must match, so the same dealer with a different VIN is
          // a different action.
          if (Intrinsics.areEqual(this.dealerId, action.dealerId) && Intrinsics.areEqual(this.activeVin, action.activeVin)) {
            return true;
          }
        }
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      String id = this.dealerId;
      int result = (id != null ? id.hashCode() : 0) * 31;
      String vin = this.activeVin;
      return result + (vin != null ? vin.hashCode() : 0);
    }

    @Override
    public String toString() {
      return "ViewAppointment(dealerId=" + this.dealerId + ", activeVin=" + this.activeVin + ")";
    }

  }

  /**
   * Unlike the other data actions, the constructor does not check the number, so phoneNumber may
   * be null.
   */
  public static final class DialPhoneNumber extends PoiAction {

    private final String phoneNumber;

    public final String getPhoneNumber() {
      return this.phoneNumber;
    }

    public DialPhoneNumber(String phoneNumber) {
      super();
      this.phoneNumber = phoneNumber;
    }

    @Override
    public boolean equals(Object other) {
      if (this != other) {
        if (other instanceof PoiAction.DialPhoneNumber) {
          PoiAction.DialPhoneNumber action = (PoiAction.DialPhoneNumber) other;
          // areEqual makes two null numbers equal, and hashCode gives 0 for null, which keeps
          // equals and hashCode consistent.
          if (Intrinsics.areEqual(this.phoneNumber, action.phoneNumber)) {
            return true;
          }
        }
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      String number = this.phoneNumber;
      return number != null ? number.hashCode() : 0;
    }

    @Override
    public String toString() {
      return "DialPhoneNumber(phoneNumber=" + this.phoneNumber + ")";
    }
  }

  /**
   * Its private constructor means only CenterAround, ShowAll and DefaultNoResults can extend it,
   * so code that branches on MapAction has exactly these three cases.
   */
  public abstract static class MapAction extends PoiAction {

    private MapAction() {
    }

    /**
     * Carries a single non-null location.
     */
    public static final class CenterAround extends MapAction {

      private final LatLng location;

      public final LatLng getLocation() {
        return this.location;
      }

      public CenterAround(LatLng location) {
        super();
        Intrinsics.checkParameterIsNotNull(location, "location");
        this.location = location;
      }

      @Override
      public boolean equals(Object other) {
        if (this != other) {
          if (other instanceof PoiAction.MapAction.CenterAround) {
            PoiAction.MapAction.CenterAround action = (PoiAction.MapAction.CenterAround) other;
            if (Intrinsics.areEqual(this.location, action.location)) {
              return true;
            }
          }
          return false;
        }
        return true;
      }

      @Override
      public int hashCode() {
        LatLng position = this.location;
        return position != null ? position.hashCode() : 0;
      }

      @Override
      public String toString() {
        return "CenterAround(location=" + this.location + ")";
      }

    }

    /**
     * Carries a required list of locations; the reference is stored as given, not copied.
     */
    public static final class ShowAll extends MapAction {

      private final List<LatLng> locations;

      public final List<LatLng> getLocations() {
        return this.locations;
      }

      public ShowAll(List<LatLng> locations) {
        super();
        Intrinsics.checkParameterIsNotNull(locations, "locations");
        this.locations = locations;
      }

      @Override
      public boolean equals(Object other) {
        if (this != other) {
          if (other instanceof PoiAction.MapAction.ShowAll) {
            PoiAction.MapAction.ShowAll action = (PoiAction.MapAction.ShowAll) other;
            // List equality is element by element in order, so the same locations in another order
            // are not equal.
            if (Intrinsics.areEqual(this.locations, action.locations)) {
              return true;
            }
          }
          return false;
        }
        return true;
      }

      @Override
      public int hashCode() {
        List<LatLng> positions = this.locations;
        return positions != null ? positions.hashCode() : 0;
      }

      @Override
      public String toString() {
        return "ShowAll(locations=" + this.locations + ")";
      }

    }

    /**
     * Same shape as CenterAround but a separate type. A DefaultNoResults and a CenterAround with
     * the same location are never equal, because each equals checks its own class.
     */
    public static final class DefaultNoResults extends MapAction {

      private final LatLng location;

      public final LatLng getLocation() {
        return this.location;
      }

      public DefaultNoResults(LatLng location) {
        super();
        Intrinsics.checkParameterIsNotNull(location, "location");
        this.location = location;
      }

      @Override
      public boolean equals(Object other) {
        if (this != other) {
          if (other instanceof PoiAction.MapAction.DefaultNoResults) {
            PoiAction.MapAction.DefaultNoResults action = (PoiAction.MapAction.DefaultNoResults) other;
            if (Intrinsics.areEqual(this.location, action.location)) {
              return true;
            }
          }
          return false;
        }
        return true;
      }

      @Override
      public int hashCode() {
        LatLng position = this.location;
        return position != null ? position.hashCode() : 0;
      }

      @Override
      public String toString() {
        return "DefaultNoResults(location=" + this.location + ")";
      }

    }
  }

  /**
   * With a private constructor, INSTANCE is the only instance, so the inherited identity equals is
   * enough.
   */
  public static final class ShowCalendar extends PoiAction {

    public static final ShowCalendar INSTANCE = new PoiAction.ShowCalendar();

    private ShowCalendar() {
    }
  }

  public static final class UpdatePreferredDealerError extends PoiAction {

    private final Function0<Unit> retry;

    public final Function0<Unit> getRetry() {
      return this.retry;
    }

    /**
     * The callback is held for the consumer to invoke; the constructor rejects null.
     */
    public UpdatePreferredDealerError(Function0<Unit> retry) {
      super();
      Intrinsics.checkParameterIsNotNull(retry, "retry");
      this.retry = retry;
    }

    // All instances are equal; the retry callback is not compared.
    @Override
    public boolean equals(Object other) {
      return other instanceof PoiAction.UpdatePreferredDealerError;
    }

    @Override
    public int hashCode() {
      // Every instance is equal, so all must share one hash, and the class hash supplies it.
      return getClass().hashCode();
    }

    @Override
    public String toString() {
      return "UpdatePreferredDealerError";
    }

  }

  public static final class ScheduleArrival extends PoiAction {

    private final Date defaultTime;
    private final Function1<Date, Unit> onArrivalTimeSelected;

    public final Date getDefaultTime() {
      return this.defaultTime;
    }

    public final Function1<Date, Unit> getOnArrivalTimeSelected() {
      return this.onArrivalTimeSelected;
    }

    /**
     * The callback is accepted as Function1<? super Date, Unit> and stored as Function1<Date,
     * Unit>. The unchecked cast holds because a function taking any supertype of Date can be
     * called with a Date.
     */
    public ScheduleArrival(final Date defaultTime, final Function1<? super Date, Unit> onArrivalTimeSelected) {
      super();
      Intrinsics.checkParameterIsNotNull(defaultTime, "defaultTime");
      Intrinsics.checkParameterIsNotNull(onArrivalTimeSelected, "onArrivalTimeSelected");
      this.defaultTime = defaultTime;
      this.onArrivalTimeSelected = (Function1<Date, Unit>) onArrivalTimeSelected;
    }

    // Only the default time takes part in equality; the callback is ignored.
    @Override
    public boolean equals(Object other) {
      return other instanceof PoiAction.ScheduleArrival && Intrinsics.areEqual(this.defaultTime, ((PoiAction.ScheduleArrival) other).defaultTime);
    }

    @Override
    public int hashCode() {
      // defaultTime is non-null after the constructor check, so no null guard is needed, and
      // hashing only it matches equals.
      return this.defaultTime.hashCode();
    }

    @Override
    public String toString() {
      return "ScheduleArrival(defaultTime=" + this.defaultTime + ")";
    }

  }

  public static final class ShowDestinations extends PoiAction {

    public static final ShowDestinations INSTANCE = new PoiAction.ShowDestinations();

    private ShowDestinations() {
    }
  }

  public static final class ShowFavorites extends PoiAction {

    public static final ShowFavorites INSTANCE = new PoiAction.ShowFavorites();

    private ShowFavorites() {
    }
  }

  public static final class ShowMap extends PoiAction {

    public static final ShowMap INSTANCE = new PoiAction.ShowMap();

    private ShowMap() {
    }
  }

  public static final class ShowRecent extends PoiAction {

    public static final ShowRecent INSTANCE = new PoiAction.ShowRecent();

    private ShowRecent() {
    }
  }


  public static final class ShowDealerDetails extends PoiAction {

    public static final ShowDealerDetails INSTANCE = new PoiAction.ShowDealerDetails();

    private ShowDealerDetails() {
    }
  }

  public static final class ShowSearch extends PoiAction {

    public static final ShowSearch INSTANCE = new PoiAction.ShowSearch();

    private ShowSearch() {
    }
  }

  public static final class ShowPhotos extends PoiAction {

    public static final ShowPhotos INSTANCE = new PoiAction.ShowPhotos();

    private ShowPhotos() {
    }
  }

  /**
   * Holds a required URL string; it is not parsed or validated here.
   */
  public static final class OpenWebLink extends PoiAction {

    private final String url;

    public final String getUrl() {
      return this.url;
    }

    public OpenWebLink(String url) {
      super();
      Intrinsics.checkParameterIsNotNull(url, "url");
      this.url = url;
    }

    @Override
    public boolean equals(Object other) {
      if (this != other) {
        if (other instanceof PoiAction.OpenWebLink) {
          PoiAction.OpenWebLink action = (PoiAction.OpenWebLink) other;
          if (Intrinsics.areEqual(this.url, action.url)) {
            return true;
          }
        }
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      String link = this.url;
      return link != null ? link.hashCode() : 0;
    }

    @Override
    public String toString() {
      return "OpenWebLink(url=" + this.url + ")";
    }

  }

  public static final class ShowSettings extends PoiAction {

    public static final ShowSettings INSTANCE = new PoiAction.ShowSettings();

    private ShowSettings() {
    }
  }

  /**
   * Holds a required website string. It has the same shape as OpenWebLink but is a separate type,
   * so the two never compare equal, even for the same string.
   */
  public static final class ChargingStationWebsite extends PoiAction {

    private final String website;

    public final String getWebsite() {
      return this.website;
    }

    public ChargingStationWebsite(String website) {
      super();
      Intrinsics.checkParameterIsNotNull(website, "website");
      this.website = website;
    }

    @Override
    public boolean equals(Object other) {
      if (this != other) {
        if (other instanceof PoiAction.ChargingStationWebsite) {
          PoiAction.ChargingStationWebsite action = (PoiAction.ChargingStationWebsite) other;
          if (Intrinsics.areEqual(this.website, action.website)) {
            return true;
          }
        }
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      String site = this.website;
      return site != null ? site.hashCode() : 0;
    }

    @Override
    public String toString() {
      return "ChargingStationWebsite(website=" + this.website + ")";
    }

  }

  /**
   * Only nested classes can call this, which keeps the set of actions closed.
   */
  private PoiAction() {
  }
}
