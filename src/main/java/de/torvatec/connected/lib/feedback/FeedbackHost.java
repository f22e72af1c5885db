package de.torvatec.connected.lib.feedback;

/**
 * Implemented by the context hosting the feedback fragment.
 */
public interface FeedbackHost {

    /**
     * Called when the user closes the feedback screen without submitting.
     */
    void onFeedbackDismissed();

    /**
     * Called after the feedback has been submitted.
     */
    void onBack();
}
