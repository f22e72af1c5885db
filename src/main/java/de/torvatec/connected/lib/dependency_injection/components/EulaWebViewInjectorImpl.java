/*
 * Supplies an EulaWebView with its dependencies. initialize builds one memoized LegalUrlResolver
 * provider from the root component's eula module and settings repository provider. It then builds
 * a members injector that takes that resolver together with the root's subscription provider, and
 * inject hands each view to that injector.
 */
package de.torvatec.connected.lib.dependency_injection.components;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * The EulaWebViewInjector of the app component: its bindings are scoped to one instance of it.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
final class EulaWebViewInjectorImpl implements de.torvatec.connected.lib.injection.EulaWebViewInjector {
  final AppComponent root;
  Provider<de.torvatec.connected.lib.eula.legal.LegalUrlResolver> eulaManagerFactoryProvider;
  private MembersInjector<de.torvatec.connected.lib.eula.views.EulaWebView> eulaWebViewMembersInjector;

  EulaWebViewInjectorImpl(AppComponent root) {
    this.root = root;
    initialize();
  }

  private void initialize() {
    // DoubleCheck memoizes the first result, so every view injected through this injector instance
    // gets the same LegalUrlResolver, created on first use.
    this.eulaManagerFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.EulaManagerFactory.create(root.eulaModule, root.settingsRepositoryProviderProvider));
    this.eulaWebViewMembersInjector = de.torvatec.connected.lib.eula.views.EulaWebView_MembersInjector.create(eulaManagerFactoryProvider, root.rxSubscriptionProviderProvider);
  }

  @Override
  public void inject(de.torvatec.connected.lib.eula.views.EulaWebView instance) {
    eulaWebViewMembersInjector.injectMembers(instance);
  }
}
