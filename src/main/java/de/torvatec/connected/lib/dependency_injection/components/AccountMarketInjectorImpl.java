/*
 * Gives the account market completion activity its dependencies. The constructor builds a chain of
 * three cached providers: a request factory, then a service that takes it, then a presenter that
 * takes the service. Each link also draws on providers owned by the parent AppComponent. Last
 * comes one MembersInjector holding the presenter and six of the parent's providers, and inject
 * only forwards to it. Because the three providers belong to this object, each
 * AccountMarketInjectorImpl has its own service and presenter, shared by every activity it
 * injects.
 */
package de.torvatec.connected.lib.dependency_injection.components;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * The AccountMarketInjector of the app component: its bindings are scoped to one instance of it.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
final class AccountMarketInjectorImpl implements de.torvatec.connected.lib.injection.AccountMarketInjector {
  // Read directly for its package-private provider fields. AppComponent creates this object only
  // from accountMarketInjector(), an instance method that can run only after its own constructor
  // has set every field, so none of the parent providers read here is null.
  final AppComponent root;
  Provider<de.torvatec.connected.lib.apis.gcdm.dto.registration.AccountMarketUpdateRequestFactory> gcdmClientFactoryProvider;
  Provider<de.torvatec.connected.lib.account_market_completion.service.AccountMarketService> accountMarketCompletionFactoryProvider;
  Provider<de.torvatec.connected.lib.account_market_completion.viewmodel.AccountMarketCompletionContract> marketCompletionPresenterFactoryProvider;
  private MembersInjector<de.torvatec.connected.lib.account_market_completion.views.AccountMarketCompletionActivity> accountMarketCompletionActivityMembersInjector;

  AccountMarketInjectorImpl(AppComponent root) {
    this.root = root;
    initialize();
  }

  private void initialize() {
    this.gcdmClientFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.GcdmClientFactory.create());
    // Must stay below the request factory line. Java passes the field's value at this moment, so
    // swapping the two lines would hand null to the service factory.
    this.accountMarketCompletionFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.AccountMarketCompletionFactory.create(root.deviceIdentityFactoryProvider, gcdmClientFactoryProvider, root.gcdmApiFactoryProvider, root.resourcesFactoryProvider));
    this.marketCompletionPresenterFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.MarketCompletionPresenterFactory.create(root.analyticsTrackerProviderProvider, root.tripStorageFactoryProvider, accountMarketCompletionFactoryProvider, root.subjectFactory2Provider));
    this.accountMarketCompletionActivityMembersInjector = de.torvatec.connected.lib.account_market_completion.views.AccountMarketCompletionActivityMembersInjector.create(root.profileRepositoryFactoryProvider, root.profileSettingsFactoryProvider, root.booleanObservableFactoryProvider, root.rxSubscriptionProviderProvider, marketCompletionPresenterFactoryProvider, root.reactiveSchedulerProviderProvider);
  }

  @Override
  public void inject(de.torvatec.connected.lib.account_market_completion.views.AccountMarketCompletionActivity instance) {
    accountMarketCompletionActivityMembersInjector.injectMembers(instance);
  }
}
