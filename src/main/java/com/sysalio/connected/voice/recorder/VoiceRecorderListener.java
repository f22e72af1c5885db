package com.sysalio.connected.voice.recorder;

/**
 * Callbacks for the voice recorder lifecycle, from preparation through data transfer.
 */
public interface VoiceRecorderListener {


    /**
     * Called when the recording is being prepared.
     */
    void onPrepareRecording();

    /**
     * Called if the state of the voice recorder changed to ready to record.
     */
    void onReadyToRecord();

    /**
     * Called if the state of the voice recorder changed to finished recording.
     */
    void onRecordingFinished();

    /**
     * Called as long as the recorder provides data.
     * @param packetNumber is the current packetNumber.
     * @param data is the current recorded data.
     */
    void onTransferringData(int packetNumber, byte[] data);

    /**
     * Called as soon as the recorder finished to provide data.
     * @param hasError the outcome of the transfer.
     */
    void onTransferringDone(boolean hasError);



}
