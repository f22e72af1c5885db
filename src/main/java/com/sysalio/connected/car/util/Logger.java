package com.sysalio.connected.car.util;

/**
 * Implements a wrapper for the Logger in the core module, using the car core component.
 * 
 */
public class Logger {

    /**
     * The mLogger is the wrapped core Logger.
     */
    com.sysalio.connected.internal.util.Logger mLogger;

    /**
     * Constructs the wrapper logger.
     * 
     * @param logger the logger to be wrapped
     */
    private Logger(com.sysalio.connected.internal.util.Logger logger) {
        // Every logging method forwards to this wrapped logger without checking for null.
        mLogger = logger;
    }

    /**
     * Gets a logger for the logtag of its caller and adds the calling class as parameter, as well
     * as the component name.
     * 
     * @param logTag the log table to use for log table filtering. Check out {@link LogTag} for a
     *            list of pre defined logtags. Assign new log tags if you want to create a new log
     *            table
     * @return The logger, you can add already tagged log messages
     */
    public static Logger getLogger(String logTag) {
        // Index 1 of a fresh stack trace is the frame that called this method, so the tag names
        // the caller rather than this class; routing this call through another helper method would
        // shift that index and log the helper's name instead.
        String callerClass = new RuntimeException().getStackTrace()[1].getClassName();
        // Keeps only the simple name, for example "a.b.Foo" becomes "Foo"; a name with no dot is
        // kept whole because lastIndexOf returns -1 and the substring then starts at 0.
        callerClass = callerClass.substring(callerClass.lastIndexOf(".") + 1);
        return new Logger(com.sysalio.connected.internal.util.Logger.getLogger(logTag, callerClass,
                "carcore"));
    }

    /**
     * Gets a logger for the given tag, adds the given class as parameter and uses the car core
     * component.
     * 
     * @param logTag the log table to use for log table filtering. Check out {@link LogTag} for a
     *            list of pre defined logtags. Assign new log tags if you want to create a new log
     *            table
     * @param clazz of the class where the logger is used, usually this
     * @return The logger
     */
    public static Logger getLogger(String logTag, Class<?> clazz) {
        // Uses the simple class name, so classes with the same name in different packages share
        // one label.
        return getLogger(logTag, clazz.getSimpleName());
    }

    /**
     * Gets a logger for the given tag, adds the given className as parameter and uses the car core
     * component.
     * 
     * @param logTag the log table to use for log table filtering. Check out {@link LogTag} for a
     *            list of pre defined logtags. Assign new log tags if you want to create a new log
     *            table
     * @param className class name of the class where the logger will be used
     * @return The logger
     */
    public static Logger getLogger(String logTag, String className) {
        return new Logger(com.sysalio.connected.internal.util.Logger.getLogger(logTag, className,
                "carcore"));
    }

    /**
     * Writes a verbose message.
     * 
     * @param message the message to be logged. This string may be in the form of a pattern with
     *            format specifiers for logging.
     * @param args the arguments which get embedded into the format specifiers in the message
     */
    public void v(String message, Object... args) {
        mLogger.v(message, args);
    }

    /**
     * Writes a verbose message.
     * 
     * @param tr optional throwable to be logged, too
     * @param message the message to be logged. This string may be in the form of a pattern with
     *            format specifiers for logging.
     * @param args the arguments which get embedded into the format specifiers in the message
     */
    public void v(Throwable tr, String message, Object... args) {
        mLogger.v(tr, message, args);
    }

    /**
     * Writes a debug message.
     * 
     * @param message the message to be logged. This string may be in the form of a pattern with
     *            format specifiers for logging.
     * @param args the arguments which get embedded into the format specifiers in the message
     */
    public void d(String message, Object... args) {
        mLogger.d(message, args);
    }

    /**
     * Writes a debug message.
     * 
     * @param tr optional throwable to be logged, too
     * @param message the message to be logged. This string may be in the form of a pattern with
     *            format specifiers for logging.
     * @param args the arguments which get embedded into the format specifiers in the message
     */
    public void d(Throwable tr, String message, Object... args) {
        mLogger.d(tr, message, args);
    }

    /**
     * Writes an info message.
     * 
     * @param message the message to be logged. This string may be in the form of a pattern with
     *            format specifiers for logging.
     * @param args the arguments which get embedded into the format specifiers in the message
     */
    public void i(String message, Object... args) {
        mLogger.i(message, args);
    }

    /**
     * Writes an info message.
     * 
     * @param tr optional throwable to be logged, too
     * @param message the message to be logged. This string may be in the form of a pattern with
     *            format specifiers for logging.
     * @param args the arguments which get embedded into the format specifiers in the message
     */
    public void i(Throwable tr, String message, Object... args) {
        mLogger.i(tr, message, args);
    }

    /**
     * Writes a warn message.
     * 
     * @param message the message to be logged. This string may be in the form of a pattern with
     *            format specifiers for logging.
     * @param args the arguments which get embedded into the format specifiers in the message
     */
    public void w(String message, Object... args) {
        mLogger.w(message, args);
    }

    /**
     * Writes a warn message.
     * 
     * @param tr optional throwable to be logged, too
     * @param message the message to be logged. This string may be in the form of a pattern with
     *            format specifiers for logging.
     * @param args the arguments which get embedded into the format specifiers in the message
     */
    public void w(Throwable tr, String message, Object... args) {
        mLogger.w(tr, message, args);
    }

    /**
     * Writes an error message.
     * 
     * @param message the message to be logged. This string may be in the form of a pattern with
     *            format specifiers for logging.
     * @param args the arguments which get embedded into the format specifiers in the message
     */
    public void e(String message, Object... args) {
        mLogger.e(message, args);
    }

    /**
     * Writes an error message.
     * 
     * @param tr optional throwable to be logged, too
     * @param message the message to be logged. This string may be in the form of a pattern with
     *            format specifiers for logging.
     * @param args the arguments which get embedded into the format specifiers in the message
     */
    public void e(Throwable tr, String message, Object... args) {
        mLogger.e(tr, message, args);
    }

    /**
     * Tells if the specified log level is enabled.
     * 
     * @param level Logging level to be checked
     * @return <code>true</code> Logging level is enabled.<br>
     *         <code>false</code> Logging level disabled.
     */
    public boolean isLoggable(int level) {
        return mLogger.isLoggable(level);
    }
}
