/*
 * Turns controller button actions into small JSON strings and writes them to the car through an
 * InternalCarDataManager, and also relays raw property reads, writes and change notifications.
 * Each button method picks an IDriveButtons constant and a value, which is either an
 * IDriveCommands ordinal or ±1 for rotation. createJsonCommand fills HMI_IDRIVE_COMMAND with the
 * instance ordinal, the button ordinal and that value, and every button method writes the result
 * to property id 95 with setValue. Raw listeners are kept in mListeners keyed by property name,
 * and mCallback, given to the data manager at construction, looks each change up there.
 */
package com.sysalio.connected.internal.touchcommand;

import com.sysalio.connected.CarContext;
import com.sysalio.connected.car.CarDataException;
import com.sysalio.connected.internal.car.InternalCarDataManager;
import com.sysalio.connected.internal.remoting.CdsAdapterCallback;
import com.sysalio.connected.touchcommand.CarTouchCommandListener;
import com.sysalio.connected.touchcommand.CarTouchCommandManager;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * <p>
 * Package: com.sysalio.connected.internal.touchcommand
 * </p>
 * <p>
 * Description: Manages iDrive commands that can be sent to the car.
 * </p>
 */
public class InternalCarTouchCommandManager implements CarTouchCommandManager {

    /**
     * The three %d slots take the instance ordinal, the button ordinal and the value, in that
     * order; instance ordinal 0 with IE_BackButton (2) and PRESSED (1) gives
     * {"iDrive":{"instance":0,"command":2,"value":1}}.
     */
    private static final String HMI_IDRIVE_COMMAND =
            "{\"iDrive\":{\"instance\":%d,\"command\":%d,\"value\":%d}}";

    /**
     * <p>
     * Description: Set of possible iDrive commands that can be sent to the car.
     * </p>
     */
    private enum IDriveCommands {
        /**
         * Only ordinals are sent, so this order fixes the values RELEASED=0, PRESSED=1 and
         * LONG_PRESSED=2; reordering or inserting constants changes what the car receives.
         */
        RELEASED, PRESSED, LONG_PRESSED;
    }

    /**
     * <p>
     * Description: Set of possible iDrive handlers that can be called to
     * execute a command on the car.
     * </p>
     */
    private enum IDriveButtons {
        /**
         * Ordinals become the command number: IE_none is 0, IE_MenuButton 1, IE_Rotation 13 and
         * IE_Reserved5 20, so new constants must go at the end to keep existing numbers.
         */
        IE_none, IE_MenuButton, IE_BackButton, IE_OptionButton, IE_CDButton, IE_RadioButton,
        IE_TelButton, IE_NaviButton, IE_CentralButton, IE_ShiftNorth, IE_ShiftSouth, IE_ShiftWest,
        IE_ShiftEast, IE_Rotation, IE_FondOnOffButton, IE_FondSelectButton, IE_Reserved1,
        IE_Reserved2, IE_Reserved3, IE_Reserved4, IE_Reserved5;
    }

    /**
     * Holds one listener per property name; a second addRawListener for the same name replaces the
     * earlier listener.
     */
    private final Map<String, CarTouchCommandListener> mListeners =
            new HashMap<String, CarTouchCommandListener>();

    /** The data manager to send commands to the car. */
    private InternalCarDataManager mCarDataManager;

    /**
     * Adapter callback listening for property changes in order to forward the
     * new value to the registered listener.
     **/
    private final CdsAdapterCallback mCallback = new CdsAdapterCallback() {

        // Only the property source and value reach the listener; the hash and adapter source are
        // dropped, and a text-only change arrives with null binary data.
        @Override
        public void onPropertyChanged(int propertyHash, String adapterSource,
                String propertySource, String value) {
            // The lookup uses propertySource, so it matches only when that string equals the name
            // given to addRawListener.
            CarTouchCommandListener l = mListeners.get(propertySource);

            // Changes for names with no entry, including names removed by removeRawListener, are
            // ignored.
            if (l != null) {
                l.onRawPropertyChanged(propertySource, value, null);
            }
        }

        @Override
        public void onPropertyChangedBinary(int propertyHash, String adapterSource,
                String propertySource, String value, byte[] binaryData) {
            CarTouchCommandListener l = mListeners.get(propertySource);

            if (l != null) {
                // Routed the same way as onPropertyChanged, but the binary payload is passed on as
                // received.
                l.onRawPropertyChanged(propertySource, value, binaryData);
            }
        }

    };

