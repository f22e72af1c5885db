/*
 * Dagger Factory that delegates each get() to createContactsPermissionsActivity on the
 * LibraryModule held in its field, and rejects a null return with a NullPointerException. Its only
 * dependency is that module object, which is fixed at construction, not a Provider.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.a4a.common.contacts_access_denied.IA4AStartCarActivityByContactsPermissions;

public final class ProvideContactsPermissionsActivityFactory implements dagger.internal.Factory<IA4AStartCarActivityByContactsPermissions> {
  private final LibraryModule component;

  public ProvideContactsPermissionsActivityFactory(LibraryModule component) {
    assert component != null;
    this.component = component;
  }

  @Override
  public IA4AStartCarActivityByContactsPermissions get() {
    return dagger.internal.Preconditions.checkNotNull(
        component.createContactsPermissionsActivity(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shorthand for the constructor that returns a new factory on each call.
   */
  public static dagger.internal.Factory<IA4AStartCarActivityByContactsPermissions> create(LibraryModule component) {
    return new ProvideContactsPermissionsActivityFactory(component);
  }
}
