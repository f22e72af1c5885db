/*
 * Groups three static builders for the calendar feature: one wraps calendar access as a
 * CalendarRepository, and two build sync objects around a Relay<kotlin.Unit>. The methods keep no
 * state and do not check their arguments for null. Each returns a newly constructed object, so the
 * callers' null checks on the result pass.
 */
package de.torvatec.connected.lib.injection2;

import android.content.Context;
import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.apis.gateway.models.oauth.token_refresh.TokenRefreshStore;
import de.torvatec.connected.lib.calendar.provider.AndroidCalendarRepository;
import de.torvatec.connected.lib.calendar.provider.CalendarRepository;
import de.torvatec.connected.lib.calendar.repository.CalendarEventRepository;
import de.torvatec.connected.lib.calendar.sync.CalendarChangeHandler;
import de.torvatec.connected.lib.calendar.sync.CalendarPermissionWatcher;
import de.torvatec.connected.lib.calendar.sync.CalendarSyncTrigger;
import de.torvatec.connected.lib.common.geocoding.Geocoder2;
import de.torvatec.connected.lib.permission.SessionController;
import com.jakewharton.rxrelay2.Relay;

public class CalendarModule {

  public static CalendarRepository createCalendarService(Context context,
                                                                  SessionController sessionController,
                                                                  Geocoder2 geocoder,
                                                                  CalendarEventRepository calendarEventRepository) {
    // The arguments are passed through in their declared order.
    return new AndroidCalendarRepository(context, sessionController, geocoder, calendarEventRepository);

  }

  /**
   * Returns the concrete CalendarPermissionWatcher behind the CalendarSyncTrigger interface. This
   * relay has the same type as the one createCalendarSyncManager takes, so whether both get one
   * shared relay depends only on what callers supply.
   */
  public static CalendarSyncTrigger createCalendarSyncService(SessionController sessionController,
                                                              Relay<kotlin.Unit> syncTrigger) {
    return new CalendarPermissionWatcher(sessionController, syncTrigger);
  }

  /**
   * Unlike the other two builders, this one exposes the concrete CalendarChangeHandler type as its
   * return type.
   */
  public static CalendarChangeHandler createCalendarSyncManager(LoginState loginState,
                                                                TokenRefreshStore tokenRefreshStore,
                                                                Analytics analytics,
                                                                Relay<kotlin.Unit> syncTrigger) {
    return new CalendarChangeHandler(loginState, tokenRefreshStore, analytics, syncTrigger);
  }
}
