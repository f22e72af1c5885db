// Stand-in for the Application Insights Android SDK (com.microsoft.applicationinsights.library, not
// served by Maven Central): the context the tracked events carry.
package com.microsoft.applicationinsights.library;

public final class TelemetryContext {
    private volatile String authenticatedUserId;

    TelemetryContext() {
    }

    public String getAuthenticatedUserId() {
        return authenticatedUserId;
    }

    public void setAuthenticatedUserId(String authenticatedUserId) {
        this.authenticatedUserId = authenticatedUserId;
    }
}