    /**
     * Constructor.
     * 
     * @param context
     *            the car context
     */
    public InternalCarTouchCommandManager(CarContext context) {
        // mCallback is a field initialiser, which runs before this constructor body, so it is
        // already set when passed to the data manager.
        mCarDataManager = new InternalCarDataManager(context, mCallback);
    }

    @Override
    public void menuButtonPress(IDriveInstance instance) {
        // Every button method writes to property id 95; only the button constant and the value
        // differ.
        mCarDataManager.setValue(95,
                createJsonCommand(instance, IDriveButtons.IE_MenuButton,
                        IDriveCommands.PRESSED.ordinal()));
    }

    @Override
    public void menuButtonLongPress(IDriveInstance instance) {
        // LONG_PRESSED is ordinal 2, so this sends command 1 with value 2.
        mCarDataManager.setValue(95,
                createJsonCommand(instance, IDriveButtons.IE_MenuButton,
                        IDriveCommands.LONG_PRESSED.ordinal()));
    }

    @Override
    public void menuButtonRelease(IDriveInstance instance) {
        // RELEASED is ordinal 0, so a release sends value 0.
        mCarDataManager.setValue(95,
                createJsonCommand(instance, IDriveButtons.IE_MenuButton,
                        IDriveCommands.RELEASED.ordinal()));
    }

    @Override
    public void backButtonPress(IDriveInstance instance) {
        // IE_BackButton is ordinal 2, so this sends command 2 with value 1.
        mCarDataManager.setValue(95,
                createJsonCommand(instance, IDriveButtons.IE_BackButton,
                        IDriveCommands.PRESSED.ordinal()));
    }

    @Override
    public void backButtonLongPress(IDriveInstance instance) {
        mCarDataManager.setValue(95,
                createJsonCommand(instance, IDriveButtons.IE_BackButton,
                        IDriveCommands.LONG_PRESSED.ordinal()));
    }

    @Override
    public void backButtonRelease(IDriveInstance instance) {
        mCarDataManager.setValue(95,
                createJsonCommand(instance, IDriveButtons.IE_BackButton,
                        IDriveCommands.RELEASED.ordinal()));
    }

    @Override
    public void optionButtonPress(IDriveInstance instance) {
        mCarDataManager.setValue(95,
                createJsonCommand(instance, IDriveButtons.IE_OptionButton,
                        IDriveCommands.PRESSED.ordinal()));
    }

    @Override
    public void optionButtonLongPress(IDriveInstance instance) {
        mCarDataManager.setValue(95,
                createJsonCommand(instance, IDriveButtons.IE_OptionButton,
                        IDriveCommands.LONG_PRESSED.ordinal()));
    }

    @Override
    public void optionButtonRelease(IDriveInstance instance) {
        mCarDataManager.setValue(95,
                createJsonCommand(instance, IDriveButtons.IE_OptionButton,
                        IDriveCommands.RELEASED.ordinal()));
    }

    @Override
    public void cDButtonPress(IDriveInstance instance) {
        // IE_CDButton is ordinal 4.
        mCarDataManager.setValue(95,
                createJsonCommand(instance, IDriveButtons.IE_CDButton,
                        IDriveCommands.PRESSED.ordinal()));
    }

    @Override
    public void cDButtonLongPress(IDriveInstance instance) {
        mCarDataManager.setValue(95,
                createJsonCommand(instance, IDriveButtons.IE_CDButton,
                        IDriveCommands.LONG_PRESSED.ordinal()));
    }

    @Override
    public void cDButtonRelease(IDriveInstance instance) {
        mCarDataManager.setValue(95,
                createJsonCommand(instance, IDriveButtons.IE_CDButton,
                        IDriveCommands.RELEASED.ordinal()));
    }

    @Override
    public void radioButtonPress(IDriveInstance instance) {
        // IE_RadioButton is ordinal 5.
        mCarDataManager.setValue(95,
                createJsonCommand(instance, IDriveButtons.IE_RadioButton,
                        IDriveCommands.PRESSED.ordinal()));
    }

    @Override
    public void radioButtonLongPress(IDriveInstance instance) {
        mCarDataManager.setValue(95,
                createJsonCommand(instance, IDriveButtons.IE_RadioButton,
                        IDriveCommands.LONG_PRESSED.ordinal()));
    }

