package com.sysalio.connected.util;

/**
 * Internal usage only!
 */
public final class LogTag {

    /** UTIL log tag */
    public static final String UTIL =          "connected.util.util";

    /** DIAGNOSE log tag */
    public static final String DIAGNOSE =      "connected.util.diagnose";

    /** UI log tag */
    public static final String UI =            "connected.util.ui";

    /** DB log tag */
    public static final String DB =            "connected.util.db";

    /** CACHE log tag */
    public static final String CACHE =         "connected.util.cache";

    /** HMI log tag */
    public static final String HMI =           "connected.util.hmi";

    /** NET log tag */
    public static final String NET =           "connected.util.net";

    /** FILES log tag */
    public static final String FILES =         "connected.util.files";

    /** Hidden ctor */
    private LogTag() {
        // The private constructor keeps this holder of constants from being instantiated.
        super();
    }
}
