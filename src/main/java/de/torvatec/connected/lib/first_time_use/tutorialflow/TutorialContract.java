/*
 * Contract between the tutorial screen and its presenter. The screen reads pages by position,
 * reports swipes and button clicks, and listens for the next screen.
 */
package de.torvatec.connected.lib.first_time_use.tutorialflow;

import de.torvatec.connected.lib.actions.LoginScreen;
import io.reactivex.Observable;

/**
 * The first time use tutorial: its pages, what the user does on them and where it leads.
 */
public interface TutorialContract {

    int getPageCount();

    Page getPage(int position);

    void trackSwipe(int fromPage, int toPage);

    void trackNextClicked(int nextPage);

    void onSkipClicked();

    void onDoneClicked();

    /** The screen to open once the tutorial is left. */
    Observable<LoginScreen> navigationEvents();

    /**
     * Which of these pages appear, and in what order, is up to the implementation.
     */
    enum Page {
        CONTROL,
        COMMUTE,
        CONNECT,
        COMMUNICATE
    }
}
