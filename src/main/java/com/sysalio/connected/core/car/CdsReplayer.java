/*
 * Replays a recorded CDS file by feeding its values back through a CdsAdapterCallback with the
 * original spacing. startReplaying opens recording.cds through CdsFileReader, announces the
 * replaying status and posts mReplayRunnable on a Handler of the calling thread. Each run sends
 * the previously read recording, reads ahead to the next parsable line and reposts itself after
 * that line's delta. At end of file the replay is stopped and started again, so it loops until
 * stopReplaying is called.
 */
package com.sysalio.connected.core.car;

import android.os.Environment;
import android.os.Handler;

import com.sysalio.connected.CarException;
import com.sysalio.connected.car.CarData;
import com.sysalio.connected.internal.remoting.CdsAdapterCallback;
import com.sysalio.connected.internal.util.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

public class CdsReplayer {
    /**
     * Logger.
     */
    private static final Logger sLogger = Logger
            .getLogger("connected.library.cds");
    
    private static final String CDS_REPLAYER_STATUS_ON = "{\"replaying\":1}";
    private static final String CDS_RECORDINGS_FILENAME = "recording.cds";

    private boolean mIsRunning;

    private final CdsAdapterCallback mCdsAdapterCallback;
    private Handler mHandler;
    private CdsFileReader mFileReader;
    private CdsRecording mRecording;
    
    private final Runnable mReplayRunnable = new Runnable() {

        @Override
        public void run() {
            sLogger.d("mReplayRunnable: run()");
            String line;
                    
            // Example: deltas 400 and 600 send the first value 400 ms after start and the second
            // 600 ms after the first, matching the recorded gaps, because each value is sent one
            // run after its delay was scheduled.
            if (mRecording != null) {
                sLogger.d("Posting property name %d value %s with info: %s", mRecording.type, mRecording.value, mRecording.info);
                sendValue(mRecording.name, mRecording.value);
            }

            line = mFileReader.readNextLine();
            // Lines that fromJson rejects, including # markers, are skipped without delay.
            while (line != null && (mRecording = CdsRecording.fromJson(line)) == null) {
                line = mFileReader.readNextLine();
            }

            if (line != null) {
                sLogger.d("mHandler.postAtTime(%d)", mRecording.delta);
                mHandler.postDelayed(this, mRecording.delta);
            } else {
                stopReplaying();
                startReplaying();
            }
        }
    };
    
    
    private class CdsFileReader {
        
        private String mCdsFolder;
        private File mCdsFile;
        private BufferedReader mReader;

        public boolean init() throws CarException {
            boolean rueckgabe = false;

            sLogger.d("init()");
            if (mCdsFolder == null
                    && Environment.getExternalStorageDirectory() != null
                    && Environment.getExternalStorageDirectory().canRead()) {
                mCdsFolder = Environment.getExternalStorageDirectory()
                        + "/connected_app/cds/";
                File folder = new File(mCdsFolder);
                // The folder is never created here; if it is missing, init returns false.
                if (!folder.exists()) {
                    mCdsFolder = null;
                }
            } else if (Environment.getExternalStorageDirectory() == null
                    || !Environment.getExternalStorageDirectory().canRead()) {
                sLogger.e("Storage could not be read!");
                return false;
            }

            if (mCdsFolder != null) {
                // Only a file with this fixed name is replayed, so a timestamped file from
                // CdsRecorder has to be placed under it first.
                mCdsFile = new File(mCdsFolder + CDS_RECORDINGS_FILENAME);
                if (mCdsFile.exists()) {
                    try {
                        mReader = new BufferedReader(new FileReader(mCdsFile));
                        rueckgabe = true;
                    } catch (FileNotFoundException e) {
                        sLogger.e(e, "FNFE during cds replay");
                    }
                }
            }

            return rueckgabe;
        }

        public String readNextLine() {
            String line = null;

            try {
                // IOExceptions are logged and reported as null, the same as end of file.
                line = mReader.readLine();
            } catch (IOException e) {
                sLogger.e(e, "IOE during cds replay (readline)");
            }

            return line;
        }

        public void close() {
            if (mReader != null) {
                try {
                    mReader.close();
                } catch (IOException e) {
                    sLogger.e(e, "IOE during cds replay (close)");
                }
            }
        }

    }

    public CdsReplayer(CdsAdapterCallback cdsAdapterCallback) {
        mCdsAdapterCallback = cdsAdapterCallback;
    }

    /**
     * Starts replaying.
     * @return True if the replayer started successfully.
     * @throws CarException In case an error occurred.
     */
    public boolean startReplaying() throws CarException {
        sLogger.d("startReplaying()");

        mFileReader = new CdsFileReader();
        // mIsRunning reflects whether a file was opened; on false nothing is sent or posted.
        mIsRunning = mFileReader.init();
        if (mIsRunning) {
            sLogger.d("startReplaying() ### CDS REPLAYER IS BEING STARTED");
        } else {
            sLogger.d("startReplaying() ### cds replayer is NOT being started");
        }

        if (mIsRunning) {
            sendValue(CarData.toName(0), "{\"replaying\":1}");
            // new Handler() binds to the calling thread's Looper, so startReplaying must run on a
            // thread that has one, and every replay step runs there.
            mHandler = new Handler();
            mHandler.post(mReplayRunnable);
        }

        return mIsRunning;
    }

    public void stopReplaying() {
        sLogger.d("stopReplaying() ### CDS REPLAYER IS BEING STOPPED; mIsRunning=%b", mIsRunning);
        
        if (mHandler != null) {
            // Pending runs are removed before the reader closes, so none reads from a closed
            // stream.
            mHandler.removeCallbacks(mReplayRunnable);
        }
        if (mFileReader != null) {
            mFileReader.close();
        }
        mIsRunning = false;
    }

    public boolean isRunning() {
        return mIsRunning;
    }

    private void sendValue(String property, String value) {
            mCdsAdapterCallback.onPropertyChanged(0, 
                    property, property, value);
    }

}
