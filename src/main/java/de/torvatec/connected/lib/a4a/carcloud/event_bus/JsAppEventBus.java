package de.torvatec.connected.lib.a4a.carcloud.event_bus;

import de.torvatec.connected.lib.a4a.carcloud.model.IJsAppEventBusObject;
import de.torvatec.connected.lib.common.eventbus.ErrorDialogHelper;

/**
 * Gets all bus behaviour from ErrorDialogHelper; it is final and adds nothing of its own.
 */
public final class JsAppEventBus extends ErrorDialogHelper<IJsAppEventBusObject>
        implements IJsAppEventBus {
}
