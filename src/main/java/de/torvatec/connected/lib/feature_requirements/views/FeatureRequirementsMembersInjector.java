package de.torvatec.connected.lib.feature_requirements.views;

import dagger.MembersInjector;

import de.torvatec.connected.lib.common.LoggedInViewModel;
import de.torvatec.connected.lib.common.MainView;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import de.torvatec.connected.lib.feature_requirements.viewmodel.RequirementsViewData;

import javax.inject.Provider;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

/**
 * Fills the six injected fields of a FeatureRequirementsActivity; each provider is queried once
 * per injectMembers call.
 */
public final class FeatureRequirementsMembersInjector implements MembersInjector<FeatureRequirementsActivity> {
  private final Provider<MainView> settingsProvider;

  private final Provider<AlertDialogConfigFactory> vehicleProvider;

  private final Provider<Observable<Boolean>> visibilityProvider;

  private final Provider<CompositeSubscription> eventBusProvider;

  private final Provider<LoggedInViewModel> analyticsProvider;

  private final Provider<RequirementsViewData> presenterProvider;

  public FeatureRequirementsMembersInjector(
      Provider<MainView> settingsProvider,
      Provider<AlertDialogConfigFactory> vehicleProvider,
      Provider<Observable<Boolean>> visibilityProvider,
      Provider<CompositeSubscription> eventBusProvider,
      Provider<LoggedInViewModel> analyticsProvider,
      Provider<RequirementsViewData> presenterProvider) {
    // These asserts only run with assertions enabled, so a null provider otherwise surfaces later
    // as a failure in injectMembers.
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert vehicleProvider != null;
    this.vehicleProvider = vehicleProvider;
    assert visibilityProvider != null;
    this.visibilityProvider = visibilityProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FeatureRequirementsActivity> create(
      Provider<MainView> settingsProvider,
      Provider<AlertDialogConfigFactory> vehicleProvider,
      Provider<Observable<Boolean>> visibilityProvider,
      Provider<CompositeSubscription> eventBusProvider,
      Provider<LoggedInViewModel> analyticsProvider,
      Provider<RequirementsViewData> presenterProvider) {    return new FeatureRequirementsMembersInjector(
        settingsProvider, vehicleProvider, visibilityProvider, eventBusProvider, analyticsProvider, presenterProvider);
  }

  @Override
  public void injectMembers(FeatureRequirementsActivity instance) {
    // Fails fast before any provider is queried, so a null target never triggers provider side
    // effects.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Provider names do not match the fields they fill; the field assignments below define the
    // actual mapping.
    instance.baseActivityViewModel = settingsProvider.get();
    instance.alertDialogInformationFactory = vehicleProvider.get();
    instance.securedFlagObservable = visibilityProvider.get();
    instance.baseActivitySubscriptions = eventBusProvider.get();
    instance.loggedInViewModel = analyticsProvider.get();
    instance.viewModel = presenterProvider.get();
  }
}
