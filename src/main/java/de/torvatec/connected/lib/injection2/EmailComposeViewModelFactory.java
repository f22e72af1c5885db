/*
 * Supplies an IA4AEmailComposeViewModel by holding four providers and, on each get(), taking one
 * value from each and passing them to LibraryModule.createEmailComposeViewModel. The static create
 * method and the constructor only store the providers, and get() and
 * provideEmailComposeViewModel() share one construction path. A null from the module method
 * becomes a NullPointerException instead of reaching the caller.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;

import de.torvatec.connected.lib.a4a.legacy.messages_for_meetings.view_models.IA4AEmailComposeViewModel;
import de.torvatec.connected.lib.analytics.Analytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.jakewharton.rxrelay.Relay;

import javax.inject.Provider;

public final class EmailComposeViewModelFactory implements Factory<IA4AEmailComposeViewModel> {
  private final Provider<Resources> resourcesProvider;
  
  private final Provider<Analytics> analyticsProvider;
  
  /**
   * Both relay providers have the type Relay<String, String>, so the compiler cannot catch them
   * being swapped; the constructor, create and the module call must all keep the string map before
   * the template map.
   */
  private final Provider<Relay<String, String>> stringMapProvider;
  
  private final Provider<Relay<String, String>> templateMapProvider;
  
  public EmailComposeViewModelFactory(Provider<Resources> resourcesProvider, Provider<Analytics> analyticsProvider, Provider<Relay<String, String>> stringMapProvider, Provider<Relay<String, String>> templateMapProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails with a NullPointerException on the first get().
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert stringMapProvider != null;
    this.stringMapProvider = stringMapProvider;
    assert templateMapProvider != null;
    this.templateMapProvider = templateMapProvider;
  }
  
  @Override
  public IA4AEmailComposeViewModel get() {
    return provideEmailComposeViewModel();
  }
  
  public IA4AEmailComposeViewModel provideEmailComposeViewModel() {
    return Preconditions.checkNotNull(LibraryModule.createEmailComposeViewModel(resourcesProvider.get(), analyticsProvider.get(), stringMapProvider.get(), templateMapProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static Factory<IA4AEmailComposeViewModel> create(Provider<Resources> resourcesProvider, Provider<Analytics> analyticsProvider, Provider<Relay<String, String>> stringMapProvider, Provider<Relay<String, String>> templateMapProvider) {
    return new EmailComposeViewModelFactory(resourcesProvider, analyticsProvider, stringMapProvider, templateMapProvider);
  }
}
