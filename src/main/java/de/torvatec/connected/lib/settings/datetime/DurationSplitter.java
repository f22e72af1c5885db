/*
 * Splits seconds into hours and minutes, and gives the seconds within a minute.
 */
package de.torvatec.connected.lib.settings.datetime;

public interface DurationSplitter {

    int[] splitDuration(long duration);

    int secondOfMinute(int timeInSeconds);
}
