// Stand-in for the Application Insights Android SDK (com.microsoft.applicationinsights.library, not
// served by Maven Central), which sends telemetry to Microsoft's servers: events are written to the
// log with the current telemetry context's user id, and sent nowhere.
package com.microsoft.applicationinsights.library;

import android.util.Log;

import java.util.Map;

/** The one shared client that tracks the app's events. */
public final class TelemetryClient {
    private static final TelemetryClient INSTANCE = new TelemetryClient();

    private TelemetryClient() {
    }

    public static TelemetryClient getInstance() {
        return INSTANCE;
    }

    public void trackEvent(String eventName, Map<String, String> properties) {
        Log.d("TelemetryClient", eventName + " user=" + ApplicationInsights.getTelemetryContext().getAuthenticatedUserId()
                + " " + properties);
    }
}
