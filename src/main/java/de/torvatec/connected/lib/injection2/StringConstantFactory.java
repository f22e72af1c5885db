/*
 * Hands out the String returned by ApiModule.getDateFormat through one shared stateless factory
 * instance. Each get calls the method again and throws NullPointerException if it returns null.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StringConstantFactory implements Factory {
  private static final StringConstantFactory INSTANCE = new StringConstantFactory();

  @Override
  public Object get() {
    return createStringConstant();
  }

  public String createStringConstant() {
    return Preconditions.checkNotNull(
        ApiModule.getDateFormat(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create() {
    return INSTANCE;
  }
}
