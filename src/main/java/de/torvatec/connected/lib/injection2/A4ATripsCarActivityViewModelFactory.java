/*
 * Supplies an IA4ATripsCarActivityViewModel to the Dagger graph. It pulls one value from each of
 * three providers and hands them to the static LibraryModule.createTripsCarActivityViewModel. No
 * module instance is held, because that method is static. Each get() builds a new view model from
 * whatever the providers return at that moment.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.a4a.legacy.trips.view_models.IA4ATripsCarActivityViewModel;
import de.torvatec.connected.lib.activity_screen.presentation.ActivityScreenModel2;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.journey_management.api.JourneyManager;
import javax.inject.Provider;

public final class A4ATripsCarActivityViewModelFactory implements Factory<IA4ATripsCarActivityViewModel> {
  private final Provider<ActivityScreenModel2> activityScreenProvider;

  private final Provider<JourneyManager> journeyManagementProvider;

  private final Provider<Analytics> analyticsSenderProvider;

  /**
   * Delegates to createViewModel, so get() and the named method behave alike and neither caches
   * its result.
   */
  @Override
  public IA4ATripsCarActivityViewModel get() {
    return createViewModel();
  }

  public A4ATripsCarActivityViewModelFactory(
      Provider<ActivityScreenModel2> activityScreenProvider,
      Provider<JourneyManager> journeyManagementProvider,
      Provider<Analytics> analyticsSenderProvider) {
    // Java assert statements run only when assertions are enabled; otherwise a null provider is
    // stored and surfaces as a NullPointerException on the first get().
    assert activityScreenProvider != null;
    this.activityScreenProvider = activityScreenProvider;
    assert journeyManagementProvider != null;
    this.journeyManagementProvider = journeyManagementProvider;
    assert analyticsSenderProvider != null;
    this.analyticsSenderProvider = analyticsSenderProvider;
  }

  public IA4ATripsCarActivityViewModel createViewModel() {
    // Arguments are read in the order screen model, journey manager, analytics, which matches the
    // static method's parameters; a null result becomes a NullPointerException carrying the
    // message below.
    return Preconditions.checkNotNull(
      LibraryModule.createTripsCarActivityViewModel(activityScreenProvider.get(), journeyManagementProvider.get(), analyticsSenderProvider.get()),
      "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that only forwards the three providers to the constructor.
   */
  public static Factory<IA4ATripsCarActivityViewModel> create(
      Provider<ActivityScreenModel2> activityScreenProvider,
      Provider<JourneyManager> journeyManagementProvider,
      Provider<Analytics> analyticsSenderProvider) {
    return new A4ATripsCarActivityViewModelFactory(activityScreenProvider, journeyManagementProvider, analyticsSenderProvider);
  }
}
