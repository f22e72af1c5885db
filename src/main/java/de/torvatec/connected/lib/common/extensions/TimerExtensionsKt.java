/*
 * Builds a ClimateTimer from an epoch-millisecond timestamp. It uses only the hour of day
 * (Calendar field 11) and minute (field 12) in the device's default time zone, so seconds and the
 * date are dropped.
 */
package de.torvatec.connected.lib.common.extensions;

import com.torvatec.remote.remoteCommunication.factory.TimeFactory;
import com.torvatec.remote.remoteCommunication.serviceStatus.ClimateTimer;

import java.util.Calendar;

import org.jetbrains.annotations.NotNull;

public final class TimerExtensionsKt {
    @NotNull
    public static final ClimateTimer fromTimestamp(@NotNull TimeFactory timeFactory, long timestamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        ClimateTimer timer = timeFactory.createTime(calendar.get(11), calendar.get(12));
        return timer;
    }
}
