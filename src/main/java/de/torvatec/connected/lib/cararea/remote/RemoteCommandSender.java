package de.torvatec.connected.lib.cararea.remote;

import io.a.p;

/**
 * Emits whether the command's vehicle ended up with the service activated.
 */
public interface RemoteCommandSender {

    p<Boolean> sendCommand(String vin);
}
