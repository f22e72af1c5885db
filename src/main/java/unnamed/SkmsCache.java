/*
 * Gives the host app's package name and its version name from the package manager.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Name and version of the application the agent runs in, used when the app has set none.
 */
public class SkmsCache {

    public final Context context;

    public SkmsCache(Context context) {
        this.context = context;
    }

    public String getDefault() {
        // The package name of the context this cache was built with.
        return context.getPackageName();
    }

    public String getDefaultName() {
        try {
            // Reads the version name of the app's own package and returns null if the lookup
            // throws NameNotFoundException.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
