/*
 * Defines one shared route object that carries no data and is reached through instance.
 */
package de.torvatec.connected.lib.smartaccess.route;

public final class ExitRoute extends SmartAccessBaseRoute{public static final ExitRoute instance;
static{ExitRoute exitRoute=new ExitRoute();instance=exitRoute;}private ExitRoute(){super();}
}
