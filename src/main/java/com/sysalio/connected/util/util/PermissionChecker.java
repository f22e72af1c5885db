/*
 * Reports whether the calling process or this one holds a given Android permission, and logs the
 * outcome as GRANTED or DENIED.
 */
package com.sysalio.connected.util.util;

import android.content.Context;
import android.content.pm.PackageManager;

import com.sysalio.connected.internal.util.Logger;

public class PermissionChecker {

    public static final String TAG = PermissionChecker.class.getSimpleName();
    private static final Logger sLogger = Logger.getLogger(TAG);

    public static boolean hasPermission(Context context, final String permission) {
        int checkCallingOrSelfPermission = context.checkCallingOrSelfPermission(permission);
        sLogger.d("Checking permission: %s = %s", permission,
                checkCallingOrSelfPermission == PackageManager.PERMISSION_GRANTED ? "GRANTED"
                        : "DENIED");
        // Any result other than PERMISSION_GRANTED counts as false.
        return checkCallingOrSelfPermission == PackageManager.PERMISSION_GRANTED;
    }
}
