/*
 * Static construction helpers for device-level bindings: an identity built from the stores, the
 * device's Android ID and the app's package name, and a database-backed token store.
 */
package de.torvatec.connected.lib.injection2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.account.state.UserProfile;
import de.torvatec.connected.lib.account.store.DbTokenStore;
import de.torvatec.connected.lib.account.store.TokenStore;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.common.util.RegionMapper;

public class DeviceModule {

    /**
     * Reads Settings.Secure.ANDROID_ID through the context's content resolver on each call, and
     * takes the package name from the same context. The suppression silences the lint warning
     * about reading a hardware identifier.
     */
    @SuppressLint("HardwareIds")
    public static LoginState createIdentity(PreferenceStore preferenceStore, TokenStore tokenStore, Context context, RegionMapper regionMapper) {
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return new UserProfile(preferenceStore, tokenStore, deviceId, context.getPackageName(), regionMapper);
    }

    public static TokenStore createDeviceInfo() {
        return new DbTokenStore();
    }

}
