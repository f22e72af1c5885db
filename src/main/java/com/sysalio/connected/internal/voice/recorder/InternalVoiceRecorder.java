/*
 * Drives one voice recording on the car's voice recording service through a small state machine.
 * Public calls (start, cancel) and remoting events from the adapter callback are both forwarded to
 * the current state object, which decides whether to move on. A normal run goes Inactive,
 * Creating, StartPending or SessionOpen, Recording, DataExporting and back to Inactive. Exported
 * audio chunks are appended to the shared RecordingManager buffer that readData returns, and the
 * listener is told of each phase. Entering Inactive disposes any service handle that was created.
 */
package com.sysalio.connected.internal.voice.recorder;

import com.sysalio.connected.CarApplication;
import com.sysalio.connected.CarContext;
import com.sysalio.connected.internal.remoting.ConnectionException;
import com.sysalio.connected.internal.remoting.PermissionDeniedException;
import com.sysalio.connected.internal.remoting.VRSAdapter;
import com.sysalio.connected.internal.remoting.VRSAdapterCallback;
import com.sysalio.connected.internal.ui.InternalApplication;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.ui.widget.adapter.TextCarListAdapter;
import com.sysalio.connected.voice.recorder.VoiceRecorder;
import com.sysalio.connected.voice.recorder.VoiceRecorderListener;

import de.torvatec.idrive.BMWRemoting;

import java.io.IOException;

import org.apache.etch.util.TimeoutException;

public class InternalVoiceRecorder implements VoiceRecorder {

    private static final Logger sLogger =
            Logger.getLogger("connected.library.voice");

    private final CarContext mCarContext;

    private final TextCarListAdapter mAdapter;

    /**
     * -1 means no service instance exists; createVRS sets it and resetVRS puts it back.
     */
    private int mHandle = -1;

    /**
     * Taken from the sequence number of the session-establish event and sent on in startRecording;
     * it is reset to -1 only together with mHandle.
     */
    private int mSessionId = -1;

    /**
     * Stays -1 until start is called; the value passed to start is forwarded unchanged in
     * startRecording.
     */
    private int mMaxDuration = -1;

    private VoiceRecorderListener mListener;

    private final VRSAdapter mVRSAdapter;

    /**
     * Every public call and remoting event is routed to this object.
     */
    private VoiceRecorderState mCurrentState;

    /**
     * The callback that gets informed of incoming data.
     */
    private final VRSAdapterCallback mVRSAdapterCallback = new VRSAdapterCallback() {

        @Override
        public void onEvent(BMWRemoting.VRSEvent event, Integer seq, byte[] buffer) {
            sLogger.d("mVRSAdapterCallback.onEvent(%s, %d, %d)", event, seq,
                    buffer != null ? buffer.length : 0);
            switch (event) {
                // The status of voice recording session.
                case VRS_SESSION_ESTABLISH:
                    // Stored before the state reacts, so a move into Recording here already sends
                    // the new id in startRecording.
                    mSessionId = seq;
                    mCurrentState.onSessionEstablished(event, seq);
                    break;
                case VRS_EXPORT:
                    mCurrentState.onExportArrived(event, seq, buffer);
                    break;
                case VRS_EXPORT_ABORT:
                    mCurrentState.onExportAbort();
                    break;
                case VRS_EXPORT_DONE:
                    mCurrentState.onExportDone();
                    break;
                // Any other event type is ignored in every state.
                default:
                    break;
            }
        }
    };

    /**
     * @param context The {@link CarContext} to use.
     */
    public InternalVoiceRecorder(CarContext context) {
        sLogger.d("Constructor()");
        mCarContext = context;
        mVRSAdapter = (VRSAdapter) mCarContext.getCarConnection().getService(
                "VOICE_RECORDING_ADAPTER");
        mVRSAdapter.setCallback(mVRSAdapterCallback);
        mAdapter = new TextCarListAdapter();
        // Entering Inactive here finds mHandle at -1, so nothing is disposed.
        goToState(new VoiceRecorderStateInactive());
    }

    @Override
    public void start(int duration) {
        sLogger.d("start(%d)", duration);
        mMaxDuration = duration;
        // Both calls run in this order. From Inactive the first moves to Creating, whose entry
        // creates the service instance, and the second turns Creating into StartPending to wait
        // for the session event. If creation failed, the state is Inactive again and the second
        // call only logs. In any state other than Inactive, onSessionCreating only logs.
        mCurrentState.onSessionCreating();
        mCurrentState.onStartRecording();
    }

    @Override
    public void cancel() {
        sLogger.d("cancel()");
        // Every state except DataExporting handles this by moving straight to Inactive, which
        // disposes the handle; DataExporting also tells the listener the transfer did not
        // complete.
        mCurrentState.onCancelRecording();
    }

