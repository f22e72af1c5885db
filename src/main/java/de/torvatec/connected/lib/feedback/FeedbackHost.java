package de.torvatec.connected.lib.feedback;

/**
 * Implemented by the context hosting the feedback fragment.
 */
public interface FeedbackHost {

    /**
     * Called after the feedback has been submitted.
     */
    void onFeedbackDismissed();

    /**
     * Called when the user closes the feedback screen.
     */
    void onBack();
}
