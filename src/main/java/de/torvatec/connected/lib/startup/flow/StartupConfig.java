/*
 * Checks the startup flow uses to choose its first screen, together with calls that record
 * feedback launches and prompt answers and send the startup request.
 */
package de.torvatec.connected.lib.startup.flow;

/**
 * What the startup flow asks before it picks the first screen: the state of the account, the
 * PIN and the first-time-use tutorial, and when to prompt for feedback.
 */
public interface StartupConfig {

    boolean isUserProfileComplete();

    boolean isPinSet();

    boolean isFirstTimeUseStarted();

    boolean isFirstTimeUseFinished();

    void recordRecentFeedbackLaunch();

    void setPlayStorePromptAccepted(boolean userChoice);

    /**
     * Counts this launch and tells whether the satisfaction prompt is due.
     */
    boolean shouldShowNpsPrompt();

    boolean isNpsFollowUpDue();

    void sendStartupRequest();
}
