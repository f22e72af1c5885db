/*
 * Lets a HockeyApp UpdateManagerListener be passed wherever a CrashListener is expected.
 */
package de.torvatec.connected.lib.common.crash;

import net.hockeyapp.android.UpdateManagerListener;

public class HockeyCrashListener extends UpdateManagerListener implements CrashListener
{

}
