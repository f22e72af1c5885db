package com.sysalio.connected.voice;

import com.sysalio.connected.CarContext;
import com.sysalio.connected.internal.remoting.ConnectionException;
import com.sysalio.connected.internal.remoting.PermissionDeniedException;
import com.sysalio.connected.internal.remoting.VoiceAdapter;
import com.sysalio.connected.internal.remoting.VoiceAdapterCallback;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.internal.util.MacAddressHelper;

import de.torvatec.idrive.BMWRemoting;

import java.nio.ByteOrder;
import java.util.Map;

import org.apache.etch.util.TimeoutException;

public class VoiceManager {

    private final VoiceAdapter mVoiceAdapter;
    private final VoiceAdapterCallback mCallback = new VoiceAdapterCallback() {

        @Override
        public void sessionStateChanged(int handle, BMWRemoting.VoiceSessionStateType state) {
            if (mEventListener != null) {
                // Maps by ordinal, so the remote enum order must match the 0, 1, 2 values of
                // VoiceStateType; an unknown ordinal yields null.
                mEventListener.onVoiceSessionStateChanged(VoiceStateType.toEnum(state.ordinal()));
            }
        }

    };
    private VoiceEventListener mEventListener;
    /**
     * -1 marks "no handle"; each public call creates one lazily before use.
     */
    private int mHandle = -1;
    private byte[] mBluetoothAddress;
    private String mDeviceId;
    private static final Logger logger = Logger.getLogger("connected.library.voice");

    /**
     * Creates a voice manager that starts voice sessions and tracks their status.
     * 
     * @param context the car context providing the voice adapter
     */
    public VoiceManager(CarContext context) {
        mVoiceAdapter = (VoiceAdapter) context.getCarConnection().getService("VOICE_ADAPTER");
        // Registered with -1 because no handle exists yet at construction.
        mVoiceAdapter.setVoiceAdapterCallback(mHandle, mCallback);
    }

    /**
     * Device id and Bluetooth address are read here, so they must be set before the first call
     * that creates the handle.
     */
    private void createVoiceHandle() {
        try {
            mHandle = mVoiceAdapter.create(mDeviceId, mBluetoothAddress);
        } catch (ConnectionException e) {
            // Timeouts are rethrown unchanged so callers can tell them apart from other connection
            // failures.
            if (e.getCause() instanceof TimeoutException) {
                throw e;
            }

            throw new IllegalStateException("Failed to connect to the voice manager", e);
        } catch (PermissionDeniedException e) {
            throw new IllegalStateException("Permission denied", e);
        }
    }

    private void destroyVoiceHandle() {
        try {
            mVoiceAdapter.dispose(mHandle);
        } catch (Exception e) {
            logger.e(e, "Failed to destroy voice handle");
        }

        mHandle = -1;
    }

    /**
     * Requests a voice session. State changes are reported to the registered
     * {@link VoiceEventListener}.
     * 
     * @param priority defines the priority of the session, either
     *            {@link VoicePriorityType#VOICE_SESSION_PRIORITY_HIGH} or
     *            {@link VoicePriorityType#VOICE_SESSION_PRIORITY_LOW}
     * @param parameters an optional map of parameters passed on with the request
     * @throws IllegalArgumentException if the priority is not supported
     */
    public void requestSession(int priority, Map parameters) {
        if (mHandle == -1) {
            createVoiceHandle();
        }

        BMWRemoting.VoicePriorityType voicePriority = null;
        // Accepts only 0 (low) and 1 (high), matching VoicePriorityType.
        switch (priority) {
            case 0:
                voicePriority = BMWRemoting.VoicePriorityType.VOICE_SESSION_PRIORITY_LOW;
                break;
            case 1:
                voicePriority = BMWRemoting.VoicePriorityType.VOICE_SESSION_PRIORITY_HIGH;
                break;
            default:
                throw new IllegalArgumentException("Unsupportet priority.");
        }
        mVoiceAdapter.requestSession(mHandle, voicePriority, parameters);
    }

    /**
     * Stops the current voice session.
     */
    public void stopSession() {
        if (mHandle == -1) {
            createVoiceHandle();
        }

        mVoiceAdapter.stopSession(mHandle);
    }

    /**
     * Register a listener to get session states.
     * 
     * @param listener may be null
     */
    public void setListener(VoiceEventListener listener) {
        if (mHandle == -1) {
            createVoiceHandle();
        }

        mEventListener = listener;
    }

    /**
     * Set the device Id of the application.
     * 
     * @param deviceId the application device id
     */
    public void setDeviceId(String deviceId) {
        mDeviceId = deviceId;
    }

    /**
     * Set the bluetooth Address.
     * 
     * @param bluetoothAddress the bluetooth address to set.
     */
    public void setBluetoothAddress(String bluetoothAddress) {
        // The address is converted once into a big-endian byte array for the adapter.
        mBluetoothAddress = MacAddressHelper.macToUInt64AsByteArray(bluetoothAddress,
                ByteOrder.BIG_ENDIAN);
    }

    /**
     * Destroy this voice manager and release its voice handle.
     */
    public void destroy() {
        destroyVoiceHandle();
    }
}
