package com.sysalio.connected.sdk.remoting.tc.seat;

import com.sysalio.messaging.HeadUnitTypes;

/**
 * This listener listens to events from the SeatControlAdapter.subscribeSeatTrainingEvents() method.
 */
public interface SeatControlSeatTrainingEventsChangedListener {
    /**
     * This is called for each training event after subscribeSeatTrainingEvents, and it reports the
     * seat together with its training status.
     */
    void onSeatTrainingEventsChanged(final HeadUnitTypes.SeatPosition seat, final SeatTrainingStatusWrapper trainingStatus);

}
