/*
 * Provider of ActivityScreenActions. On each get(), it pulls one JourneyManager, one
 * CardTemplateRepository and one Analytics from its stored providers and hands them to
 * ActivityJourneyModule.provideActivityJourneyView. Nothing is cached, so every get() yields a
 * fresh ActivityScreenInteractor. Instances come from create() or the constructor, and both only
 * store the three providers.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.activity_screen.presentation.ActivityScreenActions;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.content.CardTemplateRepository;
import de.torvatec.connected.lib.journey_management.api.JourneyManager;
import javax.inject.Provider;

public final class ActivityJourneyViewFactory implements Factory<ActivityScreenActions> {
  private final Provider<JourneyManager> journeyProvider;

  private final Provider<CardTemplateRepository> cardTemplateRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  public ActivityJourneyViewFactory(
      Provider<JourneyManager> journeyProvider,
      Provider<CardTemplateRepository> cardTemplateRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    // These assert checks run only when Java assertions are enabled. Without them a null provider
    // is stored, and the failure shows up as a NullPointerException at the first get() instead of
    // here.
    assert journeyProvider != null;
    this.journeyProvider = journeyProvider;
    assert cardTemplateRepositoryProvider != null;
    this.cardTemplateRepositoryProvider = cardTemplateRepositoryProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ActivityScreenActions get() {
    return provideActivityJourneyView();
  }

  public ActivityScreenActions provideActivityJourneyView() {
    // If the module returns null, checkNotNull throws a NullPointerException with the message
    // below rather than returning it.
    return Preconditions.checkNotNull(
        ActivityJourneyModule.provideActivityJourneyView(
            journeyProvider.get(), cardTemplateRepositoryProvider.get(), analyticsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActivityScreenActions> create(
      Provider<JourneyManager> journeyProvider,
      Provider<CardTemplateRepository> cardTemplateRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    return new ActivityJourneyViewFactory(journeyProvider, cardTemplateRepositoryProvider, analyticsProvider);
  }
}
