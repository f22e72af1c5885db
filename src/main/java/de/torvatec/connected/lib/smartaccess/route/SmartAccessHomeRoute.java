/*
 * Data-free home route; the private constructor keeps instance as its only object.
 */
package de.torvatec.connected.lib.smartaccess.route;

public final class SmartAccessHomeRoute extends SmartAccessBaseRoute {

    public static final SmartAccessHomeRoute instance = new SmartAccessHomeRoute();

    private SmartAccessHomeRoute() {
        super(null);
    }
}