    @Override
    public byte[] readData() {
        // Returns the bytes gathered so far in the shared RecordingManager, whichever recorder
        // wrote them.
        return RecordingManager.INSTANCE.getRecord();
    }

    @Override
    public void setVoiceRecorderListener(VoiceRecorderListener listener) {
        mListener = listener;
    }

    /**
     * onExit of the old state runs before the field changes and onEntry of the new one after it.
     * An entry handler that itself calls goToState, as a failed create does, nests a further
     * transition inside this one.
     */
    private void goToState(VoiceRecorderState state) {
        if (mCurrentState != null) {
            mCurrentState.onExit();
        }
        mCurrentState = state;
        mCurrentState.onEntry();
    }

    /**
     * Enters the new state and replays the triggering export into it with sequence 0, so the first
     * chunk, which the previous state received, is recorded and acknowledged by the new one.
     */
    private void goToState(VoiceRecorderState state, BMWRemoting.VRSEvent event, byte[] buffer) {
        goToState(state);
        mCurrentState.onExportArrived(event, 0, buffer);
    }

    /**
     * A permission error, or a connection error not caused by a timeout, leaves mHandle at -1,
     * tells the listener and returns the recorder to Inactive.
     */
    private void createVRS() {
        try {
            mHandle = mVRSAdapter.create();
        } catch (PermissionDeniedException e1) {
            onCreateFailed();
        } catch (ConnectionException e) {
            // Only exceptions caused by a timeout are rethrown.
            if (e.getCause() instanceof TimeoutException) {
                // A timeout escapes through Creating.onEntry and start; goToState has already
                // assigned the new state, so the recorder stays in Creating.
                throw e;
            }
            onCreateFailed();
        }
    }

    private void onCreateFailed() {
        sLogger.d("mVRSAdapter.create() failed");
        if (mListener != null) {
            // The listener gets true here, the same flag DataExporting sends when an export
            // completes.
            mListener.onTransferringDone(true);
        }
        goToState(new VoiceRecorderStateInactive());
    }

    private void resetVRS() {
        // Disposes only when a handle exists, so entering Inactive again does nothing more; the
        // session id is cleared only on this path.
        if (mHandle != -1) {
            sLogger.d("mVRSAdapter.dispose(%d)", mHandle);
            mVRSAdapter.dispose(mHandle);
            mHandle = -1;
            mSessionId = -1;
        }
    }

    private void acknowledgeExportArrived(int id, boolean result) {
        sLogger.d("mVRSAdapter.exportResult(%d, %d, %s)", mHandle, id, result);

        try {
            // Each chunk DataExporting handles is acknowledged with its own sequence number; a
            // permission error is only logged, and the state machine carries on.
            mVRSAdapter.exportResult(mHandle, id, result);
        } catch (PermissionDeniedException e) {
            sLogger.d("Error calling mVRSAdapter.exportResult(%d, %d, %s). ", mHandle, id, result);
        }
    }

    private void startRecording() {
        sLogger.d("startRecording(%d, %d)", mSessionId, mMaxDuration);
        // The adapter is reused, so it is cleared first. It then holds the session id and the
        // duration as strings, e.g. session 7 and duration 30 give the items "7" and "30".
        mAdapter.clear();
        mAdapter.addItem(mSessionId + "");
        mAdapter.addItem(mMaxDuration + "");
        ((InternalApplication) ((CarApplication) mCarContext).getInternal())
        .triggerRecordEvent(mAdapter);
    }

    /**
     * The {@link VoiceRecorderState} represents a state which can execute logic on certain events.
     */
    abstract class VoiceRecorderState {

        void onEntry() {
            sLogger.d(getClass().getName() + ".onEntry()");
        }

        void onExit() {
            sLogger.d(getClass().getName() + ".onExit()");
        }

        void onSessionCreating() {
            sLogger.d(getClass().getName() + ".onSessionCreating()");
        }

        void onSessionDestroyed() {
            sLogger.d(getClass().getName() + ".onSessionDestroyed()");
        }

        void onSessionEstablished(BMWRemoting.VRSEvent event, int sessionId) {
            sLogger.d(getClass().getName() + ".onSessionEstablished(%s, %d)", event, sessionId);
        }

        public void onStartRecording() {
            sLogger.d(getClass().getName() + ".onStartRecording()");
        }

        public void onCancelRecording() {
            sLogger.d(getClass().getName() + ".onStopRecording()");
            // This is the default for every state without its own override, including Inactive,
            // where it re-enters Inactive.
            goToState(new VoiceRecorderStateInactive());
        }

        void onExportArrived(BMWRemoting.VRSEvent event, int seq, byte[] buffer) {
            sLogger.d(getClass().getName() + ".onExportArrived(%s, %d)", event, seq);
        }

        void onExportAbort() {
            sLogger.d(getClass().getName() + ".onExportAbort()");
        }