    @Override
    public void radioButtonRelease(IDriveInstance instance) {
        mCarDataManager.setValue(95,
                createJsonCommand(instance, IDriveButtons.IE_RadioButton,
                        IDriveCommands.RELEASED.ordinal()));
    }

    @Override
    public void phoneButtonPress(IDriveInstance instance) {
        // The phone methods use IE_TelButton, which is ordinal 6.
        mCarDataManager.setValue(95,
                createJsonCommand(instance, IDriveButtons.IE_TelButton,
                        IDriveCommands.PRESSED.ordinal()));
    }

    @Override
    public void phoneButtonLongPress(IDriveInstance instance) {
        mCarDataManager.setValue(95,
                createJsonCommand(instance, IDriveButtons.IE_TelButton,
                        IDriveCommands.LONG_PRESSED.ordinal()));
    }

    @Override
    public void phoneButtonRelease(IDriveInstance instance) {
        mCarDataManager.setValue(95,
                createJsonCommand(instance, IDriveButtons.IE_TelButton,
                        IDriveCommands.RELEASED.ordinal()));
    }

    @Override
    public void naviButtonPress(IDriveInstance instance) {
        // IE_NaviButton is ordinal 7.
        mCarDataManager.setValue(95,
                createJsonCommand(instance, IDriveButtons.IE_NaviButton,
                        IDriveCommands.PRESSED.ordinal()));
    }

    @Override
    public void naviButtonLongPress(IDriveInstance instance) {
        mCarDataManager.setValue(95,
                createJsonCommand(instance, IDriveButtons.IE_NaviButton,
                        IDriveCommands.LONG_PRESSED.ordinal()));
    }

    @Override
    public void naviButtonRelease(IDriveInstance instance) {
        mCarDataManager.setValue(95,
                createJsonCommand(instance, IDriveButtons.IE_NaviButton,
                        IDriveCommands.RELEASED.ordinal()));
    }

    @Override
    public void centralButtonPress(IDriveInstance instance) {
        // IE_CentralButton is ordinal 8.
        mCarDataManager.setValue(95,
                createJsonCommand(instance, IDriveButtons.IE_CentralButton,
                        IDriveCommands.PRESSED.ordinal()));
    }

    @Override
    public void centralButtonLongPress(IDriveInstance instance) {
        mCarDataManager.setValue(95,
                createJsonCommand(instance, IDriveButtons.IE_CentralButton,
                        IDriveCommands.LONG_PRESSED.ordinal()));
    }

    @Override
    public void centralButtonRelease(IDriveInstance instance) {
        mCarDataManager.setValue(95,
                createJsonCommand(instance, IDriveButtons.IE_CentralButton,
                        IDriveCommands.RELEASED.ordinal()));
    }

    @Override
    public void centralButtonShiftNorthPress(IDriveInstance instance) {
        // Each shift direction is a separate button rather than a value: north is command 9 and
        // south is command 10.
        mCarDataManager.setValue(95,
                createJsonCommand(instance, IDriveButtons.IE_ShiftNorth,
                        IDriveCommands.PRESSED.ordinal()));
    }

    @Override
    public void centralButtonShiftNorthLongPress(IDriveInstance instance) {
        mCarDataManager.setValue(95,
                createJsonCommand(instance, IDriveButtons.IE_ShiftNorth,
                        IDriveCommands.LONG_PRESSED.ordinal()));
    }

    @Override
    public void centralButtonShiftNorthRelease(IDriveInstance instance) {
        mCarDataManager.setValue(95,
                createJsonCommand(instance, IDriveButtons.IE_ShiftNorth,
                        IDriveCommands.RELEASED.ordinal()));
    }

    @Override
    public void centralButtonShiftSouthPress(IDriveInstance instance) {
        mCarDataManager.setValue(95,
                createJsonCommand(instance, IDriveButtons.IE_ShiftSouth,
                        IDriveCommands.PRESSED.ordinal()));
    }

    @Override
    public void centralButtonShiftSouthLongPress(IDriveInstance instance) {
        mCarDataManager.setValue(95,
                createJsonCommand(instance, IDriveButtons.IE_ShiftSouth,
                        IDriveCommands.LONG_PRESSED.ordinal()));
    }

