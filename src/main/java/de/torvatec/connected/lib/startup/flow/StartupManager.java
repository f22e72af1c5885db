/*
 * Answers the startup flow's questions from stored state: launch counts, the last NPS score and
 * the Play Store choice come from StartupStorage, while the account, PIN and first-time-use flags
 * come from their own stores. The only method that raises the stored launch count is
 * shouldShowNpsPrompt, so it must run once per launch before isNpsFollowUpDue and
 * recordRecentFeedbackLaunch read that count. sendStartupRequest fires the agent update without
 * waiting for its outcome.
 */
package de.torvatec.connected.lib.startup.flow;

import de.torvatec.connected.lib.auth.service.AgentRepository;
import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.first_time_use.preferences.UserPreferencesContract;
import de.torvatec.connected.lib.pin.storage.PinStorage;
import de.torvatec.connected.lib.startup.storage.StartupStorage;

import kotlin.Unit;

/**
 * Provides the default startup flow configuration.
 */
public final class StartupManager implements StartupConfig {
    private final LoginState userProfile;
    private final StartupStorage startupStorage;
    private final PinStorage pinStorage;
    private final UserPreferencesContract firstTimeUseStorage;
    private final int npsScoreThreshold;
    private final int npsFirstLaunch;
    private final int npsRepeatInterval;
    private final int launchesSinceFeedbackTarget;
    private final AgentRepository agentsService;

    public StartupManager(
            LoginState userProfile,
            StartupStorage startupStorage,
            PinStorage pinStorage,
            UserPreferencesContract firstTimeUseStorage,
            int npsScoreThreshold,
            int npsFirstLaunch,
            int npsRepeatInterval,
            int launchesSinceFeedbackTarget,
            AgentRepository agentsService
    ) {
        this.userProfile = userProfile;
        this.startupStorage = startupStorage;
        this.pinStorage = pinStorage;
        this.firstTimeUseStorage = firstTimeUseStorage;
        this.npsScoreThreshold = npsScoreThreshold;
        this.npsFirstLaunch = npsFirstLaunch;
        this.npsRepeatInterval = npsRepeatInterval;
        this.launchesSinceFeedbackTarget = launchesSinceFeedbackTarget;
        this.agentsService = agentsService;
    }

    private boolean isNpsScoreRecorded() {
        // True when the stored score is at least the threshold. SharedPreferencesStartupStorage
        // returns -1 when no score is stored, so this stays false for any threshold of 0 or more.
        return startupStorage.getRecentNpsScore() >= npsScoreThreshold;
    }

    private int getLaunchCountAtFeedback() {
        return startupStorage.getLaunchCountAtRecentFeedback();
    }

    private int incrementLaunchCount() {
        final int increasedLaunchCount = startupStorage.getLaunchCount() + 1;

        startupStorage.setLaunchCount(increasedLaunchCount);

        return increasedLaunchCount;
    }

    private boolean hasAcceptedPlayStorePrompt() {
        return startupStorage.isPlayStorePromptAccepted();
    }

    public int getLaunchCount() {
        return startupStorage.getLaunchCount();
    }

    @Override
    public boolean isUserProfileComplete() {
        return userProfile.isAccountLinked();
    }

    @Override
    public boolean isPinSet() {
        return pinStorage.hasPassword();
    }

    @Override
    public boolean isFirstTimeUseStarted() {
        return firstTimeUseStorage.isTutorialCompleted();
    }

    @Override
    public boolean isFirstTimeUseFinished() {
        return firstTimeUseStorage.isPermissionsSelected();
    }

    @Override
    public void recordRecentFeedbackLaunch() {
        // Snapshots the count that was already incremented for this launch. isNpsFollowUpDue
        // measures the launches elapsed since this value.
        startupStorage.setLaunchCountAtRecentFeedback(startupStorage.getLaunchCount());
    }

    @Override
    public void setPlayStorePromptAccepted(boolean userChoice) {
        startupStorage.setPlayStorePromptAccepted(userChoice);
    }

    @Override
    public boolean shouldShowNpsPrompt() {
        final int incrementedLaunchCount = incrementLaunchCount();

        if (incrementedLaunchCount == 0) {
            return false;
        }

        // The prompt shows on exactly the first-launch count and on every multiple of the
        // interval. With npsFirstLaunch 3 and interval 10, launches 3, 10, 20 and 30 qualify. An
        // interval of 0 throws ArithmeticException unless the count equals npsFirstLaunch.
        return incrementedLaunchCount == npsFirstLaunch || incrementedLaunchCount % npsRepeatInterval == 0;
    }

    @Override
    public boolean isNpsFollowUpDue() {
        // All three conditions must hold, and the gap must equal the target exactly, so the
        // follow-up is due on one launch only. With feedback recorded at launch 7 and a target of
        // 5, this gives true at launch 12 and false at 13. With no feedback recorded the stored
        // value is 0, so the gap is the whole launch count.
        return !hasAcceptedPlayStorePrompt() & isNpsScoreRecorded()
                & (getLaunchCount() - getLaunchCountAtFeedback()) == launchesSinceFeedbackTarget;
    }

    @Override
    public void sendStartupRequest() {
        // The Completable becomes a Single of Unit, and any error is replaced by Unit.
        // publish().connect() subscribes at once, and the returned Disposable is not kept.
        agentsService.createOrUpdateAgent(null, null).toSingleDefault(Unit.INSTANCE).onErrorReturnItem(Unit.INSTANCE).toObservable().publish().connect();
    }
}
