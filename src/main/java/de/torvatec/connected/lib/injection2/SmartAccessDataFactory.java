/*
 * Hands out the UserSlotMapper built by the module's provideSmartAccessUserSlotFactory, with no
 * other inputs.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.smartaccess.model.UserSlot.UserSlotMapper;

public final class SmartAccessDataFactory implements Factory<UserSlotMapper> {
  private final SmartAccessModule module;

  public SmartAccessDataFactory(SmartAccessModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public UserSlotMapper get() {
    // Calls the module anew on each get. A null mapper is rejected with a NullPointerException
    // carrying the message below.
    return Preconditions.checkNotNull(
        module.provideSmartAccessUserSlotFactory(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserSlotMapper> create(SmartAccessModule module) {
    return new SmartAccessDataFactory(module);
  }
}
