/*
 * Wraps one app's audio channel to the car for a single stream type. A car-side AV handle is
 * created lazily on the first focus request or LUM observation, and that handle is then used for
 * connection requests, closes and destroy. Car callbacks registered on the handle are filtered by
 * handle and passed to the state machine that InternalCarAudioManager returns for the stream type
 * and app, so the car's replies drive the focus logic there rather than here. destroy resets the
 * handle so a later request creates a fresh one.
 */
package com.sysalio.connected.core.av;

import com.sysalio.connected.internal.remoting.AudioAdapter;
import com.sysalio.connected.internal.remoting.AudioAdapterCallback;
import com.sysalio.connected.internal.remoting.etch.EtchCarConnection;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.media.CarAudioManager;

/**
 * The connection to a source (eg app/alert source).
 */
public class AudioConnection {
    public static final int AV_PLAYERSTATE_PLAY = 0;
    public static final int AV_PLAYERSTATE_PAUSE = 1;
    public static final int AV_PLAYERSTATE_STOP = 2;

    private static final Logger sLogger = Logger.getLogger("connected.library.audio");

    private final String mAppId;
    public AudioAdapter mCarAudioAdapter;
    private final int mConnectionType;
    /**
     * Holds NO_CAR_AV_CONNECTION (-1) until createAVConnection assigns a handle, and again after
     * destroy; callbacks carrying any other handle are ignored.
     */
    private int mCarAVHandle;
    private static final int NO_CAR_AV_CONNECTION = -1;

    /**
     * Creates a new AudioConnection.
     *
     * @param appId The Id of the application.
     * @param audioAdapter the audio adapter which is used to open audio connections.
     * @param steamType Defines the stream type for this connection.
     */
    public AudioConnection(String appId, AudioAdapter audioAdapter, CarAudioManager.StreamType steamType) {

        sLogger.d("AudioConnection(%s, %s)", appId, steamType);
        mCarAVHandle = NO_CAR_AV_CONNECTION;
        mAppId = appId;
        // Kept as an ordinal because the adapter and its callbacks exchange stream types as ints;
        // StreamType.toEnum maps them back.
        mConnectionType = steamType.ordinal();
        mCarAudioAdapter = audioAdapter;
    }

    /**
     * Request audio focus.
     */
    public void requestAudioFocus() {
        sLogger.d("requestAudioFocus(%s) mCarAVHandle = %s, mConnectionType = %s",
                mAppId, mCarAVHandle, mConnectionType);
        // If creation fails the handle stays NO_CAR_AV_CONNECTION, so the next call tries to
        // create it again.
        if (mCarAVHandle == NO_CAR_AV_CONNECTION) {
            createAVConnection();
        }
        mCarAudioAdapter.requestConnection(mCarAVHandle, mConnectionType);
    }

    /**
     * Starts observing AM for playerstated events (focus changes).
     */
    public void startObservingLUM() {
        sLogger.d("startObservingLUM(%s)", mAppId);
        if (mCarAVHandle == NO_CAR_AV_CONNECTION) {
            createAVConnection();
        }
    }

    /**
     * Releases audio focus.
     */
    public void releaseAudioFocus() {
        sLogger.d("releaseAudioFocus() mCarAVHandle = %s, mConnectionType = %s",
                mCarAVHandle, mConnectionType);
        // Without a handle there is nothing to close on the car side, so a release before any
        // request does nothing.
        if (mCarAVHandle != NO_CAR_AV_CONNECTION) {
            mCarAudioAdapter.closeConnection(mCarAVHandle, mConnectionType);
        }
    }

    /**
     * Releases the handled audio connection.
     */
    public void destroy() {
        sLogger.d("destroy()");
        if (mCarAudioAdapter != null) {
            try {
                // Adapter errors are logged and swallowed so that the handle is always reset
                // below.
                mCarAudioAdapter.destroy(mCarAVHandle);
            } catch (Exception e) {
                sLogger.d("Error on destroying AudioConnection mCarAVHandle = %s", mCarAVHandle);
            }
        }
        mCarAVHandle = NO_CAR_AV_CONNECTION;
    }

