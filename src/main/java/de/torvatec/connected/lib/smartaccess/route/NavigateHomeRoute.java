/*
 * Defines a data-free route kept as one shared object; callers must use instance because the
 * constructor is private.
 */
package de.torvatec.connected.lib.smartaccess.route;

public final class NavigateHomeRoute extends SmartAccessBaseRoute{public static final NavigateHomeRoute instance;
static{NavigateHomeRoute navigateHomeRoute=new NavigateHomeRoute();instance=navigateHomeRoute;}private NavigateHomeRoute(){super();}
}
