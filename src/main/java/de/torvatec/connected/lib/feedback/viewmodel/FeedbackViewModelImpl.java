/*
 * Keeps the visibility of the feedback form as a stream and records submitted feedback.
 * showFeedback pushes true into a PublishRelay that observeFeedbackVisible exposes, so only
 * subscribers attached before the push see it. submitFeedback stores the rating through
 * StartupStorage and reads the launch count from the same storage. It then reports both, with the
 * comment, as a generic tracked event and as an NPS call.
 */
package de.torvatec.connected.lib.feedback.viewmodel;

import com.jakewharton.rxrelay2.PublishRelay;

import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;
import de.torvatec.connected.lib.analytics.common.ParamKey;
import de.torvatec.connected.lib.common.extensions.RxUtilsKt;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.startup.storage.StartupStorage;

import kotlin.collections.CollectionsKt;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

public final class FeedbackViewModelImpl implements FeedbackViewModel {

    private final StartupStorage startupStorage;
    private final Analytics analyticsSender;
    /**
     * A PublishRelay never replays a value and never terminates, and this class only ever emits
     * true into it.
     */
    private final PublishRelay<Boolean> feedbackVisibleRelay = PublishRelay.create();

    public FeedbackViewModelImpl(
        StartupStorage startupStorage,
        Analytics analyticsSender
    ) {
        Intrinsics.checkParameterIsNotNull(startupStorage, "startupStorage");
        Intrinsics.checkParameterIsNotNull(analyticsSender, "analyticsSender");

        this.startupStorage = startupStorage;
        this.analyticsSender = analyticsSender;
    }

    @Override
    public Observable<Boolean> observeFeedbackVisible() {
        PublishRelay<Boolean> relay = feedbackVisibleRelay;
        Intrinsics.checkExpressionValueIsNotNull(relay, "feedbackVisibleRelay");
        return RxUtilsKt.observeOnMain(relay);
    }

    @Override
    public void showFeedback() {
        feedbackVisibleRelay.accept(true);
    }

    @Override
    public void submitFeedback(String comments, int rating) {
        Intrinsics.checkParameterIsNotNull(comments, "comments");
        // The rating is stored before any analytics call, so it is already kept if tracking later
        // throws.
        startupStorage.setRecentNpsScore(rating);
        int launchCount = startupStorage.getLaunchCount();
        sendFeedbackAnalytics(comments, rating, launchCount);
        analyticsSender.trackNps(rating, comments, false, launchCount);
    }

    private void sendFeedbackAnalytics(String comments, int rating, int launchCount) {
        // All values are sent as strings. With rating 4 and launch count 12, the event carries "4"
        // and "12", plus "false" for the shown-from-settings key.
        analyticsSender.track(
            AnalyticsEvent.FEEDBACK_SUBMIT_WITH_DETAILS,
            (java.util.List) CollectionsKt.listOf(
                new Pair(ParamKey.FEEDBACK_COMMENT, comments),
                new Pair(ParamKey.FEEDBACK_SHOWN_FROM_SETTINGS, String.valueOf(false)),
                new Pair(ParamKey.FEEDBACK_RATING, Integer.toString(rating)),
                new Pair(ParamKey.FEEDBACK_LAUNCH_COUNT, Integer.toString(launchCount))
            )
        );
    }
}
