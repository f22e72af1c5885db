/*
 * Persistence contract for the launch counters, last NPS score and Play Store prompt choice that
 * StartupManager reads and updates.
 */
package de.torvatec.connected.lib.startup.storage;

public interface StartupStorage {
    int getLaunchCount();
    void setLaunchCount(int launchCount);

    void setPlayStorePromptAccepted(boolean accepted);

    int getRecentNpsScore();
    void setRecentNpsScore(int score);

    int getLaunchCountAtRecentFeedback();
    void setLaunchCountAtRecentFeedback(int launchCount);

    boolean isPlayStorePromptAccepted();
}
