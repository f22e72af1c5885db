/*
 * Supplies an RxJava 2 CompositeDisposable from AppModule2.createCompositeDisposable, with no
 * inputs and a null check on the result.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReactiveSchedulerProvider implements Factory<io.reactivex.disposables.CompositeDisposable> {  

  /**
   * One static instance is returned by every create().
   */
  private static final ReactiveSchedulerProvider instance = new ReactiveSchedulerProvider();

  @Override
  public io.reactivex.disposables.CompositeDisposable get() {  
    return Preconditions.checkNotNull(
        AppModule2.createCompositeDisposable(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<io.reactivex.disposables.CompositeDisposable> create() {  
    return instance;
  }
}
