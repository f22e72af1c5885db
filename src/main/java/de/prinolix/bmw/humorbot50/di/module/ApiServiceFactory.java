/*
 * Supplies WebMessageLink instances to Dagger by passing a freshly requested BridgeDispatcher to
 * the FragmentModule's provider method. Nothing is cached here, so each get() repeats both calls.
 */
package de.prinolix.bmw.humorbot50.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.prinolix.bmw.humorbot50.bridge.BridgeDispatcher;
import de.prinolix.bmw.humorbot50.messaging.WebMessageLink;
import javax.inject.Provider;

public final class ApiServiceFactory implements Factory<WebMessageLink> {
  private final FragmentModule module;

  private final Provider<BridgeDispatcher> communicationBridgeProvider;

  /**
   * These asserts only run when the JVM has assertions enabled, so a null argument is usually
   * stored as is and fails later, at first use.
   */
  public ApiServiceFactory(FragmentModule module, Provider<BridgeDispatcher> communicationBridgeProvider) {
    assert module != null;
    this.module = module;
    assert communicationBridgeProvider != null;
    this.communicationBridgeProvider = communicationBridgeProvider;
  }

  @Override
  public WebMessageLink get() {
    return provideWebPortCommunicator();
  }

  public WebMessageLink provideWebPortCommunicator() {
    // Throws NullPointerException with the message below if the module returns null.
    return Preconditions.checkNotNull(
        module.provideWebPortCommunicator(communicationBridgeProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WebMessageLink> create(
      FragmentModule module, Provider<BridgeDispatcher> communicationBridgeProvider) {
    return new ApiServiceFactory(module, communicationBridgeProvider);
  }
}
