/*
 * Fills the three injectable fields of an A4AEmailSendCarActivity from Dagger Providers. The
 * constructor or the static create factory captures the providers, and injectMembers then pulls
 * one value from each provider and assigns it straight to the activity's fields. The static inject
 * methods set a single field from a given provider, without the other two.
 */
package de.torvatec.connected.lib.a4a.legacy.messages_for_meetings.views;

import dagger.MembersInjector;

import de.torvatec.connected.lib.a4a.common.IA4AHelper;
import de.torvatec.connected.lib.a4a.legacy.messages_for_meetings.view_models.IA4AEmailSendViewModel;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

public final class A4AEmailSendCarActivity_MembersInjector implements MembersInjector<A4AEmailSendCarActivity> {
  private final Provider<IA4AEmailSendViewModel> viewModelProvider;

  private final Provider<IA4AHelper> a4aHelperProvider;

  private final Provider<CompositeSubscription> compositeSubscriptionProvider;

  public A4AEmailSendCarActivity_MembersInjector(
      Provider<IA4AEmailSendViewModel> viewModelProvider,
      Provider<IA4AHelper> a4aHelperProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider) {
    this.viewModelProvider = viewModelProvider;
    this.a4aHelperProvider = a4aHelperProvider;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
  }

  public static MembersInjector<A4AEmailSendCarActivity> create(
      Provider<IA4AEmailSendViewModel> viewModelProvider,
      Provider<IA4AHelper> a4aHelperProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider) {
    return new A4AEmailSendCarActivity_MembersInjector(
        viewModelProvider, a4aHelperProvider, compositeSubscriptionProvider);
  }

  @Override
  public void injectMembers(A4AEmailSendCarActivity instance) {
    // Rejects a null activity up front with a clear message, before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in the order viewModel, a4aHelper, compositeSubscription; if a provider's
    // get() throws, the fields after it stay unset.
    instance.viewModel = viewModelProvider.get();
    instance.a4aHelper = a4aHelperProvider.get();
    instance.compositeSubscription = compositeSubscriptionProvider.get();
  }

  /**
   * Unlike injectMembers these helpers do no null check, so a null instance fails with a plain
   * NullPointerException on the assignment.
   */
  public static void injectViewModel(
      A4AEmailSendCarActivity instance, Provider<IA4AEmailSendViewModel> viewModelProvider) {
    instance.viewModel = viewModelProvider.get();
  }

  public static void injectA4aHelper(
      A4AEmailSendCarActivity instance, Provider<IA4AHelper> a4aHelperProvider) {
    instance.a4aHelper = a4aHelperProvider.get();
  }

  public static void injectCompositeSubscription(
      A4AEmailSendCarActivity instance,
      Provider<CompositeSubscription> compositeSubscriptionProvider) {
    instance.compositeSubscription = compositeSubscriptionProvider.get();
  }
}
