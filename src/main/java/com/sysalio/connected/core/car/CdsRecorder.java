/*
 * Records car data values to a file on external storage while a session is active. startRecording
 * stamps the start time, opens a timestamped file through the inner CdsFileWriter, subscribes a
 * listener to the car data ids and registers a broadcast receiver. Each value update broadcast
 * then goes through recordValue, which formats one JSON line with timing fields and appends it.
 * stopRecording undoes these steps and ends the file with a # marker line, in the layout
 * CdsRecording.fromJson reads back.
 */
package com.sysalio.connected.core.car;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;

import com.sysalio.connected.CarContext;
import com.sysalio.connected.CarException;
import com.sysalio.connected.car.CarData;
import com.sysalio.connected.car.CarDataEvent;
import com.sysalio.connected.car.CarDataEventListener;
import com.sysalio.connected.car.CarDataManager;
import com.sysalio.connected.internal.util.Logger;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint({"SimpleDateFormat", "DefaultLocale"})
public class CdsRecorder {

    // Six fields nest under the recording key: delta, abs and type are written as quoted strings,
    // but the property value is inserted unquoted, so it must itself be valid JSON text such as
    // {"replaying":1} or the line will not parse back.
    private final String CDS_RECORDER_JSON_PATTERN =
            "{\"%s\":{\"%s\":\"%d\", \"%s\":\"%s\",\"%s\":\"%d\",\"%s\":\"%s\",\"%s\":\"%s\",\"%s\":%s}}";
    private static final Logger sLogger = Logger
            .getLogger("connected.library.cds");

    private final CarContext mCarContext;

    private Date mInitDate;

    private CdsFileWriter cdsFileWriter;

    // Same pattern as CdsRecording.DATE_FORMAT, so fromJson can parse the date field back.
    private final SimpleDateFormat mSdf;
    // Names have minute resolution plus the process id, and FileWriter opens without append, so a
    // new writer in the same minute and process truncates the earlier file.
    private final SimpleDateFormat FILE_DATE_FORMAT = new SimpleDateFormat("yyyy_MM_dd_HH_mm");

    private final SimpleDateFormat LOG_DATE_FORMAT = new SimpleDateFormat("MM-dd HH:mm:ss");
    private long mLastTime = 0;

    // Set true only when CdsFileWriter manages to open its writer, so a start whose folder cannot
    // be created leaves it false.
    private boolean mIsRunning;

    public CdsRecorder(CarContext carContext) {
        mCarContext = carContext;
        mSdf = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
    }

    /**
     * Start recording.
     * @throws CarException In case an error occurred.
     */
    public void startRecording() throws CarException {
        // The timer is reset on every call, even while a writer from an earlier call is still
        // open.
        initTimer();

        // File and listeners are set up once per writer; while cdsFileWriter is non-null, a
        // repeated start only re-registers the receiver. If storage is not writable, init throws
        // and no receiver is registered.
        if (cdsFileWriter == null) {
            cdsFileWriter = new CdsFileWriter();
            cdsFileWriter.init();
            cdsFileWriter.writeLine("# Recording begin time: " + LOG_DATE_FORMAT.format(mInitDate));
            bindAll();
        }
        mCarContext.registerReceiver(mCdsUpdateReceiver, new IntentFilter(
                "ACTION_QUERY_CDS_VALUE_UPDATE"));
    }

    /**
     * Stop recording.
     */
    public void stopRecording() {
        mIsRunning = false;
        mCarContext.unregisterReceiver(mCdsUpdateReceiver);

        unbindAll();
        if (cdsFileWriter != null) {
            cdsFileWriter.writeLine("# Recording end time: " + LOG_DATE_FORMAT.format(new Date()));
            try {
                cdsFileWriter.close();
                // Cleared only after a successful close; if close throws, the old writer is kept
                // and the next start opens no new file and skips bindAll.
                cdsFileWriter = null;
            } catch (IOException e) {
                sLogger.w("Error while closing CdsFileWriter: ", e);
            }
        }
    }

    public boolean isRunning() {
        return mIsRunning;
    }

    private void initTimer() {
        mInitDate = new Date();
        mLastTime = mInitDate.getTime();
    }

    // Events delivered here are discarded; recorded values arrive only through mCdsUpdateReceiver.
    CarDataEventListener mCarDataEventListener = new CarDataEventListener() {
        @Override
        public void onCarDataChanged(CarDataEvent event) {
        }
    };

    private void bindAll() {
        final CarDataManager cdsManager = (CarDataManager) mCarContext
                .getService("CAR_DATA_SERVICE");
        // Ids run from 1 to MAX_CAR_DATA_COUNT - 1, so id 0 is never bound; a failure is logged
        // per id and the loop goes on.
        for (int i = 1; i < CarData.MAX_CAR_DATA_COUNT; i++) {
            try {
                cdsManager.addListener(i,
                        1000, mCarDataEventListener);
            } catch (Exception e) {
                sLogger.w("Failed to register cds id " + i);
            }

        }
    }

