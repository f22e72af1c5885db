/*
 * Supplies a Relay<Boolean, Boolean> by delegating each get() to LibraryModule.emptyBooleanPair(),
 * and throws a NullPointerException if that returns null.
 */
package de.torvatec.connected.lib.injection2;

public final class BooleanPairFactory implements dagger.internal.Factory {
  /**
   * The factory holds no state, so this one instance is handed out by every create() call.
   */
  private static final BooleanPairFactory INSTANCE = new BooleanPairFactory();

  @Override
  public Object get() {
    return provideBooleanPair();
  }

  public com.jakewharton.rxrelay.Relay<Boolean, Boolean> provideBooleanPair() {
    return
        dagger.internal.Preconditions.checkNotNull(
            LibraryModule.emptyBooleanPair(),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<com.jakewharton.rxrelay.Relay<Boolean, Boolean>> create() {
    return INSTANCE;
  }
}
