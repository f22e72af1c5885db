/*
 * Each constant carries its refresh interval in seconds: FAST refreshes every 60 seconds and
 * NORMAL every 300 seconds, both read through getFrequencySeconds.
 */
package de.torvatec.connected.lib.a4a.bco.rendering.internal;

/**
 * How often a widget coordinator refreshes its data.
 */
public enum BCOWidgetUpdateFrequency {
    FAST(60),
    NORMAL(300);

    private final int frequencySeconds;

    BCOWidgetUpdateFrequency(int frequencySeconds) {
        this.frequencySeconds = frequencySeconds;
    }

    public final int getFrequencySeconds() {
        return frequencySeconds;
    }
}
