package com.cyletro.findmate.logging;

/**
 * Logging helper composing the current thread id and name.<br>
 */
class LogContext {
    public static String threadTag() {
        // Appended to log lines as e.g. " [12 main]".
        return " [" + Thread.currentThread().getId() + " " + Thread.currentThread().getName() + "]";
    }

}
