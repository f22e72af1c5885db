/*
 * Supplies Android's WebStorage through AppModule2.getWebStorage; create() returns the single
 * INSTANCE.
 */
package de.torvatec.connected.lib.injection2;

import android.webkit.WebStorage;

public final class WebStorageFactory implements dagger.internal.Factory<WebStorage> { @Override
  public WebStorage get() {
    // A null WebStorage throws NullPointerException here.
    return dagger.internal.Preconditions.checkNotNull(AppModule2.getWebStorage(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final WebStorageFactory INSTANCE = new WebStorageFactory();

  public static dagger.internal.Factory<WebStorage> create() {
    return INSTANCE;
  }
}
