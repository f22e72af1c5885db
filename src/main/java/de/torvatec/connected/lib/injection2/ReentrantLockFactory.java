/*
 * Supplies the ReentrantLock returned by ApiModule.provideLock. With no dependencies, a single
 * static factory instance serves every caller of create.
 */
package de.torvatec.connected.lib.injection2;

import java.util.concurrent.locks.ReentrantLock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReentrantLockFactory implements Factory<ReentrantLock> {
  private static final ReentrantLockFactory INSTANCE = new ReentrantLockFactory();

  @Override
  public ReentrantLock get() {
    // Calls provideLock again on each get(); a null result raises a NullPointerException.
    return Preconditions.checkNotNull(
        ApiModule.provideLock(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ReentrantLock> create() {
    return INSTANCE;
  }
}
