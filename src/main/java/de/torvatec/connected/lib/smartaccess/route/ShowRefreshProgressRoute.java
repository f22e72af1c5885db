/*
 * Carries one boolean saying whether the refresh progress indicator should be visible; routes with
 * the same flag are equal and share hash 1 or 0.
 */
package de.torvatec.connected.lib.smartaccess.route;

public final class ShowRefreshProgressRoute extends SmartAccessBaseRoute {

    private final boolean show;

    public ShowRefreshProgressRoute(final boolean show) {
        // The null argument selects the marker constructor, which ignores it and delegates to the
        // protected no-arg constructor.
        super(null);
        this.show = show;
    }

    public final boolean getShow() {
        return this.show;
    }

    @Override
    public String toString() {
        return "ShowRefreshProgressRoute(show=" + this.show + ")";
    }

    @Override
    public int hashCode() {
        final boolean $show = this.show;
        return $show ? 1 : 0;
    }

    @Override
    public boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof ShowRefreshProgressRoute) {
                final ShowRefreshProgressRoute other = (ShowRefreshProgressRoute)o;
                if (this.show == other.show) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

}
