/*
 * Drives map import, highlight, overlay, mode and remove commands on the head unit through a
 * MapAdapter handle, tracking state so calls happen in the required order. setListener creates the
 * handle lazily and registers a callback; head-unit events then set the ready flag, move the state
 * between READY, IMPORTING and REMOVING, and are forwarded to the listener. Every command first
 * requires the ready flag; importData, abortImport and finalizeImport also require IMPORTING, and
 * remove requires READY. destroy disposes the handle and resets the fields so a later setListener
 * starts over.
 */
package com.sysalio.connected.internal.map;

import com.sysalio.connected.CarContext;
import com.sysalio.connected.internal.remoting.ConnectionException;
import com.sysalio.connected.internal.remoting.MapAdapter;
import com.sysalio.connected.internal.remoting.MapAdapterCallback;
import com.sysalio.connected.internal.remoting.PermissionDeniedException;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.ui.CarUiException;
import com.sysalio.connected.ui.map.MapEvent;
import com.sysalio.connected.ui.map.MapEventListener;
import com.sysalio.connected.ui.map.MapManager;

import de.torvatec.idrive.BMWRemoting;

public class MapManagerImpl implements MapManager {

    private final static Logger sLogger = Logger
            .getLogger("connected.library.map");

    private enum State {
        UNDEFINED, READY, IMPORTING, REMOVING
    }

    private final MapAdapter mMapAdapter;

    /**
     * -1 means no handle exists; setListener creates one only then, and destroyMapHandle restores
     * -1.
     */
    private int mHandle = -1;

    /**
     * When true, isMapReady passes even before MAP_READY has arrived.
     */
    private boolean mForceIt;

    private MapEventListener mEventListener;

    /**
     * Written both by the commands below and by the callback, so it reflects whichever happened
     * last.
     */
    private State mCurrentState = State.UNDEFINED;

    /**
     * Set only by the MAP_READY event and cleared only by destroy; it stays true across imports
     * and removals.
     */
    private boolean mIsMapReady = false;

    public MapManagerImpl(CarContext context) {
        sLogger.d("Constructor");
        mMapAdapter = (MapAdapter) context.getCarConnection().getService(
                "MAP_ADAPTER");
    }

    private final MapAdapterCallback mCallback = new MapAdapterCallback() {

        @Override
        public void onEvent(int handle, int requestId,
                            BMWRemoting.MapEvent event) {
            // The remoting event is converted to the public MapEvent by ordinal, so both enums
            // must list their values in the same order.
            if (MapEvent.toEnum(event.ordinal()) == MapEvent.MAP_READY) {
                mIsMapReady = true;
            }
            sLogger.d("MapAdapterCallback.onEvent(%d, %d, %s) mCurrentState=%s",
                    handle, requestId, event, mCurrentState);
            // MAP_IMPORT_READY opens an import; abort, import done and delete done all return to
            // READY, which also ends the REMOVING phase started by remove. Other events leave the
            // state as it is.
            switch (event) {
            case MAP_READY:
                mCurrentState = State.READY;
                break;
            case MAP_IMPORT_READY:
                mCurrentState = State.IMPORTING;
                break;
            case MAP_IMPORT_ABORT:
                mCurrentState = State.READY;
                break;
            case MAP_IMPORT_DONE:
                mCurrentState = State.READY;
                break;
            case MAP_DELETE_DONE:
                mCurrentState = State.READY;
                break;
            default:
                break;
            }
            // The state is updated before the listener runs, so a listener can issue the next
            // command from inside onEvent.
            if (mEventListener != null) {
                mEventListener.onEvent(requestId, MapEvent.toEnum(event
                        .ordinal()));
            }
        }
    };

    @Override
    public void setListener(MapEventListener listener)
            throws CarUiException, ConnectionException, PermissionDeniedException {
        mEventListener = listener;

        // A repeated setListener only swaps the listener; the existing handle and callback
        // registration are kept.
        if (mHandle == -1) {
            createMapHandle();
        }
        sLogger.d("setListener() mHandle = %d", mHandle);
    }

    @Override
    public int initializeImport(int importId, String fileName,
            int size) throws CarUiException, ConnectionException, IllegalStateException {
        if (!isMapReady()) {
            throw new IllegalStateException(
                    "MapManager has not been initialized yet. You have to wait for the MAP_READY event");
        }
        sLogger.d("initializeImport(%d, %d, %s, %d)", mHandle, importId,
                fileName, size);
        int handle = mMapAdapter.initializeImport(mHandle, importId,
                fileName, size);
        // IMPORTING is set as soon as the adapter call returns, without waiting for
        // MAP_IMPORT_READY, so importData is accepted right after this; if the adapter throws, the
        // state is unchanged.
        mCurrentState = State.IMPORTING;
        return handle;
    }

    @Override
    public void importData(int importId, int seqNum, byte[] data)
            throws CarUiException, ConnectionException, IllegalStateException {
        if (!isMapReady()) {
            throw new IllegalStateException(
                    "MapManager has not been initialized yet. You have to wait for the MAP_READY event");
        }
        if (mCurrentState != State.IMPORTING) {
            throw new IllegalStateException(
                    "File import has not been initialized yet. You have to wait for the MAP_IMPORT_READY event");
        }
        sLogger.d("importData(%d, %d, %d)", mHandle, importId, seqNum);
        mMapAdapter.importData(mHandle, importId, seqNum, data);
    }

