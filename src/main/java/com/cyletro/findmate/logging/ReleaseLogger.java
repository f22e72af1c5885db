/*
 * Routes info, warn and error calls either to a FileLogger or to logcat, chosen on each call by
 * the static enabled flag, and appends the current thread's id and name in both branches. All
 * three debug overloads have empty bodies, so debug messages are dropped without being formatted.
 * Its enabled flag is separate from CompositeLogger's. Its FileLogger still uses the same static
 * file state, so both loggers append to the same log files when both are enabled.
 */
package com.cyletro.findmate.logging;

import android.util.Log;

/**
 * Decides which logger writes data.<br>
 * ReleaseLogger overrides the following methods:<br>
 * 1. info, warn, error write with thread tag.<br>
 * 2. debug does nothing.<br>
 * Set enabled to turn on/off logging into file.<br>
 */
public final class ReleaseLogger implements Logger2  {
    /**
     * Built once in the class initializer; it shares FileLogger's static path, size, writer and
     * executor with every other FileLogger.
     */
    private static FileLogger fileLogger;

    static {
        fileLogger = new FileLogger();
    }

    /**
     * Public and static: setting it sends later info, warn and error calls from every
     * ReleaseLogger to the file. Logcat still gets them too, because FileLogger also echoes to
     * logcat.
     */
    public static boolean enabled = false;

    /**
     * String.format and the thread tag are built on the caller's thread in both branches, so a
     * mismatched format string throws whether or not file logging is on.
     */
    @Override
    public void info(String tag, String text) {
        if (enabled) {
            fileLogger.info(tag, text + LogContext.threadTag());
        } else {
            Log.i(tag, text + LogContext.threadTag());
        }
    }

    @Override
    public void info(String tag, String text, Object arg) {
        if (enabled) {
            fileLogger.info(tag, String.format(text, arg) + LogContext.threadTag());
        } else {
            Log.i(tag, String.format(text, arg) + LogContext.threadTag());
        }
    }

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

    /**
     * Because nothing is formatted, a format string that does not match its arguments raises no
     * error here, unlike in the info, warn and error overloads.
     */
    @Override
    public void debug(String tag, String text, Object ... args) {
        // nothing
    }

    @Override
    public void debug(String tag, String text) {
        // nothing
    }

    @Override
    public void debug(String tag, String text, Object arg) {
        // nothing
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
