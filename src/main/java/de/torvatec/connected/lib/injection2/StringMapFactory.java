/*
 * Dependency-free Dagger factory for an rxrelay Relay of String to String; the one shared INSTANCE
 * is returned by create().
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StringMapFactory implements Factory<com.jakewharton.rxrelay.Relay<String, String>> {
  private static final StringMapFactory INSTANCE = new StringMapFactory();

  @Override
  public com.jakewharton.rxrelay.Relay<String, String> get() {
    // Delegates to LibraryModule rather than AppModule2; a null result throws.
    return Preconditions.checkNotNull(
        LibraryModule.emptyStringPair(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same object on every call; a new factory is never allocated.
   */
  public static Factory<com.jakewharton.rxrelay.Relay<String, String>> create() {
    return INSTANCE;
  }
}
