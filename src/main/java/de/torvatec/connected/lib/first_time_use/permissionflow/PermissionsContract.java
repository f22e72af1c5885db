/*
 * Interface between the first time use permission screen and its presenter. The screen pulls the
 * missing permissions, pushes the answers and the switch value, and listens for the stored setting
 * and for the end of the screen.
 */
package de.torvatec.connected.lib.first_time_use.permissionflow;

import io.reactivex.Observable;
import kotlin.Unit;

/**
 * The permission screen of the first time use: which permissions to ask for, the answers, the
 * automatic download of vehicle software updates, and when the screen is done.
 */
public interface PermissionsContract {

    /** The app's permissions that are not granted yet. */
    String[] getMissingPermissions();

    /** The answers of the system dialog; an empty answer when nothing had to be asked. */
    void onPermissionsResult(String[] permissions, int[] grantResults);

    Observable<Boolean> observeAutomaticDownloadEnabled();

    void setAutomaticDownloadEnabled(boolean enabled);

    /** Emits once the user's choice is stored and the home screen follows. */
    Observable<Unit> observeFinished();

    void clear();
}
