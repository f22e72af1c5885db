/*
 * Callbacks for the activity lifecycle steps created, resumed, paused and destroyed, each
 * receiving the affected Activity.
 */
package de.torvatec.connected.lib.pin.model;

import android.app.Activity;

public interface PinActivityHook {
   void onActivityCreated(Activity activity);

   void onActivityResumed(Activity activity);

   void onActivityPaused(Activity activity);

   void onActivityDestroyed(Activity activity);
}
