/*
 * Contract for turning one EntertainmentSource into an EntertainmentStatus.
 */
package de.torvatec.connected.lib.a4a.alexa.factory;

import de.torvatec.connected.lib.a4a.alexa.model.EntertainmentStatus;

public interface IEntertainmentStatusFactory {
    EntertainmentStatus make(EntertainmentStatus.EntertainmentSource source);
}
