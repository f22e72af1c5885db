/*
 * Carries one boolean saying whether the extend-package button should be visible; two routes are
 * equal when their flags match.
 */
package de.torvatec.connected.lib.smartaccess.route;

/**
 * Route to indicate whether the extend package button should be shown.
 */
public final class ShowExtendPackageButtonRoute extends ExtendPackageBaseRoute {

    private final boolean showButton;

    public ShowExtendPackageButtonRoute(final boolean showButton) {
        // Goes through the marker constructor because the parent's no-arg constructor is private;
        // the null marker is never read.
        super(null);
        this.showButton = showButton;
    }

    public final boolean getShowButton() {
        return this.showButton;
    }

    @Override
    public String toString() {
        return "ShowExtendPackageButtonRoute(showButton=" + this.showButton + ")";
    }

    @Override
    public int hashCode() {
        final boolean $showButton = this.showButton;
        // true hashes to 1 and false to 0, so the two possible routes get distinct hashes.
        return $showButton ? 1 : 0;
    }

    @Override
    public boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof ShowExtendPackageButtonRoute) {
                final ShowExtendPackageButtonRoute other = (ShowExtendPackageButtonRoute)o;
                if (this.showButton == other.showButton) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
