/*
 * Supplies ActivityScreenModel2 by combining an ActivityItemsSource, an
 * ActivityScreenModel.ViewModelFactory and an ActiveTripProvider. Each get() resolves all three
 * providers and passes them to ActivityScreenModule2.provideActivityScreenView, which wraps them
 * in a new ActivityScreenModelImpl. The first two providers may build new objects per call, as
 * ActivityScreenFactory2 and ActivityScreenStateModelFactory do. In that case each get() also
 * creates a new items repository and view-model factory underneath.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.activity_screen.activity_item.ActivityItemsSource;
import de.torvatec.connected.lib.activity_screen.presentation.ActivityScreenModel;
import de.torvatec.connected.lib.activity_screen.presentation.ActivityScreenModel2;
import de.torvatec.connected.lib.active_trip.status.ActiveTripProvider;
import javax.inject.Provider;

public final class ActivityTripViewFactory implements Factory<ActivityScreenModel2> {
  private final Provider<ActivityItemsSource> activityScreenProvider;

  private final Provider<ActivityScreenModel.ViewModelFactory> viewModelFactoryProvider;

  private final Provider<ActiveTripProvider> activeTripProvider;

  public ActivityTripViewFactory(
      Provider<ActivityItemsSource> activityScreenProvider,
      Provider<ActivityScreenModel.ViewModelFactory> viewModelFactoryProvider,
      Provider<ActiveTripProvider> activeTripProvider) {
    // Null checks here happen only when Java assertions are enabled. Otherwise a null provider
    // fails later with a NullPointerException in get().
    assert activityScreenProvider != null;
    this.activityScreenProvider = activityScreenProvider;
    assert viewModelFactoryProvider != null;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    assert activeTripProvider != null;
    this.activeTripProvider = activeTripProvider;
  }

  @Override
  public ActivityScreenModel2 get() {
    return provideActivityTripView();
  }

  public ActivityScreenModel2 provideActivityTripView() {
    return Preconditions.checkNotNull(
        ActivityScreenModule2.provideActivityScreenView(
            activityScreenProvider.get(), viewModelFactoryProvider.get(), activeTripProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActivityScreenModel2> create(
      Provider<ActivityItemsSource> activityScreenProvider,
      Provider<ActivityScreenModel.ViewModelFactory> viewModelFactoryProvider,
      Provider<ActiveTripProvider> activeTripProvider) {
    return new ActivityTripViewFactory(
        activityScreenProvider,
        viewModelFactoryProvider,
        activeTripProvider);
  }
}
