/*
 * Builds fixed sample data for each rendering widget model, so the renderers can be exercised
 * without live data. Texts that come from Android string resources are looked up through the held
 * Context, and everything else is a literal. Each create method builds new objects on every call
 * and changes no state.
 */
package de.torvatec.connected.lib.bender.samples;

import android.content.Context;

import com.sysalio.connected.internal.car.Unit;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.a4a.bco.rendering.internal.BCOTrafficCondition;
import de.torvatec.connected.lib.a4a.bco.rendering.models.fuel_warning.BCOFuelWarningWidgetData;
import de.torvatec.connected.lib.a4a.bco.rendering.models.participants.BCOParticipantsWidgetData;
import de.torvatec.connected.lib.a4a.bco.rendering.models.traffic.BCOTrafficInfo;
import de.torvatec.connected.lib.a4a.bco.rendering.models.traffic.BCOTrafficWidgetData;
import de.torvatec.connected.lib.a4a.bco.rendering.models.trip_statistics.BCOTripStatisticsWidgetData;
import de.torvatec.connected.lib.a4a.bco.rendering.models.walking_hint.BCOWalkingHintWidgetData;
import de.torvatec.connected.lib.a4a.bco.rendering.models.weather.BCOWeatherWidgetData;
import de.torvatec.connected.lib.calendar.model.AcceptanceStatus;
import de.torvatec.connected.lib.calendar.model.CalendarEventAttendee;

import java.util.ArrayList;

public final class SampleWidgetDataFactory {

  /**
   * Used only for getString lookups, so it must be able to resolve resources whenever a create
   * method runs.
   */
  private final Context context;

  public SampleWidgetDataFactory(Context context) {
    this.context = context;
  }

  /**
   * The four attendees cover the accepted, declined and tentative statuses, plus two entries with
   * a null name.
   */
  public final BCOParticipantsWidgetData createParticipantsWidgetData() {
    ArrayList<CalendarEventAttendee> attendees = new ArrayList<>();
    attendees.add(new CalendarEventAttendee(
        "Jane Sample", "jane@sample.example",
        0, AcceptanceStatus.ACCEPTED));
    attendees.add(
        new CalendarEventAttendee("Max Mustermann",
            "max@mustermann.example", 0,
            AcceptanceStatus.DECLINED));
    // A null name covers the case where an attendee has only an address.
    attendees.add(new CalendarEventAttendee(null, "chris@demo.example",
        0, AcceptanceStatus.TENTATIVE));
    // This attendee also has a null name, and its second argument holds a text instead of an
    // address.
    attendees.add(new CalendarEventAttendee(null,
        "Name is not displayed anymore...", 0,
        AcceptanceStatus.DECLINED));
    return new BCOParticipantsWidgetData("Participants", attendees);
  }

  public final BCOFuelWarningWidgetData createFuelWarningWidgetData() {
    String placesHeadline = context.getString(
        R.string.debug_renderer_fuel_warning_sample_text);
    // The amount is 150 in kilometers, and the headline comes from a string resource.
    return new BCOFuelWarningWidgetData(150, Unit.Distance.KILOMETERS, placesHeadline);
  }

  public final BCOWeatherWidgetData createWeatherWidgetData() {
    // Uses the literal "Munich", a drawable resource and 20 degrees Celsius. The remaining
    // arguments are passed as null.
    return new BCOWeatherWidgetData("Munich",
        R.drawable.pss_weather_rain_thunderstorm_id5, null, null,
        20, Unit.Temperature.CELSIUS, null);
  }

  public final BCOWalkingHintWidgetData createWalkingHintWidgetData() {
    return new BCOWalkingHintWidgetData(context.getString(
        R.string.debug_renderer_walking_hint_sample_text));
  }

  /**
   * All four values come from string resources, which are read in the order the constructor takes
   * them.
   */
  public final BCOTripStatisticsWidgetData createTripStatisticsWidgetData() {
    String title = context.getString(R.string.debug_renderer_statistics_sample_title);
    String averageSpeed = context.getString(R.string.debug_renderer_statistics_sample_avg_speed);
    String length = context.getString(R.string.debug_renderer_statistics_sample_length);
    String duration = context.getString(R.string.debug_renderer_statistics_sample_duration);
    return new BCOTripStatisticsWidgetData(
        title,
        averageSpeed,
        length,
        duration
    );
  }

  /**
   * Lists ten traffic segments as start and end positions between 0 and 1, in ascending order,
   * with the last one ending at 1.0. Most segments start where the previous one ended: for
   * example, LOW ends at 0.00579 and MEDIUM starts there.
   */
  public final BCOTrafficWidgetData createTrafficWidgetData() {
    ArrayList<BCOTrafficInfo> trafficInfos = new ArrayList<>();
    trafficInfos.add(new BCOTrafficInfo(BCOTrafficCondition.LOW, 0.00519, 0.00579));
    trafficInfos.add(new BCOTrafficInfo(BCOTrafficCondition.MEDIUM, 0.00579, 0.01286));
    trafficInfos.add(new BCOTrafficInfo(BCOTrafficCondition.HEAVY, 0.01286, 0.0986));
    // Three LOW segments in a row stay as separate entries, so the renderer receives adjacent
    // segments with the same condition.
    trafficInfos.add(new BCOTrafficInfo(BCOTrafficCondition.LOW, 0.0986, 0.10009));
    trafficInfos.add(new BCOTrafficInfo(BCOTrafficCondition.LOW, 0.10009, 0.10178));
    trafficInfos.add(new BCOTrafficInfo(BCOTrafficCondition.LOW, 0.10178, 0.30496));
    trafficInfos.add(new BCOTrafficInfo(BCOTrafficCondition.MEDIUM, 0.30496, 0.6981));
    trafficInfos.add(new BCOTrafficInfo(BCOTrafficCondition.LOW, 0.70065, 0.70648));
    trafficInfos.add(new BCOTrafficInfo(BCOTrafficCondition.HEAVY, 0.70648, 0.72707));
    trafficInfos.add(new BCOTrafficInfo(BCOTrafficCondition.LOW, 0.72707, 1.0));
    String statusHeadline = context.getString(R.string.debug_renderer_traffic_sample_title);
    // The distance is 150 kilometers, and the headline comes from a string resource.
    return new BCOTrafficWidgetData(statusHeadline, 0.0, trafficInfos, 150,
        Unit.Distance.KILOMETERS, true, false, null, null);
  }

}