    @Override
    public void centralButtonShiftSouthRelease(IDriveInstance instance) {
        mCarDataManager.setValue(95,
                createJsonCommand(instance, IDriveButtons.IE_ShiftSouth,
                        IDriveCommands.RELEASED.ordinal()));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void centralButtonShiftEastPress(IDriveInstance instance) {
        // East is command 12 and west is command 11; the numbers follow the enum order, not the
        // order of these methods.
        mCarDataManager.setValue(95,
                createJsonCommand(instance, IDriveButtons.IE_ShiftEast,
                        IDriveCommands.PRESSED.ordinal()));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void centralButtonShiftEastLongPress(IDriveInstance instance) {
        mCarDataManager.setValue(95,
                createJsonCommand(instance, IDriveButtons.IE_ShiftEast,
                        IDriveCommands.LONG_PRESSED.ordinal()));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void centralButtonShiftEastRelease(IDriveInstance instance) {
        mCarDataManager.setValue(95,
                createJsonCommand(instance, IDriveButtons.IE_ShiftEast,
                        IDriveCommands.RELEASED.ordinal()));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void centralButtonShiftWestPress(IDriveInstance instance) {
        mCarDataManager.setValue(95,
                createJsonCommand(instance, IDriveButtons.IE_ShiftWest,
                        IDriveCommands.PRESSED.ordinal()));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void centralButtonShiftWestLongPress(IDriveInstance instance) {
        mCarDataManager.setValue(95,
                createJsonCommand(instance, IDriveButtons.IE_ShiftWest,
                        IDriveCommands.LONG_PRESSED.ordinal()));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void centralButtonShiftWestRelease(IDriveInstance instance) {
        mCarDataManager.setValue(95,
                createJsonCommand(instance, IDriveButtons.IE_ShiftWest,
                        IDriveCommands.RELEASED.ordinal()));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void centralButtonRotateLeft(IDriveInstance instance) {
        // Rotation takes no IDriveCommands value; the value is a signed step, so left sends
        // command 13 with value -1.
        mCarDataManager.setValue(95,
                createJsonCommand(instance, IDriveButtons.IE_Rotation, -1));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void centralButtonRotateRight(IDriveInstance instance) {
        // With %d, +1 is written as 1, which means one step to the right.
        mCarDataManager.setValue(95,
                createJsonCommand(instance, IDriveButtons.IE_Rotation, +1));
    }

    /**
     * Create a valid iDrive json command.
     * 
     * @param instance
     *            the instance where the command should be executed
     * @param button
     *            the button
     * @param value
     *            the value, depends on the button
     * @return the json command
     */
    private String createJsonCommand(IDriveInstance instance, IDriveButtons button, int value) {
        // Both ordinal() calls dereference their arguments, so a null instance or button throws
        // NullPointerException before anything is sent.
        String data =
                String.format(HMI_IDRIVE_COMMAND, instance.ordinal(), button.ordinal(), value);

        return data;
    }

    @Override
    public String getRawValue(String propertyName) throws CarDataException {
        // Each call makes a fresh random UUID, so two reads of the same property carry different
        // request ids.
        String requestId = UUID.randomUUID().toString();
        return mCarDataManager.getRawValue(propertyName, requestId);
    }

    @Override
    public void setRawValue(String propertyName, String value) throws CarDataException,
            IllegalArgumentException {
        // Passed straight on; this method itself neither checks the name nor catches anything.
        mCarDataManager.setRawValue(propertyName, value);
    }

    public void setRawValueBinary(String propertyName, String data, byte[] value)
            throws CarDataException,
            IllegalArgumentException {
        // Passes the text part and the byte payload together to the data manager without checking
        // either.
        mCarDataManager.setRawValueBinary(propertyName, data, value);
    }

    @Override
    public void destroy() {
        // The null check makes destroy safe to repeat: the first call destroys and clears the
        // manager, and later calls do nothing.
        if (mCarDataManager != null) {
            mCarDataManager.destroy();
            mCarDataManager = null;
        }
    }

    @Override
    public void addRawListener(String propertyName, int updateInterval,
            CarTouchCommandListener listener) throws CarDataException, IllegalArgumentException {
        // put replaces any listener already held for this name; updateInterval goes only to the
        // data manager.
        mListeners.put(propertyName, listener);
        mCarDataManager.addRawListener(propertyName, updateInterval);
    }

    @Override
    public void removeRawListener(String propertyName) throws CarDataException {
        // Removes only the local entry, so mCallback drops later changes for this name; a name
        // that was never added does nothing.
        if (mListeners.containsKey(propertyName))
            mListeners.remove(propertyName);
    }

}
