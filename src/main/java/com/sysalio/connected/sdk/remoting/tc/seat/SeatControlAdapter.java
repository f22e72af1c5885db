/*
 * Declares the operations a seat control client can call: querying one seat's capabilities,
 * starting, keeping alive and stopping an adjustment, saving and restoring a memory slot, and
 * setting massage and training options. Capability answers go to the listener passed to
 * requestSeatCapabilities, whose callback receives a handle and a SeatCapabilitiesWrapper. Massage
 * and training changes go to listeners passed to the subscribe methods, and each subscribe has a
 * matching unsubscribe taking the same listener type.
 */
package com.sysalio.connected.sdk.remoting.tc.seat;

import com.sysalio.connected.sdk.remoting.Adapter;
import com.sysalio.messaging.HeadUnitTypes;

/**
 * The <i>SeatControl</i> interface provides access to the capabilities to control the available seats.
 */
public interface SeatControlAdapter extends Adapter {
    void requestSeatCapabilities(SeatControlSeatCapabilitiesResponseListener listener, java.lang.Integer handle, HeadUnitTypes.SeatPosition seat);

    /**
     * The hash argument is the only parameter that keepaliveAdjustment and stopAdjustment take, so
     * a caller must keep the value passed here to make those later calls.
     */
    void startAdjustment(HeadUnitTypes.SeatPosition seat, HeadUnitTypes.SeatAdjustmentFunction function, HeadUnitTypes.SeatAdjustmentDirection direction,
            java.lang.Integer hash);

    void keepaliveAdjustment(java.lang.Integer hash);

    void stopAdjustment(java.lang.Integer hash);

    void saveAdjustment(HeadUnitTypes.SeatPosition seat, HeadUnitTypes.SeatMemorySlot memorySlot);

    void restoreAdjustment(HeadUnitTypes.SeatPosition seat, HeadUnitTypes.SeatMemorySlot memorySlot);

    void setMassageSettings(HeadUnitTypes.SeatPosition seat, HeadUnitTypes.SeatMassageProgram program, HeadUnitTypes.SeatVentilationLevel level);

    void subscribeSeatMassageEvents(SeatControlSeatMassageEventsChangedListener massageEventsListener);

    void unsubscribeSeatMassageEvents(SeatControlSeatMassageEventsChangedListener massageEventsListener);

    void setTrainingSettings(HeadUnitTypes.SeatPosition seat, HeadUnitTypes.SeatTrainingButton button);

    void subscribeSeatTrainingEvents(SeatControlSeatTrainingEventsChangedListener trainingEventsListener);

    void unsubscribeSeatTrainingEvents(SeatControlSeatTrainingEventsChangedListener trainingEventsListener);

}
