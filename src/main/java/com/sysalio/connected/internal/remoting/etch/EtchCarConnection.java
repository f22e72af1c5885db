/*
 * Bridges the library's adapter interfaces to a remote server reached over an Etch TCP session,
 * and carries that server's callbacks back to app listeners. Outgoing calls run from an adapter
 * method through assertMainThread to mRemoteServer, and most adapters rewrap the Etch exceptions
 * as CarAudioException, CarUiException, CarDataException, ConnectionException or
 * PermissionDeniedException. A TimeoutException also sets mConnectionTimedOut, and from then on
 * every call that goes through assertMainThread fails until connect succeeds again. Incoming calls
 * arrive on ServerCallback, which looks up the listener stored by the matching adapter and posts
 * the listener call to the car thread's Looper. The object must be built on the car thread,
 * because that thread id is the one assertMainThread accepts. connect must run before any adapter
 * call, because mRemoteServer is only set there.
 */
package com.sysalio.connected.internal.remoting.etch;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.sysalio.connected.CalledFromWrongCarThreadException;
import com.sysalio.connected.CarApplication;
import com.sysalio.connected.CarContext;
import com.sysalio.connected.Connected;
import com.sysalio.connected.Version;
import com.sysalio.connected.car.CarDataException;
import com.sysalio.connected.internal.limitation.LimitationAdapter;
import com.sysalio.connected.internal.remoting.AmAdapter;
import com.sysalio.connected.internal.remoting.AmAdapterCallback;
import com.sysalio.connected.internal.remoting.AudioAdapter;
import com.sysalio.connected.internal.remoting.AudioAdapterCallback;
import com.sysalio.connected.internal.remoting.CapabilityAdapter;
import com.sysalio.connected.internal.remoting.CarConnection;
import com.sysalio.connected.internal.remoting.CdsAdapter;
import com.sysalio.connected.internal.remoting.CdsAdapterCallback;
import com.sysalio.connected.internal.remoting.ConnectionException;
import com.sysalio.connected.internal.remoting.DiagnoseAdapter;
import com.sysalio.connected.internal.remoting.MapAdapter;
import com.sysalio.connected.internal.remoting.MapAdapterCallback;
import com.sysalio.connected.internal.remoting.PermissionDeniedException;
import com.sysalio.connected.internal.remoting.PersistAdapter;
import com.sysalio.connected.internal.remoting.PiaAdapter;
import com.sysalio.connected.internal.remoting.PiaAdapterCallback;
import com.sysalio.connected.internal.remoting.RemoteControlAdapter;
import com.sysalio.connected.internal.remoting.RemoteControlAdapterCallback;
import com.sysalio.connected.internal.remoting.RhmiAdapter;
import com.sysalio.connected.internal.remoting.RhmiAdapterCallback;
import com.sysalio.connected.internal.remoting.SasAdapter;
import com.sysalio.connected.internal.remoting.VRSAdapter;
import com.sysalio.connected.internal.remoting.VRSAdapterCallback;
import com.sysalio.connected.internal.remoting.VehicleDiagnosticsAdapter;
import com.sysalio.connected.internal.remoting.VehicleDiagnosticsAdapterCallback;
import com.sysalio.connected.internal.remoting.VoiceAdapter;
import com.sysalio.connected.internal.remoting.VoiceAdapterCallback;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.media.CarAudioException;
import com.sysalio.connected.ui.CarUiException;

import de.torvatec.idrive.BMWRemoting;
import de.torvatec.idrive.BMWRemoting.AMEvent;
import de.torvatec.idrive.BMWRemoting.AVButtonEvent;
import de.torvatec.idrive.BMWRemoting.AVConnectionType;
import de.torvatec.idrive.BMWRemoting.AVPlayerState;
import de.torvatec.idrive.BMWRemoting.ButtonState;
import de.torvatec.idrive.BMWRemoting.IllegalArgumentException;
import de.torvatec.idrive.BMWRemoting.IllegalStateException;
import de.torvatec.idrive.BMWRemoting.LockEvent;
import de.torvatec.idrive.BMWRemoting.MapEvent;
import de.torvatec.idrive.BMWRemoting.MapMode;
import de.torvatec.idrive.BMWRemoting.PIAEvent;
import de.torvatec.idrive.BMWRemoting.PersistentResourceType;
import de.torvatec.idrive.BMWRemoting.PlaybackState;
import de.torvatec.idrive.BMWRemoting.PlaylistCommand;
import de.torvatec.idrive.BMWRemoting.RHMIMetaData;
import de.torvatec.idrive.BMWRemoting.RHMIResourceType;
import de.torvatec.idrive.BMWRemoting.RHMIVersion;
import de.torvatec.idrive.BMWRemoting.RotaryTilt;
import de.torvatec.idrive.BMWRemoting.SecurityException;
import de.torvatec.idrive.BMWRemoting.ServiceException;
import de.torvatec.idrive.BMWRemoting.SkipState;
import de.torvatec.idrive.BMWRemoting.VDSDiagnosticsType;
import de.torvatec.idrive.BMWRemoting.VRSEvent;
import de.torvatec.idrive.BMWRemoting.VersionInfo;
import de.torvatec.idrive.BMWRemoting.VoicePriorityType;
import de.torvatec.idrive.BMWRemoting.VoiceSessionStateType;
import de.torvatec.idrive.BMWRemoting.VolumeState;
import de.torvatec.idrive.BMWRemotingClient;
import de.torvatec.idrive.BMWRemotingHelper;
import de.torvatec.idrive.RemoteBMWRemotingServer;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import org.apache.etch.bindings.java.support.ObjSession;
import org.apache.etch.util.TimeoutException;

/**
 * {@link EtchCarConnection} implements {@link CarConnection} based on etch.
 */
@SuppressLint("UseSparseArrays")
public class EtchCarConnection extends CarConnection {

    /**
     * Keeps the audio-side state: AV handles per application name, granted connections as (type,
     * handle) pairs, listeners keyed by handle and connection type, and one media-button listener.
     * ServerCallback changes and reads this state from the Etch side through addConnection,
     * removeConnectionWithHandle and the getters, so the two methods that touch mConnections are
     * synchronized on this adapter.
     */
    public final class InternalAudioAdapter implements AudioAdapter {
        /**
         * Immutable pair stored in mConnections, holding the connection type the server granted
         * and the handle it was granted to.
         */
        protected class Entry<K, V> {

            final K key;

            final V value;

            public Entry(K key, V value) {
                this.key = key;
                this.value = value;
            }

            public final K getKey() {
                return key;
            }

            public final V getValue() {
                return value;
            }

        }

        /**
         * Marker value for a cached handle that is not usable; createCarAvHandleIfNotExists treats
         * a cached -1 like a missing entry and asks the server for a new handle.
         */
        protected static final int NO_CAR_AV_CONNECTION = -1;

        /**
         * One listener for multimedia button events, shared by all handles; null means button
         * events are dropped before anything is posted to the car thread.
         */
        private AudioAdapterCallback mMediaBtnListener;

        /**
         * Maps an application name to the AV handle created for it. Filled by
         * createCarAvHandleIfNotExists and cleared per handle by destroy; setPlayerState and
         * destroy use containsValue on it to decide whether a handle is known at all.
         */
        private final Map<String, Integer> mCarAvConnectionHandles = new HashMap<String, Integer>();

        /**
         * Connections the server has granted, appended by av_connectionGranted and removed by
         * handle on deactivation, denial, close or destroy. Both the Etch callback side and the
         * car thread change it, which is why its two accessors are synchronized.
         */
        private final List<Entry<AVConnectionType, Integer>> mConnections =
                new ArrayList<InternalAudioAdapter.Entry<AVConnectionType, Integer>>();

        /**
         * Listeners keyed by the string "handle:connectionType"; for example handle 5 with
         * connection type 1 is stored under "5:1".
         */
        private final Map<String, AudioAdapterCallback> mCallbacks =
                new HashMap<String, AudioAdapterCallback>();

        @Override
        public void setAudioAdapterCallback(int handle, int connectionType,
                AudioAdapterCallback callback) throws ConnectionException, PermissionDeniedException {
            // The callback side rebuilds this key from the enum's ordinal, so a listener is found
            // only when it was registered with the int equal to that ordinal. A second
            // registration under the same key replaces the first listener.
            String key = String.format("%d:%d", handle, connectionType);
            sLogger.d("registring audioAdapterCallback for handle %s", key);
            mCallbacks.put(key, callback);
        }

        @Override
        public void unsetAudioAdapterCallback(int handle) {
            sLogger.d("unregistring audioAdapterCallback for handle %d", handle);
            // Callbacks are keyed by "handle:connectionType", so drop every key of this handle.
            String prefix = String.format("%d:", handle);
            // The trailing colon keeps handle 5 from matching keys of handle 55: the prefix "5:"
            // matches "5:0" and "5:1" but not "55:1".
            Iterator<String> keys = mCallbacks.keySet().iterator();
            while (keys.hasNext()) {
                if (keys.next().startsWith(prefix)) {
                    // Removing through the iterator is what allows entries to be dropped while
                    // walking the key set without a ConcurrentModificationException.
                    keys.remove();
                }
            }
        }

        @Override
        public AudioAdapterCallback getAudioAdapterCallback(int handle, int connectionType) {
            String key = String.format("%d:%d", handle, connectionType);
            sLogger.d("getting audioAdapterCallback for handle %s", key);
            // Returns null when nothing is registered for this pair; the ServerCallback handlers
            // treat null as no listener and skip the call.
            return mCallbacks.get(key);
        }

        @Override
        public int create() throws CarAudioException, ConnectionException, PermissionDeniedException {
            // Passing null makes the helper fall back to the connection's own application name.
            return this.createCarAvHandleIfNotExists(null);
        }

        public int create(String applicationName) throws CarAudioException, ConnectionException,
                PermissionDeniedException {
            return this.createCarAvHandleIfNotExists(applicationName);
        }

        /**
         * Returns the cached AV handle for the application name, or creates one on the server and
         * caches it. Only a cache miss makes a remote call. Example: two create() calls where the
         * server answers 7 to the first both return 7, and only the first call reaches av_create.
         */
        private int createCarAvHandleIfNotExists(String applicationName) throws CarAudioException,
                ConnectionException, PermissionDeniedException {
            // A null name falls back to mApplicationName, so create() and create(mApplicationName)
            // share one cache entry.
            if (applicationName == null) {
                applicationName = mApplicationName;
            }
            // If we already have a handle, with that application name, return it.
            if (mCarAvConnectionHandles.containsKey(applicationName)) {
                Integer handle = mCarAvConnectionHandles.get(applicationName);
                // Unboxes the cached Integer for the comparison; a stored -1 counts as no handle
                // and falls through to a fresh av_create.
                if (handle != NO_CAR_AV_CONNECTION) {
                    return handle;
                }
            }

            // Only a cache miss reaches the thread and timeout check; a cache hit returns above
            // even from another thread or after a timeout.
            assertMainThread();
            int handle;
            // The exception mapping used by all audio calls starts here: argument and service
            // errors become CarAudioException, a SecurityException becomes
            // PermissionDeniedException, and a timeout marks the connection as timed out and then
            // throws ConnectionException.
            try {
                if (applicationName == null) {
                    applicationName = mApplicationName;
                }
                sLogger.d("ETCH Call: av_create instID %d, applicationName %s", mUsbPortId,
                        applicationName);
                // Creates the handle for the USB port id given to the constructor, with null as
                // the first argument.
                handle = mRemoteServer.av_create(null, mUsbPortId, applicationName);
                sLogger.d("Etch Call Result: Got new AV handle %d. Setting AV connection on pending",
                        handle);
                // The handle is cached only after the call succeeded; when any exception is thrown
                // nothing is stored, so the next create tries the server again.
                mCarAvConnectionHandles.put(applicationName, handle);
            } catch (IllegalArgumentException e) {
                throw new CarAudioException(e);
            } catch (ServiceException e) {
                throw new CarAudioException(e);
            } catch (SecurityException e) {
                throw new PermissionDeniedException(e);
            } catch (TimeoutException e) {
                // Records the timeout before throwing, so every later guarded call fails fast in
                // assertMainThread instead of waiting on the server again.
                setConnectionTimedOut(e);
                throw new ConnectionException(e);
            }
            return handle;
        }

