/*
 * Wires the settings screens. initialize creates four scoped view model or repository providers
 * and five members injectors, and each inject overload delegates to them. Local providers are
 * combined with the AppComponent's shared ones. Because of DoubleCheck, each local binding yields
 * one object per SettingsInjectorImpl, so two SettingsFragments injected through the same instance
 * share one SettingsViewModel. AboutWebActivity has no injector of its own and is filled in two
 * steps: a shared base injector, then a direct assignment.
 */
package de.torvatec.connected.lib.dependency_injection.components;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * The SettingsInjector of the app component: its bindings are scoped to one instance of it.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
final class SettingsInjectorImpl implements de.torvatec.connected.lib.injection.SettingsInjector {
  final AppComponent root;
  Provider<de.torvatec.connected.lib.settings.view_models.rsu.RsuViewModel> settingsCategoryViewModelFactoryProvider;
  Provider<de.torvatec.connected.lib.settings.provider.ShownSettingsProvider> settingsRepositoryFactoryProvider;
  Provider<de.torvatec.connected.lib.settings.view_models.SettingsViewModel> settingsViewModelFactoryProvider;
  Provider<de.torvatec.connected.lib.settings.view_models.units.UnitSettings> settingsDisplayViewModelFactoryProvider;
  private MembersInjector<de.torvatec.connected.lib.settings.views.RemoteSoftwareUpdateSettingsActivity> remoteSoftwareUpdateSettingsActivityMembersInjector;
  private MembersInjector<de.torvatec.connected.lib.settings.views.SettingsFragment> settingsFragmentMembersInjector;
  private MembersInjector<de.torvatec.connected.lib.settings.views.UnitsActivity> unitsActivityMembersInjector;
  Provider<de.torvatec.connected.lib.settings.view_models.about.AboutContract> aboutViewModelFactoryProvider;
  // Sets only the members backed by the five root providers given at its creation. It is reused
  // for AboutWebActivity.
  private MembersInjector<de.torvatec.connected.lib.common.LoginAwareActivity> loginAwareActivityMembersInjector;

  SettingsInjectorImpl(AppComponent root) {
    this.root = root;
    initialize();
  }

  // Order matters where one local provider feeds another. settingsRepositoryFactoryProvider must
  // exist before settingsViewModelFactoryProvider, and every view model provider before the
  // members injector that receives it. Otherwise create would capture a null field.
  private void initialize() {
    this.settingsCategoryViewModelFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.SettingsCategoryViewModelFactory.create(root.userSettingsStorageFactoryProvider, root.commonHelperFactoryProvider, root.carServiceFactoryProvider));
    // Holds a ShownSettingsProvider. Because it is scoped, the one instance built from these six
    // root providers is the one the SettingsViewModel below receives.
    this.settingsRepositoryFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.SettingsRepositoryFactory.create(root.serviceBindingFactoryProvider, root.ldClientFactoryProvider, root.featureToggleManagerFactoryProvider, root.vehicleSessionFactoryProvider, root.benderFactoryProvider, root.smartAccessSessionFactoryProvider));
    // Reads the local repository provider assigned just above, so this line must stay after it.
    this.settingsViewModelFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.SettingsViewModelFactory.create(settingsRepositoryFactoryProvider, root.ldClientFactoryProvider, root.commonHelperFactoryProvider, root.carServiceFactoryProvider));
    // Takes root.settingsRepositoryProviderProvider rather than the local
    // settingsRepositoryFactoryProvider.
    this.settingsDisplayViewModelFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.SettingsDisplayViewModelFactory.create(root.contextClientFactoryProvider, root.settingsRepositoryProviderProvider));
    // The first five arguments are the same root providers given to the other activity injectors
    // here. The RSU view model provider and the car service provider follow them.
    this.remoteSoftwareUpdateSettingsActivityMembersInjector = de.torvatec.connected.lib.settings.views.RemoteSoftwareUpdateSettingsActivity_MembersInjector.create(root.profileRepositoryFactoryProvider, root.profileSettingsFactoryProvider, root.booleanObservableFactoryProvider, root.rxSubscriptionProviderProvider, root.analyticsEventProviderProvider, settingsCategoryViewModelFactoryProvider, root.carServiceFactoryProvider);
    this.settingsFragmentMembersInjector = de.torvatec.connected.lib.settings.views.SettingsFragment_MembersInjector.create(settingsViewModelFactoryProvider, root.routeServiceProviderProvider);
    // Receives the scoped UnitSettings provider, so every UnitsActivity injected through this
    // instance sees the same UnitSettings.
    this.unitsActivityMembersInjector = de.torvatec.connected.lib.settings.views.UnitsActivity_MembersInjector.create(root.profileRepositoryFactoryProvider, root.profileSettingsFactoryProvider, root.booleanObservableFactoryProvider, root.rxSubscriptionProviderProvider, root.analyticsEventProviderProvider, settingsDisplayViewModelFactoryProvider);
    this.aboutViewModelFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.AboutViewModelFactory.create(root.contextFactoryProvider, root.settingsRepositoryProviderProvider, root.resourcesFactoryProvider));
    this.loginAwareActivityMembersInjector = de.torvatec.connected.lib.common.LoginAwareActivity_MembersInjector.create(root.profileRepositoryFactoryProvider, root.profileSettingsFactoryProvider, root.booleanObservableFactoryProvider, root.rxSubscriptionProviderProvider, root.analyticsEventProviderProvider);
  }

  @Override
  public void inject(de.torvatec.connected.lib.settings.views.RemoteSoftwareUpdateSettingsActivity instance) {
    remoteSoftwareUpdateSettingsActivityMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(de.torvatec.connected.lib.settings.views.AboutWebActivity instance) {
    // Base members are injected first through the shared LoginAware injector, which does not set
    // viewModel. The scoped About view model is then assigned directly, and a second injection
    // reuses the same instance.
    loginAwareActivityMembersInjector.injectMembers(instance);
    instance.viewModel = aboutViewModelFactoryProvider.get();
  }

  @Override
  public void inject(de.torvatec.connected.lib.settings.views.SettingsFragment instance) {
    // Delegates to the injector built with the scoped SettingsViewModel and the root's route
    // service provider.
    settingsFragmentMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(de.torvatec.connected.lib.settings.views.UnitsActivity instance) {
    unitsActivityMembersInjector.injectMembers(instance);
  }
}
