/*
 * Routes each log call either to a shared FileLogger or straight to Android logcat, chosen on each
 * call by the static enabled flag. When it is enabled, the message is formatted if arguments are
 * given, gets the current thread's id and name appended, and goes to FileLogger, which writes it
 * to the log file and also echoes it to logcat. When it is disabled, the message goes only to
 * logcat.
 */
package com.cyletro.findmate.logging;

import android.util.Log;

/**
 * Decides which logger writes data.<br>
 * 1. Can write data into log file.<br>
 * 2. Or use simple log.<br>
 * Set enabled to turn on/off logging into file.<br>
 */
public final class CompositeLogger implements Logger2  {
    /**
     * Built once in the class initializer; FileLogger keeps its path, size, writer and executor in
     * static fields, so this instance shares that file state with every other FileLogger.
     */
    private static FileLogger fileLogger;

    static {
        fileLogger = new FileLogger();
    }

    /**
     * Public and static, so setting it switches file logging for all CompositeLogger instances at
     * once; each call reads it anew, so a change affects the next message, not ones already handed
     * to FileLogger.
     */
    public static boolean enabled = false;

    /**
     * In the logcat branch this overload passes the text without the thread tag, while every other
     * CompositeLogger method appends it.
     */
    @Override
    public void info(String tag, String text) {
        if (enabled) {
            fileLogger.info(tag, text + LogContext.threadTag());
        } else {
            Log.i(tag, text);
        }
    }

    /**
     * String.format runs on the caller's thread before routing, so a format string that does not
     * match arg throws IllegalFormatException in either branch.
     */
    @Override
    public void info(String tag, String text, Object arg) {
        if (enabled) {
            fileLogger.info(tag, String.format(text, arg) + LogContext.threadTag());
        } else {
            Log.i(tag, String.format(text, arg) + LogContext.threadTag());
        }
    }

    /**
     * Each element of args fills one format specifier in order, for example "%s=%d" with ("rssi",
     * -60) gives "rssi=-60" followed by the thread tag.
     */
    @Override
    public void info(String tag, String text, Object ... args) {
        if (enabled) {
            fileLogger.info(tag, String.format(text, args) + LogContext.threadTag());
        } else {
            Log.i(tag, String.format(text, args) + LogContext.threadTag());
        }
    }

    @Override
    public void warn(String tag, String text) {
        if (enabled) {
            fileLogger.warn(tag, text + LogContext.threadTag());
        } else {
            Log.w(tag, text + LogContext.threadTag());
        }
    }

    @Override
    public void warn(String tag, String text, Object arg) {
        if (enabled) {
            fileLogger.warn(tag, String.format(text, arg) + LogContext.threadTag());
        } else {
            Log.w(tag, String.format(text, arg) + LogContext.threadTag());
        }
    }

    @Override
    public void warn(String tag, String text, Object ... args) {
        if (enabled) {
            fileLogger.warn(tag, String.format(text, args) + LogContext.threadTag());
        } else {
            Log.w(tag, String.format(text, args) + LogContext.threadTag());
        }
    }

    @Override
    public void debug(String tag, String text) {
        if (enabled) {
            fileLogger.debug(tag, text + LogContext.threadTag());
        } else {
            Log.d(tag, text + LogContext.threadTag());
        }
    }

    @Override
    public void debug(String tag, String text, Object arg) {
        if (enabled) {
            fileLogger.debug(tag, String.format(text, arg) + LogContext.threadTag());
        } else {
            Log.d(tag, String.format(text, arg) + LogContext.threadTag());
        }
    }

    @Override
    public void debug(String tag, String text, Object ... args) {
        if (enabled) {
            fileLogger.debug(tag, String.format(text, args) + LogContext.threadTag());
        } else {
            Log.d(tag, String.format(text, args) + LogContext.threadTag());
        }
    }

    @Override
    public void error(String tag, String text) {
        if (enabled) {
            fileLogger.error(tag, text + LogContext.threadTag());
        } else {
            Log.e(tag, text + LogContext.threadTag());
        }
    }

    @Override
    public void error(String tag, String text, Object arg) {
        if (enabled) {
            fileLogger.error(tag, String.format(text, arg) + LogContext.threadTag());
        } else {
            Log.e(tag, String.format(text, arg) + LogContext.threadTag());
        }
    }

    @Override
    public void error(String tag, String text, Object ... args) {
        if (enabled) {
            fileLogger.error(tag, String.format(text, args) + LogContext.threadTag());
        } else {
            Log.e(tag, String.format(text, args) + LogContext.threadTag());
        }
    }
}
