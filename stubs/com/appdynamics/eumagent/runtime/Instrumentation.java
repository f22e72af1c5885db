// Stand-in for the AppDynamics mobile agent (com.appdynamics.eumagent.runtime, not served by Maven
// Central), which reports to AppDynamics' monitoring servers: started, stopped and restarted here,
// it reports nothing.
package com.appdynamics.eumagent.runtime;

/** Starts and stops the agent. */
public final class Instrumentation {
    private static AgentConfiguration configuration;
    private static boolean running;

    private Instrumentation() {
    }

    public static synchronized void start(AgentConfiguration agentConfiguration) {
        configuration = agentConfiguration;
        running = true;
    }

    /** Stops reporting until restartAgent. */
    public static synchronized void shutdownAgent() {
        running = false;
    }

    /** Reports again, when the agent was started. */
    public static synchronized void restartAgent() {
        running = configuration != null;
    }

    public static synchronized boolean isInitialized() {
        return running;
    }
}
