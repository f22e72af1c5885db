/*
 * Carries one boolean saying whether the loading dialog should be shown or hidden; routes are
 * equal when the flag matches.
 */
package de.torvatec.connected.lib.smartaccess.route;

public final class ShowLoadingDialogRoute extends SmartAccessBaseRoute {

    private final boolean show;

    public ShowLoadingDialogRoute(final boolean show) {
        // Passes null to the marker constructor, which ignores it and delegates to the protected
        // no-arg constructor.
        super(null);
        this.show = show;
    }

    public final boolean getShow() {
        return this.show;
    }

    @Override
    public String toString() {
        return "ShowLoadingDialogFragment(show=" + this.show + ")";
    }

    @Override
    public int hashCode() {
        final boolean $show = this.show;
        return $show ? 1 : 0;
    }

    @Override
    public boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof ShowLoadingDialogRoute) {
                final ShowLoadingDialogRoute other = (ShowLoadingDialogRoute)o;
                if (this.show == other.show) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
