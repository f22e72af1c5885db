package de.torvatec.connected.lib.feedback.viewmodel;

import io.reactivex.Observable;

/**
 * Contract between the feedback screen and its state; visibility is pushed, submission is
 * fire-and-forget.
 */
public interface FeedbackViewModel {

    /**
     * Emits whether the feedback form is visible.
     */
    Observable<Boolean> observeFeedbackVisible();

    /**
     * Makes the feedback form visible.
     */
    void showFeedback();

    /**
     * Stores the rating and sends the feedback to analytics.
     */
    void submitFeedback(String comment, int rating);
}
