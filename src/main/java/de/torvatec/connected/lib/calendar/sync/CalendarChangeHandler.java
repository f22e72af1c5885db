/*
 * Decides whether a reported calendar change should start a sync. Every call is logged with the
 * name of its source. When an account is linked, a FAILED token refresh stops the sync and is
 * reported to analytics. Any other refresh status pushes a Unit into the relay, and the relay's
 * subscribers carry out the sync. With no linked account, nothing happens beyond the debug log.
 */
package de.torvatec.connected.lib.calendar.sync;

import com.jakewharton.rxrelay2.Relay;

import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;
import de.torvatec.connected.lib.apis.gateway.models.oauth.token_refresh.TokenRefreshStatus;
import de.torvatec.connected.lib.apis.gateway.models.oauth.token_refresh.TokenRefreshStore;
import de.torvatec.connected.lib.account.state.LoginState;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class CalendarChangeHandler
{
    /**
     * Each Unit accepted here is one sync request for whatever subscribes to this relay.
     * CalendarPermissionWatcher also pushes Unit values into a relay it is given.
     */
    private final Relay<Unit> calendarChangeNotifier;
    private final Analytics analyticsSender;
    private final Logger log;
    private final TokenRefreshStore lastRefreshStatus;
    private final LoginState userProfile;
    
    public CalendarChangeHandler(final LoginState userProfile, final TokenRefreshStore lastRefreshStatus, final Analytics analyticsSender, final Relay<Unit> calendarChangeNotifier) {
        Intrinsics.checkParameterIsNotNull(userProfile, "userProfile");
        Intrinsics.checkParameterIsNotNull(lastRefreshStatus, "lastRefreshStatus");
        Intrinsics.checkParameterIsNotNull(analyticsSender, "analyticsSender");
        Intrinsics.checkParameterIsNotNull(calendarChangeNotifier, "calendarChangeNotifier");
        this.userProfile = userProfile;
        this.lastRefreshStatus = lastRefreshStatus;
        this.analyticsSender = analyticsSender;
        this.calendarChangeNotifier = calendarChangeNotifier;
        this.log = LoggerFactory.getLogger("app");
    }
    
    /**
     * sourceName only labels the log line; the job service and the broadcast receiver pass their
     * own class names.
     */
    public final void onCalendarChanged(final String sourceName) {
        Intrinsics.checkParameterIsNotNull(sourceName, "sourceName");
        this.log.debug("Calendar change detected by " + sourceName);
        if (this.userProfile.isAccountLinked()) {
            // Only the FAILED status blocks the sync. Any other value returned here lets the sync
            // go ahead.
            if (this.lastRefreshStatus.getStatus() == TokenRefreshStatus.FAILED) {
                this.log.warn("Calendar sync halted due to a bad refresh");
                // The change is not kept for later. After this analytics event it is dropped, so a
                // later change or trigger has to request the next sync.
                this.analyticsSender.track(AnalyticsEvent.CALENDAR_BACKGROUND_SYNC_INTERRUPTED);
            }
            else {
                this.log.debug("Triggering calendar sync");
                this.calendarChangeNotifier.accept(Unit.INSTANCE);
            }
        }
    }
}
