package com.sysalio.connected.touchcommand;

import com.sysalio.connected.car.CarDataException;

/**
 * Manager-side Touch Command interface for the central (MOST)
 * WiFi Touch Screen.
 * 
 * <p>
 * It allows to set and retrieve Touch Screen property values.
 * </p>
 * 
 */
public interface CarTouchCommandManager {

    /**
     * Gives control over a virtual iDrive instance
     */
    enum IDriveInstance {HEAD_UNIT, RSE_LEFT, RSE_RIGHT};

    // region Press/Long/Release

    /**
     * Menu button press
     */
    void menuButtonPress(IDriveInstance driveInstance);

    /**
     * Menu button long press
     */
    void menuButtonLongPress(IDriveInstance driveInstance);

    /**
     * Menu button release
     */
    void menuButtonRelease(IDriveInstance driveInstance);

    /**
     * Back button press
     */
    void backButtonPress(IDriveInstance driveInstance);

    /**
     * Back button long press
     */
    void backButtonLongPress(IDriveInstance driveInstance);

    /**
     * Back button release
     */
    void backButtonRelease(IDriveInstance driveInstance);

    /**
     * Central button press
     */
    void centralButtonPress(IDriveInstance driveInstance);

    /**
     * Central button long press
     */
    void centralButtonLongPress(IDriveInstance driveInstance);

    /**
     * Central button release
     */
    void centralButtonRelease(IDriveInstance driveInstance);

    /**
     * Central button rotate left
     */
    void centralButtonRotateLeft(IDriveInstance driveInstance);

    /**
     * Central button rotate right
     */
    void centralButtonRotateRight(IDriveInstance driveInstance);

    /**
     * Central button shift north press
     */
    void centralButtonShiftNorthPress(IDriveInstance driveInstance);

    /**
     * Central button shift north long press
     */
    void centralButtonShiftNorthLongPress(IDriveInstance driveInstance);

    /**
     * Central button shift north release
     */
    void centralButtonShiftNorthRelease(IDriveInstance driveInstance);

    /**
     * Central button shift east press
     */
    void centralButtonShiftEastPress(IDriveInstance driveInstance);

    /**
     * Central button shift east long press
     */
    void centralButtonShiftEastLongPress(IDriveInstance driveInstance);

    /**
     * Central button shift east release
     */
    void centralButtonShiftEastRelease(IDriveInstance driveInstance);

    /**
     * Central button shift south press
     */
    void centralButtonShiftSouthPress(IDriveInstance driveInstance);

    /**
     * Central button shift south long press
     */
    void centralButtonShiftSouthLongPress(IDriveInstance driveInstance);

    /**
     * Central button shift south release
     */
    void centralButtonShiftSouthRelease(IDriveInstance driveInstance);

    /**
     * Central button shift west press
     */
    void centralButtonShiftWestPress(IDriveInstance driveInstance);

    /**
     * Central button shift west long press
     */
    void centralButtonShiftWestLongPress(IDriveInstance driveInstance);

    /**
     * Central button shift west release
     */
    void centralButtonShiftWestRelease(IDriveInstance driveInstance);

    /**
     * Option button press
     */
    void optionButtonPress(IDriveInstance driveInstance);

    /**
     * Option button long press
     */
    void optionButtonLongPress(IDriveInstance driveInstance);

    /**
     * Option button release
     */
    void optionButtonRelease(IDriveInstance driveInstance);

    /**
     * CD button press
     */
    void cDButtonPress(IDriveInstance driveInstance);

    /**
     * CD button long press
     */
    void cDButtonLongPress(IDriveInstance driveInstance);

    /**
     * CD button release
     */
    void cDButtonRelease(IDriveInstance driveInstance);

    /**
     * Navi button press
     */
    void naviButtonPress(IDriveInstance driveInstance);

    /**
     * Navi button long press
     */
    void naviButtonLongPress(IDriveInstance driveInstance);

    /**
     * Navi button release
     */
    void naviButtonRelease(IDriveInstance driveInstance);

    /**
     * Radio button press
     */
    void radioButtonPress(IDriveInstance driveInstance);

    /**
     * Radio button long press
     */
    void radioButtonLongPress(IDriveInstance driveInstance);

    /**
     * Radio button release
     */
    void radioButtonRelease(IDriveInstance driveInstance);

    /**
     * Phone button press
     */
    void phoneButtonPress(IDriveInstance driveInstance);

    /**
     * Phone button long press
     */
    void phoneButtonLongPress(IDriveInstance driveInstance);

    /**
     * Phone button release
     */
    void phoneButtonRelease(IDriveInstance driveInstance);

    // endregion

    /**
     * Sets the value of a Car API property.
     * 
     * @param propertyName
     *            name of the property to set. Not null.
     * @param value
     *            string value of the property to be set. Not null.
     *  @throws IllegalArgumentException
     *             If propertyName is null or no property found for the
     *             given name.
     * @throws CarDataException
     *             If there is a problem with the car connection.
     */
    void setRawValue(String propertyName, String value) throws CarDataException,
            IllegalArgumentException;

    /**
     * Gets the value of a Car API property.
     * 
     * @param propertyName
     *            Name of the property to query. Not null.
     * @return Currently active value of the property. Could be null if there is
     *         no value received from car yet.
     * @throws CarDataException
     *             If there is a problem with server connection.
     */
    String getRawValue(String propertyName) throws CarDataException;

    /**
     * Adds a raw listener for a given property.
     * 
     * @param propertyName
     *            Name of the property to register listener for. Not null.
     * @param updateInterval
     *            update interval in milliseconds for the listener.
     * @param listener
     *            A {@link CarTouchCommandListener} implementation.
     * @throws IllegalArgumentException
     *             If propertyName or {@link CarTouchCommandListener} is null
     * @throws CarDataException
     *             If there is a problem with server connection or the listener
     *             is already registered for the property.
     */
    void addRawListener(String propertyName,
            int updateInterval,
            CarTouchCommandListener listener) throws CarDataException,
            IllegalArgumentException;

    /**
     * Removes a listener from a property. If no listener is registered no
     * action will be done and no exception will be raised.
     * 
     * @param propertyName
     *            Name of the property to remove listener from. Not null.
     * @throws CarDataException
     *             If there is a problem with server connection.
     */
    void removeRawListener(String propertyName) throws CarDataException;

    /**
     * Destroys the manager.
     */
    void destroy();
}
