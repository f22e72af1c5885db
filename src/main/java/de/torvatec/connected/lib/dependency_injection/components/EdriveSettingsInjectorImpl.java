package de.torvatec.connected.lib.dependency_injection.components;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * The EdriveSettingsInjector of the app component: its bindings are scoped to one instance of it.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
final class EdriveSettingsInjectorImpl implements de.torvatec.connected.lib.injection.EdriveSettingsInjector {
  final AppComponent root;
  final de.torvatec.connected.lib.injection2.EDriveModule module;

  EdriveSettingsInjectorImpl(AppComponent root, de.torvatec.connected.lib.injection2.EDriveModule module) {
    this.root = root;
    this.module = module;
    initialize();
  }

  private void initialize() {

  }

  @Override
  public void inject(de.torvatec.connected.lib.edrive.views.settings.EdriveSettingsActivity instance) {
    // Not in this commit; its injected members are not known.
  }
}
