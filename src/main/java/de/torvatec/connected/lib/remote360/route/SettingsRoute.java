/*
 * Data-free route with one shared INSTANCE; Route2 ignores the null marker.
 */
package de.torvatec.connected.lib.remote360.route;

public final class SettingsRoute extends Route2 {

    public static final SettingsRoute INSTANCE = new SettingsRoute();

    private SettingsRoute() {
        super(null);
    }
}
