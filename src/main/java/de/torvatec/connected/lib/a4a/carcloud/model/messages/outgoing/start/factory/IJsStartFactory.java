/*
 * Builds the outgoing start message, which needs no input.
 */
package de.torvatec.connected.lib.a4a.carcloud.model.messages.outgoing.start.factory;

import de.torvatec.connected.lib.a4a.carcloud.model.messages.outgoing.start.JsOutStartModel;

public interface IJsStartFactory {

    JsOutStartModel make();
}
