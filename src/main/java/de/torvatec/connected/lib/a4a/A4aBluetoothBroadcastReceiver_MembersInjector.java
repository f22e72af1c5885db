/*
 * Copies two dependencies into an A4aBluetoothBroadcastReceiver. The providers are captured at
 * construction, or through the static create factory, which does the same. Each injectMembers call
 * then pulls one value from each provider and assigns it to the receiver's package-visible fields.
 */
package de.torvatec.connected.lib.a4a;

import dagger.MembersInjector;

import de.torvatec.connected.lib.featuretoggle.ToggleRepository;
import de.torvatec.connected.lib.notifications.local.foreground.ForegroundNotificationFactory;

import javax.inject.Provider;

public final class A4aBluetoothBroadcastReceiver_MembersInjector
    implements MembersInjector<A4aBluetoothBroadcastReceiver> {
  private final Provider<ForegroundNotificationFactory> a4aNotificationProvider;

  private final Provider<ToggleRepository> featureToggleManagerProvider;

  public A4aBluetoothBroadcastReceiver_MembersInjector(
      Provider<ForegroundNotificationFactory> a4aNotificationProvider,
      Provider<ToggleRepository> featureToggleManagerProvider) {
    this.a4aNotificationProvider = a4aNotificationProvider;
    this.featureToggleManagerProvider = featureToggleManagerProvider;
  }

  public static MembersInjector<A4aBluetoothBroadcastReceiver> create(
      Provider<ForegroundNotificationFactory> a4aNotificationProvider,
      Provider<ToggleRepository> featureToggleManagerProvider) {
    return new A4aBluetoothBroadcastReceiver_MembersInjector(
        a4aNotificationProvider, featureToggleManagerProvider);
  }

  @Override
  public void injectMembers(A4aBluetoothBroadcastReceiver instance) {
    // A null receiver fails fast with a NullPointerException before any provider is queried, so no
    // field is ever half-assigned.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked anew on every call, so whether two receivers share one factory
    // depends on how the provider is bound.
    instance.a4aNotificationProvider = a4aNotificationProvider.get();
    instance.featureToggleManager = featureToggleManagerProvider.get();
  }
}
