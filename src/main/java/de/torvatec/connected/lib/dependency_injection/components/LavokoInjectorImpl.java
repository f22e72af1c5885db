/*
 * Injects LavokoActivity and LavokoDetailsFragment for one action URL. The Builder stores the URL,
 * and build passes it to the constructor, which wraps it as a provider before initialize runs.
 * initialize builds a memoized RemoteServiceExecutor from root remote-service providers and feeds
 * it, with the URL, into a memoized ActionPresenter. That presenter goes to both screen injectors,
 * so the activity and fragment injected through one instance share it.
 */
package de.torvatec.connected.lib.dependency_injection.components;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * The LavokoInjector of the app component: its bindings are scoped to one instance of it.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
final class LavokoInjectorImpl implements de.torvatec.connected.lib.injection.LavokoInjector {
  final AppComponent root;
  // Holds the builder's URL, wrapped with InstanceFactory. InstanceFactory rejects null, so a
  // build without an actionUrl fails in the constructor.
  Provider<java.lang.String> actionUrlProvider;
  Provider<de.torvatec.connected.lib.ae.b.executor.RemoteServiceExecutor> climateControlExecutorFactoryProvider;
  Provider<de.torvatec.connected.lib.lavoko.viewmodel.ActionPresenter> lavokoServiceFactoryProvider;
  private MembersInjector<de.torvatec.connected.lib.lavoko.view.LavokoActivity> lavokoActivityMembersInjector;
  private MembersInjector<de.torvatec.connected.lib.lavoko.view.LavokoDetailsFragment> lavokoDetailsFragmentMembersInjector;

  LavokoInjectorImpl(AppComponent root, java.lang.String actionUrl) {
    this.root = root;
    this.actionUrlProvider = InstanceFactory.create(actionUrl);
    initialize();
  }

  private void initialize() {
    // Assigned before the presenter factory on the next line reads it; reversing the two would
    // pass null.
    this.climateControlExecutorFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.ClimateControlExecutorFactory.create(root.remoteServiceModule, root.remoteServiceExecutorFactoryProvider, root.remoteCommunicationFactoryProvider));
    this.lavokoServiceFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.LavokoServiceFactory.create(root.lavokoModule, actionUrlProvider, root.settingsGatewayProviderProvider, climateControlExecutorFactoryProvider, root.timeoutOffsetFactoryProvider, root.carServiceFactoryProvider));
    // The raw Provider casts drop the generic type of these two root providers for this call. The
    // class-level SuppressWarnings covers the resulting unchecked and raw-type use.
    this.lavokoActivityMembersInjector = de.torvatec.connected.lib.lavoko.view.LavokoActivityMembersInjector.create(root.profileRepositoryFactoryProvider, ((Provider) root.profileSettingsFactoryProvider), root.booleanObservableFactoryProvider, root.rxSubscriptionProviderProvider, root.analyticsEventProviderProvider, lavokoServiceFactoryProvider, root.reactiveSchedulerProviderProvider, ((Provider) root.preferencesFactoryProvider));
    this.lavokoDetailsFragmentMembersInjector = de.torvatec.connected.lib.lavoko.view.LavokoDetailsFragmentMembersInjector.create(lavokoServiceFactoryProvider, root.reactiveSchedulerProviderProvider);
  }

  @Override
  public void inject(de.torvatec.connected.lib.lavoko.view.LavokoActivity instance) {
    lavokoActivityMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(de.torvatec.connected.lib.lavoko.view.LavokoDetailsFragment instance) {
    lavokoDetailsFragmentMembersInjector.injectMembers(instance);
  }

  /**
   * Collects the values the LavokoInjector binds before it is built.
   */
  static final class Builder implements de.torvatec.connected.lib.injection.LavokoInjector.LavokoBuilder {
    private final AppComponent root;
    private java.lang.String actionUrl;

    Builder(AppComponent root) {
      this.root = root;
    }

    @Override
    public de.torvatec.connected.lib.injection.LavokoInjector.LavokoBuilder actionUrl(java.lang.String actionUrl) {
      // Replaces any earlier URL, so only the last value set before build is used.
      this.actionUrl = actionUrl;
      return this;
    }

    @Override
    public de.torvatec.connected.lib.injection.LavokoInjector build() {
      return new LavokoInjectorImpl(root, actionUrl);
    }
  }
}
