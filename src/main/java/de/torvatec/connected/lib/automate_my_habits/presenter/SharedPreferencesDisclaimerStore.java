/*
 * Keeps the disclaimer-dismissed flag in the PreferenceStore under the key that
 * SettingsViewModelImpl.handleSaveTrigger reads. Once true is stored, later saves skip the
 * disclaimer and start right away.
 */
package de.torvatec.connected.lib.automate_my_habits.presenter;

import de.torvatec.connected.lib.common.preferences.PreferenceStore;

import kotlin.jvm.internal.Intrinsics;

public final class SharedPreferencesDisclaimerStore implements DisclaimerStore
{
    private final PreferenceStore sharedPreferencesWrapper;

    public SharedPreferencesDisclaimerStore(PreferenceStore sharedPreferencesWrapper)
    {
        Intrinsics.checkParameterIsNotNull(sharedPreferencesWrapper, "sharedPreferencesWrapper");

        this.sharedPreferencesWrapper = sharedPreferencesWrapper;
    }

    @Override
    public void setDisclaimerDismissed(boolean dismissed)
    {
        // Storing false brings the disclaimer back before the next save.
        sharedPreferencesWrapper.putBoolean("DONT_SHOW_AMH_DISCLAIMER_KEY", dismissed);
    }
}