    @Override
    public void abortImport(int importId, int errorCode) throws CarUiException, ConnectionException, IllegalStateException {
        if (!isMapReady()) {
            throw new IllegalStateException(
                    "MapManager has not been initialized yet. You have to wait for the MAP_READY event");
        }
        if (mCurrentState != State.IMPORTING) {
            throw new IllegalStateException(
                    "File import has not been initialized yet. You have to wait for the MAP_IMPORT_READY event");
        }
        sLogger.d("abortImport(%d, %d, %d)", mHandle, importId, errorCode);
        // READY is set before the adapter call, so even if the abort throws, further importData
        // calls are rejected.
        mCurrentState = State.READY;
        mMapAdapter.abortImport(mHandle, importId, errorCode);
    }

    @Override
    public void finalizeImport(int importId)
            throws CarUiException, ConnectionException, IllegalStateException {
        if (!isMapReady()) {
            throw new IllegalStateException(
                    "MapManager has not been initialized yet. You have to wait for the MAP_READY event");
        }
        if (mCurrentState != State.IMPORTING) {
            throw new IllegalStateException(
                    "File import has not been initialized yet. You have to wait for the MAP_IMPORT_READY event");
        }
        sLogger.d("finalizeImport(%d, %d)", mHandle, importId);
        // As in abortImport, READY is set first, so importData is rejected afterwards even if
        // finalizing throws.
        mCurrentState = State.READY;
        mMapAdapter.finalizeImport(mHandle, importId);
    }

    @Override
    public void highlight(String type, short style, String name)
            throws CarUiException, ConnectionException, IllegalStateException {
        if (!isMapReady()) {
            throw new IllegalStateException(
                    "MapManager has not been initialized yet");
        }
        sLogger.d("highlight(%d, %s, %s, %s)", mHandle, type, style, name);
        mMapAdapter.highlight(mHandle, type, style, name);
    }

    @Override
    public void showOverlay(String type, short version)
            throws CarUiException, ConnectionException, IllegalStateException {
        if (!isMapReady()) {
            throw new IllegalStateException(
                    "MapManager has not been initialized yet");
        }
        sLogger.d("showOverlay(%d, %s, %s)", mHandle, type, version);
        mMapAdapter.showOverlay(mHandle, type, version);
    }

    @Override
    public void hideOverlay(String type, short version)
            throws CarUiException, ConnectionException, IllegalStateException {
        if (!isMapReady()) {
            throw new IllegalStateException(
                    "MapManager has not been initialized yet");
        }
        sLogger.d("hideOverlay(%d, %s, %s)", mHandle, type, version);
        mMapAdapter.hideOverlay(mHandle, type, version);
    }

    /**
     * Sets the map mode given as an index into {@link BMWRemoting.MapMode}.
     *
     * @param mode
     * @throws CarUiException
     * @throws ConnectionException
     * @throws IllegalStateException
     */
    @Override
    public void setMode(int mode) throws CarUiException,
            ConnectionException, IllegalStateException {
        if (!isMapReady()) {
            throw new IllegalStateException(
                    "MapManager has not been initialized yet");
        }
        // mode is a raw index into MapMode.values(): mode 1 selects the second constant, and a
        // negative or too-large value throws ArrayIndexOutOfBoundsException here, before the
        // adapter is called.
        sLogger.d("setMode(%d, %s)", mHandle, BMWRemoting.MapMode.values()[mode]);
        mMapAdapter.setMode(mHandle, BMWRemoting.MapMode.values()[mode]);
    }

    @Override
    public boolean remove(String namespace) throws CarUiException,
            ConnectionException, IllegalStateException {
        if (!isMapReady()) {
            throw new IllegalStateException(
                    "MapManager has not been initialized yet");
        }
        // Only READY passes, which rejects a second remove until MAP_DELETE_DONE arrives, and
        // rejects UNDEFINED when mForceIt bypassed the ready flag.
        if (mCurrentState != State.READY) {
            throw new IllegalStateException(
                    "File import in progress. You have to abort importing before calling this method.");
        }
        sLogger.d("remove(%d, %s) state=%s", mHandle, namespace, mCurrentState);
        mMapAdapter.remove(mHandle, namespace);
        // REMOVING is set only after the adapter call returns; the result is true whenever no
        // exception was thrown.
        mCurrentState = State.REMOVING;
        return true;
    }

    private boolean isMapReady() {
        return mIsMapReady || mForceIt;
    }

    /**
     * Destroy MapManager instance.
     *
     */
    public void destroy() {
        // Clearing the flag first makes every command throw IllegalStateException, unless mForceIt
        // is set, until a new MAP_READY arrives.
        mIsMapReady = false;
        destroyMapHandle();
    }

    /**
     * Creates, registers Map handle.
     *
     */
    private void createMapHandle() {
        try {
            sLogger.d("createMapHandle()");
            // mHandle is assigned before the callback is registered, so if registration throws,
            // the handle stays set and later setListener calls do not create another.
            mHandle = mMapAdapter.create();
            sLogger.d("mMapAdapter.setMapAdapterCallback(%d, %s)", mHandle,
                    mCallback);
            mMapAdapter.setMapAdapterCallback(mHandle, mCallback);
        } catch (CarUiException | PermissionDeniedException e) {
            sLogger.w("Failed to connect to MAP service", e);
            // The failure is logged and rethrown unchanged, so setListener callers see the
            // original exception.
            throw e;
        }
    }

    private void destroyMapHandle() {
        try {
            sLogger.d("mMapAdapter.dispose(%d)", mHandle);
            // Any dispose failure is only logged, so destroy does not throw and the reset below
            // always runs.
            mMapAdapter.dispose(mHandle);
        } catch (Exception e) {
            sLogger.e(e, "Failed to destroy MAP handle");
        }
        mCurrentState = State.UNDEFINED;
        mHandle = -1;
    }

}
