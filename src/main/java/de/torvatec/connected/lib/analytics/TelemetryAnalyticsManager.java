package de.torvatec.connected.lib.analytics;

import com.e.a.b.a_2;
import com.e.a.b.e_2;

import de.torvatec.connected.lib.common.extensions.StringUtils;

public class TelemetryAnalyticsManager implements AnalyticsManager {
    @Override
    public void setUserId(String uId) {
        // An empty or null id does not clear the id; the id already held by the telemetry context
        // is written back instead.
        if (StringUtils.isNotEmpty(uId)) {
            a_2.getTelemetryContext().e(uId);
        } else {
            e_2 telCtx = a_2.getTelemetryContext();
            String logged_userId = telCtx.r();

            telCtx.e(logged_userId);
        }
    }
}
