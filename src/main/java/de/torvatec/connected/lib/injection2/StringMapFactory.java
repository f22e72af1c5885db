package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless, so a single shared instance is handed out by create().
 */
public final class StringMapFactory implements Factory<com.d.b.d_2<String, String>> {
  private static final StringMapFactory INSTANCE = new StringMapFactory();

  @Override
  public com.d.b.d_2<String, String> get() {
    // Delegates to CdsDataHubHolder rather than AppModule2; a null result throws.
    return Preconditions.checkNotNull(
        CdsDataHubHolder.createStringMap(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<com.d.b.d_2<String, String>> create() {
    return INSTANCE;
  }
}
