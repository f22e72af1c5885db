/*
 * Records the user id on the shared Application Insights telemetry context so tracked events carry
 * it.
 */
package de.torvatec.connected.lib.analytics;

import com.microsoft.applicationinsights.library.ApplicationInsights;
import com.microsoft.applicationinsights.library.TelemetryContext;

import de.torvatec.connected.lib.common.extensions.StringUtils;

public class TelemetryAnalyticsManager implements AnalyticsManager {
    @Override
    public void setUserId(String uId) {
        if (StringUtils.isNotEmpty(uId)) {
            ApplicationInsights.getTelemetryContext().setAuthenticatedUserId(uId);
        } else {
            // With a null or empty id, the id already in the context is written back, so an
            // earlier user id is kept rather than cleared.
            TelemetryContext telCtx = ApplicationInsights.getTelemetryContext();
            String logged_userId = telCtx.getAuthenticatedUserId();

            telCtx.setAuthenticatedUserId(logged_userId);
        }
    }
}
