package com.sysalio.connected.sdk.remoting.tc.mediatunersdars;

import com.sysalio.connected.sdk.remoting.tc.structs.DayWrapper;

/**
 * The day value can be unknown when the subscription is not about to run out, so treat it as
 * optional.
 */
public interface MediaTunerSdarsSubscriptionReminderDayToExpireChangedListener {

    /**
     * HMI supports this feature and sets value "Unkown" when the subscription is not about to
     * expire or set the amount of days remaining until the subscription of the SDARS module expires
     * 
     * @param day
     *            the status of subscription reminder
     */
    void onSubscriptionReminderDayToExpireChanged(DayWrapper day);

}
