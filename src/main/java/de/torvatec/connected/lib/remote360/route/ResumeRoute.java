/*
 * Data-free route with one shared INSTANCE; Route2 ignores the marker.
 */
package de.torvatec.connected.lib.remote360.route;

public final class ResumeRoute extends Route2 {

    public static final ResumeRoute INSTANCE = new ResumeRoute();

    private ResumeRoute() {
        super(null);
    }
}
