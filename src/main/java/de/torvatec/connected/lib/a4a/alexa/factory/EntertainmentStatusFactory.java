/*
 * Turns a single EntertainmentSource into an EntertainmentStatus by wrapping it in
 * StatusAvailableSources.
 */
package de.torvatec.connected.lib.a4a.alexa.factory;

import de.torvatec.connected.lib.a4a.alexa.model.EntertainmentStatus;

public final class EntertainmentStatusFactory implements IEntertainmentStatusFactory {
    public EntertainmentStatusFactory() {
    }

    @Override
    public EntertainmentStatus make(EntertainmentStatus.EntertainmentSource source) {
        return new EntertainmentStatus(new EntertainmentStatus.StatusAvailableSources(
                        source)
        );
    }
}
