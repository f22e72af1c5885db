/*
 * Fills the three package-visible fields of A4AEmailMessageSelectionCarActivity from Dagger
 * providers. injectMembers copies one value from each provider into its field. The static inject
 * methods set a single field each, and create is a factory matching the constructor. Because the
 * fields are written directly, they must not become private in the activity.
 */
package de.torvatec.connected.lib.a4a.legacy.messages_for_meetings.views;

import android.content.res.Resources;

import dagger.MembersInjector;

import com.jakewharton.rxrelay.Relay;

import de.torvatec.connected.lib.a4a.common.IA4AHelper;

import javax.inject.Provider;

public final class A4AEmailMessageSelectionCarActivity_MembersInjector
        implements MembersInjector<A4AEmailMessageSelectionCarActivity> {
  private final Provider<Resources> resourcesProvider;
  private final Provider<IA4AHelper> a4aHelperProvider;
  private final Provider<Relay<String, String>> emailMessageRelayProvider;
  
  public A4AEmailMessageSelectionCarActivity_MembersInjector(Provider<Resources> resourcesProvider, Provider<IA4AHelper> a4aHelperProvider, Provider<Relay<String, String>> emailMessageRelayProvider)
  {
    this.resourcesProvider = resourcesProvider;
    this.a4aHelperProvider = a4aHelperProvider;
    this.emailMessageRelayProvider = emailMessageRelayProvider;
  }

  @Override
  public void injectMembers(A4AEmailMessageSelectionCarActivity instance) {
    // A null instance fails fast, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.resources = resourcesProvider.get();
    instance.a4aHelper = a4aHelperProvider.get();
    // The relay instance placed here is the one that button clicks emit into, so the binding
    // decides which other components receive the chosen message.
    instance.emailMessageRelay = emailMessageRelayProvider.get();
  }

  public static MembersInjector<A4AEmailMessageSelectionCarActivity> create(Provider<Resources> resourcesProvider, Provider<IA4AHelper> a4aHelperProvider, Provider<Relay<String, String>> emailMessageRelayProvider) {
    return new A4AEmailMessageSelectionCarActivity_MembersInjector(resourcesProvider, a4aHelperProvider, emailMessageRelayProvider);
  }

  /**
   * Sets only resources and leaves the other fields untouched; the two methods below work the same
   * way for their own field.
   */
  public static void injectResources(A4AEmailMessageSelectionCarActivity instance, Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }

  public static void injectA4aHelper(A4AEmailMessageSelectionCarActivity instance, Provider<IA4AHelper> a4aHelperProvider) {
    instance.a4aHelper = a4aHelperProvider.get();
  }

  public static void injectEmailMessageRelay(A4AEmailMessageSelectionCarActivity instance, Provider<Relay<String, String>> emailMessageRelayProvider) {
    instance.emailMessageRelay = emailMessageRelayProvider.get();
  }
}
