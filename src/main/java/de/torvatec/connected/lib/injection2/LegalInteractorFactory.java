/*
 * Produces the LegalDestinationsView by passing one LearnedDestinationsSource, taken from its
 * provider on each get(), to LegalModule.provideLegalInteractor. The source it needs is the same
 * type LegalMapServiceFactory supplies, so the destinations view sits one step after the map
 * service in the chain.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.legal.presentation.destinations.LegalDestinationsView;
import de.torvatec.connected.lib.legal.usecase.destinations.LearnedDestinationsSource;
import javax.inject.Provider;

public final class LegalInteractorFactory implements Factory<LegalDestinationsView> {
  private final LegalModule legalModule;

  private final Provider<LearnedDestinationsSource> learnedDestinationsSourceProvider;

  @Override
  public LegalDestinationsView get() {
    return createLegalInteractor();
  }

  public LegalInteractorFactory(
      LegalModule legalModule,
      Provider<LearnedDestinationsSource> learnedDestinationsSourceProvider) {
    assert legalModule != null;
    this.legalModule = legalModule;
    assert learnedDestinationsSourceProvider != null;
    this.learnedDestinationsSourceProvider = learnedDestinationsSourceProvider;
  }

  public LegalDestinationsView createLegalInteractor() {
    // Each call builds a new view instance; a null from the module throws NullPointerException
    // with the message given instead of returning null to the graph.
    return Preconditions.checkNotNull(
      legalModule.provideLegalInteractor(learnedDestinationsSourceProvider.get()),
      "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LegalDestinationsView> create(
      LegalModule legalModule,
      Provider<LearnedDestinationsSource> learnedDestinationsSourceProvider) {
    return new LegalInteractorFactory(legalModule, learnedDestinationsSourceProvider);
  }
}
