/*
 * Data-free back route; the private constructor keeps instance as its only object.
 */
package de.torvatec.connected.lib.smartaccess.route;

public final class SmartAccessBackRoute extends SmartAccessBaseRoute {

    public static final SmartAccessBackRoute instance = new SmartAccessBackRoute();

    private SmartAccessBackRoute() {
        super(null);
    }
}
