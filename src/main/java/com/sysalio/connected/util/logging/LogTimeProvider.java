package com.sysalio.connected.util.logging;

import java.util.TimeZone;

/**
 * LogTimeProvider provides a time/date for logging.
 */
public interface LogTimeProvider {

    /**
     * 
     * @return the current time in milliseconds, as a long.
     */
    long currentLogTimeMillis();

    /**
     * 
     * @return the current time zone.
     */
    TimeZone currentLogTimeZone();

}
