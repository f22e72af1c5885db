package com.sysalio.connected.sdk.remoting.tc.seat;

import com.sysalio.messaging.HeadUnitTypes;

/**
 * This listener listens to events from the SeatControlAdapter.subscribeSeatMassageEvents() method.
 */
public interface SeatControlSeatMassageEventsChangedListener {
    /**
     * This is called for each massage event after subscribeSeatMassageEvents. It reports the seat
     * together with its current program and ventilation level.
     */
    void onSeatMassageEventsChanged(final HeadUnitTypes.SeatPosition seat, final HeadUnitTypes.SeatMassageProgram massageProgram,
            final HeadUnitTypes.SeatVentilationLevel ventilationLevel);

}
