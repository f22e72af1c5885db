/*
 * Wraps a PIA adapter from the car connection behind one lazily created handle and passes adapter
 * events on to a single listener. Token and device id are stored first and read only when a handle
 * is created, which happens on the first setListener, request, doImport or exportResult while
 * mHandle is -1. destroy disposes the handle and resets it to -1, so the next such call creates a
 * new one.
 */
package com.sysalio.connected.internal.pia;

import com.sysalio.connected.CarContext;
import com.sysalio.connected.internal.remoting.ConnectionException;
import com.sysalio.connected.internal.remoting.PermissionDeniedException;
import com.sysalio.connected.internal.remoting.PiaAdapter;
import com.sysalio.connected.internal.remoting.PiaAdapterCallback;
import com.sysalio.connected.internal.util.Logger;

import de.torvatec.idrive.BMWRemoting;

import org.apache.etch.util.TimeoutException;

/**
 * PIA service.
 * 
 */
public class PiaManager {

    private static final Logger logger = Logger.getLogger("connected.library.pia");

    private final PiaAdapter mPiaAdapter;

    private final PiaAdapterCallback mCallback = new PiaAdapterCallback() {

        @Override
        public void onEvent(int handle, BMWRemoting.PIAEvent piaEvent, byte[] vvtDataPki) {
            // The callback exists from construction on, before any listener is set, so events
            // arriving earlier are dropped.
            if (mEventListener != null) {
                // The remote event's ordinal is looked up as a PiaEvent code, so 0 becomes
                // PIA_READY; an ordinal above 6 gives the listener null.
                mEventListener.onEvent(PiaEvent.toEnum(piaEvent.ordinal()), vvtDataPki);
            }
        }
    };

    private int mHandle = -1;

    private PiaEventListener mEventListener;

    private String mToken;

    private String mDeviceId;

    public PiaManager(CarContext context) {
        mPiaAdapter = (PiaAdapter) context.getCarConnection().getService("PIA_ADAPTER");
        // Registered here with the handle value -1, before any handle exists.
        mPiaAdapter.setPiaAdapterCallback(mHandle, mCallback);
    }

    private void createPiaHandle() {
        try {
            // Reads mToken and mDeviceId at this moment, so setToken and setDeviceId must come
            // before the first call that creates the handle.
            mHandle = mPiaAdapter.create(mToken, mDeviceId);
        } catch (ConnectionException e) {
            // A ConnectionException caused by a timeout reaches the caller as is; any other
            // becomes an IllegalStateException with the original as cause.
            if (e.getCause() instanceof TimeoutException) {
                // timeouts are passed on unchanged
                throw e;
            }
            throw new IllegalStateException("Failed to connect to PIA service", e);
        } catch (PermissionDeniedException e) {
            throw new IllegalStateException("Permission denied", e);
        }
    }

    private void destroyPiaHandle() {
        try {
            mPiaAdapter.dispose(mHandle);
        } catch (Exception e) {
            logger.e(e, "Failed to destroy PIA handle");
        }
        // Reset even when dispose threw, so a later call starts over with a fresh handle.
        mHandle = -1;
    }

    /**
     * Set an event listener for PIA events.
     * 
     * @param listener
     */
    public void setListener(PiaEventListener listener) {
        if (mHandle == -1) {
            // If handle creation throws, the new listener is not stored.
            createPiaHandle();
        }
        mEventListener = listener;
    }

    /**
     * Request PIA data.
     * 
     * @param piaTag
     */
    public void request(byte[] piaTag) {
        if (mHandle == -1) {
            createPiaHandle();
        }
        mPiaAdapter.request(mHandle, piaTag);
    }

    /**
     * Do some data import via PIA.
     * 
     * @param vvtDataPki
     */
    public void doImport(byte[] vvtDataPki) {
        if (mHandle == -1) {
            createPiaHandle();
        }
        mPiaAdapter.doImport(mHandle, vvtDataPki);
    }

    /**
     * Send PIA export result.
     * 
     * @param cancelRequest
     */
    public void exportResult(boolean cancelRequest) {
        if (mHandle == -1) {
            createPiaHandle();
        }
        mPiaAdapter.exportResult(mHandle, cancelRequest);
    }

    /**
     * @param token
     *            the token to set
     */
    public void setToken(String token) {
        mToken = token;
    }

    /**
     * @param deviceId
     *            the deviceId to set
     */
    public void setDeviceId(String deviceId) {
        mDeviceId = deviceId;
    }

    /**
     * Destroys the PiaHandle.
     */
    public void destroy() {
        destroyPiaHandle();
    }
}