    private void createAVConnection() {
        try {
            sLogger.d("createAVConnection(%s)", mAppId);
            // Needs the adapter to be an EtchCarConnection.InternalAudioAdapter; an exception
            // before this assignment, including a failed cast, is caught below and leaves the
            // handle unchanged.
            mCarAVHandle = ((EtchCarConnection.InternalAudioAdapter) mCarAudioAdapter).create(mAppId);
            sLogger.d("mCarAVHandle = %s", mCarAVHandle);
            // Callbacks are registered for this handle and stream type, and the same callback
            // object also becomes the adapter's media button listener.
            mCarAudioAdapter.setAudioAdapterCallback(mCarAVHandle, mConnectionType, mAudioAdapterCallback);
            mCarAudioAdapter.setMediaButtonListener(mAudioAdapterCallback);
        } catch (Exception e) {
            sLogger.d("Error on creating AudioConnection");
        }
    }

    // Callbacks from the car for this connection, forwarded to the matching state machine
    private final AudioAdapterCallback mAudioAdapterCallback = new AudioAdapterCallback() {
        @Override
        public void onConnectionDenied(int carAVHandle, int connType) {
            if (carAVHandle != mCarAVHandle) {
                return;
            }
            sLogger.d("onConnectionDenied handle=%d, connType=%d", mCarAVHandle, connType);
            // The state machine is chosen from the event's connType, so an INTERRUPT event goes to
            // the shared interrupt machine and any other type goes to this app's machine.
            InternalCarAudioManager.INSTANCE.getStateMachine(CarAudioManager.StreamType.toEnum(connType), mAppId)
                    .onConnectionDeniedEvent(mAppId, connType);
        }

        @Override
        public void onConnectionGranted(int carAVHandle, int connType) {
            if (carAVHandle != mCarAVHandle) {
                return;
            }
            sLogger.d("onConnectionGranted handle=%d, conntype=%d", mCarAVHandle, connType);
            InternalCarAudioManager.INSTANCE.getStateMachine(CarAudioManager.StreamType.toEnum(connType), mAppId)
                    .onConnectionGrantedEvent(mAppId, connType);
        }

        @Override
        public void onRequestPlayerState(int carAVHandle, int connType, int playerState) {
            // Player state requests must match both the handle and this connection's stream type;
            // once the state machine has seen the new state, it is sent back to the adapter for
            // the same handle.
            if (carAVHandle != mCarAVHandle
                    || connType != mConnectionType) {
                return;
            }
            sLogger.d("onRequestPlayerState attempt handle=%d, conntype=%d, playerstate=%d",
                    mCarAVHandle, connType, playerState);

            InternalCarAudioManager.INSTANCE.getStateMachine(CarAudioManager.StreamType.toEnum(connType), mAppId)
                    .onPlayerStatusEvent(mAppId, connType, playerState);
            mCarAudioAdapter.setPlayerState(carAVHandle, connType, playerState);
        }

        @Override
        public void onConnectionDeactivated(int carAVHandle, int connType) {
            if (carAVHandle != mCarAVHandle) {
                return;
            }
            sLogger.d("onConnectionDeactivated handle=%d, conntype=%d", mCarAVHandle, mConnectionType);
            InternalCarAudioManager.INSTANCE.getStateMachine(CarAudioManager.StreamType.toEnum(connType), mAppId)
                    .onConnectionDeactivatedEvent(mAppId, connType);
        }

        @Override
        public void onMultimediaButtonClicked(int keyCode, int event) {
            // Not filtered by handle; the key code is dropped and only the event value is
            // broadcast.
            InternalCarAudioManager.INSTANCE.notifyMultimediaButtonEvent(event);
        }
    };
}
