/*
 * Maps a region string, compared case-insensitively, to an AppType constant, with UNKNOWN as the
 * fallback.
 */
package de.torvatec.connected.lib.common.util;

import com.sysalio.connected.AppType;

public class AppTypeParser {

    public static AppType parseAppType(String appTypeString) {
        // A null argument matches no literal, and whitespace is not trimmed, so " china" also
        // yields UNKNOWN.
        if ("rest_of_the_world".equalsIgnoreCase(appTypeString)) {
            return AppType.ROW;
        } else if ("north_america".equalsIgnoreCase(appTypeString)) {
            return AppType.USA;
        } else if ("china".equalsIgnoreCase(appTypeString)) {
            return AppType.CHINA;
        } else return AppType.UNKNOWN;
    }
}
