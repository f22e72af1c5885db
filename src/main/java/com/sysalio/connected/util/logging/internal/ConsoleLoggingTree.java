package com.sysalio.connected.util.logging.internal;

import h.a.a_2;

public class ConsoleLoggingTree extends a_2.a_3 {
    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        String taggedMessage = tag + " - " + priority + " : " + message;
        appendLog(taggedMessage);
    }

    private void appendLog(String logToAppend) {
        System.out.println(logToAppend);
    }
}
