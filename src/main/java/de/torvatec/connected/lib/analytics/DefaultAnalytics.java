package de.torvatec.connected.lib.analytics;

import com.microsoft.applicationinsights.library.TelemetryClient;

import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;
import de.torvatec.connected.lib.analytics.common.AnalyticsKey;
import de.torvatec.connected.lib.analytics.common.ParamKey;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.legal.tracking.TrackingSettings;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Main implementation for sending events to telemetry service
 * Makes use of AnalyticsEventFactory to create analytics compliant events
 *
 */
public final class DefaultAnalytics implements Analytics {

    public static final Companion companion = new Companion(null);

    private final AnalyticsEventFactory eventFactory;
    private final AnalyticsManager analyticsManager;
    private final EventDetailsFactory eventDetailsFactory;
    private final TrackingSettings legalStorage;
    private final TelemetryClient client;
    private final LoginState userProfile;

    public DefaultAnalytics(AnalyticsEventFactory analyticsEventFactory, AnalyticsManager analyticsManager, EventDetailsFactory eventDetailsFactory, TrackingSettings legalStorage, TelemetryClient client, LoginState userProfile) {
        this.eventFactory = analyticsEventFactory;
        this.analyticsManager = analyticsManager;
        this.eventDetailsFactory = eventDetailsFactory;
        this.legalStorage = legalStorage;
        this.client = client;
        this.userProfile = userProfile;
    }

    /**
     * Track Analytics Event without details
     *
     * @param action the event to track
     */
    @Override
    public void track(final AnalyticsEvent action) {
        trackPayload(eventFactory.createEvent(action));
    }

    /**
     * Track Analytics Event with single key value detail
     *
     * @param action the event to track
     * @param paramValuePair  single parameter key value pair
     */
    @Override
    public void track(final AnalyticsEvent action, final Pair<ParamKey, String> paramValuePair) {
        trackPayload(eventFactory.createEvent(action, eventDetailsFactory.createDetails(paramValuePair)));
    }

    /**
     * Track Analytics Event with multiple key value detail pairs
     *
     * @param action the event to track
     * @param paramValuePairs List of parameter key value pairs
     */
    @Override
    public void track(final AnalyticsEvent action, final List<? extends Pair<ParamKey, String>> paramValuePairs) {
        trackPayload(eventFactory.createEvent(action, eventDetailsFactory.createDetails((List) paramValuePairs)));
    }

    /**
     * Track Analytics Event with multiple key value detail pairs
     *
     * @param action the event to track
     * @param details ParamKey-String pairs.
     */
    @Override
    public void track(final AnalyticsEvent action, final kotlin.Pair<? extends ParamKey, String>... details) {
        // Converts kotlin pairs to the library Pair type that the details factory expects.
        List<Pair<ParamKey, String>> pairs = new ArrayList<>(details.length);

        for (kotlin.Pair<? extends ParamKey, String> detail : details) {
            pairs.add(new Pair<ParamKey, String>(detail.getFirst(), detail.getSecond()));
        }

        // The converted pairs go through e.a.l.h before being formatted; the pair order of the
        // varargs is kept by the loop.
        List<Pair<ParamKey, String>> pairList = kotlin.collections.CollectionsKt.toList(pairs);

        trackPayload(eventFactory.createEvent(action, eventDetailsFactory.createDetails(pairList)));
    }

    @Override
    public void trackNps(int score, String comment, boolean shownFromSettings, int launchCount) {
        Map<String, String> payload = new HashMap<>();

        payload.put("score", String.valueOf(score));
        payload.put("comment", comment);
        payload.put("shownFromSettings", String.valueOf(shownFromSettings));
        payload.put("launchCount", String.valueOf(launchCount));

        // Like trackPayload, the NPS event is only sent if analytics tracking is allowed.
        if (legalStorage.getTrackAnalytics()) {
            analyticsManager.setUserId(userProfile.getUserId());
            // Sent under its own event name with a flat map of strings; the comment may be null.
            client.trackEvent("npsEvent", payload);
        }
    }

    /**
     * Internal method to validate and send the event if possible
     * Analytics events will only be sent if analytics tracking is allowed.
     *
     * @param payload the payload to send, may be null
     * @return the given payload
     */
    private AnalyticsPayload trackPayload(AnalyticsPayload payload) {
        // A null payload is ignored and returned as is.
        if (payload != null) {
            // Only send events if analytics tracking is allowed
            if (legalStorage.getTrackAnalytics()) {
                // The user id is refreshed before every send so each event carries the current
                // login.
                analyticsManager.setUserId(userProfile.getUserId());
                // All detail events go out under the USER_ANALYTICS name with the payload's
                // parameter map.
                client.trackEvent(AnalyticsKey.USER_ANALYTICS.getValue(), payload.getParams());
            }
        }

        return payload;
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
