/*
 * Tracks whether the user unlocked the device between screen-off events and forwards that to the
 * job scheduler through setRestoreDefault. A screen-off passes false only when an unlock came
 * before it, so repeated screen-offs without an unlock don't call the scheduler again. Each unlock
 * passes true.
 */
package de.torvatec.connected.lib.smartaccess.broadcasting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import de.torvatec.connected.lib.smartaccess.services.SmartAccessJobServiceScheduler;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Tracks whether the device was unlocked between screen off broadcasts and passes
 * the state on to the job scheduler.
 */
public final class ScreenStateReceiver extends BroadcastReceiver {

    private final SmartAccessJobServiceScheduler jobScheduler;

    private final Logger logger = LoggerFactory.getLogger("smart_access");

    /**
     * Starts true, so the first screen-off after construction counts as following an unlock and
     * sets restore-default to false.
     */
    private boolean deviceUnlocked = true;

    @Override
    public void onReceive(final Context context, final Intent intent) {

        String action = (intent != null) ? intent.getAction() : null;
        if (action != null) {
            // Switches on the action's hash code, and each case confirms with equals. An action
            // with a matching hash but different text returns without effect, as does any action
            // not listed.
            switch (action.hashCode()) {
                case -2128145023:
                    if (!action.equals(Intent.ACTION_SCREEN_OFF)) {
                        return;
                    }
                    logger.debug("Received SCREEN OFF broadcast. Device was unlocked before turning screen off again = " + deviceUnlocked);
                    if (deviceUnlocked) {
                        deviceUnlocked = false;
                        jobScheduler.setRestoreDefault(false);
                    }
                    return;
                case 823795052:
                    if (!action.equals(Intent.ACTION_USER_PRESENT)) {
                        return;
                    }
                    logger.debug("Received UNLOCKED DEVICE broadcast. Setting variable that device was unlocked to true.");
                    deviceUnlocked = true;
                    jobScheduler.setRestoreDefault(true);
                    return;
            }
        }
    }

    public ScreenStateReceiver(SmartAccessJobServiceScheduler smartAccessJobScheduler) {
        this.jobScheduler = smartAccessJobScheduler;
    }

}
