package de.torvatec.connected.lib.injection2;

import c.a.Factory;
import c.a.Preconditions;
import com.d.c.d_2;
import de.torvatec.connected.lib.calendar.sync.CalendarSyncTrigger;
import de.torvatec.connected.lib.permission.SessionController;
import javax.a.Provider;

/**
 * Builds a CalendarSyncTrigger from a session controller and a trigger stream, creating a new one
 * on each get().
 */
public final class CalendarSyncServiceFactory implements Factory<CalendarSyncTrigger> {
  private final Provider<SessionController> accountProvider;

  private final Provider<d_2<e.w>> syncTriggerProvider;

  public CalendarSyncServiceFactory(Provider<SessionController> accountProvider, Provider<d_2<e.w>> syncTriggerProvider) {
    // These asserts apply only when assertions are enabled.
    assert accountProvider != null;
    this.accountProvider = accountProvider;
    assert syncTriggerProvider != null;
    this.syncTriggerProvider = syncTriggerProvider;
  }

  @Override
  public CalendarSyncTrigger get() {
    return createCalendarSyncService();
  }

  public CalendarSyncTrigger createCalendarSyncService() {
    // A null from CalendarModule becomes an exception with the message shown, instead of a null
    // being returned.
    return Preconditions.checkNotNull(CalendarModule.createCalendarSyncService(accountProvider.get(), syncTriggerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CalendarSyncTrigger> create(Provider<SessionController> accountProvider, Provider<d_2<e.w>> syncTriggerProvider) {  
    return new CalendarSyncServiceFactory(accountProvider, syncTriggerProvider);
  }

}
