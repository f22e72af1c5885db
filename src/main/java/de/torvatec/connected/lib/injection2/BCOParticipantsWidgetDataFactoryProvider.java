/*
 * Supplies IBCOParticipantsWidgetDataFactory objects through one shared, stateless wrapper
 * instance. Every get() delegates to ServiceModule2.createParticipantsWidgetDataFactory and so
 * returns a new BCOParticipantsWidgetDataFactory. A null result throws NullPointerException.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.a4a.bco.rendering.models.participants.IBCOParticipantsWidgetDataFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BCOParticipantsWidgetDataFactoryProvider implements Factory<IBCOParticipantsWidgetDataFactory> {
  private static final BCOParticipantsWidgetDataFactoryProvider instance = new BCOParticipantsWidgetDataFactoryProvider();

  @Override
  public IBCOParticipantsWidgetDataFactory get() {
    return Preconditions.checkNotNull(
        ServiceModule2.createParticipantsWidgetDataFactory(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IBCOParticipantsWidgetDataFactory> create() {
    return instance;
  }
};
