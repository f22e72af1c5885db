/*
 * Wraps one Android Context behind the Launcher interface, so that callers can check permissions,
 * start services and build intents without holding the Context themselves.
 */
package de.torvatec.connected.lib.common.compat;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

public final class ContextLauncher implements Launcher
{
    private final Context context;

    public ContextLauncher(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
    }

    @Override
    public int checkPermission(String permission) {
        Intrinsics.checkParameterIsNotNull(permission, "permission");
        // The result is PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED, so callers compare
        // it against those constants, not against a boolean.
        return ContextCompat.checkSelfPermission(context, permission);
    }

    @Override
    public void startForegroundService(Intent intent) {
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        // ContextCompat calls startForegroundService on API 26 and above and plain startService on
        // older versions.
        ContextCompat.startForegroundService(context, intent);
    }

    @Override
    public <T> Intent createIntent(Class<T> clazz) {
        Intrinsics.checkParameterIsNotNull(clazz, "clazz");
        // Builds an explicit intent that targets the given component class within this context's
        // package.
        return new Intent(context, clazz);
    }
}
