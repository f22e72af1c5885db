/*
 * Supplies IA4AHelper objects to the injector by calling ServiceModule2.createA4AHelper, which
 * builds a new A4AHelper on every get(); a null result would throw NullPointerException with the
 * given message.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.a4a.common.IA4AHelper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class A4AHelperProvider implements Factory<IA4AHelper> {
  private static final A4AHelperProvider instance = new A4AHelperProvider();

  @Override
  public IA4AHelper get() {
    return Preconditions.checkNotNull(
        ServiceModule2.createA4AHelper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IA4AHelper> create() {
    return instance;
  }
};
