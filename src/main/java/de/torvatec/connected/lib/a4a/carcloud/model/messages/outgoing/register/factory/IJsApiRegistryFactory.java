/*
 * Builds the outgoing registry message from a custom property.
 */
package de.torvatec.connected.lib.a4a.carcloud.model.messages.outgoing.register.factory;

import de.torvatec.connected.lib.a4a.carcloud.model.messages.outgoing.register.JsOutRegistryModel;

public interface IJsApiRegistryFactory {
    JsOutRegistryModel make(JsOutRegistryModel.CustomProperty customProperty);
}
