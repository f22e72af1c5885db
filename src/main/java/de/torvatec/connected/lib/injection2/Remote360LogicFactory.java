/*
 * A Dagger factory for CompatibilityCheck with no dependencies, so every create returns the static
 * INSTANCE. Each get calls Remote360Factories.createDefaultLogic afresh and rejects a null result
 * with a NullPointerException.
 */
package de.torvatec.connected.lib.injection2;

public final class Remote360LogicFactory implements dagger.internal.Factory<de.torvatec.connected.lib.remote360.logic.CompatibilityCheck> {

  private static final Remote360LogicFactory INSTANCE = new Remote360LogicFactory();

  @Override public de.torvatec.connected.lib.remote360.logic.CompatibilityCheck get() {
    return provideRemote360Logic();
  }

  public de.torvatec.connected.lib.remote360.logic.CompatibilityCheck provideRemote360Logic() {
    // This factory caches nothing, so whether repeated gets share one CompatibilityCheck depends
    // on createDefaultLogic.
    de.torvatec.connected.lib.remote360.logic.CompatibilityCheck compatibilityCheck = Remote360Factories.createDefaultLogic();
    return dagger.internal.Preconditions.checkNotNull(compatibilityCheck, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<de.torvatec.connected.lib.remote360.logic.CompatibilityCheck> create() {  
    return INSTANCE;
  }

}
