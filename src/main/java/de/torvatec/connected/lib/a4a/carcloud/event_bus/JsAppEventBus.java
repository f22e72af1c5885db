package de.torvatec.connected.lib.a4a.carcloud.event_bus;

import de.torvatec.connected.lib.a4a.carcloud.model.IJsAppEventBusObject;
import de.torvatec.connected.lib.common.eventbus.RelayEventBus;

/**
 * Gets all bus behaviour from RelayEventBus; it is final and adds nothing of its own.
 */
public final class JsAppEventBus extends RelayEventBus<IJsAppEventBusObject>
        implements IJsAppEventBus {
}
