/*
 * Builds the page list once in the constructor and serves it by position. The tracking calls only
 * send analytics events, and skip and done both end in the same finish step.
 */
package de.torvatec.connected.lib.first_time_use.tutorialflow;

import com.jakewharton.rxrelay2.PublishRelay;
import de.torvatec.connected.lib.actions.LoginScreen;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;
import de.torvatec.connected.lib.first_time_use.preferences.UserPreferencesContract;
import io.reactivex.Observable;
import java.util.ArrayList;
import java.util.List;

/**
 * Tutorial pages in their order (the control page only where the brand shows it); skipping or
 * finishing marks the tutorial completed and leads to the login.
 */
public final class TutorialPresenter implements TutorialContract {
    private final UserPreferencesContract userPreferences;
    private final Analytics tracker;
    private final List<Page> pages = new ArrayList<>();
    private final PublishRelay<LoginScreen> navigation = PublishRelay.create();

    public TutorialPresenter(UserPreferencesContract userPreferences, boolean showControlTutorial, Analytics tracker) {
        this.userPreferences = userPreferences;
        this.tracker = tracker;
        // With the flag set there are four pages, CONTROL at 0 and COMMUNICATE at 3. Without it
        // there are three, COMMUTE at 0 through COMMUNICATE at 2.
        if (showControlTutorial) {
            pages.add(Page.CONTROL);
        }
        pages.add(Page.COMMUTE);
        pages.add(Page.CONNECT);
        pages.add(Page.COMMUNICATE);
    }

    @Override
    public int getPageCount() {
        return pages.size();
    }

    @Override
    public Page getPage(int position) {
        // A position outside 0 to getPageCount() minus 1 makes the list throw
        // IndexOutOfBoundsException.
        return pages.get(position);
    }

    @Override
    public void trackSwipe(int fromPage, int toPage) {
        // A swipe that ends on the page it started from, for example 1 to 1, is not tracked.
        if (fromPage != toPage) {
            tracker.track(AnalyticsEvent.TUTORIAL_SWIPE_PAGE);
        }
    }

    @Override
    public void trackNextClicked(int nextPage) {
        // nextPage is not used; every click sends the same event.
        tracker.track(AnalyticsEvent.TUTORIAL_NEXT_BUTTON_CLICKED);
    }

    @Override
    public void onSkipClicked() {
        tracker.track(AnalyticsEvent.TUTORIAL_SKIP_BUTTON_CLICKED);
        finish();
    }

    @Override
    public void onDoneClicked() {
        tracker.track(AnalyticsEvent.TUTORIAL_DONE_BUTTON_CLICKED);
        finish();
    }

    @Override
    public Observable<LoginScreen> navigationEvents() {
        return navigation;
    }

    private void finish() {
        // The flag is stored before the event goes out, so the login screen already sees the
        // tutorial as completed. PublishRelay keeps nothing for later subscribers.
        userPreferences.setTutorialCompleted(true);
        navigation.accept(LoginScreen.LOGIN_SCREEN);
    }
}
