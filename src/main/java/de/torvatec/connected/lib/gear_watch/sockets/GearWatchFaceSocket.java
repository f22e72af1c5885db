/*
 * Binds the base Gear socket to channel 1990, tagged with this class's simple name.
 */
package de.torvatec.connected.lib.gear_watch.sockets;

public class GearWatchFaceSocket extends GearBaseSocket {

    private static final String TAG = GearWatchFaceSocket.class.getSimpleName();
    private static final int CHANNEL_ID = 1990;

    public GearWatchFaceSocket() {
        super(TAG, CHANNEL_ID);
    }
}
