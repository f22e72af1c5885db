package de.torvatec.connected.lib.common.compat;

import android.content.Intent;

/**
 * Permission checks and intent handling bound to a context.
 */
public interface Launcher
{
    /**
     * @see ContextCompat#checkSelfPermission(Context, String)
     */
    int checkPermission(String permission);

    /**
     * The started service must itself call startForeground soon after starting.
     */
    void startForegroundService(Intent intent);

    <T> Intent createIntent(Class<T> clazz);
}
