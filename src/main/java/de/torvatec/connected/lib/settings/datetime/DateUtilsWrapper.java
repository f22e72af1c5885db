package de.torvatec.connected.lib.settings.datetime;

import android.content.Context;

/**
 * Wraps Android's DateUtils and the day checks behind an interface.
 */
public interface DateUtilsWrapper {

    boolean isToday(long timeRow);

    boolean isYesterday(long timeRow);

    String formatDateTime(Context context, long timeRow, int format);
}
