/*
 * Builds a MessageData.Factory from the current LoginState. Each get() pulls a LoginState from the
 * injected provider, passes it to LibraryModule.createMessageDataFactory and rejects a null
 * result.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.a4a.legacy.notify_others.models.MessageData;
import javax.inject.Provider;

public final class MessageDataFactoryProvider implements Factory {
  private final Provider<LoginState> loginStateProvider;

  public MessageDataFactoryProvider(Provider<LoginState> loginStateProvider) {
    // Checked only when assertions are enabled; otherwise a null provider is stored and fails on
    // the first get().
    assert loginStateProvider != null;
    this.loginStateProvider = loginStateProvider;
  }

  @Override
  public Object get() {
    return provideMessageDataFactory();
  }

  public MessageData.Factory provideMessageDataFactory() {
    return Preconditions.checkNotNull(
        LibraryModule.createMessageDataFactory(loginStateProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessageData.Factory> create(
      Provider<LoginState> loginStateProvider) {
    // Returns a new factory per call, because each instance carries its own provider.
    return new MessageDataFactoryProvider(loginStateProvider);
  }
}
