/*
 * Turns one referrer callback into exactly one analytics event. A non-empty attribute string is
 * sent as the campaign attribution parameter of the with-referrer event; otherwise the
 * without-referrer event is sent with no parameters.
 */
package de.torvatec.connected.lib.campaign_attribution.referrer;

import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;
import de.torvatec.connected.lib.analytics.common.ParamKey;
import de.torvatec.connected.lib.common.extensions.StringUtils;
import de.torvatec.connected.lib.common.util.Pair;

/**
 * Tracks whether the application was installed with or without campaign referrer information.
 */
public class CampaignAttributionReporter implements ReferrerListener {

    private Analytics eventSink;

    public CampaignAttributionReporter(Analytics eventSink) {
        this.eventSink = eventSink;
    }

    @Override
    public void onReferrerReceived(String attributes) {
        // Any input that isNotEmpty rejects takes the else branch, so the raw string is never
        // attached in that case.
        if (StringUtils.isNotEmpty(attributes)) {
            eventSink.track(AnalyticsEvent.APPLICATION_INSTALLED_WITH_REFERRER_INFORMATION, new Pair<>(ParamKey.CAMPAIGN_ATTRIBUTION_INFORMATION, attributes));
        } else {
            eventSink.track(AnalyticsEvent.APPLICATION_INSTALLED_WITHOUT_REFERRER_INFORMATION);
        }
    }
}
