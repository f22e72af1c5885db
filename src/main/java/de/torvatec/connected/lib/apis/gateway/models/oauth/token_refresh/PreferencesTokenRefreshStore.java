/*
 * Persists the latest token refresh status in a preference store and reports status changes as
 * analytics events. Statuses are written as the enum's lowercase value and read back by
 * uppercasing them into the constant name. The constructor subscribes to login and logout events,
 * and either kind of event removes the stored status.
 */
package de.torvatec.connected.lib.apis.gateway.models.oauth.token_refresh;

import android.annotation.SuppressLint;

import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;
import de.torvatec.connected.lib.analytics.common.ParamKey;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.common.session.Session2;
import de.torvatec.connected.lib.common.util.Pair;

import kotlin.Unit;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit2.Response;

public class PreferencesTokenRefreshStore implements TokenRefreshStore {

    private static final Logger LOG = LoggerFactory.getLogger("console");
    private final String statusKey = "current_refresh_status";
    private PreferenceStore preferences;
    private Analytics eventTracker;
    private Session2 loginEvents;

    /**
     * Because the subscription is made in the constructor, the store starts reacting to login and
     * logout events as soon as it exists.
     */
    public PreferencesTokenRefreshStore(PreferenceStore preferences, Analytics eventTracker, Session2
            loginEvents) {
        this.eventTracker = eventTracker;
        this.preferences = preferences;
        this.loginEvents = loginEvents;
        subscribeToLoginEvents();
    }

    /**
     * A stored value such as "failed" becomes "FAILED" and maps to that constant. Locale.ROOT
     * keeps the uppercase mapping independent of the device language; under a Turkish locale the i
     * in "failed" would not become a plain I. Any text that names no constant yields UNKNOWN.
     */
    @Override
    public TokenRefreshStatus getStatus() {
        TokenRefreshStatus status;
        try {
            status = TokenRefreshStatus.valueOf(preferences.getStringOrEmpty(statusKey)
                    .toUpperCase(Locale.ROOT));
        } catch (IllegalArgumentException e) {
            status = TokenRefreshStatus.UNKNOWN;
        }
        return status;
    }

    @Override
    public void markRequested() {
        updateStatus(TokenRefreshStatus.REQUESTED);
    }

    @Override
    public void markSuccessful() {
        preferences.putString(statusKey, TokenRefreshStatus.SUCCESSFUL.getValue());
        updateStatus(TokenRefreshStatus.SUCCESSFUL);
    }

    @Override
    public void markFailed(Response<TokenRefreshResponse> response) {
        preferences.putString(statusKey, TokenRefreshStatus.FAILED.getValue());
        trackFailure(response);
    }

    /**
     * Builds three analytics parameters: the status code, the HTTP reason phrase and, for
     * responses outside 2xx, the error body text. Reading the error body consumes it, and an
     * IOException while reading leaves the body text empty instead of failing.
     */
    private void trackFailure(Response<TokenRefreshResponse> response) {
        int httpStatusCode = response.code();
        String responseMessage = response.message();
        String errorBody = "";
        try {
            errorBody = response.isSuccessful() ? "" : response.errorBody() != null ? response.errorBody()
                    .string() : "";
        } catch (IOException ignore) {
        }

        List<Pair<ParamKey, String>> params = Arrays.asList(
                new Pair<ParamKey, String>(ParamKey.HTTP_STATUS_CODE, String.valueOf(httpStatusCode)),
                new Pair<ParamKey, String>(ParamKey.TOKEN_REFRESH_FAILURE_MESSAGE, responseMessage),
                new Pair<ParamKey, String>(ParamKey.TOKEN_REFRESH_FAILURE_ERROR_MESSAGE, errorBody)
        );

        notifyStatus(TokenRefreshStatus.FAILED, params);
    }

    private void updateStatus(TokenRefreshStatus currentStatus) {
        notifyStatus(currentStatus, null);
    }

    /**
     * Maps each status to its analytics event. Only FAILED passes parameters, and UNKNOWN sends
     * nothing.
     */
    private void notifyStatus(TokenRefreshStatus currentStatus, List<Pair<ParamKey, String>> params) {
        switch (currentStatus) {
            case REQUESTED:
                eventTracker.track(AnalyticsEvent.REFRESH_TOKEN_REQUESTED);
                break;
            case SUCCESSFUL:
                eventTracker.track(AnalyticsEvent.REFRESH_TOKEN_SUCCEEDED);
                break;
            case FAILED:
                eventTracker.track(AnalyticsEvent.REFRESH_TOKEN_FAILED, params);
                break;
            case UNKNOWN:
            default:
                break;
        }
    }

    @SuppressLint("RxLeakedSubscription")
    private void subscribeToLoginEvents() {
        // The login and logout streams are merged, so an event on either one removes the stored
        // status. The subscription lasts as long as the streams do, and stream errors are only
        // logged.
        loginEvents.loginEvents()
                .mergeWith(loginEvents.logoutEvents())
                .subscribe(new io.reactivex.functions.Consumer<Unit>() {
                               @Override
                               public void accept(Unit kotlinUnit) throws Exception {
                                   preferences.remove(statusKey);
                               }
                           },
                        new io.reactivex.functions.Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                LOG.error("Unable to handle user log in event", throwable);
                            }
                        });
    }
}
