/*
 * Stores the startup counters and flags in a PreferenceStore under fixed keys. Several getters
 * supply their own default when a key is missing: -1 for the NPS score, 0 for the feedback launch
 * count and false for the prompt flag.
 */
package de.torvatec.connected.lib.startup.storage;

import de.torvatec.connected.lib.common.preferences.PreferenceStore;

/**
 * Persists app startup configurations(e.g. stats , nps score, booleans configured
 * by user (dialogs)) on a shared preferences
 */
public final class SharedPreferencesStartupStorage implements StartupStorage {
    private final PreferenceStore sharedPreferences;
    private final String launchCountKey;
    private final String recentNpsScoreKey;
    private final String launchCountAtFeedbackKey;
    private final String playStorePromptAcceptedKey;
    private final int defaultFeedbackLaunchCount;
    private final boolean defaultPromptAccepted;
    private final int noNpsScore;

    public SharedPreferencesStartupStorage(PreferenceStore sharedPreferences) {
        // A default of 0 means no feedback launch yet, so StartupManager's follow-up gap equals
        // the whole launch count.
        this.defaultFeedbackLaunchCount = 0;
        this.defaultPromptAccepted = false;
        this.launchCountKey = "launchCount";
        this.recentNpsScoreKey = "recentNpsScore";
        this.launchCountAtFeedbackKey = "launchCountAtRecentFeedback";
        this.playStorePromptAcceptedKey = "playStorePromptAccepted";
        // -1 is below any threshold of 0 or more, so StartupManager finds no qualifying score
        // until one is stored.
        this.noNpsScore = -1;

        this.sharedPreferences = sharedPreferences;
    }

    @Override
    public int getLaunchCount() {
        return sharedPreferences.getIntOrZero(launchCountKey);
    }

    @Override
    public void setLaunchCount(int launchCount) {
        // StartupManager writes this back on every shouldShowNpsPrompt call, with the count one
        // higher than before.
        sharedPreferences.putInt(launchCountKey, launchCount);
    }

    @Override
    public int getRecentNpsScore() {
        return sharedPreferences.getInt(recentNpsScoreKey, noNpsScore);
    }

    @Override
    public void setRecentNpsScore(int score) {
        sharedPreferences.putInt(recentNpsScoreKey, score);
    }

    @Override
    public int getLaunchCountAtRecentFeedback() {
        return sharedPreferences.getInt(launchCountAtFeedbackKey, defaultFeedbackLaunchCount);
    }

    @Override
    public void setLaunchCountAtRecentFeedback(int launchCount) {
        sharedPreferences.putInt(launchCountAtFeedbackKey, launchCount);
    }

    @Override
    public boolean isPlayStorePromptAccepted() {
        return sharedPreferences.getBoolean(playStorePromptAcceptedKey, defaultPromptAccepted);
    }

    @Override
    public void setPlayStorePromptAccepted(boolean userChoice) {
        sharedPreferences.putBoolean(playStorePromptAcceptedKey, userChoice);
    }
}
