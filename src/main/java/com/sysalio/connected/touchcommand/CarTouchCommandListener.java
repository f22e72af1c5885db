package com.sysalio.connected.touchcommand;

/**
 * A listener implementation for notifications of property changes. This listener can be registered
 * with {@link CarTouchCommandManager#addRawListener(String, int, CarTouchCommandListener)}.
 * 
 */
public interface CarTouchCommandListener {

    /**
     * Is called when a property changes, i.e. the underlying property value is changed by the car.
     * 
     * @param propertyName name of the property that has changed. Not null.
     * @param value the raw string value. Not null.
     * @param data byte stream of received data. Not null.
     */
    void onRawPropertyChanged(String propertyName, String value, byte[] data);

}
