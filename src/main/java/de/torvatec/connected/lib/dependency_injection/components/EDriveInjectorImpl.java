/*
 * Injects EdriveAboutDialogFragment with root's efficiency helper provider. The class holds no
 * providers of its own, so nothing is cached at this level.
 */
package de.torvatec.connected.lib.dependency_injection.components;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * The EDriveInjector of the app component: its bindings are scoped to one instance of it.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
final class EDriveInjectorImpl implements de.torvatec.connected.lib.injection.EDriveInjector {
  final AppComponent root;

  // The ? super field type lets this field hold an injector declared for the dialog fragment or
  // any of its supertypes.
  private MembersInjector<? super de.torvatec.connected.lib.edrive.views.EdriveAboutDialogFragment> edriveAboutDialogFragmentMembersInjector;

  EDriveInjectorImpl(AppComponent root) {
    this.root = root;
    initialize();
  }

  private void initialize() {
    this.edriveAboutDialogFragmentMembersInjector = de.torvatec.connected.lib.edrive.views.EdriveTutorialsOverviewActivityMembersInjector.create(root.efficiencyHelperFactoryProvider);
  }

  @Override
  public void inject(de.torvatec.connected.lib.edrive.views.EdriveAboutDialogFragment instance) {
    edriveAboutDialogFragmentMembersInjector.injectMembers(instance);
  }
}
