/*
 * Resets the NFC lock by asking the device agent to set the applet status to false. This happens
 * only when the smart access service reports the read phone state permission as don't-ask-again
 * checked.
 */
package de.torvatec.connected.lib.smartaccess.broadcasting;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.torvatec.deviceagent.exception.DeviceAgentNotInitializedException;

import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.deviceagent.DeviceAgentManager;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Broadcast receiver setting the NFC Lock to false if the smart access feature is available.
 */
public class NfcLockResetReceiver extends BroadcastReceiver {

    private final Logger logger = LoggerFactory.getLogger("smart_access");

    public SmartAccessService smartAccessService;

    public DeviceAgentManager secureElementProxy;

    public void inject() {
        AppComponentHolder.getInstance().getAppComponent().inject(this);
    }


    @SuppressLint("RxLeakedSubscription")
    @Override
    public void onReceive(Context context, Intent intent) {
        inject();
        // goAsync keeps the broadcast alive after onReceive returns. Each branch below calls
        // finish on this result once, either directly or through FinishRunnable in doFinally.
        final PendingResult result = goAsyncResult();
        if (smartAccessService.isReadPhoneStatePermissionDontAskAgainChecked()) {
            try {
                // The subscription is not kept. doFinally finishes the result after success or
                // error, and both outcomes are only logged.
                secureElementProxy.setAppletStatus(false).doFinally(new FinishRunnable(result)).subscribe(response -> logger.debug("Successfully subscribed to set the NFCLock to false"), error -> logger.error("Could not subscribe to setting the NFC Lock to false"));
            } catch (Exception e) {
                // Reached when the call throws before a stream exists, so doFinally never runs and
                // finish must be called here.
                logger.error("Could not set NFC Lock to false, DeviceAgent was not initialized", e);
                result.finish();
            }
        } else {
            result.finish();
        }
    }

    public PendingResult goAsyncResult() {
        return goAsync();
    }
}
