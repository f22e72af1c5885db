/*
 * Forwards each LockManager call to one AppLockManager. PIN checks, PIN saves, the PIN activity
 * class, the unlock time and entry recording map one to one, and the class keeps no state of its
 * own.
 */
package de.torvatec.connected.lib.pin.managers;

/**
 * LockManager over the AppLockManager that watches the activities.
 */
public final class LockManagerImpl implements LockManager {

    private final AppLockManager appLockManager;

    public LockManagerImpl(AppLockManager appLockManager) {
        this.appLockManager = appLockManager;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setPinActivityClass(Class<? extends AppLockActivity> activityClass) {
        appLockManager.setActivityClass(activityClass);
    }

    @Override
    public boolean isPinValid(String pin) {
        return appLockManager.isPasscodeValid(pin);
    }

    @Override
    public void savePin(String pin) {
        appLockManager.savePasscode(pin);
    }

    @Override
    public void unlock() {
        // Recorded through saveUnlockTime; FingerprintAuthenticator also calls this on a
        // fingerprint match.
        appLockManager.saveUnlockTime();
    }

    @Override
    public void reset() {
        // Runs when the PIN screen closes: the stored state counts as a finished entry again.
        appLockManager.recordSuccessfulEntry();
    }
}
