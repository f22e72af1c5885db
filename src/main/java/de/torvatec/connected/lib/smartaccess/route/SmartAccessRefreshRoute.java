/*
 * Data-free refresh route; the private constructor keeps instance as its only object.
 */
package de.torvatec.connected.lib.smartaccess.route;

public final class SmartAccessRefreshRoute extends SmartAccessBaseRoute {

    public static final SmartAccessRefreshRoute instance = new SmartAccessRefreshRoute();

    private SmartAccessRefreshRoute() {
        super(null);
    }
}
