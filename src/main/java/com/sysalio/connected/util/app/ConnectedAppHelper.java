package com.sysalio.connected.util.app;

import android.content.Context;

/**
 * Helper class to combine static information about the different connected UI
 * apps.
 * 
 */
public class ConnectedAppHelper {

    /**
     * Retrieve the package name of the current application.
     * 
     * @return The package name of the current Connected_UIApp.
     */
    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * Retrieve the name of the lock activity action.
     * 
     * @return Name of the lock action of the current Connected_UIApp.
     */
    public static String getLockActivityAction(Context context) {
        // Action names are scoped by package name, so each app build gets its own distinct action.
        return getPackageName(context) + ".ACTION_LOCK_ACTIVITY";
    }

    /**
     * Retrieve the class of the settings activity.
     * 
     * @return Class object which represents the settings activity, or null if not found.
     */
    public static Class<?> getSettingsActivityClass(Context context) {
        String pkg = getPackageName(context);

        String path = null;
        // The choice is a substring test on the package name, so any package containing "mini"
        // picks the mini path.
        if (pkg.contains("mini")) {
            path = "com.sysalio.connected.mini.base.ui.main.SettingsActivity";
        } else {
            path = "com.sysalio.connected.bmw.base.ui.main.SettingsActivity";
        }
        Class<?> cls = null;
        try {
            // Loaded by name because the class may not be present in every app.
            cls = Class.forName(path);
        } catch (ClassNotFoundException e) {
            // ignore it
        }
        // Null when the class is absent; callers must check for it.
        return cls;
    }

    /**
     * Retrieve the name of the startup activity action of the current Connected_UIApp.
     * 
     * @return Name of the startup action.
     */
    public static String getStartupActivityAction(Context context) {
        return getPackageName(context) + ".ACTION_STARTUP_ACTIVITY";
    }

    /**
     * Retrieve the name of the security service action of the current  Connected_UIApp.
     * 
     * @return Name of the security service action.
     */
    public static String getSecurityServiceAction(Context context) {
        return getPackageName(context) + ".SECURITY_SERVICE";
    }

    /**
     * Retrieve the class object of the main activity of the Connected_UIApp.
     * 
     * @return class object which represents the main activity, or null if not found.
     */
    public static Class<?> getMainActivityClass() {
        String path = "com.sysalio.connected.base.ui.main.MainActivity";
        Class<?> cls = null;
        try {
            // A missing class is swallowed here, leaving the result null.
            cls = Class.forName(path);
        } catch (ClassNotFoundException e) {
            // ignore it
        }
        return cls;
    }

    /**
     * Retrieve the Twitter callback url for the current Connected_UIApp.
     * 
     * @return url as string.
     */
    public static String getTwitterCallbackUrl(Context context) {
        String pkg = getPackageName(context);
        // The scheme is fixed, and the host is the package name plus ".twitter".
        return "app://" + pkg + ".twitter";
    }

    /**
     * Retrieve the Online Search callback url for the current Connected_UIApp.
     * 
     * @return url as string.
     */
    public static String getOnlineSearchCallbackUrl(Context context) {
        String pkg = getPackageName(context);
        // This uses a different scheme from the Twitter callback, with ".onlinesearch" appended to
        // the package name.
        return "miniconnected://" + pkg + ".onlinesearch";
    }
}