        void onExportDone() {
            sLogger.d(getClass().getName() + ".onExportDone()");
        }

    }

    /**
     * It can be set active.
     */
    class VoiceRecorderStateInactive extends VoiceRecorderState {

        @Override
        void onEntry() {
            super.onEntry();
            resetVRS();
        }

        @Override
        void onSessionCreating() {
            super.onSessionCreating();
            // This is the only way out of Inactive, and start is what reaches it.
            goToState(new VoiceRecorderStateCreating());
        }

    }

    /**
     * Recording is preparing. Session id unknown.
     */
    class VoiceRecorderStateCreating extends VoiceRecorderState {

        @Override
        void onEntry() {
            super.onEntry();
            if (mListener != null) {
                mListener.onPrepareRecording();
            }
            // The listener hears onPrepareRecording before the create call, so it is told even
            // when creation then fails.
            createVRS();
        }

        @Override
        void onSessionEstablished(BMWRemoting.VRSEvent event, int sessionId) {
            super.onSessionEstablished(event, sessionId);
            // The session came up before the start request reached this state; SessionOpen then
            // waits for onStartRecording.
            goToState(new VoiceRecorderStateSessionOpen());
        }

        @Override
        public void onStartRecording() {
            super.onStartRecording();
            goToState(new VoiceRecorderStateStartPending());
        }

    }

    /**
     * Session is not open yet. Start action must happen afterwards.
     */
    class VoiceRecorderStateStartPending extends VoiceRecorderState {

        @Override
        void onSessionEstablished(BMWRemoting.VRSEvent event, int sessionId) {
            super.onSessionEstablished(event, sessionId);
            // The session event came after the start request, so recording begins now, with
            // mSessionId already set by the callback.
            goToState(new VoiceRecorderStateRecording());
        }

    }

    /**
     * A connection to the internal voice recording service on the head unit is established.
     */
    class VoiceRecorderStateSessionOpen extends VoiceRecorderState {

        @Override
        public void onStartRecording() {
            super.onStartRecording();
            goToState(new VoiceRecorderStateRecording());
        }

    }

    /**
     * Voice is getting recorded.
     */
    class VoiceRecorderStateRecording extends VoiceRecorderState {

        @Override
        void onEntry() {
            super.onEntry();
            // The shared buffer is cleared on every entry, so data from an earlier recording is
            // dropped here.
            RecordingManager.INSTANCE.initRecording();
            if (mListener != null) {
                mListener.onReadyToRecord();
            }
            startRecording();
        }

        @Override
        void onExit() {
            super.onExit();
            if (mListener != null) {
                // Runs on any exit, including a cancel before export begins and the normal
                // hand-over to DataExporting.
                mListener.onRecordingFinished();
            }
        }

        @Override
        void onExportArrived(BMWRemoting.VRSEvent event, int id, byte[] buffer) {
            super.onExportArrived(event, id, buffer);
            // Only an export with sequence 0 opens the transfer; any other sequence is logged and
            // left unacknowledged.
            if (id == 0) {
                sLogger.d("Initializing fresh export");
                goToState(new VoiceRecorderStateDataExporting(), event, buffer);
            } else {
                sLogger.d("First export call shouldn't be here");
            }
        }

    }

    /**
     * Exporting data from internal VRS to countinue to record.
     */
    class VoiceRecorderStateDataExporting extends VoiceRecorderState {

        @Override
        void onExportArrived(BMWRemoting.VRSEvent event, int id, byte[] buffer) {
            super.onExportArrived(event, id, buffer);
            // A null buffer is neither stored nor acknowledged.
            if (buffer != null) {
                try {
                    RecordingManager.INSTANCE.record(buffer);
                    if (mListener != null) {
                        mListener.onTransferringData(id, buffer);
                    }
                } catch (IOException e) {
                    sLogger.d("Recording data chunck failed.");
                }
                // The chunk is acknowledged as successful even if storing it threw.
                acknowledgeExportArrived(id, true);
            }
        }

        @Override
        void onExportAbort() {
            super.onExportAbort();
            if (mListener != null) {
                // false marks an aborted transfer, while onExportDone sends true; entering
                // Inactive then disposes the handle.
                mListener.onTransferringDone(false);
            }
            goToState(new VoiceRecorderStateInactive());
        }

        @Override
        void onExportDone() {
            super.onExportDone();
            if (mListener != null) {
                mListener.onTransferringDone(true);
            }
            goToState(new VoiceRecorderStateInactive());
        }

        @Override
        public void onCancelRecording() {
            // The base call already moves to Inactive; the listener is then told false, and
            // Inactive is entered once more.
            super.onCancelRecording();
            if (mListener != null) {
                mListener.onTransferringDone(false);
            }
            goToState(new VoiceRecorderStateInactive());
        }

    }

}
