package de.torvatec.connected.lib.gear_watch.providers;

import de.torvatec.connected.lib.gear_watch.sockets.GearWatchFaceSocket;

/**
 * Service provider for Samsung Watch face app interacting on watch.
 */

public class GearWatchFaceServiceProvider extends GearBaseServiceProvider {

    /**
     * Connections for the watch face provider use GearWatchFaceSocket.
     */
    private static final Class<GearWatchFaceSocket> SOCKET_CLASS = GearWatchFaceSocket.class;

    public GearWatchFaceServiceProvider() {
        // The WATCH_FACE type gives the agent name and the watch-face start event.
        super(GearProviderType.WATCH_FACE, SOCKET_CLASS);
    }
}
