/*
 * Builds an RsuAlarmManager by pulling a Context, an AlarmManager, a Uri.Builder and an Integer
 * from their providers and passing them to RsuModule.provideRsuAlarm. The constructor, or the
 * static create method that only calls it, stores the module and the providers. get() does the
 * work afresh on each call, since nothing is cached here. If the module returns null, get() fails
 * with a NullPointerException.
 */
package de.torvatec.connected.lib.injection2;

import android.app.AlarmManager;
import android.content.Context;
import android.net.Uri;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.remote_software_update.alarm.RsuAlarmManager;
import javax.inject.Provider;

public final class AlarmServiceFactory implements Factory<RsuAlarmManager> {
  private final RsuModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AlarmManager> alarmManagerProvider;

  private final Provider<Uri.Builder> uriBuilderProvider;

  private final Provider<Integer> requestCodeProvider;

  public AlarmServiceFactory(
      RsuModule module,
      Provider<Context> contextProvider,
      Provider<AlarmManager> alarmManagerProvider,
      Provider<Uri.Builder> uriBuilderProvider,
      Provider<Integer> requestCodeProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and only fails later, inside get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert alarmManagerProvider != null;
    this.alarmManagerProvider = alarmManagerProvider;
    assert uriBuilderProvider != null;
    this.uriBuilderProvider = uriBuilderProvider;
    assert requestCodeProvider != null;
    this.requestCodeProvider = requestCodeProvider;
  }

  @Override
  public RsuAlarmManager get() {
    // Arguments are evaluated left to right, so the providers are queried in the listed order
    // before provideRsuAlarm runs. A provider that throws stops the call before the module is
    // reached.
    return Preconditions.checkNotNull(
        module.provideRsuAlarm(
            contextProvider.get(),
            alarmManagerProvider.get(),
            uriBuilderProvider.get(),
            requestCodeProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RsuAlarmManager> create(
      RsuModule module,
      Provider<Context> contextProvider,
      Provider<AlarmManager> alarmManagerProvider,
      Provider<Uri.Builder> uriBuilderProvider,
      Provider<Integer> requestCodeProvider) {
    return new AlarmServiceFactory(
        module,
        contextProvider,
        alarmManagerProvider,
        uriBuilderProvider,
        requestCodeProvider);
  }
}
