/*
 * Binds the base Gear socket to channel 1992, tagged with this class's simple name.
 */
package de.torvatec.connected.lib.gear_watch.sockets;

public class GearWidgetSocket extends GearBaseSocket {

    private static final String TAG = GearWidgetSocket.class.getSimpleName();
    private static final int CHANNEL_ID = 1992;

    public GearWidgetSocket() {
        super(TAG, CHANNEL_ID);
    }
}
