/*
 * Hands out a DateProvider from AppModule2.createDateProvider with no dependencies, and fails fast
 * with NullPointerException if that method returns null.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.common.util.time.DateProvider;

/**
 * Stateless factory; get() calls AppModule2.createDateProvider for a DateProvider each time.
 */
public final class CommonRepositoryProvider implements Factory<DateProvider> {  

  /**
   * Eager singleton: the class has no fields, so every create() caller shares this one factory.
   */
  private static final CommonRepositoryProvider instance = new CommonRepositoryProvider();

  @Override
  public DateProvider get() {  
    return Preconditions.checkNotNull(
        AppModule2.createDateProvider(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DateProvider> create() {  
    return instance;
  }
}
