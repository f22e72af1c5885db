package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless factory, so one shared instance serves every request for this binding.
 */
public final class DefaultSettingsFactory3 implements Factory {
  private static final DefaultSettingsFactory3 INSTANCE =
      new DefaultSettingsFactory3();

  @Override
  public Object get() {
    return createDefaultSettings();
  }

  /**
   * Delegates to provideCookieJar; only a null result is rejected, by NullPointerException.
   */
  public okhttp3.CookieJar createDefaultSettings() {
    return Preconditions
        .checkNotNull(
            ApiModule.provideCookieJar(),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<okhttp3.CookieJar> create() {
    return INSTANCE;
  }
}
