/*
 * Zero-argument function singleton that TripHistoryRepository passes to lazy; each invoke builds a
 * new SimpleDateFormat for yyyy-MM-dd'T'HH:mm:ss'Z' using the default locale and time zone.
 */
package de.torvatec.connected.lib.ridehistory.presenter;

import kotlin.jvm.internal.Lambda;

import java.text.SimpleDateFormat;

final class DateFormatProvider extends Lambda implements kotlin.jvm.functions.Function0 {

    public static final DateFormatProvider INSTANCE = new DateFormatProvider();

    DateFormatProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return this.createDateFormat();
    }

    public final SimpleDateFormat createDateFormat() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
    }
}
