/*
 * Fixes the generic event bus to carry only IJsAppEventBusObject items.
 */
package de.torvatec.connected.lib.a4a.carcloud.event_bus;

import de.torvatec.connected.lib.a4a.carcloud.model.IJsAppEventBusObject;
import de.torvatec.connected.lib.common.eventbus.EventBus;

public interface IJsAppEventBus extends EventBus<IJsAppEventBusObject> {
}
