/*
 * Provides an EventBus<Object> from AppModule2.createEventBus; nothing here caches the bus between
 * get() calls.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.common.eventbus.EventBus;

/**
 * Stateless factory for EventBus<Object>; get() calls AppModule2.createEventBus each time.
 */
public final class ObjectSubjectProvider implements Factory<EventBus<Object>> {  

  /**
   * A single shared factory, since the class has no fields.
   */
  private static final ObjectSubjectProvider instance = new ObjectSubjectProvider();

  @Override
  public EventBus<Object> get() {  
    return Preconditions.checkNotNull(
        AppModule2.createEventBus(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EventBus<Object>> create() {  
    return instance;
  }
}
