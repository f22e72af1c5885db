/*
 * Funnels every call of the v, d, i, w and e methods into one private log path. The priority is
 * compared with a level shared by all loggers, and the message is formatted only if it passes. The
 * message is then prefixed with the logger's context and sent to Timber under the logger's tag.
 * Instances are immutable and each factory method creates a new one, so the level is the only
 * global state.
 */
package com.sysalio.connected.internal.util;

import android.util.Log;

import java.util.IllegalFormatException;

import timber.log.Timber;

/**
 * Logger of the library. Each logger has a log tag (for example "connected.library.ui") and an
 * optional context (a class or component name) that is put in front of every message. Messages
 * are formatted with {@link String#format(String, Object...)} and handed to Timber, so the trees
 * that {@link com.sysalio.connected.util.logging.LogConfig} plants receive them.
 */
public final class Logger {

    /** Lowest priority (android.util.Log level) that is logged; set by the app's debug settings. */
    private static volatile int sLevel = Log.VERBOSE;

    /**
     * The Timber tag applied to each message of this logger.
     */
    private final String mTag;

    /**
     * Null for getLogger(tag); otherwise shown in brackets before each message.
     */
    private final String mContext;

    private Logger(String tag, String context) {
        mTag = tag;
        mContext = context;
    }

    /**
     * Gets a logger for the given log tag.
     */
    public static Logger getLogger(String tag) {
        return new Logger(tag, null);
    }

    /**
     * Gets a logger for the given log tag whose messages name the given context.
     */
    public static Logger getLogger(String tag, String context) {
        return new Logger(tag, context);
    }

    /**
     * Gets a logger for the given log tag whose messages name the given class and component.
     */
    public static Logger getLogger(String tag, String className, String component) {
        // The component comes first: getLogger("t", "Parser", "ui") prefixes messages with
        // "[ui/Parser]".
        return new Logger(tag, component + "/" + className);
    }

    /**
     * Gets a logger for the given log tag whose messages name the given context.
     */
    public static Logger getLoggerWithContext(String tag, String context) {
        return new Logger(tag, context);
    }

    /**
     * True when the priority is at least the shared level: with the level at Log.INFO (4),
     * Log.DEBUG (3) is dropped and Log.WARN (5) passes.
     */
    public boolean isLoggable(int level) {
        return level >= sLevel;
    }

    /** Sets the lowest priority (android.util.Log level) that every logger logs. */
    public static void setLevel(int level) {
        // The field is volatile, so a change made on one thread is seen by loggers on all threads.
        sLevel = level;
    }

    public void v(String message, Object... args) {
        log(Log.VERBOSE, null, message, args);
    }

    public void v(Throwable tr, String message, Object... args) {
        log(Log.VERBOSE, tr, message, args);
    }

    public void d(String message, Object... args) {
        log(Log.DEBUG, null, message, args);
    }

    public void d(Throwable tr, String message, Object... args) {
        log(Log.DEBUG, tr, message, args);
    }

    public void i(String message, Object... args) {
        log(Log.INFO, null, message, args);
    }

    public void i(Throwable tr, String message, Object... args) {
        log(Log.INFO, tr, message, args);
    }

    public void w(String message, Object... args) {
        log(Log.WARN, null, message, args);
    }

    public void w(Throwable tr, String message, Object... args) {
        log(Log.WARN, tr, message, args);
    }

    public void e(String message, Object... args) {
        log(Log.ERROR, null, message, args);
    }

    public void e(Throwable tr, String message, Object... args) {
        log(Log.ERROR, tr, message, args);
    }

    private void log(int priority, Throwable tr, String message, Object... args) {
        if (!isLoggable(priority)) {
            return;
        }
        // String.valueOf turns a null message into the text "null" rather than failing.
        String text = String.valueOf(message);
        // Formatting runs only after the level check, so dropped messages cost no formatting;
        // without args the message is kept as is, even if it contains %.
        if (args != null && args.length > 0) {
            try {
                text = String.format(text, args);
            } catch (IllegalFormatException e) {
                // keep the unformatted message
            }
        }
        // With context "ui/Parser", the message "loaded 3" becomes "[ui/Parser] loaded 3".
        if (mContext != null) {
            text = "[" + mContext + "] " + text;
        }
        // the text is already formatted: Timber must not format it again
        Timber.tag(mTag);
        // Timber.tag sets a one-time tag for the next logging call on this thread, so it has to be
        // set right before this call.
        Timber.log(priority, tr, "%s", text);
    }
}
