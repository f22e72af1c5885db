/*
 * Fills the four package-private dependency fields of ActiveTripNotificationService from Dagger
 * Providers. The providers are captured once, through the constructor or the static create
 * factory. Each injectMembers call then pulls one value from every provider, so what a repeat
 * injection yields depends on how each provider is scoped.
 */
package de.torvatec.connected.lib.active_trip.services.android;

import dagger.MembersInjector;

import de.torvatec.connected.lib.active_trip.presenter.EtaPresenter;
import de.torvatec.connected.lib.notifications.local.activetrip.ActiveTripNotificationFactory;
import de.torvatec.connected.lib.notifications.local.lastmile.LastMileNotifications;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ActiveTripNotificationServiceMembersInjector implements MembersInjector<ActiveTripNotificationService> {
  private final Provider<CompositeDisposable> disposablesProvider;
  private final Provider<LastMileNotifications> notifierProvider;
  private final Provider<EtaPresenter> tripRepositoryProvider;
  private final Provider<ActiveTripNotificationFactory> notificationSourceProvider;

  /**
   * The asserts only run when JVM assertions are enabled. Otherwise a null provider is stored and
   * only shows up as a NullPointerException inside injectMembers.
   */
  public ActiveTripNotificationServiceMembersInjector(Provider<CompositeDisposable> disposablesProvider, Provider<LastMileNotifications> notifierProvider, Provider<EtaPresenter> tripRepositoryProvider, Provider<ActiveTripNotificationFactory> notificationSourceProvider) {  
    assert disposablesProvider != null;
    this.disposablesProvider = disposablesProvider;
    assert notifierProvider != null;
    this.notifierProvider = notifierProvider;
    assert tripRepositoryProvider != null;
    this.tripRepositoryProvider = tripRepositoryProvider;
    assert notificationSourceProvider != null;
    this.notificationSourceProvider = notificationSourceProvider;
  }

  public static MembersInjector<ActiveTripNotificationService> create(Provider<CompositeDisposable> disposablesProvider, Provider<LastMileNotifications> notifierProvider, Provider<EtaPresenter> tripRepositoryProvider, Provider<ActiveTripNotificationFactory> notificationSourceProvider) {  
      return new ActiveTripNotificationServiceMembersInjector(disposablesProvider, notifierProvider, tripRepositoryProvider, notificationSourceProvider);
  }

  @Override
  public void injectMembers(ActiveTripNotificationService instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.disposables = disposablesProvider.get();
    instance.notifier = notifierProvider.get();
    instance.tripRepository = tripRepositoryProvider.get();
    instance.notificationSource = notificationSourceProvider.get();
  }
}
