/*
 * Takes the property out of the given CustomProperty and wraps it in an ApiRegistry inside
 * JsOutRegistryModel. A null argument throws NullPointerException.
 */
package de.torvatec.connected.lib.a4a.carcloud.model.messages.outgoing.register.factory;

import de.torvatec.connected.lib.a4a.carcloud.model.messages.outgoing.register.JsOutRegistryModel;

public final class JsApiRegistryFactory implements IJsApiRegistryFactory {

    @Override
    public JsOutRegistryModel make(JsOutRegistryModel.CustomProperty customProperty) {
        return new JsOutRegistryModel(new JsOutRegistryModel.ApiRegistry(customProperty.getProperty()));
    }
}
