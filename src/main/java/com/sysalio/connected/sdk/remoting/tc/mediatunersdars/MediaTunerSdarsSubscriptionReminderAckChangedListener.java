package com.sysalio.connected.sdk.remoting.tc.mediatunersdars;

import com.sysalio.messaging.HeadUnitTypes;

/**
 * Called with the acknowledgement value set through setSubscriptionReminderAck.
 */
public interface MediaTunerSdarsSubscriptionReminderAckChangedListener {

    /**
     * HMI supports this feature and sets the value when the HMI informs the user about an
     * almost expiring subscription and the user acknowledge this with "Okay".
     * 
     * @param subsReminderAck
     *            the status of subscription reminder ack
     */
    void onSubscriptionReminderAckChanged(HeadUnitTypes.OnOff subsReminderAck);

}
