/*
 * Creates the legal-URL resolver, backed by `LegalUrlProvider`, from a locale provider.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.eula.legal.LegalUrlProvider;
import de.torvatec.connected.lib.eula.legal.LegalUrlResolver;
import de.torvatec.connected.lib.units.LocaleProvider;
import org.jetbrains.annotations.NotNull;

public final class EulaModule {

  /**
   * The cast only exposes the concrete provider through the `LegalUrlResolver` interface, so
   * callers see just that type.
   */
  @NotNull
  public final LegalUrlResolver provideEulaManager(

      @NotNull
      LocaleProvider localeProvider) {

    return (LegalUrlResolver) new LegalUrlProvider(localeProvider);

  }
}
