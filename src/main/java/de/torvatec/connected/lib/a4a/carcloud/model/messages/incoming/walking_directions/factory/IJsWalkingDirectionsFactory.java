/*
 * Builds the walking-directions message from a single on/off flag.
 */
package de.torvatec.connected.lib.a4a.carcloud.model.messages.incoming.walking_directions.factory;

import de.torvatec.connected.lib.a4a.carcloud.model.messages.incoming.walking_directions.JsWalkingDirections;

public interface IJsWalkingDirectionsFactory {

    JsWalkingDirections make(boolean useWalkingDirections);

}
