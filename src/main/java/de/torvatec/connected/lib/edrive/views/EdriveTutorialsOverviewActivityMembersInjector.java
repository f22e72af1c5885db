/*
 * Dagger injector that sets the efficiencyHelper field of an EdriveAboutDialogFragment from a
 * provider, calling get() again for each injection, so each injection takes whatever the provider
 * hands out at that moment.
 */
package de.torvatec.connected.lib.edrive.views;

import dagger.MembersInjector;

import de.torvatec.connected.lib.edrive.units.EdriveUnits;

import javax.inject.Provider;

public final class EdriveTutorialsOverviewActivityMembersInjector implements MembersInjector {

  private final Provider<EdriveUnits> efficiencyHelperProvider;

  public void injectMembers(Object instance) {
    // Any instance that is not an EdriveAboutDialogFragment fails here with ClassCastException.
    this.injectFields((EdriveAboutDialogFragment) instance);
  }

  public EdriveTutorialsOverviewActivityMembersInjector(Provider<EdriveUnits> efficiencyHelperProvider) {
    assert efficiencyHelperProvider != null;
    this.efficiencyHelperProvider = efficiencyHelperProvider;
  }

  public static MembersInjector<EdriveAboutDialogFragment> create(Provider<EdriveUnits> efficiencyHelperProvider) {
    return new EdriveTutorialsOverviewActivityMembersInjector(efficiencyHelperProvider);
  }

  public void injectFields(EdriveAboutDialogFragment instance) {
    // A null instance throws NullPointerException instead of being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      instance.efficiencyHelper = this.efficiencyHelperProvider.get();
    }
  }
}
