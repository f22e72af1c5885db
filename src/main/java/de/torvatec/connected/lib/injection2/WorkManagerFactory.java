/*
 * Supplies a WorkManager by passing the injected Android Context to AppModule2.getWorkManager,
 * fetching the context again on each get().
 */
package de.torvatec.connected.lib.injection2;

import android.content.Context;

import androidx.work.WorkManager;

public final class WorkManagerFactory implements dagger.internal.Factory<WorkManager> {
  private final javax.inject.Provider<Context> contextProvider;

  public WorkManagerFactory(javax.inject.Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public WorkManager get() {
    // The context is resolved at call time rather than at construction; a null result throws
    // NullPointerException.
    return dagger.internal.Preconditions.checkNotNull(AppModule2.getWorkManager(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<WorkManager> create(javax.inject.Provider<Context> contextProvider) {
    return new WorkManagerFactory(contextProvider);
  }
}
