/*
 * Holds the two remote-software-update download preferences as a value object built once in the
 * constructor. Equality and hashing cover both flags, so two snapshots taken while nothing changed
 * compare equal.
 */
package de.torvatec.connected.lib.settings.model;

@SuppressWarnings("PMD")
public final class RsuUserSettings {
    private boolean automaticDownloadEnabled;
    private boolean onlyOverWifiEnabled;

    public RsuUserSettings(boolean automaticDownloadEnabled, boolean onlyOverWifiEnabled) {
        this.automaticDownloadEnabled = automaticDownloadEnabled;
        this.onlyOverWifiEnabled = onlyOverWifiEnabled;
    }

    public final boolean getAutomaticDownloadEnabled() {
        return automaticDownloadEnabled;
    }

    public final boolean getOnlyOverWifiEnabled() {
        return onlyOverWifiEnabled;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RsuUserSettings) {
                RsuUserSettings other = (RsuUserSettings) obj;
                // Both flags must match; null or an object of another type fails the instanceof
                // check and yields false.
                if (automaticDownloadEnabled == other.automaticDownloadEnabled
                        && onlyOverWifiEnabled == other.onlyOverWifiEnabled) {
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
        // Each flag counts as 0 or 1, which gives a distinct hash for each of the four
        // combinations: true/true 32, true/false 31, false/true 1, false/false 0.
        return (automaticDownloadEnabled ? 1 : 0) * 31 + (onlyOverWifiEnabled ? 1 : 0);
    }

    @Override
    public String toString() {
        return "RsuUserSettings(isAutomaticDownloadEnabled=" +
                automaticDownloadEnabled +
                ", isOnlyOverWifiEnabled=" +
                onlyOverWifiEnabled +
                ')';
    }
}
