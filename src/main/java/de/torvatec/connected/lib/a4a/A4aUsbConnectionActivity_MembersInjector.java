/*
 * Assigns the feature-toggle repository to an A4aUsbConnectionActivity. The provider is captured
 * at construction, directly or through create, and is read once per injectMembers call into the
 * activity's featureToggleManager field.
 */
package de.torvatec.connected.lib.a4a;

import dagger.MembersInjector;

import de.torvatec.connected.lib.featuretoggle.ToggleRepository;

import javax.inject.Provider;

public final class A4aUsbConnectionActivity_MembersInjector
    implements MembersInjector<A4aUsbConnectionActivity> {
  private final Provider<ToggleRepository> featureToggleManagerProvider;

  public A4aUsbConnectionActivity_MembersInjector(
      Provider<ToggleRepository> featureToggleManagerProvider) {
    this.featureToggleManagerProvider = featureToggleManagerProvider;
  }

  public static MembersInjector<A4aUsbConnectionActivity> create(
      Provider<ToggleRepository> featureToggleManagerProvider) {
    return new A4aUsbConnectionActivity_MembersInjector(featureToggleManagerProvider);
  }

  @Override
  public void injectMembers(A4aUsbConnectionActivity instance) {
    // A null target is rejected before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.featureToggleManager = featureToggleManagerProvider.get();
  }
}
