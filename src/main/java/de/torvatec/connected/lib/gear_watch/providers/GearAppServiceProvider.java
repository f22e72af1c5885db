package de.torvatec.connected.lib.gear_watch.providers;

import de.torvatec.connected.lib.gear_watch.sockets.GearAppSocket;

/**
 * Service provider for Samsung Gear app interacting on watch.
 */
public class GearAppServiceProvider extends GearBaseServiceProvider {

    /**
     * Connections for this provider are opened with GearAppSocket.
     */
    private static final Class<GearAppSocket> SOCKET_CLASS = GearAppSocket.class;

    public GearAppServiceProvider() {
        // The WATCH_APP type selects both the Samsung agent name and the start analytics event.
        super(GearProviderType.WATCH_APP, SOCKET_CLASS);
    }
}
