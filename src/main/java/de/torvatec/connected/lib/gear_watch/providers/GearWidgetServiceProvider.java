package de.torvatec.connected.lib.gear_watch.providers;

import de.torvatec.connected.lib.gear_watch.sockets.GearWidgetSocket;

/**
 * Service provider for Samsung Watch widget app interacting on watch.
 */
public class GearWidgetServiceProvider extends GearBaseServiceProvider {

    /**
     * Connections for the widget provider use GearWidgetSocket.
     */
    private static final Class<GearWidgetSocket> SOCKET_CLASS = GearWidgetSocket.class;

    public GearWidgetServiceProvider() {
        // The WATCH_WIDGET type gives the agent name and the widget start event.
        super(GearProviderType.WATCH_WIDGET, SOCKET_CLASS);
    }
}
