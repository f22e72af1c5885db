/*
 * Fills the public permissionsService field of an A4AStartCarActivityByContactsPermissions
 * instance from a SessionController provider, which the static create method wraps in a new
 * injector.
 */
package de.torvatec.connected.lib.a4a.common.contacts_access_denied;

import dagger.MembersInjector;

import de.torvatec.connected.lib.permission.SessionController;

import javax.inject.Provider;

public final class A4AStartCarActivityByContactsPermissions_MembersInjector implements MembersInjector<A4AStartCarActivityByContactsPermissions> {
  private final Provider<SessionController> permissionsServiceProvider;

  public A4AStartCarActivityByContactsPermissions_MembersInjector(Provider<SessionController> permissionsServiceProvider) {
    this.permissionsServiceProvider = permissionsServiceProvider;
  }

  public static MembersInjector<A4AStartCarActivityByContactsPermissions> create(Provider<SessionController> permissionsServiceProvider) {
    return new A4AStartCarActivityByContactsPermissions_MembersInjector(permissionsServiceProvider);
  }

  @Override
  public void injectMembers(A4AStartCarActivityByContactsPermissions instance) {
    // A null target fails at once with a NullPointerException, before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every injection, so whether instances share one SessionController
    // depends on how the provider is bound.
    instance.permissionsService = permissionsServiceProvider.get();
  }
}
