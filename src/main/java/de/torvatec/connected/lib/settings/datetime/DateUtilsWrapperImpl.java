/*
 * Implements DateUtilsWrapper without state, passing day checks to DateChecks and formatting to
 * Android's DateUtils.formatDateTime unchanged.
 */
package de.torvatec.connected.lib.settings.datetime;

import android.content.Context;
import android.text.format.DateUtils;

import de.torvatec.connected.lib.common.util.time.DateChecks;

public final class DateUtilsWrapperImpl implements DateUtilsWrapper {

    public boolean isToday(long timeRow) {
        return DateChecks.isToday(timeRow);
    }

    public boolean isYesterday(long timeRow) {
        return DateChecks.isYesterday(timeRow);
    }

    public String formatDateTime(Context context, long timeRow, int format) {
        String formatDateTime = DateUtils.formatDateTime(context, timeRow, format);
        return formatDateTime;
    }

}
