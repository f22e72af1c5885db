/*
 * Holds one in-memory byte buffer for the whole process as an enum singleton: initRecording clears
 * it, record appends each chunk, and getRecord copies out everything appended since.
 */
package com.sysalio.connected.internal.voice.recorder;

import com.sysalio.connected.internal.util.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * This is an in memory data accumulation manager class for recorded voice.
 */
public enum RecordingManager {

    INSTANCE;

    private static final Logger sLogger =
        Logger.getLogger("connected.library.voice");

    /**
     * Created lazily by reset, so record and getRecord need initRecording or reset to have run
     * first.
     */
    private ByteArrayOutputStream mBaosRecordingData;

    public void initRecording() {
        sLogger.d("initialize()");
        reset();
    }

    public void record(byte[] buffer) throws IOException {
        mBaosRecordingData.write(buffer);
    }

    public byte[] getRecord() {
        // toByteArray returns a copy, so later writes do not change an array already handed out.
        return mBaosRecordingData.toByteArray();
    }

    public void reset() {
        if (mBaosRecordingData == null) {
            mBaosRecordingData = new ByteArrayOutputStream();
        }
        mBaosRecordingData.reset();
    }

}
