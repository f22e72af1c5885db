/*
 * Fills an EulaWebView's two injectable fields from two providers. Each injectMembers call takes
 * one new value from each provider through Provider.get and writes it straight into the view's
 * fields.
 */
package de.torvatec.connected.lib.eula.views;

import dagger.MembersInjector;

import de.torvatec.connected.lib.eula.legal.LegalUrlResolver;

import javax.inject.Provider;

public final class EulaWebView_MembersInjector implements MembersInjector<EulaWebView> {
  private final Provider<LegalUrlResolver> urlProvider;
  private final Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider;

  public EulaWebView_MembersInjector(
      Provider<LegalUrlResolver> urlProvider,
      Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider) {
    // These asserts only run when assertions are enabled; otherwise a null provider fails later,
    // inside injectMembers.
    assert urlProvider != null;
    this.urlProvider = urlProvider;
    assert subscriptionsProvider != null;
    this.subscriptionsProvider = subscriptionsProvider;
  }

  public static MembersInjector<EulaWebView> create(
      Provider<LegalUrlResolver> urlProvider,
      Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider) {
    return new EulaWebView_MembersInjector(urlProvider, subscriptionsProvider);
  }

  @Override
  public void injectMembers(EulaWebView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are written directly, so they must stay non-private and be visible from this
    // package.
    instance.urlProvider = urlProvider.get();
    instance.subscriptions = subscriptionsProvider.get();
  }
}
