/*
 * Builds a CalendarSyncTrigger on each get() by passing a SessionController and a
 * Relay<kotlin.Unit> from its providers to the static CalendarModule.createCalendarSyncService,
 * which returns a CalendarPermissionWatcher.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.jakewharton.rxrelay2.Relay;
import de.torvatec.connected.lib.calendar.sync.CalendarSyncTrigger;
import de.torvatec.connected.lib.permission.SessionController;
import javax.inject.Provider;

public final class CalendarSyncServiceFactory implements Factory<CalendarSyncTrigger> {
  private final Provider<SessionController> sessionControllerProvider;

  private final Provider<Relay<kotlin.Unit>> syncTriggerProvider;

  /**
   * The asserts run only when the JVM has assertions enabled. Otherwise a null provider is stored
   * and the failure appears later, at get().
   */
  public CalendarSyncServiceFactory(Provider<SessionController> sessionControllerProvider, Provider<Relay<kotlin.Unit>> syncTriggerProvider) {
    assert sessionControllerProvider != null;
    this.sessionControllerProvider = sessionControllerProvider;
    assert syncTriggerProvider != null;
    this.syncTriggerProvider = syncTriggerProvider;
  }

  @Override
  public CalendarSyncTrigger get() {
    return createCalendarSyncService();
  }

  public CalendarSyncTrigger createCalendarSyncService() {
    // Session controller first and relay second, matching the module signature.
    return Preconditions.checkNotNull(CalendarModule.createCalendarSyncService(sessionControllerProvider.get(), syncTriggerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CalendarSyncTrigger> create(Provider<SessionController> sessionControllerProvider, Provider<Relay<kotlin.Unit>> syncTriggerProvider) {  
    return new CalendarSyncServiceFactory(sessionControllerProvider, syncTriggerProvider);
  }

}
