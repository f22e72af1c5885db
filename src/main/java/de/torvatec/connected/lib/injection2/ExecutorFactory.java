package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless singleton factory, despite its name, for the value ApiModule.provideCookieManager
 * returns.
 */
public final class ExecutorFactory implements Factory {
  private static final ExecutorFactory INSTANCE = new ExecutorFactory();

  @Override
  public Object get() {
    return createExecutor();
  }

  /**
   * A null result from the module throws NullPointerException instead of being injected.
   */
  public okhttp3.Dispatcher createExecutor() {
    return Preconditions
        .checkNotNull(
            ApiModule.provideCookieManager(),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<okhttp3.Dispatcher> create() {
    return INSTANCE;
  }
}
