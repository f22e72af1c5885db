/*
 * Supplies a `LegalUrlResolver` as a Dagger `Factory`. Each `get()` takes the current
 * `LocaleProvider` and passes it to `EulaModule.provideEulaManager`, then null-checks the result.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.eula.legal.LegalUrlResolver;
import de.torvatec.connected.lib.units.LocaleProvider;
import javax.inject.Provider;

public final class EulaManagerFactory implements Factory<LegalUrlResolver> {

  private final EulaModule module;

  private final Provider<LocaleProvider> localeProvider;

  public EulaManagerFactory(
      EulaModule module,
      Provider<LocaleProvider> localeProvider) {
    // Enforced only when assertions are enabled. Otherwise a null value is stored and fails at
    // `get()`.
    assert module != null;
    this.module = module;
    assert localeProvider != null;
    this.localeProvider = localeProvider;
  }

  /** {@inheritDoc}. */
  @Override
  public LegalUrlResolver get() {
    // A new resolver is built on each call. A null from the module becomes a NullPointerException
    // with this message.
    return Preconditions.checkNotNull(
        module.provideEulaManager(localeProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LegalUrlResolver> create(
      EulaModule module, Provider<LocaleProvider> localeProvider) {
    return new EulaManagerFactory(module, localeProvider);
  }
}
