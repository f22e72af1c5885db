/*
 * Injects a FeedbackFragment. initialize builds one memoized FeedbackViewModel from the root's
 * feedback module, startup provider and car service provider, then a members injector that pairs
 * it with the root's scheduler provider.
 */
package de.torvatec.connected.lib.dependency_injection.components;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * The FeedbackInjector of the app component: its bindings are scoped to one instance of it.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
final class FeedbackInjectorImpl implements de.torvatec.connected.lib.injection.FeedbackInjector {
  final AppComponent root;
  Provider<de.torvatec.connected.lib.feedback.viewmodel.FeedbackViewModel> feedbackManagerFactoryProvider;
  private MembersInjector<de.torvatec.connected.lib.feedback.views.FeedbackFragment> feedbackFragmentMembersInjector;

  FeedbackInjectorImpl(AppComponent root) {
    this.root = root;
    initialize();
  }

  private void initialize() {
    // Memoized per injector instance, so every fragment injected through the same
    // FeedbackInjectorImpl shares one view model, while a new injector creates a fresh one.
    this.feedbackManagerFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.FeedbackManagerFactory.create(root.feedbackModule, root.startupFactoryProvider, root.carServiceFactoryProvider));
    this.feedbackFragmentMembersInjector = de.torvatec.connected.lib.feedback.views.FeedbackFragmentMembersInjector.create(feedbackManagerFactoryProvider, root.reactiveSchedulerProviderProvider);
  }

  @Override
  public void inject(de.torvatec.connected.lib.feedback.views.FeedbackFragment instance) {
    feedbackFragmentMembersInjector.injectMembers(instance);
  }
}
