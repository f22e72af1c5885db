/*
 * setExternalLogger takes an implementation, and each of its methods receives a tag and a message.
 */
package com.brilavio.deviceagent;

/**
 * Logger the application can hand to the agent.
 */
public interface DALogger {

    void d(String tag, String message);

    void e(String tag, String message);

    void i(String tag, String message);
}
