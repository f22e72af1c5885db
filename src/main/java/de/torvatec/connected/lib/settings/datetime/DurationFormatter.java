package de.torvatec.connected.lib.settings.datetime;

/**
 * Format Value for value display range
 */
public interface DurationFormatter {

    String formatDuration(Integer duration, boolean newlineTime);

    String getUninitializedLabel();
}
