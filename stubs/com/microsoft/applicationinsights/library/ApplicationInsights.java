// Stand-in for the Application Insights Android SDK (com.microsoft.applicationinsights.library, not
// served by Maven Central): holds the one telemetry context.
package com.microsoft.applicationinsights.library;

public final class ApplicationInsights {
    private static final TelemetryContext CONTEXT = new TelemetryContext();

    private ApplicationInsights() {
    }

    public static TelemetryContext getTelemetryContext() {
        return CONTEXT;
    }
}
