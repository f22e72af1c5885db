package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless factory; get() delegates to AppModule2.createSubscriptions on every call.
 */
public final class RxSubscriptionProvider implements Factory<rx.i.b_2> {  

  /**
   * Shared singleton because the class holds no state.
   */
  private static final RxSubscriptionProvider instance = new RxSubscriptionProvider();

  @Override
  public rx.i.b_2 get() {  
    return Preconditions.checkNotNull(
        AppModule2.createSubscriptions(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<rx.i.b_2> create() {  
    return instance;
  }
}
