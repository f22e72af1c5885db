/*
 * Supplies an RxJava 1 CompositeSubscription from AppModule2.createSubscriptions, whereas
 * ReactiveSchedulerProvider supplies the RxJava 2 CompositeDisposable.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RxSubscriptionProvider implements Factory<rx.subscriptions.CompositeSubscription> {  

  /**
   * Stateless, so one instance is shared.
   */
  private static final RxSubscriptionProvider instance = new RxSubscriptionProvider();

  @Override
  public rx.subscriptions.CompositeSubscription get() {  
    return Preconditions.checkNotNull(
        AppModule2.createSubscriptions(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<rx.subscriptions.CompositeSubscription> create() {  
    return instance;
  }
}
