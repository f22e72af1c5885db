package com.sysalio.connected.car;

/**
 * Used for event lifecycle callbacks on changing data.
 */
public interface CarDataEventListener {

    /**
     * Called when the data changes for which the listener is registered.
     *
     * @param event
     *            carData event describing the change.
     */
    void onCarDataChanged(CarDataEvent event);

}
