package de.torvatec.connected.lib.gear_watch.sockets;

import rx.Observable;

/**
 * The IGearSocket
 * Interface class to provide help methods for the samsung gear sockets.
 */
public interface IGearSocket {

    /**
     * Callback method to detect received data from the socket connection
     * @return - returns the received byte data
     */
    Observable<byte[]> onDataReceived();

    /**
     * Send data to the connected accessory (e.g. gear).
     * @param data - the data to send
     */
    void sendData(byte[] data);
}