        /**
         * Disposes a handle only if this adapter created it; an unknown handle is ignored without
         * any remote call. After av_dispose, every application name mapped to the handle leaves
         * the cache and one granted connection with that handle is forgotten.
         */
        @Override
        public void destroy(int handle) throws ConnectionException, PermissionDeniedException {
            assertMainThread();
            if (mCarAvConnectionHandles.containsValue(handle)) {
                sLogger.d("ETCH Call: av_dispose handle %d", handle);
                // av_dispose is not inside a try, so whatever it throws reaches the caller as is,
                // and the cache still holds the handle in that case.
                mRemoteServer.av_dispose(handle);
                if (mCarAvConnectionHandles.containsValue(handle)) {
                    // removeAll with a singleton drops every cache entry whose value is this
                    // handle, not only the first one, so two names sharing handle 7 are both
                    // removed.
                    mCarAvConnectionHandles.values().removeAll(Collections.singleton(handle));
                }
                removeConnectionWithHandle(handle);
            }
        }

        @Override
        public void requestConnection(int handle, int connectionType) throws CarAudioException,
                ConnectionException, PermissionDeniedException {
            // The thread and timeout check comes before the enum conversion and the debug
            // broadcast, so nothing is sent from a wrong thread.
            assertMainThread();
            // The result of the request is not returned here; the grant, denial or deactivation
            // comes back later through the ServerCallback handlers.
            final AVConnectionType type = EnumUtil.mapEnum(connectionType, AVConnectionType.class);
            sendDebugIntentMsg("ETCH: requestConnection(" + handle + "): " + connectionType);
            try {
                sLogger.d("ETCH Call: av_requestConnetion handle %d, connectionType %d", handle,
                        connectionType);
                mRemoteServer.av_requestConnection(handle, type);
            } catch (IllegalArgumentException e) {
                throw new CarAudioException(e);
            } catch (ServiceException e) {
                throw new CarAudioException(e);
            } catch (SecurityException e) {
                throw new PermissionDeniedException(e);
            } catch (TimeoutException e) {
                setConnectionTimedOut(e);
                throw new ConnectionException(e);
            }
        }

        @Override
        public void closeConnection(int handle, int connectionType) throws CarAudioException,
                ConnectionException, PermissionDeniedException {
            assertMainThread();
            // The remote close runs first; if it throws, the local record in mConnections is kept.
            closeEtchAVConnection(handle, connectionType);
            removeConnectionWithHandle(handle);
        }

        @Override
        public void setPlayerState(int handle, int connectionType, int playerState)
                throws CarAudioException, ConnectionException, PermissionDeniedException {
            assertMainThread();
            // A handle not created through this adapter, or already destroyed, is ignored silently
            // and nothing is sent.
            if (!mCarAvConnectionHandles.containsValue(handle)) {
                return;
            }
            try {
                sendDebugIntentMsg("ETCH: av_playerStateChanged for handle " + handle + "state: "
                        + playerState);
                sLogger.d(
                        "ETCH Call: av_playerStateChanged for handle %d, connectionType %d, player state %d",
                        handle, connectionType, playerState);
                // Both ints are converted to their Etch enum types with EnumUtil.mapEnum before
                // the call.
                mRemoteServer.av_playerStateChanged(handle,
                        EnumUtil.mapEnum(connectionType, AVConnectionType.class),
                        EnumUtil.mapEnum(playerState, AVPlayerState.class));
            } catch (IllegalArgumentException e) {
                throw new CarAudioException(e);
            } catch (ServiceException e) {
                throw new CarAudioException(e);
            } catch (SecurityException e) {
                throw new PermissionDeniedException(e);
            } catch (TimeoutException e) {
                setConnectionTimedOut(e);
                throw new ConnectionException(e);
            }
        }

        /**
         * Used by closeConnection; sends only the remote close and leaves the local bookkeeping to
         * its caller.
         */
        private void closeEtchAVConnection(int handle, int connectionType)
                throws CarAudioException, ConnectionException, PermissionDeniedException {
            assertMainThread();
            try {
                sendDebugIntentMsg("ETCH: closeConnection handle: " + handle + " type"
                        + connectionType);
                sLogger.d("ETCH Call: closeConnection for handle %d, connectionType %d", handle,
                        connectionType);
                mRemoteServer.av_closeConnection(handle,
                        EnumUtil.mapEnum(connectionType, AVConnectionType.class));
            } catch (IllegalArgumentException e) {
                throw new CarAudioException(e);
            } catch (ServiceException e) {
                throw new CarAudioException(e);
            } catch (SecurityException e) {
                throw new PermissionDeniedException(e);
            } catch (TimeoutException e) {
                setConnectionTimedOut(e);
                throw new ConnectionException(e);
            }
        }

        /**
         * Called from av_connectionGranted on the callback side; the list allows duplicates, so a
         * handle granted twice is recorded twice.
         */
        public synchronized void addConnection(AVConnectionType connectionType, int handle) {
            mConnections.add(new Entry<AVConnectionType, Integer>(connectionType, handle));
        }

        /**
         * Removes only the first entry whose handle matches, comparing the unboxed value. With
         * entries (A, 5) and (B, 5), one call leaves (B, 5).
         */
        private synchronized void removeConnectionWithHandle(int handle) {
            Entry<AVConnectionType, Integer> toRemove = null;
            for (Entry<AVConnectionType, Integer> entry : mConnections) {
                if (entry.getValue() == handle) {
                    toRemove = entry;
                    break;
                }
            }
            if (toRemove != null) {
                // The removal is done after the loop so the list is not changed while the for-each
                // iterates it.
                mConnections.remove(toRemove);
            }
        }

        @Override
        public void setMediaButtonListener(AudioAdapterCallback callback) {
            // Replaces any earlier listener; passing null stops av_multimediaButtonEvent from
            // posting anything.
            mMediaBtnListener = callback;

        }

        public AudioAdapterCallback getMediaBtnListener() {
            return mMediaBtnListener;
        }
    }

    /**
     * Receives the server's callbacks on the Etch side. Each handler logs, does any bookkeeping at
     * once on the calling thread, then looks up the listener stored by the matching adapter and,
     * if one exists, posts the listener call to the car thread through mHandler. Most posted calls
     * catch and log listener exceptions, so one failing listener does not throw on the car Looper.
     */
    class ServerCallback implements BMWRemotingClient, ObjSession {

        /**
         * Built on mLooper, the car thread's Looper, so Runnables posted here run on the thread
         * assertMainThread accepts. The initializer reads mLooper, which the outer constructor has
         * set before connect creates this object.
         */
        private final Handler mHandler = new Handler(mLooper);

        @Override
        public BMWRemoting.VersionInfo ver_getVersion() {
            return null;
        }

        @Override
        public void _sessionNotify(Object obj) throws Exception {
            // Strings from the session are logged at debug level and Throwables at error level
            // with their message; any other object is ignored.
            if (obj instanceof String)
                sLogger.d("ETCH sessionNotify : %s", (String) obj);
            else if (obj instanceof Throwable)
                sLogger.e(
                        (Throwable) obj,
                        "ETCH sessionNotify : An exception occurred. %s",
                        ((Throwable) obj).getMessage());
        }

        @Override
        public void av_connectionDeactivated(final Integer handle, final AVConnectionType connectionType) {
            sendDebugIntentMsg("av_connectionDeactivated (" + handle + "): " + connectionType);
            // The bookkeeping is updated right away on the calling thread, before the listener
            // hears of the change on the car thread.
            mAudioAdapter.removeConnectionWithHandle(handle);
            sLogger.d("ETCH Callback: av_connectionDeactivated. Handle %d, connectionType %d",
                    handle, connectionType.ordinal());
            mHandler.post(new Runnable() {

                @Override
                public void run() {
                    // The listener is looked up inside the Runnable, so the one registered when it
                    // runs is used, and a listener unset in the meantime is skipped.
                    AudioAdapterCallback callback = getCallback(handle, connectionType.ordinal());
                    if (callback != null) {
                        sLogger.d(
                                "Calling av_connectionDeactivated for handle %d, connectionType %d",
                                handle, connectionType.ordinal());
                        callback.onConnectionDeactivated(handle, connectionType.ordinal());
                    }
                }
            });
        }

        @Override
        public void av_connectionDenied(final Integer handle, final AVConnectionType connectionType) {
            sendDebugIntentMsg("av_connectionDenied (" + handle + "): " + connectionType);
            // Like a deactivation, a denial forgets one granted entry with this handle, if there
            // is one.
            mAudioAdapter.removeConnectionWithHandle(handle);
            sLogger.d("ETCH Callback: av_connectionDenied. Handle %d, connectionType %d", handle,
                    connectionType.ordinal());
            mHandler.post(new Runnable() {

                @Override
                public void run() {
                    AudioAdapterCallback callback = getCallback(handle, connectionType.ordinal());
                    if (callback != null) {
                        callback.onConnectionDenied(handle, connectionType.ordinal());
                    }
                }
            });
        }

