package de.torvatec.connected.lib.eula.views;

import c.b_2;

import de.torvatec.connected.lib.eula.legal.LegalUrlResolver;

import javax.a.a_2;

public final class EulaWebView_MembersInjector implements b_2<EulaWebView> {
  private final a_2<LegalUrlResolver> urlProvider;
  private final a_2<rx.i.b_2> subscriptionsProvider;

  public EulaWebView_MembersInjector(
      a_2<LegalUrlResolver> urlProvider,
      a_2<rx.i.b_2> subscriptionsProvider) {
    assert urlProvider != null;
    this.urlProvider = urlProvider;
    assert subscriptionsProvider != null;
    this.subscriptionsProvider = subscriptionsProvider;
  }

  public static b_2<EulaWebView> create(
      a_2<LegalUrlResolver> urlProvider,
      a_2<rx.i.b_2> subscriptionsProvider) {
    return new EulaWebView_MembersInjector(urlProvider, subscriptionsProvider);
  }

  @Override
  public void injectMembers(EulaWebView instance) {
    if (instance == null) {
      // This explicit check replaces the asserts above, which may be disabled at runtime.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the providers again, so a view attached again may get a new resolver and
    // a new subscription container.
    instance.urlProvider = urlProvider.b();
    instance.subscriptions = subscriptionsProvider.b();
  }
}
