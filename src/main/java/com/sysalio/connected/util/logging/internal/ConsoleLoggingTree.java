/*
 * Timber tree that prints each entry to standard output as "tag - priority : message", with the
 * numeric priority; the Throwable parameter is not used.
 */
package com.sysalio.connected.util.logging.internal;

import timber.log.Timber;

public class ConsoleLoggingTree extends Timber.DebugTree {
    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        String taggedMessage = tag + " - " + priority + " : " + message;
        appendLog(taggedMessage);
    }

    private void appendLog(String logToAppend) {
        System.out.println(logToAppend);
    }
}
