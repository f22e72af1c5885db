/*
 * Supplies the feedback view model as a Dagger `Factory`. Each `get()` reads the startup storage
 * and analytics from their providers and passes them to `FeedbackModule.provideFeedbackManager`.
 * The result is null-checked, and nothing is kept between calls.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.feedback.viewmodel.FeedbackViewModel;
import de.torvatec.connected.lib.startup.storage.StartupStorage;
import javax.inject.Provider;

/** 
 * makes feedback view-model to be injected. 
 * 
 */ 

public final class FeedbackManagerFactory implements Factory<FeedbackViewModel> {

  private final FeedbackModule module;

  private final Provider<StartupStorage> startupEventsProvider;

  private final Provider<Analytics> analyticsSenderProvider;

  public FeedbackManagerFactory(
      FeedbackModule module,
      Provider<StartupStorage> startupEventsProvider,
      Provider<Analytics> analyticsSenderProvider) {
    // Checked only when assertions are enabled. Otherwise a null provider surfaces at the first
    // `get()`.
    assert module != null;
    this.module = module;
    assert startupEventsProvider != null;
    this.startupEventsProvider = startupEventsProvider;
    assert analyticsSenderProvider != null;
    this.analyticsSenderProvider = analyticsSenderProvider;
  }

  /** {@inheritDoc}. */
  @Override
  public FeedbackViewModel get() {
    // The startup storage comes first and analytics second, matching the module's parameter order.
    // If the module returns null, a NullPointerException with this message is thrown.
    return Preconditions.checkNotNull(
        module.provideFeedbackManager(startupEventsProvider.get(), analyticsSenderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor, exposed through the `Factory` type.
   */
  public static Factory<FeedbackViewModel> create(
      FeedbackModule module,
      Provider<StartupStorage> startupEventsProvider,
      Provider<Analytics> analyticsSenderProvider) {
    return new FeedbackManagerFactory(module, startupEventsProvider, analyticsSenderProvider);
  }
}
