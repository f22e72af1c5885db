// Stand-in for the AppDynamics mobile agent (com.appdynamics.eumagent.runtime, not served by Maven
// Central), which reports to AppDynamics' monitoring servers: started, stopped and restarted here,
// it reports nothing.
package com.appdynamics.eumagent.runtime;

import android.content.Context;

/** The agent's settings: app key, context, logging, collector address, name and capture mode. */
public final class AgentConfiguration {
    public final String appKey;
    public final Context context;
    public final int loggingLevel;
    public final String collectorURL;
    public final String applicationName;
    public final int interactionCaptureMode;

    AgentConfiguration(Builder builder) {
        appKey = builder.appKey;
        context = builder.context;
        loggingLevel = builder.loggingLevel;
        collectorURL = builder.collectorURL;
        applicationName = builder.applicationName;
        interactionCaptureMode = builder.interactionCaptureMode;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        String appKey;
        Context context;
        int loggingLevel;
        String collectorURL;
        String applicationName;
        int interactionCaptureMode;

        public Builder withAppKey(String appKey) { this.appKey = appKey; return this; }
        public Builder withContext(Context context) { this.context = context; return this; }
        public Builder withLoggingLevel(int loggingLevel) { this.loggingLevel = loggingLevel; return this; }
        public Builder withCollectorURL(String collectorURL) { this.collectorURL = collectorURL; return this; }
        public Builder withApplicationName(String applicationName) { this.applicationName = applicationName; return this; }
        public Builder withInteractionCaptureMode(int mode) { this.interactionCaptureMode = mode; return this; }

        public AgentConfiguration build() {
            return new AgentConfiguration(this);
        }
    }
}
