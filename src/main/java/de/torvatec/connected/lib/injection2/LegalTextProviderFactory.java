/*
 * Adapts LegalTextFactory to Dagger's Factory interface. Each get() reads a DateTimeFormatter and
 * Resources from their providers and delegates to the module's createLegalText. The resulting view
 * model therefore always carries the destination held by that module instance.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.legal.presentation.destinations.LegalDestinationViewModelSource;
import de.torvatec.connected.lib.settings.datetime.DateTimeFormatter;

import javax.inject.Provider;

public final class LegalTextProviderFactory implements Factory<LegalDestinationViewModelSource> {
  private final LegalTextFactory module;

  private final Provider<DateTimeFormatter> formatterProvider;

  private final Provider<Resources> resourcesProvider;

  public LegalTextProviderFactory(
      LegalTextFactory module,
      Provider<DateTimeFormatter> formatterProvider,
      Provider<Resources> resourcesProvider) {
    // Unlike the two providers, the module is a plain object kept for this factory's lifetime.
    // These asserts apply only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert formatterProvider != null;
    this.formatterProvider = formatterProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public LegalDestinationViewModelSource get() {
    return createLegalText();
  }

  /**
   * A null from the module becomes a NullPointerException with the message below.
   */
  public LegalDestinationViewModelSource createLegalText() {
    return Preconditions.checkNotNull(
        module.createLegalText(formatterProvider.get(), resourcesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LegalDestinationViewModelSource> create(
      LegalTextFactory module,
      Provider<DateTimeFormatter> formatterProvider,
      Provider<Resources> resourcesProvider) {
    return new LegalTextProviderFactory(module, formatterProvider, resourcesProvider);
  }
}
