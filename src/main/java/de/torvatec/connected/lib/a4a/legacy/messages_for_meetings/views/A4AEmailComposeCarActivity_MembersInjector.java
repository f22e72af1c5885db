/*
 * Fills the three package-visible fields of A4AEmailComposeCarActivity from Dagger providers.
 * injectMembers takes one value from each provider and writes it straight into the field. The
 * static inject methods each set a single field, and create is a factory matching the constructor.
 * Because the fields are written directly, they must stay non-private in the activity.
 */
package de.torvatec.connected.lib.a4a.legacy.messages_for_meetings.views;

import dagger.MembersInjector;

import de.torvatec.connected.lib.a4a.common.IA4AHelper;
import de.torvatec.connected.lib.a4a.legacy.messages_for_meetings.view_models.IA4AEmailComposeViewModel;

import javax.inject.Provider;

public final class A4AEmailComposeCarActivity_MembersInjector
        implements MembersInjector<A4AEmailComposeCarActivity> {
  private final Provider<IA4AEmailComposeViewModel> viewModelProvider;
  private final Provider<IA4AHelper> a4aHelperProvider;
  private final Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider;
  
  public A4AEmailComposeCarActivity_MembersInjector(Provider<IA4AEmailComposeViewModel> viewModelProvider, Provider<IA4AHelper> a4aHelperProvider, Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider)
  {
    this.viewModelProvider = viewModelProvider;
    this.a4aHelperProvider = a4aHelperProvider;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
  }

  @Override
  public void injectMembers(A4AEmailComposeCarActivity instance) {
    // A null instance is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() call decides for itself whether a new or a shared object is returned, according
    // to the provider's binding.
    instance.viewModel = viewModelProvider.get();
    instance.a4aHelper = a4aHelperProvider.get();
    // The activity's onStop calls clear on this field without a null check, so injection must have
    // run before the screen stops.
    instance.compositeSubscription = compositeSubscriptionProvider.get();
  }

  public static MembersInjector<A4AEmailComposeCarActivity> create(Provider<IA4AEmailComposeViewModel> viewModelProvider, Provider<IA4AHelper> a4aHelperProvider, Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider) { 
    return new A4AEmailComposeCarActivity_MembersInjector(viewModelProvider, a4aHelperProvider, compositeSubscriptionProvider);
  }

  /**
   * Sets only viewModel and leaves the other two fields as they are; the two methods below work
   * the same way for their own field.
   */
  public static void injectViewModel(A4AEmailComposeCarActivity instance, Provider<IA4AEmailComposeViewModel> viewModelProvider) {
    instance.viewModel = viewModelProvider.get();
  }

  public static void injectA4aHelper(A4AEmailComposeCarActivity instance, Provider<IA4AHelper> a4aHelperProvider) {
    instance.a4aHelper = a4aHelperProvider.get();
  }

  public static void injectCompositeSubscription(A4AEmailComposeCarActivity instance, Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider) {
    instance.compositeSubscription = compositeSubscriptionProvider.get();
  }
}
