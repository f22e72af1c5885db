/*
 * Supplies the ActivityItemsSource. It pulls a JourneyRepository, CardTemplateRepository,
 * RsuRequestRepository and ActivityItem.ActivityItemFactory from its providers and passes them to
 * ActivityScreenModule2.provideActivityScreen, which builds a new ActivityItemsRepository.
 * ActivityScreenStateFactory is one provider of the item-factory type and yields a new
 * ActivityItemFactory per get(). ActivityTripViewFactory consumes a Provider of this same
 * ActivityItemsSource type.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.activity_screen.activity_item.ActivityItem;
import de.torvatec.connected.lib.activity_screen.activity_item.ActivityItemsSource;
import de.torvatec.connected.lib.content.CardTemplateRepository;
import de.torvatec.connected.lib.journey_management.repository2.JourneyRepository;
import de.torvatec.connected.lib.remote_software_update.services.RsuRequestRepository;
import javax.inject.Provider;

public final class ActivityScreenFactory2 implements Factory<ActivityItemsSource> {
  private final Provider<JourneyRepository> journeyProvider;

  private final Provider<CardTemplateRepository> cardTemplateRepositoryProvider;

  private final Provider<RsuRequestRepository> rsuRequestRepositoryProvider;

  private final Provider<ActivityItem.ActivityItemFactory> activityItemFactoryProvider;

  public ActivityScreenFactory2(
      Provider<JourneyRepository> journeyProvider,
      Provider<CardTemplateRepository> cardTemplateRepositoryProvider,
      Provider<RsuRequestRepository> rsuRequestRepositoryProvider,
      Provider<ActivityItem.ActivityItemFactory> activityItemFactoryProvider) {
    // Assertions are checked only when Java assertions are enabled. Otherwise a null provider is
    // kept and fails with a NullPointerException on the first get().
    assert journeyProvider != null;
    this.journeyProvider = journeyProvider;
    assert cardTemplateRepositoryProvider != null;
    this.cardTemplateRepositoryProvider = cardTemplateRepositoryProvider;
    assert rsuRequestRepositoryProvider != null;
    this.rsuRequestRepositoryProvider = rsuRequestRepositoryProvider;
    assert activityItemFactoryProvider != null;
    this.activityItemFactoryProvider = activityItemFactoryProvider;
  }

  @Override
  public ActivityItemsSource get() {
    return provideActivityScreen();
  }

  public ActivityItemsSource provideActivityScreen() {
    // No caching happens here. Two get() calls build two distinct ActivityItemsRepository objects,
    // each with its own freshly resolved dependencies.
    return Preconditions.checkNotNull(
        ActivityScreenModule2.provideActivityScreen(
            journeyProvider.get(),
            cardTemplateRepositoryProvider.get(),
            rsuRequestRepositoryProvider.get(),
            activityItemFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActivityItemsSource> create(
      Provider<JourneyRepository> journeyProvider,
      Provider<CardTemplateRepository> cardTemplateRepositoryProvider,
      Provider<RsuRequestRepository> rsuRequestRepositoryProvider,
      Provider<ActivityItem.ActivityItemFactory> activityItemFactoryProvider) {
    return new ActivityScreenFactory2(
        journeyProvider,
        cardTemplateRepositoryProvider,
        rsuRequestRepositoryProvider,
        activityItemFactoryProvider);
  }
}
