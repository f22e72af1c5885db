/*
 * Builds every start message from the same fixed app id constant, so all results carry that id.
 */
package de.torvatec.connected.lib.a4a.carcloud.model.messages.outgoing.start.factory;

import de.torvatec.connected.lib.a4a.carcloud.model.messages.outgoing.start.JsOutStartModel;

public final class JsStartFactory implements IJsStartFactory {

    private final String APP_ID = "carcloudjs";

    @Override
    public JsOutStartModel make() {
        return new JsOutStartModel(APP_ID);
    }
}
