/*
 * Hooks crash reporting to an activity's lifecycle through register and unregister.
 */
package de.torvatec.connected.lib.common.crash;

import android.app.Activity;

public interface CrashReporter
{
    void register(Activity activity);
    void unregister();

}