    private void unbindAll() {
        final CarDataManager cdsManager = (CarDataManager) mCarContext
                .getService("CAR_DATA_SERVICE");
        for (int i = 1; i < CarData.MAX_CAR_DATA_COUNT; i++) {
            try {
                cdsManager.removeListener(i, mCarDataEventListener);
            } catch (Exception e) {
                sLogger.w("Failed to unregister cds id " + i);
            }
        }
    }

    
    private class CdsFileWriter {

        private String mCdsFolder;
        private File mCdsFile;
        private BufferedWriter mWriter;
        
        public void init() throws CarException {
            // The path is resolved once per writer; if mkdirs fails it is dropped, so no file is
            // opened and no exception is thrown.
            if (mCdsFolder == null
                    && Environment.getExternalStorageDirectory() != null
                    && Environment.getExternalStorageDirectory().canWrite()) {
                mCdsFolder = Environment.getExternalStorageDirectory()
                        + "/connected_app/cds/";
                File folder = new File(mCdsFolder);
                boolean mkDirs = false;
                if (!folder.exists()) {
                    mkDirs = folder.mkdirs();
                    if (!mkDirs) {
                        mCdsFolder = null;
                    }
                }
            } else if (Environment.getExternalStorageDirectory() == null
                    || !Environment.getExternalStorageDirectory().canWrite()) {
                CarException e = new CarException("Not able to write to storage!") {
                };
                sLogger.e("Not able to write to storage!");
                throw e;
            }

            if (mCdsFolder != null && mCdsFile == null) {
                String date = FILE_DATE_FORMAT.format(new Date()).toString();
                mCdsFile = new File(mCdsFolder + date + "_"
                        + android.os.Process.myPid() + "_BMW_A4A.cds");
                try {
                    if(!mCdsFile.exists()) {
                        mCdsFile.createNewFile();
                    }

                    mWriter = new BufferedWriter(new FileWriter(mCdsFile));
                    mIsRunning = true;
                } catch (FileNotFoundException e) {
                    sLogger.e(e, "FNFE during cds record (init)");
                } catch (IOException e) {
                    sLogger.e(e, "IOE during cds record (init)");
                }
            }
        }
        
        public synchronized void close() throws IOException {
            if (mWriter != null) {
                mWriter.flush();
                mWriter.close();
            }
        }
        
        /**
         * Lines end with CRLF and are dropped while no writer is open. On a write failure the
         * stream is torn down, init opens a new file under a fresh name, and an empty write and
         * flush test it; the failed line is not written again.
         */
        public synchronized void writeLine(String line) {
            try {
                if (mWriter != null)
                    mWriter.write(line + "\r\n");
            } catch (final Exception e) {
                resetStreamEnvironment();
                init();
                try {
                    mWriter.write("");
                    mWriter.flush();
                } catch (final Exception e1) {
                    sLogger.e(e, "Exception during cds record (writeline)");
                }
            }
        }
        
        private void resetStreamEnvironment() {
            mCdsFile = null;
            mCdsFolder = null;
            
            if (mWriter != null) {
                try {
                    mWriter.close();
                } catch (final Exception e) {
                    // ignored
                }
            }
            mWriter = null;
        }
        
    }
    
    
    private String recordValue(String propertyName, String value) {
        Date now = new Date();
        // Example: a session started at T with values at T+400 ms and T+1000 ms gives delta 400
        // then 600, and abs 400 then 1000.
        long delta = now.getTime() - mLastTime;
        long abs = now.getTime() - mInitDate.getTime();
        Integer type = CarData.toType(propertyName);

        String line = String
                .format(CDS_RECORDER_JSON_PATTERN,
                        CdsRecording.JSON_RECORDING_NAME,
                        CdsRecording.JSON_KEY_DELTA, delta,
                        CdsRecording.JSON_KEY_DATE, mSdf.format(now),
                        CdsRecording.JSON_KEY_UNIX_ABS_TIME, abs,
                        CdsRecording.JSON_KEY_NAME, propertyName,
                        CdsRecording.JSON_KEY_TYPE, type,
                        CdsRecording.JSON_KEY_PROPERTY, value);
        
        // Without an open writer the line is still built and mLastTime still advances, so the next
        // delta counts from this value.
        if (cdsFileWriter != null) {
            cdsFileWriter.writeLine(line);
        }
        mLastTime = now.getTime();
        return line;
    }
    
    
    private final BroadcastReceiver mCdsUpdateReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction()
                    .equals("ACTION_QUERY_CDS_VALUE_UPDATE")) {
                String name = intent.getStringExtra("EXTRA_QUERY_CDS_PROPERTY_NAME");
                String value = intent.getStringExtra("EXTRA_QUERY_CDS_VALUE_RESULT");
                recordValue(name, value);
            }
        }
    };
}
