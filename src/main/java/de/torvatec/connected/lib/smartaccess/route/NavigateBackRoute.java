/*
 * Defines a data-free route with a private constructor, so instance is the only object of this
 * type.
 */
package de.torvatec.connected.lib.smartaccess.route;

public final class NavigateBackRoute extends SmartAccessBaseRoute{public static final NavigateBackRoute instance;
static{NavigateBackRoute navigateBackRoute=new NavigateBackRoute();instance=navigateBackRoute;}private NavigateBackRoute(){super();}
}