        @Override
        public void av_connectionGranted(final Integer handle, final AVConnectionType connectionType) {
            sendDebugIntentMsg("av_connectionGranted (" + handle + "): " + connectionType);
            sLogger.d("ETCH Callback: av_connectionGranted. Handle %d, connectionType %d", handle,
                    connectionType.ordinal());
            // Recorded before posting, so mConnections already holds the grant when the listener
            // runs.
            mAudioAdapter.addConnection(connectionType, handle);
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    AudioAdapterCallback callback = getCallback(handle, connectionType.ordinal());
                    if (callback != null) {
                        sLogger.d("Calling av_connectionGranted for handle %d", handle);
                        callback.onConnectionGranted(handle, connectionType.ordinal());
                    }
                }
            });
        }

        @Override
        public void av_multimediaButtonEvent(final Integer handle, final AVButtonEvent event) {
            sendDebugIntentMsg("av_multimediaButtonEvent (" + handle + "): " + event);
            sLogger.d("ETCH Callback: av_multimediaButtonEvent handle %d: %d", handle,
                    event.ordinal());
            // Nothing is posted when no listener is set; the check is repeated inside the Runnable
            // because setMediaButtonListener may clear the listener before the post runs.
            if (mAudioAdapter.getMediaBtnListener() == null) {
                return;
            }
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    AudioAdapterCallback listener = mAudioAdapter.getMediaBtnListener();
                    if (listener != null) {
                        sLogger.d("Calling av_multimediaButtonEvent for handle %d", handle);
                        listener.onMultimediaButtonClicked(handle, event.ordinal());
                    }
                }
            });
        }

        /**
         * A request from the server for a player state; only the listener is told, no local state
         * changes, and both enums reach the listener as ordinals.
         */
        @Override
        public void av_requestPlayerState(final Integer handle, final AVConnectionType connectionType,
                final AVPlayerState playerState) {
            sendDebugIntentMsg("av_requestPlayerState (" + handle + "): " + connectionType
                    + ", state: " + playerState);
            sLogger.d(
                    "ETCH Callback: av_requestPlayerState. Handle %d, connectionType %d, playerState %d",
                    handle, connectionType.ordinal(), playerState.ordinal());
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    AudioAdapterCallback callback = getCallback(handle, connectionType.ordinal());
                    if (callback != null) {
                        sLogger.d("Calling onRequestPlayerState for handle %d", handle);
                        callback.onRequestPlayerState(handle, connectionType.ordinal(),
                                playerState.ordinal());
                    }
                }
            });
        }

        /**
         * Uses the same "handle:connectionType" map that setAudioAdapterCallback fills, so the key
         * is built from the ordinal passed in.
         */
        private AudioAdapterCallback getCallback(int handle, int connectionType) {
            return mAudioAdapter.getAudioAdapterCallback(handle, connectionType);
        }

        @Override
        public void cds_onPropertyChangedEvent(final Integer handle, final String ident,
                final String propertyName, final String propertyValue) {
            // getCdsAdapterCallbacks returns the adapter's own list, so the posted Runnable
            // iterates whatever the list holds at the time it runs.
            final List<CdsAdapterCallback> callbacks = mCdsAdapter.getCdsAdapterCallbacks();
            // This return comes before the getProperty match, so a pending getProperty is only
            // answered here while at least one CDS callback is registered.
            if (callbacks.size() == 0) {
                return;
            }

            // A reply to a pending getProperty goes to that waiting caller instead of the
            // listeners. The event ident is compared with mGetPropertyIdent, which getProperty
            // fills with the ident of its request.
            final String getPropertyIdent = mGetPropertyIdent;
            // When no getProperty is pending the field is null and equals returns false, so the
            // event goes to the listeners. The field is read once into a local so the comparison
            // and the lock below use the same object even if getProperty clears the field
            // meanwhile.
            if (ident.equals(getPropertyIdent)) {
                sLogger.d("cds_onPropertyChangedEvent: ident equals mGetPropertyIdent (%s)",
                        getPropertyIdent);
                // Locks the same String object getProperty waits on; the value and the flag are
                // written before notifyAll under that monitor, so the woken caller sees both.
                synchronized (getPropertyIdent) {
                    mGetPropertyValue = propertyValue;
                    mGetPropertyReplied = true;
                    getPropertyIdent.notifyAll();
                }
            } else {
                sLogger.d("cds_onPropertyChangedEvent: posting callback");
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Every listener is called in list order; an exception from one is logged
                        // and the rest still run.
                        for (CdsAdapterCallback callback : callbacks) {
                            try {
                                callback.onPropertyChanged(handle, ident, propertyName, propertyValue);
                            } catch (Exception e) {
                                sLogger.w(e, "broken CDS onPropertyChanged listener");
                            }
                        }
                    }
                });
            }
        }

        @Override
        public void rhmi_onActionEvent(final Integer handle, final String ident, final Integer actionId,
                final Map<?, ?> args) {
            // The RHMI adapter keeps a single callback whatever the handle, so this returns that
            // callback or null before one is registered.
            final RhmiAdapterCallback callback = mRhmiAdapter.getRhmiAdapterCallback(handle);
            if (callback == null) {
                return;
            }

            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The args map arrives with unknown types and is handed on through an
                        // unchecked cast to Map<Byte, Object>; its keys are not checked here.
                        callback.onAction(handle, ident, actionId, (Map<Byte, Object>) args);
                    } catch (Exception e) {
                        sLogger.w(e, "broken RHMI onActionEventlistener");
                    }
                }
            });
        }

        @Override
        public void rhmi_onHmiEvent(final Integer handle, final String ident, final Integer componentId,
                final Integer eventId, final Map<?, ?> args) {
            final RhmiAdapterCallback callback = mRhmiAdapter.getRhmiAdapterCallback(handle);
            if (callback == null) {
                return;
            }

            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Unlike onAction, this call is not wrapped in a try, so an exception from
                    // onHmiEvent is not caught in this Runnable.
                    callback.onHmiEvent(handle, ident, componentId, eventId, (Map<Byte, Object>) args);
                }
            });
        }

        @Override
        public void diag_perf_oneway(Object dummy) {
            throw new RuntimeException("not yet implemented");
        }

        @Override
        public void am_onAppEvent(final Integer handle, final String ident, final String appId,
                final AMEvent event) {
            // The AM adapter also keeps one callback for all handles, so the handle given here is
            // passed on but not used for the lookup.
            final AmAdapterCallback callback = mAmAdapter.getAmAdapterCallback(handle);
            if (callback == null) {
                return;
            }

            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        callback.onAppEvent(handle, ident, appId, event);
                    } catch (Exception e) {
                        sLogger.w(e, "broken AM onAppEvent listener");
                    }
                }
            });
        }

        @Override
        public void voice_sessionStateChanged(final Integer handle, final VoiceSessionStateType event) {
            // One voice callback serves all handles; the session state enum is passed on
            // unchanged.
            final VoiceAdapterCallback callback = mVoiceAdapter.getVoiceAdapterCallback(handle);
            if (callback == null) {
                return;
            }

            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        callback.sessionStateChanged(handle, event);
                    } catch (Exception e) {
                        sLogger.w(e, "broken void sessionStateChangedlistener");
                    }
                }
            });
        }

        @Override
        public void pia_onEvent(final Integer handle, final PIAEvent event, final byte[] data) {
            // One PIA callback serves all ids; the data array is handed to the listener as
            // received.
            final PiaAdapterCallback callback = mPiaAdapter.getPiaAdapterCallback(handle);
            if (callback == null) {
                return;
            }

            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        callback.onEvent(handle, event, data);
                    } catch (Exception e) {
                        sLogger.w(e, "broken PIA onEvent listener");
                    }
                }
            });

        }

        @Override
        public void map_onEvent(final Integer handle, final Integer transferId, final MapEvent event) {
            // One map callback serves all handles; the transfer id and event are passed on
            // unchanged.
            final MapAdapterCallback callback = mMapAdapter.getMapAdapterCallback(handle);
            if (callback == null) {
                return;
            }

            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        callback.onEvent(handle, transferId, event);
                    } catch (Exception e) {
                        sLogger.w(e, "broken MAP onHmiEvent listener");
                    }
                }
            });

        }

        @Override
        public void rcs_lockEvent(final Integer handle, final LockEvent event) {
            // Remote-control listeners are stored per handle, so an event for a handle without a
            // listener is logged with callback=null and dropped.
            final RemoteControlAdapterCallback callback = mRemoteControlAdapter
                    .getRemoteControlAdapterCallback(handle);

            sLogger.d("rcs_lockEvent(): callback=" + callback);
            if (callback == null) {
                return;
            }

            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        callback.onLockEvent(handle, event);
                    } catch (Exception e) {
                        sLogger.w(e, "broken RCS onLockEvent listener");
                    }
                }
            });
        }

        @Override
        public void rcs_control(final Integer handle, final Boolean accelOn, final Boolean reset) {
            final RemoteControlAdapterCallback callback = mRemoteControlAdapter
                    .getRemoteControlAdapterCallback(handle);

            sLogger.d("rcs_control(): callback=" + callback);
            if (callback == null) {
                return;
            }

            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        callback.onControl(handle, accelOn, reset);
                    } catch (Exception e) {
                        sLogger.w(e, "broken RCS onControl listener");
                    }
                }
            });

        }

        @Override
        public void rcs_muteEvent(final Integer handle, final Boolean mute) {
            final RemoteControlAdapterCallback callback = mRemoteControlAdapter
                    .getRemoteControlAdapterCallback(handle);

            sLogger.d("rcs_muteEvent(): callback=" + callback);
            if (callback == null) {
                return;
            }

            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        callback.onMuteEvent(handle, mute);
                    } catch (Exception e) {
                        sLogger.w(e, "broken RCS onMuteEvent listener");
                    }
                }

            });
        }

        @Override
        public void rcs_entListEvent(final Integer handle, final Integer entId,
                final String entName, final Boolean playable, final Boolean upnp) {
            final RemoteControlAdapterCallback callback = mRemoteControlAdapter
                    .getRemoteControlAdapterCallback(handle);

            sLogger.d("rcs_entListEvent(): callback=" + callback);
            if (callback == null) {
                return;
            }

            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        callback.onEntListEvent(handle, entId, entName, playable,
                                upnp);
                    } catch (Exception e) {
                        sLogger.w(e, "broken RCS onEntListEvent listener");
                    }
                }
            });
        }

        @Override
        public void rcs_entSourceEvent(final Integer handle, final Integer entertainmentId) {
            final RemoteControlAdapterCallback callback = mRemoteControlAdapter
                    .getRemoteControlAdapterCallback(handle);

            sLogger.d("rcs_entSourceEvent(): callback=" + callback);
            if (callback == null) {
                return;
            }

            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        callback.onEntSourceEvent(handle, entertainmentId);
                    } catch (Exception e) {
                        sLogger.w(e, "broken RCS onEntSourceEventlistener");
                    }
                }
            });
        }

        @Override
        public void rcs_entPlaylistEvent(final Integer handle, final Integer index,
                final Integer totalCount, final String[] names) {
            final RemoteControlAdapterCallback callback = mRemoteControlAdapter
                    .getRemoteControlAdapterCallback(handle);

            sLogger.d("rcs_entPlaylistEvent(): callback=" + callback);
            if (callback == null) {
                return;
            }

            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        callback.onEntPlaylistEvent(handle, index, totalCount, names);
                    } catch (Exception e) {
                        sLogger.w(e, "broken RCS onEntPlaylistEvent listener");
                    }
                }
            });
        }

        @Override
        public void rcs_playbackEvent(final Integer handle, final PlaybackState state) {
            final RemoteControlAdapterCallback callback = mRemoteControlAdapter
                    .getRemoteControlAdapterCallback(handle);

            sLogger.d("rcs_playbackEvent(): callback=" + callback);
            if (callback == null) {
                return;
            }

            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        callback.onPlaybackEvent(handle, state);
                    } catch (Exception e) {
                        sLogger.w(e, "broken RCS onPlaybackEvent listener");
                    }
                }
            });
        }

        @Override
        public void rcs_headphoneEvent(final Integer handle, final Boolean headphoneEnabled) {
            final RemoteControlAdapterCallback callback = mRemoteControlAdapter
                    .getRemoteControlAdapterCallback(handle);

            sLogger.d("rcs_headphoneEvent(): callback=" + callback);
            if (callback == null) {
                return;
            }

            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        callback.onHeadphoneEvent(handle, headphoneEnabled);
                    } catch (Exception e) {
                        sLogger.w(e, "broken RCS onHeadphoneEvent listener");
                    }
                }
            });
        }

        @Override
        public void vds_diagnosticHandler(final Integer handle, final VDSDiagnosticsType type,
                final byte[] data) {
            // Diagnostics listeners are kept per handle as well; the type and the byte array are
            // passed on as received.
            final VehicleDiagnosticsAdapterCallback callback = mVehicleDiagnosticsAdapter
                    .getVehicleDiagnosticsAdapterCallback(handle);
            if (callback == null) {
                return;
            }

            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        callback.diagnosticHandler(handle, type, data);
                    } catch (Exception e) {
                        sLogger.w(e, "broken VDS diagnosticHandler listener");
                    }
                }
            });
        }

        @Override
        public void cds_onPropertyChangedBinaryEvent(final Integer handle, final String ident,
                final String propertyName, final String propertyValue, final byte[] propertyBinaryValue) {
            // Same routing as cds_onPropertyChangedEvent, with the callback count logged first.
            final List<CdsAdapterCallback> callbacks = mCdsAdapter.getCdsAdapterCallbacks();
            sLogger.d("cds_onPropertyChangedBinaryEvent(%d, %s, %s, %s) callbacks=%d", handle, ident,
                    propertyName, propertyValue, callbacks.size());
            if (callbacks.size() == 0) {
                return;
            }

            // A reply to a pending getProperty keeps only the string value; the binary payload is
            // dropped in that branch and only reaches listeners through onPropertyChangedBinary.
            final String getPropertyIdent = mGetPropertyIdent;
            if (ident.equals(getPropertyIdent)) {
                sLogger.d("cds_onPropertyChangedBinaryEvent: ident equals mGetPropertyIdent (%s)",
                        getPropertyIdent);
                synchronized (getPropertyIdent) {
                    mGetPropertyValue = propertyValue;
                    mGetPropertyReplied = true;
                    getPropertyIdent.notifyAll();
                }
            } else {
                sLogger.d("cds_onPropertyChangedBinaryEvent: posting callback");
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        for (CdsAdapterCallback callback : callbacks) {
                            try {
                                callback.onPropertyChangedBinary(handle, ident, propertyName,
                                        propertyValue, propertyBinaryValue);
                            } catch (Exception e) {
                                sLogger.w(e, "broken CDS onPropertyChangedBinary listener");
                            }
                        }
                    }
                });
            }
        }

        @Override
        public void vrs_onEvent(final Integer handle, final VRSEvent event, final Integer seq,
                final byte[] data) {
            // The single VRS listener lives on the outer class; it is checked before posting and
            // read again inside the Runnable, since the VRS adapter's setCallback may replace or
            // clear it in between. The handle is not passed to the listener.
            if (mVRSAdapterCallback != null) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        VRSAdapterCallback callback = mVRSAdapterCallback;
                        if (callback != null) {
                            callback.onEvent(event, seq, data);
                        }
                    };
                });
            }
        }

        @Override
        public void map_abortImport(Integer handle, Integer transferId, Integer offset)
                throws ServiceException, IllegalArgumentException {

        }

        @Override
        public void _sessionControl(Object arg0, Object arg1) throws Exception {
        }

        @Override
        public Object _sessionQuery(Object arg0) throws Exception {
            return null;
        }
    }

    /**
     * Static, so every connection instance logs under the same tag.
     */
    private static final Logger sLogger = Logger.getLogger("connected.library.connection");

    /** Android context. */
    private final Context mAndroidContext;

    /** Looper of the car thread. */
    private final Looper mLooper;

    /** Thread id of the car thread. */
    private final long mThreadId;

    /** The application name. */
    private final String mApplicationName;

    /** Connection string. */
    private final String mConnectionString;

    /** ETCH server. */
    private RemoteBMWRemotingServer mRemoteServer;

    /** ETCH callback for server. */
    private ServerCallback mServerCallback;

    /** True if already connected, else false. */
    private boolean mConnected;

    /** The Car's CarContext. */
    private CarContext mCarContext;

    /** The usb port id used for av_create(). */
    private final int mUsbPortId;

    /**
     * Ident of the one getProperty call that is waiting, or null when none is. It is volatile
     * because getProperty writes it on the car thread while the Etch callbacks read it, and its
     * String object is also the monitor for the wait.
     */
    private volatile String mGetPropertyIdent;

    /**
     * The reply to the pending getProperty; the head unit answers null for a property it does not hold.
     */
    private volatile String mGetPropertyValue;

    /** Whether the pending getProperty has its reply. */
    private volatile boolean mGetPropertyReplied;

    /**
     * The one VRS listener for the whole connection, written by the VRS adapter's setCallback and
     * read by vrs_onEvent.
     */
    private VRSAdapterCallback mVRSAdapterCallback;

    /**
     * Forwards certificate, challenge, login and logout straight to the server. None of these
     * methods call assertMainThread, so they run from any thread and are not refused after a
     * timeout; argument and state errors become ConnectionException and security errors
     * PermissionDeniedException.
     */
    private final SasAdapter mSasAdapter = new SasAdapter() {

        @Override
        public void updateCrl(byte[] crl) throws ConnectionException, PermissionDeniedException {
            try {
                mRemoteServer.sas_crl(crl);
            } catch (IllegalArgumentException e) {
                throw new ConnectionException(e);
            } catch (SecurityException e) {
                throw new PermissionDeniedException(e);
            }
        }

        @Override
        public byte[] getChallenge(byte[] certificate) throws ConnectionException,
                PermissionDeniedException {
            try {
                return mRemoteServer.sas_certificate(certificate);
            } catch (IllegalArgumentException e) {
                throw new ConnectionException(e);
            } catch (SecurityException e) {
                throw new PermissionDeniedException(e);
            }
        }

        @Override
        public void login(byte[] credentials) throws ConnectionException, PermissionDeniedException {
            try {
                mRemoteServer.sas_login(credentials, null);
            } catch (IllegalArgumentException e) {
                throw new ConnectionException(e);
            } catch (IllegalStateException e) {
                throw new ConnectionException(e);
            } catch (SecurityException e) {
                throw new PermissionDeniedException(e);
            }
        }

        @Override
        public void logout() throws ConnectionException, PermissionDeniedException {
            try {
                mRemoteServer.sas_logout(null);
            } catch (IllegalArgumentException e) {
                throw new ConnectionException(e);
            } catch (SecurityException e) {
                throw new PermissionDeniedException(e);
            }
        }

    };

    /**
     * Creates and drives a remote UI handle: resources, data, properties, event subscriptions,
     * triggers and acknowledgements. Every method except create, destroy and the two callback
     * methods calls assertMainThread directly, and one callback serves every handle.
     */
    private final RhmiAdapter mRhmiAdapter = new RhmiAdapter() {

        // Null until the first setRhmiAdapterCallback; while it is null, the next registration
        // also subscribes the action and HMI event handlers.
        private RhmiAdapterCallback mCallback;

        @Override
        public int create(String applicationName, Version version, String name, String localName,
                RHMIVersion requiredRhmiVersion) throws ConnectionException,
                PermissionDeniedException {
            // Converts the library Version into the Etch VersionInfo carried in the metadata of
            // the create call.
            VersionInfo versionInfo = toVersionInfo(version);
            RHMIMetaData metadata = new RHMIMetaData(applicationName, versionInfo, name, localName);
            int handle;

            try {
                // Get Project Type and Store Them In Car Application.
                HMIInfo hmiInfo = HmiTypeHelper.INSTANCE.getHMIInfo(mRemoteServer);
                // The HMI info is fetched and logged, then stored on the context through a cast to
                // CarApplication, which throws ClassCastException for any other CarContext type.
                sLogger.d("HMI INFO --> PU : %s, TYPE : %s", hmiInfo.getPU(), hmiInfo.getType());
                ((CarApplication) mCarContext).setHmiInfo(hmiInfo);
                // The versioned create is used only when a version is required and the HMI type is
                // not ID4PP. Example: type ID4PP with a required version still goes to
                // rhmi_create, and so does any type when requiredRhmiVersion is null.
                if (requiredRhmiVersion != null
                        && !HMIType.ID4PP.equals(hmiInfo.getType())) {
                    handle = mRemoteServer.rhmi_create_version(null, requiredRhmiVersion, metadata);
                } else {
                    handle = mRemoteServer.rhmi_create(null, metadata);
                }
            } catch (IllegalArgumentException e) {
                throw new ConnectionException(e);
            } catch (ServiceException e) {
                throw new ConnectionException(e);
            } catch (SecurityException e) {
                throw new PermissionDeniedException(e);
            }
            return handle;
        }

        // Disposes the handle without a thread check; the stored callback is left as it is.
        @Override
        public void destroy(int handle) throws ConnectionException, PermissionDeniedException {
            try {
                mRemoteServer.rhmi_dispose(handle);
            } catch (IllegalArgumentException e) {
                throw new ConnectionException(e);
            } catch (ServiceException e) {
                throw new ConnectionException(e);
            } catch (SecurityException e) {
                throw new PermissionDeniedException(e);
            }
        }

        @Override
        public void setRhmiAdapterCallback(int handle, RhmiAdapterCallback callback)
                throws CarUiException, ConnectionException, PermissionDeniedException {
            // Subscribes only while no callback is stored, using -1 for the ids and this adapter's
            // toString() as ident. If a subscribe throws, mCallback stays unset and the next call
            // tries again; a later call only swaps the callback, and setting null makes the
            // following registration subscribe once more.
            if (mCallback == null) {
                subscribeActionEvent(handle, -1, toString());
                subscribeHmiEvent(handle, -1, -1, toString());
            }
            mCallback = callback;
        }

        @Override
        public RhmiAdapterCallback getRhmiAdapterCallback(int handle) {
            // The handle is ignored; the one stored callback is returned, or null before
            // registration.
            return mCallback;
        }

        @Override
        public boolean checkResource(int handle, RHMIResourceType resourceType, int version,
                byte[] signature) throws CarUiException, ConnectionException,
                PermissionDeniedException {
            assertMainThread();
            try {
                return mRemoteServer.rhmi_checkResource(handle, resourceType, "", version,
                        signature);
            } catch (IllegalArgumentException e) {
                throw new CarUiException(e);
            } catch (ServiceException e) {
                throw new CarUiException(e);
            } catch (SecurityException e) {
                throw new PermissionDeniedException(e);
            } catch (TimeoutException e) {
                setConnectionTimedOut(e);
                throw new ConnectionException(e);
            }
        }

        @Override
        public void setResource(int handle, RHMIResourceType type, byte[] data)
                throws CarUiException, ConnectionException, PermissionDeniedException {
            assertMainThread();
            try {
                mRemoteServer.rhmi_setResource(handle, type, data);
            } catch (IllegalArgumentException e) {
                throw new CarUiException(e);
            } catch (ServiceException e) {
                throw new CarUiException(e);
            } catch (SecurityException e) {
                throw new PermissionDeniedException(e);
            } catch (TimeoutException e) {
                setConnectionTimedOut(e);
                throw new ConnectionException(e);
            }
        }

        @Override
        public void initialize(int handle) throws CarUiException, ConnectionException,
                PermissionDeniedException {
            assertMainThread();
            try {
                mRemoteServer.rhmi_initialize(handle);
            } catch (IllegalArgumentException e) {
                throw new CarUiException(e);
            } catch (ServiceException e) {
                throw new CarUiException(e);
            } catch (SecurityException e) {
                throw new PermissionDeniedException(e);
            } catch (TimeoutException e) {
                setConnectionTimedOut(e);
                throw new ConnectionException(e);
            }
        }

        @Override
        public void setData(int handle, int dataModel, Object data) throws CarUiException,
                ConnectionException, PermissionDeniedException {
            assertMainThread();
            try {
                mRemoteServer.rhmi_setData(handle, dataModel, data);
            } catch (IllegalArgumentException e) {
                throw new CarUiException(e);
            } catch (ServiceException e) {
                throw new CarUiException(e);
            } catch (SecurityException e) {
                throw new PermissionDeniedException(e);
            } catch (TimeoutException e) {
                setConnectionTimedOut(e);
                throw new ConnectionException(e);
            }
        }

        @Override
        public void unsubscribeActionEvent(int handle, int actionId, String ident)
                throws CarUiException, ConnectionException, PermissionDeniedException {
            assertMainThread();
            try {
                mRemoteServer.rhmi_removeActionEventHandler(handle, actionId, ident);
            } catch (IllegalArgumentException e) {
                throw new CarUiException(e);
            } catch (ServiceException e) {
                throw new CarUiException(e);
            } catch (SecurityException e) {
                throw new PermissionDeniedException(e);
            } catch (TimeoutException e) {
                setConnectionTimedOut(e);
                throw new ConnectionException(e);
            }
        }

        @Override
        public void subscribeActionEvent(int handle, int actionId, String ident)
                throws CarUiException, ConnectionException, PermissionDeniedException {
            assertMainThread();
            try {
                mRemoteServer.rhmi_addActionEventHandler(handle, actionId, ident);
            } catch (IllegalArgumentException e) {
                throw new CarUiException(e);
            } catch (ServiceException e) {
                throw new CarUiException(e);
            } catch (SecurityException e) {
                throw new PermissionDeniedException(e);
            } catch (TimeoutException e) {
                setConnectionTimedOut(e);
                throw new ConnectionException(e);
            }
        }

        @Override
        public void subscribeHmiEvent(int handle, int componentId, int eventId, String ident)
                throws CarUiException, ConnectionException, PermissionDeniedException {
            assertMainThread();
            try {
                mRemoteServer.rhmi_addHmiEventHandler(handle, componentId, eventId, ident);
            } catch (IllegalArgumentException e) {
                throw new CarUiException(e);
            } catch (ServiceException e) {
                throw new CarUiException(e);
            } catch (SecurityException e) {
                throw new PermissionDeniedException(e);
            } catch (TimeoutException e) {
                setConnectionTimedOut(e);
                throw new ConnectionException(e);
            }
        }

        @Override
        public void unsubscribeHmiEvent(int handle, int componentId, int eventId, String ident)
                throws CarUiException, ConnectionException, PermissionDeniedException {
            assertMainThread();
            try {
                mRemoteServer.rhmi_removeHmiEventHandler(handle, componentId, eventId, ident);
            } catch (IllegalArgumentException e) {
                throw new CarUiException(e);
            } catch (ServiceException e) {
                throw new CarUiException(e);
            } catch (SecurityException e) {
                throw new PermissionDeniedException(e);
            } catch (TimeoutException e) {
                setConnectionTimedOut(e);
                throw new ConnectionException(e);
            }
        }

        @Override
        public void setProperty(int handle, int componentId, int propertyId,
                Map<Integer, Object> properties) throws CarUiException, ConnectionException,
                PermissionDeniedException {
            assertMainThread();
            try {
                mRemoteServer.rhmi_setProperty(handle, componentId, propertyId, properties);
            } catch (IllegalArgumentException e) {
                throw new CarUiException(e);
            } catch (ServiceException e) {
                throw new CarUiException(e);
            } catch (SecurityException e) {
                throw new PermissionDeniedException(e);
            } catch (TimeoutException e) {
                setConnectionTimedOut(e);
                throw new ConnectionException(e);
            }
        }

        @Override
        public void acknowledgeActionEvent(int handle, int actionId, int dialogHandle, boolean ack)
                throws CarUiException, ConnectionException, PermissionDeniedException {
            assertMainThread();
            try {
                mRemoteServer.rhmi_ackActionEvent(handle, actionId, dialogHandle, ack);
            } catch (IllegalArgumentException e) {
                throw new CarUiException(e);
            } catch (ServiceException e) {
                throw new CarUiException(e);
            } catch (SecurityException e) {
                throw new PermissionDeniedException(e);
            } catch (TimeoutException e) {
                setConnectionTimedOut(e);
                throw new ConnectionException(e);
            }
        }

        @Override
        public void triggerEvent(int handle, int eventId, Map<Object, Object> args)
                throws CarUiException, ConnectionException, PermissionDeniedException {
            assertMainThread();
            try {
                // args.toString() is evaluated for the log line before the remote call, so a null
                // args throws NullPointerException here.
                sLogger.d("triggerEvent() eventId: " + eventId + " values " + args.toString());
                mRemoteServer.rhmi_triggerEvent(handle, eventId, args);
            } catch (IllegalArgumentException e) {
                throw new CarUiException(e);
            } catch (ServiceException e) {
                throw new CarUiException(e);
            } catch (SecurityException e) {
                throw new PermissionDeniedException(e);
            } catch (TimeoutException e) {
                setConnectionTimedOut(e);
                throw new ConnectionException(e);
            }
        }

    };

    private final CapabilityAdapter mCapabilityAdapter = new CapabilityAdapter() {
        @Override
        public Map<Object, Object> getCapabilities(String jsonQuery) throws CarUiException,
                ConnectionException, PermissionDeniedException {
            assertMainThread();
            try {
                // Passes -1 in place of a handle. The cast to Map lets a null result through as
                // null, while a result of any other type throws ClassCastException.
                Object result = mRemoteServer.rhmi_getCapabilities(-1, jsonQuery);
                return (Map<Object, Object>) result;
            } catch (IllegalArgumentException e) {
                throw new CarUiException(e);
            } catch (ServiceException e) {
                throw new CarUiException(e);
            } catch (SecurityException e) {
                throw new PermissionDeniedException(e);
            } catch (TimeoutException e) {
                setConnectionTimedOut(e);
                throw new ConnectionException(e);
            }
        }
    };

    /**
     * Wraps the app-manager calls: create and dispose, app registration, the three hint displays
     * and the event handlers, with one callback for all handles. Several methods here declare no
     * throws clause yet throw ConnectionException and PermissionDeniedException, which compiles
     * only because both are unchecked exceptions.
     */
    private final AmAdapter mAmAdapter = new AmAdapter() {

        private AmAdapterCallback mCallback;

        @Override
        public void setAmAdapterCallback(int handle, AmAdapterCallback callback)
                throws ConnectionException,
                PermissionDeniedException {

            // The handle is ignored and nothing is subscribed on the server here; event delivery
            // also needs addAppEventHandler.
            mCallback = callback;
        }

        @Override
        public AmAdapterCallback getAmAdapterCallback(int handle) {
            return mCallback;
        }

        @Override
        public int create(String applicationId, byte[] thumbNail) throws ConnectionException,
                PermissionDeniedException {
            assertMainThread();
            try {
                int handle = mRemoteServer.am_create(applicationId, thumbNail);
                return handle;
            } catch (ServiceException e) {
                throw new ConnectionException(e);
            } catch (SecurityException e) {
                throw new PermissionDeniedException(e);
            } catch (IllegalArgumentException e) {
                throw new ConnectionException(e);
            } catch (TimeoutException e) {
                setConnectionTimedOut(e);
                throw new ConnectionException(e);
            }
        }

        @Override
        public void dispose(int handle) throws ConnectionException, PermissionDeniedException {
            assertMainThread();
            try {
                mRemoteServer.am_dispose(handle);
            } catch (ServiceException e) {
                throw new ConnectionException(e);
            } catch (SecurityException e) {
                throw new PermissionDeniedException(e);
            } catch (IllegalArgumentException e) {
                throw new ConnectionException(e);
            } catch (TimeoutException e) {
                setConnectionTimedOut(e);
                throw new ConnectionException(e);
            }
        }

        @Override
        public void registerApp(int handle, String applicationId, Map properties)
                throws ConnectionException,
                PermissionDeniedException {
            assertMainThread();
            try {
                mRemoteServer.am_registerApp(handle, applicationId, properties);
            } catch (ServiceException e) {
                throw new ConnectionException(e);
            } catch (SecurityException e) {
                throw new PermissionDeniedException(e);
            } catch (IllegalArgumentException e) {
                throw new ConnectionException(e);
            } catch (TimeoutException e) {
                setConnectionTimedOut(e);
                throw new ConnectionException(e);
            }
        }

        @Override
        public void showLoadingHint(int handle) {
            assertMainThread();
            try {
                mRemoteServer.am_showLoadingHint(handle);
            } catch (ServiceException e) {
                throw new ConnectionException(e);
            } catch (SecurityException e) {
                throw new PermissionDeniedException(e);
            } catch (IllegalArgumentException e) {
                throw new ConnectionException(e);
            } catch (TimeoutException e) {
                setConnectionTimedOut(e);
                throw new ConnectionException(e);
            }

        }

        @Override
        public void showLoadedSuccessHint(int handle) {
            assertMainThread();
            try {
                mRemoteServer.am_showLoadedSuccessHint(handle);
            } catch (ServiceException e) {
                throw new ConnectionException(e);
            } catch (SecurityException e) {
                throw new PermissionDeniedException(e);
            } catch (IllegalArgumentException e) {
                throw new ConnectionException(e);
            } catch (TimeoutException e) {
                setConnectionTimedOut(e);
                throw new ConnectionException(e);
            }
        }

        @Override
        public void showLoadingFailHint(int handle) {
            assertMainThread();
            try {
                mRemoteServer.am_showLoadingFailHint(handle);
            } catch (ServiceException e) {
                throw new ConnectionException(e);
            } catch (SecurityException e) {
                throw new PermissionDeniedException(e);
            } catch (IllegalArgumentException e) {
                throw new ConnectionException(e);
            } catch (TimeoutException e) {
                setConnectionTimedOut(e);
                throw new ConnectionException(e);
            }
        }

        @Override
        public void addAppEventHandler(int handle, String ident) {
            assertMainThread();
            try {
                mRemoteServer.am_addAppEventHandler(handle, ident);
            } catch (ServiceException e) {
                throw new ConnectionException(e);
            } catch (SecurityException e) {
                throw new PermissionDeniedException(e);
            } catch (IllegalArgumentException e) {
                throw new ConnectionException(e);
            } catch (TimeoutException e) {
                setConnectionTimedOut(e);
                throw new ConnectionException(e);
            }
        }

        @Override
        public void removeAppEventHandler(int handle, String ident) {
            assertMainThread();
            try {
                mRemoteServer.am_removeAppEventHandler(handle, ident);
            } catch (ServiceException e) {
                throw new ConnectionException(e);
            } catch (SecurityException e) {
                throw new PermissionDeniedException(e);
            } catch (IllegalArgumentException e) {
                throw new ConnectionException(e);
            } catch (TimeoutException e) {
                setConnectionTimedOut(e);
                throw new ConnectionException(e);
            }
        }

    };

    /**
     * Car data access: handles, a blocking property read built on an asynchronous request,
     * property writes and change subscriptions. Replies and change events come back through
     * ServerCallback, which uses mGetPropertyIdent, mGetPropertyValue and mGetPropertyReplied to
     * tell a getProperty reply from a change event.
     */
    private final CdsAdapter mCdsAdapter = new CdsAdapter() {

        // Milliseconds getProperty waits for its reply before returning whatever value is stored.
        private static final long GET_PROPERTY_TIMEOUT = 1000;
        // Listeners for property events; this adapter offers add but no removal, and
        // ServerCallback iterates the list on the car thread.
        private final List<CdsAdapterCallback> mCallbackList = new ArrayList<CdsAdapterCallback>();

        @Override
        public int create() throws CarDataException, ConnectionException, PermissionDeniedException {
            assertMainThread();
            try {
                return mRemoteServer.cds_create(null);
            } catch (IllegalArgumentException e) {
                throw new CarDataException(e);
            } catch (ServiceException e) {
                throw new CarDataException(e);
            } catch (SecurityException e) {
                throw new PermissionDeniedException(e);
            } catch (TimeoutException e) {
                setConnectionTimedOut(e);
                throw new ConnectionException(e);
            }
        }

        @Override
        public void destroy(int handle) throws CarDataException, ConnectionException,
                PermissionDeniedException {
            assertMainThread();
            try {
                mRemoteServer.cds_dispose(handle);
            } catch (IllegalArgumentException e) {
                throw new CarDataException(e);
            } catch (ServiceException e) {
                throw new CarDataException(e);
            } catch (SecurityException e) {
                throw new PermissionDeniedException(e);
            } catch (TimeoutException e) {
                setConnectionTimedOut(e);
                throw new ConnectionException(e);
            }
        }

        @Override
        public void addCdsAdapterCallback(CdsAdapterCallback callback) {
            mCallbackList.add(callback);
        }

        @Override
        public List<CdsAdapterCallback> getCdsAdapterCallbacks() {
            return mCallbackList;
        }

        // Turns cds_getPropertyAsync into a blocking read on the car thread. It waits at most
        // GET_PROPERTY_TIMEOUT for the event with the same ident and returns its value, or null on
        // timeout, so a null result does not tell a timeout from a null property. Example: ident
        // "a" is stored, an event with ident "a" and value "42" stores "42", sets the flag and
        // wakes the wait, and "42" is returned.
        @Override
        public String getProperty(int handle, String ident, String propertyName)
                throws CarDataException, ConnectionException, PermissionDeniedException {
            sLogger.d("getProperty(%d, %s, %s)", handle, ident, propertyName);

            assertMainThread();
            try {
                // The ident is stored before the request is sent, and the previous value is
                // cleared, so an old reply is not returned.
                mGetPropertyIdent = ident;
                mGetPropertyValue = null;
                mGetPropertyReplied = false;
                // The request is sent before this monitor is taken: its property event may come
                // before its reply, on the Etch thread. Whether the reply came is checked under the
                // monitor that the event's notify takes, so the notify cannot be lost.
                mRemoteServer.cds_getPropertyAsync(handle, ident, propertyName);
                synchronized (mGetPropertyIdent) {
                    // Skips the wait if the reply, null included, was already stored before this point.
                    if (!mGetPropertyReplied) {
                        try {
                            // wait releases the monitor so the Etch side can enter and notify; it
                            // returns after 1000 ms at the latest.
                            mGetPropertyIdent.wait(GET_PROPERTY_TIMEOUT);
                        } catch (InterruptedException e) {
                            // An interrupted wait is reported as a ConnectionException.
                            throw new ConnectionException(e);
                        }
                    }
                }
                // Read after the monitor is left; it holds the stored reply, or the null set
                // before the request when nothing came.
                return mGetPropertyValue;
            } catch (IllegalArgumentException e) {
                throw new CarDataException(e);
            } catch (ServiceException e) {
                throw new CarDataException(e);
            } catch (SecurityException e) {
                throw new PermissionDeniedException(e);
            } catch (TimeoutException e) {
                setConnectionTimedOut(e);
                throw new ConnectionException(e);
            } finally {
                // Clearing the ident on every exit, by success, timeout or exception, sends later
                // events with the same ident to the listeners instead.
                mGetPropertyIdent = null;
            }
        }

        @Override
        public void setProperty(int handle, String ident, String propertyName, String propertyValue)
                throws CarDataException, ConnectionException, PermissionDeniedException {
            assertMainThread();
            try {
                // No reply is awaited here, unlike getProperty.
                mRemoteServer.cds_setPropertyAsync(handle, ident, propertyName, propertyValue);
            } catch (IllegalArgumentException e) {
                throw new CarDataException(e);
            } catch (ServiceException e) {
                throw new CarDataException(e);
            } catch (SecurityException e) {
                throw new PermissionDeniedException(e);
            } catch (TimeoutException e) {
                setConnectionTimedOut(e);
                throw new ConnectionException(e);
            }
        }

        @Override
        public void subscribePropertyChangedEvent(int handle, String ident, String propertyName,
                int filter) throws CarDataException, ConnectionException, PermissionDeniedException {
            assertMainThread();
            try {
                mRemoteServer.cds_addPropertyChangedEventHandler(handle, ident, propertyName,
                        filter);
                // Right after the handler is added, the current value is requested, so an event
                // with the present value can arrive without waiting for a change. That event goes
                // to the listeners, because getProperty runs on the same thread and clears its
                // ident before returning.
                mRemoteServer.cds_getPropertyAsync(handle, ident, propertyName);
            } catch (IllegalArgumentException e) {
                throw new CarDataException(e);
            } catch (ServiceException e) {
                throw new CarDataException(e);
            } catch (SecurityException e) {
                throw new PermissionDeniedException(e);
            } catch (TimeoutException e) {
                setConnectionTimedOut(e);
                throw new ConnectionException(e);
            }
        }

        @Override
        public void unsubscribePropertyChangedEvent(int handle, String ident, String propertyName)
                throws CarDataException, ConnectionException, PermissionDeniedException {
            assertMainThread();
            try {
                // Only the server-side handler is removed; the listeners in the callback list stay
                // and keep receiving events of other subscriptions.
                mRemoteServer.cds_removePropertyChangedEventHandler(handle, ident, propertyName);
            } catch (IllegalArgumentException e) {
                throw new CarDataException(e);
            } catch (ServiceException e) {
                throw new CarDataException(e);
            } catch (SecurityException e) {
                throw new PermissionDeniedException(e);
            } catch (TimeoutException e) {
                setConnectionTimedOut(e);
                throw new ConnectionException(e);
            }

        }

        @Override
        public void setPropertyBinary(int handle, String containerIdent, String propertyIdent,
                String artworkToken, byte[] data) throws CarDataException, ConnectionException,
                PermissionDeniedException {
            assertMainThread();
            try {
                mRemoteServer.cds_setPropertyBinaryAsync(handle, containerIdent, propertyIdent,
                        artworkToken, data);
            } catch (IllegalArgumentException e) {
                throw new CarDataException(e);
            } catch (ServiceException e) {
                throw new CarDataException(e);
            } catch (SecurityException e) {
                throw new PermissionDeniedException(e);
            } catch (TimeoutException e) {
                setConnectionTimedOut(e);
                throw new ConnectionException(e);
            }

        }
    };

    /**
     * Voice session calls are forwarded without any exception mapping, so whatever the remote
     * calls throw reaches the caller unchanged; each still passes assertMainThread first. One
     * callback serves all handles.
     */
    private final VoiceAdapter mVoiceAdapter = new VoiceAdapter() {

        private VoiceAdapterCallback mCallback;

        @Override
        public void setVoiceAdapterCallback(int handle, VoiceAdapterCallback callback) {
            mCallback = callback;
        }

        @Override
        public VoiceAdapterCallback getVoiceAdapterCallback(int handle) {
            return mCallback;
        }

        @Override
        public void stopSession(int handle) {
            assertMainThread();
            mRemoteServer.voice_stopSession(handle);
        }

        @Override
        public void requestSession(int handle, VoicePriorityType priority,
                Map supportedLanguages) {
            assertMainThread();
            mRemoteServer.voice_requestSession(handle, priority, supportedLanguages);
        }

        @Override
        public void dispose(int handle) {
            assertMainThread();
            mRemoteServer.voice_dispose(handle);
        }

        @Override
        public int create(String applicationId, byte[] thumbNail) {
            assertMainThread();
            return mRemoteServer.voice_create(applicationId, thumbNail);
        }

    };

    /**
     * PIA request, import, export and lifetime calls with one callback for all ids; errors are
     * mapped as in the other adapters except around exportResult.
     */
    private final PiaAdapter mPiaAdapter = new PiaAdapter() {

        private PiaAdapterCallback mCallback;

        @Override
        public void request(int handle, byte[] data) throws ConnectionException,
                PermissionDeniedException {
            assertMainThread();
            try {
                mRemoteServer.pia_request(handle, data);
            } catch (IllegalArgumentException e) {
                throw new ConnectionException(e);
            } catch (ServiceException e) {
                throw new ConnectionException(e);
            } catch (SecurityException e) {
                throw new PermissionDeniedException(e);
            } catch (TimeoutException e) {
                setConnectionTimedOut(e);
                throw new ConnectionException(e);
            }
        }

        @Override
        public void exportResult(int handle, boolean data) throws ConnectionException,
                PermissionDeniedException {
            assertMainThread();
            // No exception mapping around pia_exportResult; only the thread and timeout check runs
            // first.
            mRemoteServer.pia_exportResult(handle, data);

        }

        @Override
        public void doImport(int handle, byte[] data) throws ConnectionException,
                PermissionDeniedException {
            assertMainThread();
            try {
                mRemoteServer.pia_import(handle, data);
            } catch (IllegalArgumentException e) {
                throw new ConnectionException(e);
            } catch (ServiceException e) {
                throw new ConnectionException(e);
            } catch (SecurityException e) {
                throw new PermissionDeniedException(e);
            } catch (TimeoutException e) {
                setConnectionTimedOut(e);
                throw new ConnectionException(e);
            }
        }

        @Override
        public void dispose(int handle) throws ConnectionException, PermissionDeniedException {
            assertMainThread();
            try {
                mRemoteServer.pia_dispose(handle);
            } catch (IllegalArgumentException e) {
                throw new ConnectionException(e);
            } catch (ServiceException e) {
                throw new ConnectionException(e);
            } catch (SecurityException e) {
                throw new PermissionDeniedException(e);
            } catch (TimeoutException e) {
                setConnectionTimedOut(e);
                throw new ConnectionException(e);
            }
        }

        @Override
        public int create(String applicationId, String packageName) throws ConnectionException,
                PermissionDeniedException {
            assertMainThread();
            try {
                return mRemoteServer.pia_create(applicationId, packageName);
            } catch (IllegalArgumentException e) {
                throw new ConnectionException(e);
            } catch (ServiceException e) {
                throw new ConnectionException(e);
            } catch (SecurityException e) {
                throw new PermissionDeniedException(e);
            } catch (TimeoutException e) {
                setConnectionTimedOut(e);
                throw new ConnectionException(e);
            }
        }

        @Override
        public void setPiaAdapterCallback(int instanceId, PiaAdapterCallback callback) {
            // Unlike the other callback setters, this one runs the thread and timeout check, so it
            // throws from a wrong thread or after a timeout.
            assertMainThread();
            mCallback = callback;

        }

        @Override
        public PiaAdapterCallback getPiaAdapterCallback(int instanceId) {
            return mCallback;
        }

    };

    /**
     * Map mode, overlay and import calls. In every method except create, a SecurityException
     * becomes CarUiException like the other server errors, while timeouts become
     * ConnectionException; one callback serves all handles.
     */
    private final MapAdapter mMapAdapter = new MapAdapter() {

        private MapAdapterCallback mCallback;

        @Override
        public void abortImport(int handle, int transferId, int size) throws CarUiException,
                ConnectionException {
            assertMainThread();
            try {
                mRemoteServer.map_abortImport(handle, transferId, size);
            } catch (IllegalArgumentException e) {
                throw new CarUiException(e);
            } catch (ServiceException e) {
                throw new CarUiException(e);
            } catch (SecurityException e) {
                throw new CarUiException(e);
            } catch (TimeoutException e) {
                setConnectionTimedOut(e);
                throw new ConnectionException(e);
            }
        }

        @Override
        public int create() throws CarUiException, ConnectionException, PermissionDeniedException {
            assertMainThread();
            try {
                return mRemoteServer.map_create();
            } catch (ServiceException e) {
                throw new CarUiException(e);
            } catch (SecurityException e) {
                throw new PermissionDeniedException(e);
            } catch (TimeoutException e) {
                setConnectionTimedOut(e);
                throw new ConnectionException(e);
            }
        }

        @Override
        public void dispose(int handle) throws CarUiException, ConnectionException {
            assertMainThread();
            try {
                mRemoteServer.map_dispose(handle);
            } catch (IllegalArgumentException e) {
                throw new CarUiException(e);
            } catch (ServiceException e) {
                throw new CarUiException(e);
            } catch (SecurityException e) {
                throw new CarUiException(e);
            } catch (TimeoutException e) {
                setConnectionTimedOut(e);
                throw new ConnectionException(e);
            }
        }

        @Override
        public void finalizeImport(int handle, int transferId) throws CarUiException,
                ConnectionException {
            assertMainThread();
            try {
                mRemoteServer.map_finalizeImport(handle, transferId);
            } catch (IllegalArgumentException e) {
                throw new CarUiException(e);
            } catch (ServiceException e) {
                throw new CarUiException(e);
            } catch (SecurityException e) {
                throw new CarUiException(e);
            } catch (TimeoutException e) {
                setConnectionTimedOut(e);
                throw new ConnectionException(e);
            }

        }

        @Override
        public MapAdapterCallback getMapAdapterCallback(int handle) {
            return mCallback;
        }

        @Override
        public void hideOverlay(int handle, String localId, short overlayId) throws CarUiException,
                ConnectionException {
            assertMainThread();
            try {
                mRemoteServer.map_hideOverlay(handle, localId, overlayId);
            } catch (IllegalArgumentException e) {
                throw new CarUiException(e);
            } catch (ServiceException e) {
                throw new CarUiException(e);
            } catch (SecurityException e) {
                throw new CarUiException(e);
            } catch (TimeoutException e) {
                setConnectionTimedOut(e);
                throw new ConnectionException(e);
            }
        }

        @Override
        public void highlight(int handle, String localId, short overlayId, String format)
                throws CarUiException, ConnectionException {
            assertMainThread();
            try {
                mRemoteServer.map_highlight(handle, localId, overlayId, format);
            } catch (IllegalArgumentException e) {
                throw new CarUiException(e);
            } catch (ServiceException e) {
                throw new CarUiException(e);
            } catch (SecurityException e) {
                throw new CarUiException(e);
            } catch (TimeoutException e) {
                setConnectionTimedOut(e);
                throw new ConnectionException(e);
            }

        }

        @Override
        public void importData(int handle, int transferId, int offset, byte[] data)
                throws CarUiException, ConnectionException {
            assertMainThread();
            try {
                mRemoteServer.map_importData(handle, transferId, offset, data);
            } catch (IllegalArgumentException e) {
                throw new CarUiException(e);
            } catch (ServiceException e) {
                throw new CarUiException(e);
            } catch (SecurityException e) {
                throw new CarUiException(e);
            } catch (TimeoutException e) {
                setConnectionTimedOut(e);
                throw new ConnectionException(e);
            }
        }

        @Override
        public int initializeImport(int handle, int transferId, String name, int size)
                throws CarUiException, ConnectionException {
            assertMainThread();
            try {
                return mRemoteServer.map_initializeImport(handle, transferId, name, size);
            } catch (IllegalArgumentException e) {
                throw new CarUiException(e);
            } catch (ServiceException e) {
                throw new CarUiException(e);
            } catch (SecurityException e) {
                throw new CarUiException(e);
            } catch (TimeoutException e) {
                setConnectionTimedOut(e);
                throw new ConnectionException(e);
            }
        }

        @Override
        public void remove(int handle, String localId) throws CarUiException, ConnectionException {
            assertMainThread();
            try {
                mRemoteServer.map_remove(handle, localId);
            } catch (IllegalArgumentException e) {
                throw new CarUiException(e);
            } catch (ServiceException e) {
                throw new CarUiException(e);
            } catch (SecurityException e) {
                throw new CarUiException(e);
            } catch (TimeoutException e) {
                setConnectionTimedOut(e);
                throw new ConnectionException(e);
            }
        }

        @Override
        public void setMapAdapterCallback(int handle, MapAdapterCallback callback) {
            mCallback = callback;
        }

        @Override
        public void setMode(int handle, MapMode mode) throws CarUiException, ConnectionException {
            assertMainThread();
            try {
                mRemoteServer.map_setMode(handle, mode);
            } catch (IllegalArgumentException e) {
                throw new CarUiException(e);
            } catch (ServiceException e) {
                throw new CarUiException(e);
            } catch (SecurityException e) {
                throw new CarUiException(e);
            } catch (TimeoutException e) {
                setConnectionTimedOut(e);
                throw new ConnectionException(e);
            }
        }

        @Override
        public void showOverlay(int handle, String localId, short overlayId)
                throws CarUiException, ConnectionException {
            assertMainThread();
            try {
                mRemoteServer.map_showOverlay(handle, localId, overlayId);
            } catch (IllegalArgumentException e) {
                throw new CarUiException(e);
            } catch (ServiceException e) {
                throw new CarUiException(e);
            } catch (SecurityException e) {
                throw new CarUiException(e);
            } catch (TimeoutException e) {
                setConnectionTimedOut(e);
                throw new ConnectionException(e);
            }
        }

    };

    /**
     * Vehicle diagnostics with listeners kept per handle in a HashMap that vds_diagnosticHandler
     * reads. respond and dispose do not catch SecurityException, so it reaches the caller
     * unwrapped.
     */
    private final VehicleDiagnosticsAdapter mVehicleDiagnosticsAdapter = new VehicleDiagnosticsAdapter() {

        private final Map<Integer, VehicleDiagnosticsAdapterCallback> mVehicleDiagnosticsAdapterCallbacks = new HashMap<Integer, VehicleDiagnosticsAdapterCallback>();

        @Override
        public void setVehicleDiagnosticsAdapterCallback(int handle,
                VehicleDiagnosticsAdapterCallback callback) {
            // A later registration for the same handle replaces the earlier one; a null stored
            // here acts as no listener.
            mVehicleDiagnosticsAdapterCallbacks.put(handle, callback);
        }

        @Override
        public void respond(int handle, VDSDiagnosticsType controlType, byte[] data)
                throws ConnectionException, PermissionDeniedException {
            assertMainThread();
            try {
                mRemoteServer.vds_respond(handle, controlType, data);
            } catch (IllegalArgumentException e) {
                throw new ConnectionException(e);
            } catch (ServiceException e) {
                throw new ConnectionException(e);
            } catch (TimeoutException e) {
                setConnectionTimedOut(e);
                throw new ConnectionException(e);
            }
        }

        @Override
        public VehicleDiagnosticsAdapterCallback
                getVehicleDiagnosticsAdapterCallback(int handle) {
            // Integer.valueOf boxes the key; a handle without a registration gives null and the
            // event is dropped.
            return mVehicleDiagnosticsAdapterCallbacks.get(Integer.valueOf(handle));
        }

        @Override
        public void dispose(int handle) {
            assertMainThread();
            try {
                mRemoteServer.vds_dispose(handle);
            } catch (IllegalArgumentException e) {
                throw new ConnectionException(e);
            } catch (ServiceException e) {
                throw new ConnectionException(e);
            } catch (TimeoutException e) {
                setConnectionTimedOut(e);
                throw new ConnectionException(e);
            }

        }

        @Override
        public int create() {
            assertMainThread();
            try {
                return mRemoteServer.vds_create();
            } catch (ServiceException e) {
                throw new ConnectionException(e);
            } catch (SecurityException e) {
                throw new PermissionDeniedException(e);
            } catch (TimeoutException e) {
                setConnectionTimedOut(e);
                throw new ConnectionException(e);
            }
        }
    };

    /**
     * Remote control input and media commands, each wrapped in begin, before and after debug logs
     * around its remote call, with listeners stored per handle for the rcs_ callbacks.
     */
    private final RemoteControlAdapter mRemoteControlAdapter = new RemoteControlAdapter() {

        private final Map<Integer, RemoteControlAdapterCallback> mRemoteControlAdapterCallbacks = new HashMap<Integer, RemoteControlAdapterCallback>();

        @Override
        public void sendCoords(int handle, int browseX, int browseY, int widthOnScreen,
                int heightOnScreen, int centerX, int centerY, int touchState)
                throws ConnectionException, PermissionDeniedException {
            assertMainThread();
            try {
                mRemoteServer.rcs_coords(
                        handle,
                        browseX,
                        browseY,
                        widthOnScreen,
                        heightOnScreen,
                        centerX,
                        centerY,
                        touchState);
            } catch (IllegalArgumentException e) {
                throw new ConnectionException(e);
            } catch (ServiceException e) {
                throw new ConnectionException(e);
            } catch (SecurityException e) {
                throw new PermissionDeniedException(e);
            } catch (TimeoutException e) {
                setConnectionTimedOut(e);
                throw new ConnectionException(e);
            }
        }

        @Override
        public int create() {
            sLogger.d("RCS create() - begin");
            assertMainThread();
            int handle;
            sLogger.d("RCS create() - before etch call");
            try {
                handle = mRemoteServer.rcs_create();
            } catch (ServiceException e) {
                throw new ConnectionException(e);
            } catch (SecurityException e) {
                throw new PermissionDeniedException(e);
            } catch (TimeoutException e) {
                setConnectionTimedOut(e);
                throw new ConnectionException(e);
            }
            sLogger.d("RCS create() - after etch call handle=%d", handle);
            return handle;
        }

        @Override
        public void dispose(int handle) {
            sLogger.d("RCS dispose(%d) - begin", handle);
            assertMainThread();
            sLogger.d("RCS dispose() - before etch call");
            try {
                mRemoteServer.rcs_dispose(handle);
            } catch (IllegalArgumentException e) {
                throw new ConnectionException(e);
            } catch (ServiceException e) {
                throw new ConnectionException(e);
            } catch (TimeoutException e) {
                setConnectionTimedOut(e);
                throw new ConnectionException(e);
            }
            sLogger.d("RCS dispose() - after etch call");
        }

        @Override
        public void setRemoteControlAdapterCallback(int handle, RemoteControlAdapterCallback callback) {
            sLogger.d("RCS setRemoteControlAdapter(%d, %s)", handle, callback);
            // Replaces any listener for that handle; this adapter has no method that removes an
            // entry.
            mRemoteControlAdapterCallbacks.put(handle, callback);
        }

        @Override
        public RemoteControlAdapterCallback getRemoteControlAdapterCallback(int handle) {
            sLogger.d("RCS getRemoteControlAdapter(%d)", handle);
            // Returns null for a handle without a listener; each rcs_ handler in ServerCallback
            // then drops the event.
            return mRemoteControlAdapterCallbacks.get(handle);
        }

        @Override
        public void lock(int handle) {
            sLogger.d("RCS lock(%d) - begin", handle);
            assertMainThread();
            sLogger.d("RCS lock() - before etch call");
            try {
                mRemoteServer.rcs_lock(handle);
            } catch (IllegalArgumentException e) {
                throw new ConnectionException(e);
            } catch (ServiceException e) {
                throw new ConnectionException(e);
            } catch (TimeoutException e) {
                setConnectionTimedOut(e);
                throw new ConnectionException(e);
            }
            sLogger.d("RCS lock() - after etch call");
        }

        @Override
        public void rotary(int handle, int num, boolean direction, boolean pressed, RotaryTilt tilted,
                ButtonState tiltDirection) {
            sLogger.d("RCS rotary() - begin");
            assertMainThread();
            sLogger.d("RCS rotary() - before etch call");
            try {
                mRemoteServer.rcs_rotary(
                        handle,
                        num,
                        direction,
                        pressed,
                        tilted,
                        tiltDirection);
            } catch (IllegalArgumentException e) {
                throw new ConnectionException(e);
            } catch (ServiceException e) {
                throw new ConnectionException(e);
            } catch (SecurityException e) {
                throw new PermissionDeniedException(e);
            } catch (TimeoutException e) {
                setConnectionTimedOut(e);
                throw new ConnectionException(e);
            }
            sLogger.d("RCS rotary() - after etch call");
        }

        @Override
        public void button(int handle, ButtonState back, ButtonState option, ButtonState menu,
                ButtonState up, ButtonState down, ButtonState left, ButtonState right) {
            sLogger.d("RCS button() - begin");
            assertMainThread();
            sLogger.d("RCS button() - before etch call");
            try {
                mRemoteServer.rcs_button(
                        handle,
                        back,
                        option,
                        menu,
                        up,
                        down,
                        left,
                        right);
            } catch (IllegalArgumentException e) {
                throw new ConnectionException(e);
            } catch (ServiceException e) {
                throw new ConnectionException(e);
            } catch (SecurityException e) {
                throw new PermissionDeniedException(e);
            } catch (TimeoutException e) {
                setConnectionTimedOut(e);
                throw new ConnectionException(e);
            }
            sLogger.d("RCS button() - after etch call");
        }

        // Unlike the other methods here, volume does not call assertMainThread, so it runs from
        // any thread and still calls the server after a timeout was recorded.
        @Override
        public void volume(int handle, VolumeState state) {
            sLogger.d("RCS volume() - begin");
            sLogger.d("RCS volume() - before etch call");
            try {
                mRemoteServer.rcs_volume(handle, state);
            } catch (IllegalArgumentException e) {
                throw new ConnectionException(e);
            } catch (ServiceException e) {
                throw new ConnectionException(e);
            } catch (SecurityException e) {
                throw new PermissionDeniedException(e);
            } catch (TimeoutException e) {
                setConnectionTimedOut(e);
                throw new ConnectionException(e);
            }
            sLogger.d("RCS volume() - after etch call");
        }

        @Override
        public void skip(int handle, SkipState direction) {
            sLogger.d("RCS skip() - begin");
            assertMainThread();
            sLogger.d("RCS skip() - before etch call");
            try {
                mRemoteServer.rcs_skip(handle, direction);
            } catch (IllegalArgumentException e) {
                throw new ConnectionException(e);
            } catch (ServiceException e) {
                throw new ConnectionException(e);
            } catch (SecurityException e) {
                throw new PermissionDeniedException(e);
            } catch (TimeoutException e) {
                setConnectionTimedOut(e);
                throw new ConnectionException(e);
            }
            sLogger.d("RCS skip() - after etch call");
        }

        @Override
        public void mute(int handle, boolean mute) {
            sLogger.d("RCS mute() - begin");
            assertMainThread();
            sLogger.d("RCS mute() - before etch call");
            try {
                mRemoteServer.rcs_mute(handle, mute);
            } catch (IllegalArgumentException e) {
                throw new ConnectionException(e);
            } catch (ServiceException e) {
                throw new ConnectionException(e);
            } catch (SecurityException e) {
                throw new PermissionDeniedException(e);
            } catch (TimeoutException e) {
                setConnectionTimedOut(e);
                throw new ConnectionException(e);
            }
            sLogger.d("RCS mute() - after etch call");
        }

        @Override
        public void entSourceControl(int handle, int entertainmentIndex,
                String capabilities, boolean seekPreviousNext, boolean prevType) {
            sLogger.d("RCS entSourceControl() - begin");
            assertMainThread();
            sLogger.d("RCS entSourceControl() - before etch call");
            try {
                mRemoteServer.rcs_entSourceControl(
                        handle,
                        entertainmentIndex,
                        capabilities,
                        seekPreviousNext,
                        prevType);
            } catch (IllegalArgumentException e) {
                throw new ConnectionException(e);
            } catch (ServiceException e) {
                throw new ConnectionException(e);
            } catch (SecurityException e) {
                throw new PermissionDeniedException(e);
            } catch (TimeoutException e) {
                setConnectionTimedOut(e);
                throw new ConnectionException(e);
            }
            sLogger.d("RCS entSourceControl() - after etch call");
        }

        @Override
        public void playlistControl(int handle, PlaylistCommand direction, int index) {
            sLogger.d("RCS playlistControl() - begin");
            assertMainThread();
            sLogger.d("RCS playlistControl() - before etch call");
            try {
                mRemoteServer.rcs_playlistControl(handle, direction, index);
            } catch (IllegalArgumentException e) {
                throw new ConnectionException(e);
            } catch (ServiceException e) {
                throw new ConnectionException(e);
            } catch (SecurityException e) {
                throw new PermissionDeniedException(e);
            } catch (TimeoutException e) {
                setConnectionTimedOut(e);
                throw new ConnectionException(e);
            }
            sLogger.d("RCS playlistControl() - after etch call");
        }

        @Override
        public void playbackControl(int handle, final PlaybackState state) {
            sLogger.d("RCS playbackControl() - begin");
            assertMainThread();
            sLogger.d("RCS playbackControl() - before etch call");
            try {
                mRemoteServer.rcs_playbackControl(handle, state);
            } catch (IllegalArgumentException e) {
                throw new ConnectionException(e);
            } catch (ServiceException e) {
                throw new ConnectionException(e);
            } catch (SecurityException e) {
                throw new PermissionDeniedException(e);
            } catch (TimeoutException e) {
                setConnectionTimedOut(e);
                throw new ConnectionException(e);
            }

            sLogger.d("RCS playbackcontrol() - after etch call");
        }

        @Override
        public void headphoneControl(int handle, boolean state) {
            sLogger.d("RCS headphoneControl() - begin");
            assertMainThread();
            sLogger.d("RCS headphoneControl() - before etch call");
            try {
                mRemoteServer.rcs_headphoneControl(handle, state);
            } catch (IllegalArgumentException e) {
                throw new ConnectionException(e);
            } catch (ServiceException e) {
                throw new ConnectionException(e);
            } catch (SecurityException e) {
                throw new PermissionDeniedException(e);
            } catch (TimeoutException e) {
                setConnectionTimedOut(e);
                throw new ConnectionException(e);
            }
            sLogger.d("RCS headphoneControl() - after etch call");
        }
    };

    /**
     * Voice recording handles; events come back through vrs_onEvent to the single
     * mVRSAdapterCallback of the outer class.
     */
    private final VRSAdapter mVRSAdapter = new VRSAdapter() {

        @Override
        public int create() throws ConnectionException, PermissionDeniedException {
            sLogger.d("VRS create() - begin");
            assertMainThread();
            try {
                return mRemoteServer.vrs_create();
            } catch (ServiceException e) {
                throw new ConnectionException(e);
            } catch (SecurityException e) {
                throw new PermissionDeniedException(e);
            } catch (TimeoutException e) {
                setConnectionTimedOut(e);
                throw new ConnectionException(e);
            }
        }

        @Override
        public void dispose(int handle) throws ConnectionException, PermissionDeniedException {
            sLogger.d("VRS dispose(%d)", handle);
            assertMainThread();
            try {
                mRemoteServer.vrs_dispose(handle);
            } catch (IllegalArgumentException e) {
                // An IllegalArgumentException from vrs_dispose is only printed, so dispose returns
                // normally in that case.
                e.printStackTrace();
            } catch (ServiceException e) {
                throw new ConnectionException(e);
            } catch (SecurityException e) {
                throw new PermissionDeniedException(e);
            } catch (TimeoutException e) {
                setConnectionTimedOut(e);
                throw new ConnectionException(e);
            }
        }

        @Override
        public void exportResult(int handle, int seq, boolean abort) throws ConnectionException {
            sLogger.d("VRS exportResult(%d, %d, %s)", handle, seq, abort);
            assertMainThread();
            try {
                // Only a timeout is mapped here; any other exception from vrs_exportResult passes
                // through unchanged.
                mRemoteServer.vrs_exportResult(handle, seq, abort);
            } catch (TimeoutException e) {
                setConnectionTimedOut(e);
                throw new ConnectionException(e);
            }
        }

        @Override
        public void setCallback(VRSAdapterCallback callback) {
            mVRSAdapterCallback = callback;
        }

    };

    /**
     * Exposes the USB port id and an echo round trip that reports its timing and reply size.
     */
    private final DiagnoseAdapter mDiagnoseAdapter = new DiagnoseAdapter() {

        @Override
        public int getUSBPort() {
            return mUsbPortId;
        }

        // Calls diag_echo runs times, then stores the total time in milliseconds in elapsedTime
        // and the size of the last reply in receivedDatasSize. It returns false when a call fails
        // with an exception other than the three mapped ones, when runs is zero or less so no
        // reply exists, or when the last reply is neither Byte nor byte[]. No thread or timeout
        // check is made.
        @Override
        public boolean diag_echo(Object data, int serverDelay, int payloadType, int runs,
                AtomicLong elapsedTime,
                AtomicInteger receivedDatasSize) {
            sLogger.d("diag_echo called, mode = " + serverDelay + ", parameter = " + payloadType
                    + ", testCount = " + runs);

            Date dtStart = new Date();
            Object returnObject = null;
            for (int i = 0; i < runs; i++) {
                try {
                    returnObject = mRemoteServer.diag_echo(data, serverDelay, payloadType);
                } catch (IllegalArgumentException e) {
                    throw new ConnectionException(e);
                } catch (ServiceException e) {
                    throw new ConnectionException(e);
                } catch (SecurityException e) {
                    throw new PermissionDeniedException(e);
                } catch (Exception e) {

                    StringWriter errors = new StringWriter();
                    e.printStackTrace(new PrintWriter(errors));

                    sLogger.d("diag_echo: Exception e: errors.toString() = " + errors.toString());
                    return false;
                }
            }

            // The time covers all runs together; for example three calls of about 20 ms each give
            // roughly 60.
            elapsedTime.set(new Date().getTime() - dtStart.getTime());
            sLogger.d("diag_echo: elapsedTime = " + elapsedTime);

            // A Byte reply reports its own value as the size and a byte[] its length; for example
            // a 512-byte array sets 512, while a Byte of -1 sets -1.
            if (returnObject instanceof Byte) {
                receivedDatasSize.set(((Byte) returnObject).intValue());
            } else if (returnObject instanceof byte[]) {
                receivedDatasSize.set(((byte[]) returnObject).length);
            } else {
                return false;
            }

            sLogger.d("diag_echo: receivedDatasSize = " + receivedDatasSize);

            return true;
        }

    };

    /**
     * Declared as InternalAudioAdapter rather than AudioAdapter so ServerCallback can reach
     * addConnection, removeConnectionWithHandle and getMediaBtnListener.
     */
    private final InternalAudioAdapter mAudioAdapter = new InternalAudioAdapter();

    /**
     * Limitation summary calls made without assertMainThread, so they run from any thread and are
     * not refused after a timeout; a SecurityException is mapped only in create.
     */
    private final LimitationAdapter mLimitationAdapter = new LimitationAdapter() {

        @Override
        public String getSummary(int handle) throws ConnectionException {
            try {
                return mRemoteServer.rm_getSummary(handle);
            } catch (ServiceException e) {
                throw new ConnectionException(e);
            } catch (IllegalArgumentException e) {
                throw new ConnectionException(e);
            }
        }

        @Override
        public void dispose(int handle) throws ConnectionException, PermissionDeniedException {
            try {
                mRemoteServer.rm_dispose(handle);
            } catch (ServiceException e) {
                throw new ConnectionException(e);
            } catch (IllegalArgumentException e) {
                throw new ConnectionException(e);
            }
        }

        @Override
        public int create() throws ConnectionException, PermissionDeniedException {
            try {
                return mRemoteServer.rm_create();
            } catch (ServiceException e) {
                throw new ConnectionException(e);
            } catch (SecurityException e) {
                throw new PermissionDeniedException(e);
            }
        }
    };

    /**
     * Persistent resource calls, also without the thread and timeout check.
     */
    private final PersistAdapter mPersistAdapter = new PersistAdapter() {

        @Override
        public void persist_setResource(PersistentResourceType resource, int slot, byte[] bytes)
                throws ConnectionException, PermissionDeniedException {
            try {
                mRemoteServer.persist_setResource(resource, slot, bytes);
            } catch (IllegalArgumentException e) {
                throw new ConnectionException(e);
            } catch (ServiceException e) {
                throw new ConnectionException(e);
            } catch (SecurityException e) {
                throw new PermissionDeniedException(e);
            }
        }

        @Override
        public Map persist_checkPresistentResources(PersistentResourceType type)
                throws ConnectionException, PermissionDeniedException {
            try {
                return mRemoteServer.persist_checkPresistentResources(type);
            } catch (IllegalArgumentException e) {
                throw new ConnectionException(e);
            } catch (ServiceException e) {
                throw new ConnectionException(e);
            } catch (SecurityException e) {
                throw new PermissionDeniedException(e);
            }
        }
    };

    /** True once a remote call timed out; further calls are refused. */
    private boolean mConnectionTimedOut;

    /**
     * Must run on the car thread, because its thread id becomes the only one assertMainThread
     * accepts. Nothing is contacted here; the server is made in connect.
     */
    public EtchCarConnection(CarContext carContext, String host, int port, int usbPortId) {
        mCarContext = carContext;
        mAndroidContext = carContext.getAndroidContext();
        mLooper = carContext.getLooper();
        mThreadId = Thread.currentThread().getId();
        mApplicationName = carContext.getApplicationName();
        mUsbPortId = usbPortId;
        mConnectionString =
                String.format(Locale.US, "tcp://%s:%d?Packetizer.maxPktSize=8388608&TcpTransport.noDelay=true",
                        host,
                        port);
    }

    /** @see com.sysalio.connected.internal.remoting.CarConnection#connect(int) */
    @Override
    public void connect(int timeout) throws ConnectionException {
        sLogger.d("connect(%d)", timeout);

        // A second connect while connected does nothing, even with a different timeout.
        if (mConnected) {
            return;
        }

        try {
            sLogger.d("connect(): calling BMWRemotingHelper.newServer(%s)", mConnectionString);
            // The factory passed here builds the client side and stores it in mServerCallback, so
            // incoming calls reach this object's adapters.
            mRemoteServer =
                    BMWRemotingHelper.newServer(mConnectionString, null,
                            new BMWRemotingHelper.BMWRemotingClientFactory() {

                                @Override
                                public BMWRemotingClient newBMWRemotingClient(
                                        RemoteBMWRemotingServer server) throws Exception {
                                    mServerCallback = new ServerCallback();
                                    return mServerCallback;
                                }

                            });

            sLogger.d("connect(): going to _startAndWaitUp(%d)", timeout);
            mRemoteServer._startAndWaitUp(timeout);
            sLogger.d("connect(): returned");

            mConnected = true;
            // A successful connect lifts an earlier timeout, so guarded calls work again.
            mConnectionTimedOut = false;
        } catch (Exception e) {
            // On failure the half-started server is stopped, and an error while stopping is only
            // logged, so the ConnectionException carries the original cause; mRemoteServer keeps
            // the failed instance.
            if (mRemoteServer != null) {
                try {
                    mRemoteServer._stopAndWaitDown(timeout);
                } catch (Exception stopError) {
                    sLogger.w(stopError, "connect(): stopping the server failed");
                }
            }
            throw new ConnectionException(e);
        }
    }

    /** @see com.sysalio.connected.internal.remoting.CarConnection#disconnect(int) */
    @Override
    public void disconnect(int timeout) throws ConnectionException {
        // Before any connect mRemoteServer is null; the NullPointerException is caught and
        // rethrown as ConnectionException. mConnected is cleared only when the stop succeeds, and
        // mConnectionTimedOut is left unchanged.
        try {
            mRemoteServer._stopAndWaitDown(timeout);
        } catch (Exception e) {
            throw new ConnectionException(e);
        }
        mConnected = false;
    }

    /** @see com.sysalio.connected.internal.remoting.CarConnection#getVersion() */
    @Override
    public Version getVersion() {
        // Asks the remote server for its version with no thread or timeout check, and copies
        // major, minor and revision into the library's Version.
        VersionInfo version = mRemoteServer.ver_getVersion();
        return new Version(version.major, version.minor, version.revision);
    }

    /** @see com.sysalio.connected.internal.remoting.CarConnection#getService(java.lang.String) */
    @Override
    public Object getService(String adapter) {
        // Adapters are looked up by fixed names; null and unknown names give null. The same
        // instance comes back on every lookup, so listeners set through one lookup are seen by the
        // next.
        if (adapter == null) {
            return null;
        }

        if (adapter.equals("AUDIO_ADAPTER")) {
            return mAudioAdapter;
        }

        if (adapter.equals("CAPABILITY_ADAPTER")) {
            return mCapabilityAdapter;
        }

        if (adapter.equals("CDS_ADAPTER")) {
            return mCdsAdapter;
        }

        if (adapter.equals("DIAGNOSE_ADAPTER")) {
            return mDiagnoseAdapter;
        }

        if (adapter.equals("RHMI_ADAPTER")) {
            return mRhmiAdapter;
        }

        if (adapter.equals("SAS_ADAPTER")) {
            return mSasAdapter;
        }

        if (adapter.equals("AM_ADAPTER")) {
            return mAmAdapter;
        }

        if (adapter.equals("VOICE_ADAPTER")) {
            return mVoiceAdapter;
        }

        if (adapter.equals("PIA_ADAPTER")) {
            return mPiaAdapter;
        }

        if (adapter.equals("MAP_ADAPTER")) {
            return mMapAdapter;
        }

        if (adapter.equals("LIMITATION_ADAPTER")) {
            return mLimitationAdapter;
        }

        if (adapter.equals("PERSIST_ADAPTER")) {
            return mPersistAdapter;
        }

        if (adapter.equals("REMOTE_CONTROL_ADAPTER")) {
            return mRemoteControlAdapter;
        }

        if (adapter.equals("VEHICLE_DIAGNOSTICS_ADAPTER")) {
            return mVehicleDiagnosticsAdapter;
        }

        if (adapter.equals("VOICE_RECORDING_ADAPTER")) {
            return mVRSAdapter;
        }

        return null;
    }

    private void setConnectionTimedOut(TimeoutException e) {
        // Only the first timeout is logged, at info level; later ones just keep the flag set.
        if (!mConnectionTimedOut) {
            sLogger.i(e.getMessage());
        }
        mConnectionTimedOut = true;
    }

    private VersionInfo toVersionInfo(Version version) {
        return new VersionInfo(
                Integer.valueOf(version.getMajor()),
                Integer.valueOf(version.getMinor()),
                Integer.valueOf(version.getRevision()));
    }

    /**
     * Called first by most adapter methods. The timed-out check comes before the thread check, so
     * after a timeout even a call from a wrong thread gets ConnectionException. Both exceptions
     * are unchecked, since this method declares none.
     */
    private final void assertMainThread() {
        if (mConnectionTimedOut) {
            throw new ConnectionException(
                    "EtchCarConnection once timed out. assuming connection is down.");
        }

        if (Thread.currentThread().getId() != mThreadId) {
            // Example: built on thread 1 and called from thread 17, the message reads "called from
            // wrong car thread 17 (expected 1)".
            throw new CalledFromWrongCarThreadException(String.format(
                    "called from wrong car thread %d (expected %d), use CarContext.runOnCarThread instead",
                    Thread.currentThread().getId(), mThreadId));
        }
    }

    /**
     * Broadcasts the text only while Connected.isDebug() is true; otherwise nothing is sent and
     * the context is not touched.
     */
    private void sendDebugIntentMsg(String content) {
        if (Connected.isDebug()) {
            Intent i = new Intent("com.sysalio.connected.app.DEBUG_INFO");
            i.putExtra("DEBUG_INFO", content);
            mAndroidContext.sendBroadcast(i);
        }
    }


}
