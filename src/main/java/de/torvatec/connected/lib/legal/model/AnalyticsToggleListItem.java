/*
 * Models a list entry that holds a single on/off flag, with equality and hashing on that flag
 * alone. The title handed to LegalListItem is empty.
 */
package de.torvatec.connected.lib.legal.model;

public final class AnalyticsToggleListItem extends LegalListItem {
    private final boolean enabled;

    public AnalyticsToggleListItem(boolean enabled) {
        super("", null);
        this.enabled = enabled;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }

    /**
     * Returns a new item instead of changing this one, since enabled is final.
     */
    public final AnalyticsToggleListItem copy(boolean enabled) {
        return new AnalyticsToggleListItem(enabled);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof AnalyticsToggleListItem) {
                AnalyticsToggleListItem item = (AnalyticsToggleListItem) other;
                if (this.enabled == item.enabled) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // true hashes to 1 and false to 0, which agrees with equals comparing only enabled.
        return this.enabled ? 1 : 0;
    }

    @Override
    public String toString() {
        return "AnalyticsToggleListItem(enabled=" + this.enabled + ")";
    }
}
