/*
 * Binds the car voice recorder of one car application to that application's CarSdk sender. The
 * constructor looks both up by application id and installs a listener, start and cancel drive the
 * recorder, and the listener forwards the recorder callbacks to the sender.
 */
package com.sysalio.connected.core.car.hmi.util;

import com.sysalio.connected.CarContext;
import com.sysalio.connected.car.internal.remoting.CarSdk;
import com.sysalio.connected.core.car.remoting.CoreManagerProvider;
import com.sysalio.connected.voice.recorder.VoiceRecorder;
import com.sysalio.connected.voice.recorder.VoiceRecorderListener;
import com.sysalio.remoting.core.AppSession;

/**
 * Records voice with the car's voice recorder for a car application and hands the recording on
 * to it: the recording starts, each packet as it is transferred, and the end of the transfer.
 */
public class VoiceRecorderClient {

    private final VoiceRecorder mVoiceRecorder;

    private final CarSdk mSender;

    /**
     * Only readiness, packets and the end of transfer reach the sender; preparation and the end of
     * recording are dropped.
     */
    private final VoiceRecorderListener mListener = new VoiceRecorderListener() {

        @Override
        public void onPrepareRecording() {
        }

        @Override
        public void onReadyToRecord() {
            mSender.onRecording();
        }

        @Override
        public void onRecordingFinished() {
        }

        @Override
        public void onTransferringData(int packetNumber, byte[] data) {
            // Packet number and bytes are passed on unchanged, with one sender call per packet.
            mSender.onTransferring(packetNumber, data);
        }

        @Override
        public void onTransferringDone(boolean hasError) {
            // hasError picks which of the two end calls the application gets; each
            // onTransferringDone sends exactly one of them.
            if (hasError) {
                mSender.onTransferringError();
            } else {
                mSender.onTransferringDone();
            }
        }
    };

    /**
     * @param appName the id of the car application, which names its core manager and session
     */
    public VoiceRecorderClient(String appName) {
        // getManager creates a manager for an unknown id, so this lookup does not fail on the id,
        // but getApplication stays null until setApplication has been called.
        mVoiceRecorder = (VoiceRecorder) CoreManagerProvider.INSTANCE.getManager(appName)
                .getApplication().getService(CarContext.CAR_VOICE_RECORDER_SERVICE);
        mSender = (CarSdk) AppSession.getInstance(appName).getSender(CarSdk.class);
        // The listener is set last, after mSender is assigned, because its callbacks use the
        // sender.
        mVoiceRecorder.setVoiceRecorderListener(mListener);
    }

    /** Starts a recording; the value is handed to the recorder as it is. */
    public void start(int duration) {
        mVoiceRecorder.start(duration);
    }

    public void cancel() {
        mVoiceRecorder.cancel();
    }
}
