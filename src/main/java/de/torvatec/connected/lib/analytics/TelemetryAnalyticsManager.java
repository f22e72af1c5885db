package de.torvatec.connected.lib.analytics;


import de.torvatec.connected.lib.common.extensions.StringUtils;

public class TelemetryAnalyticsManager implements AnalyticsManager {
    @Override
    public void setUserId(String uId) {
        // An empty or null id does not clear the id; the id already held by the telemetry context
        // is written back instead.
        if (StringUtils.isNotEmpty(uId)) {
            unidentified analytics/telemetry SDK (getTelemetryContext).getTelemetryContext().e(uId);
        } else {
            unidentified telemetry context (same SDK) telCtx = unidentified analytics/telemetry SDK (getTelemetryContext).getTelemetryContext();
            String logged_userId = telCtx.r();

            telCtx.e(logged_userId);
        }
    }
}
