/*
 * Splits seconds into a two-element array of hours then minutes, using the same bands as
 * DurationFormatterImpl, and reduces seconds to their place within a minute.
 */
package de.torvatec.connected.lib.settings.datetime;

import java.util.concurrent.TimeUnit;

public class DurationSplitterImpl implements DurationSplitter {

    public int[] splitDuration(long duration) {
        int[] timeValue = new int[2];

        if (duration == 0) {
            timeValue[0] = 0;
            timeValue[1] = 0;
        } else if (duration <= 60) {
            timeValue[0] = 0;
            timeValue[1] = 1;
        } else if (duration > 60 && duration <= 60 * 60) {
            timeValue[0] = 0;
            timeValue[1] = (int) TimeUnit.SECONDS.toMinutes(duration);
        } else {
            timeValue[0] = (int) TimeUnit.SECONDS.toHours(duration);
            // 7260 s gives 2 h, and 7260 % 7200 = 60 leaves 1 minute.
            timeValue[1] = (int) TimeUnit.SECONDS.toMinutes(duration % (timeValue[0] * 3600));
        }
        return timeValue;
    }

    @Override
    public int secondOfMinute(int timeInSeconds) {
        // Negative input gives 0; 125 gives 5.
        return timeInSeconds < 0 ? 0 : timeInSeconds % 60;
    }
}
