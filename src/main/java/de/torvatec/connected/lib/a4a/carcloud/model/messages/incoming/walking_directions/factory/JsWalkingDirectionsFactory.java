/*
 * Wraps the flag in three nested layers: UseWalkingDirections inside Carcloud inside
 * JsWalkingDirections. Each call returns a new object.
 */
package de.torvatec.connected.lib.a4a.carcloud.model.messages.incoming.walking_directions.factory;

import de.torvatec.connected.lib.a4a.carcloud.model.messages.incoming.walking_directions.JsWalkingDirections;

public final class JsWalkingDirectionsFactory implements IJsWalkingDirectionsFactory {

    @Override
    public JsWalkingDirections make(boolean useWalkingDirections) {
        return new JsWalkingDirections(new JsWalkingDirections.Carcloud(
                new JsWalkingDirections.UseWalkingDirections(useWalkingDirections)));
    }
}
