/*
 * Binds the base Gear socket to channel 1988, tagged with this class's simple name.
 */
package de.torvatec.connected.lib.gear_watch.sockets;

public class GearAppSocket extends GearBaseSocket {

    private static final String TAG = GearAppSocket.class.getSimpleName();
    private static final int CHANNEL_ID = 1988;

    public GearAppSocket() {
        super(TAG, CHANNEL_ID);
    }
}
