package de.torvatec.connected.lib.smartaccess.route;

/**
 * Stateless, and used only through its shared instance.
 */
public final class RefreshRoute extends SmartAccessBaseRoute{public static final RefreshRoute instance;
static{RefreshRoute refreshRoute=new RefreshRoute();instance=refreshRoute;}private RefreshRoute(){super();}
}
