/*
 * Turns HockeyApp update registration and automatic crash upload on or off with one boolean
 * resource. When that flag is false, register and unregister do nothing and crashes are not
 * uploaded automatically.
 */
package de.torvatec.connected.lib.common.crash;

import android.app.Activity;
import android.content.res.Resources;

import de.torvatec.connected.lib.R;

import net.hockeyapp.android.UpdateManager;
import net.hockeyapp.android.UpdateManagerListener;

public class HockeyCrashReporter extends net.hockeyapp.android.CrashManagerListener implements CrashReporter
{

    /**
     * Must be an UpdateManagerListener at runtime, because register casts it to that type.
     */
    private CrashListener listener;
    private Resources resources;

    public HockeyCrashReporter(CrashListener   listener, Resources resources) {
        this.listener = listener;
        this.resources = resources;
    }

    @Override
    public void register(Activity activity) {
        if (resources.getBoolean(R.bool.HOCKEY_APP_ENABLED)) {
            // The API key is read from string resources on every call rather than cached, so it
            // always matches the current resources.
            UpdateManager.register(
                            activity,
                    resources.getString(R.string.HOCKEY_APP_API_KEY),
                            (UpdateManagerListener) listener);
        }
    }

    @Override
    public void unregister() {
        if (resources.getBoolean(R.bool.HOCKEY_APP_ENABLED)) {
            UpdateManager.unregister();
        }
    }

    @Override
    public boolean shouldAutoUploadCrashes() {
        // HockeyApp's CrashManager asks for this value; it reads the same flag that gates register
        // and unregister.
        return resources.getBoolean(R.bool.HOCKEY_APP_ENABLED);
    }
}
