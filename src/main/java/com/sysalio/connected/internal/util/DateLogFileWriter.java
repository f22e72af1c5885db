/*
 * Dumps one throwable's stack trace into a timestamped file on external storage. It first checks
 * that the storage is mounted and writable, and creates the log folder when needed. Write failures
 * are logged, never thrown, so the caller never sees an exception from writing.
 */
package com.sysalio.connected.internal.util;

import android.annotation.SuppressLint;
import android.os.Environment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Writes a stack trace to connected_app/log on external storage, in a file named
 * "yyyy_MM_dd_HH_mm_" + name + ".log". Nothing is written when the storage is not mounted or not
 * writable.
 */
public final class DateLogFileWriter {

    private static final Logger sLogger = Logger.getLogger("connected.library.util");

    private DateLogFileWriter() {
    }

    @SuppressLint("SimpleDateFormat")
    public static void writeLogFile(String fileName, Throwable throwable) {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return;
        }
        File sdCard = Environment.getExternalStorageDirectory();
        if (sdCard == null || !sdCard.canWrite()) {
            return;
        }
        File dir = new File(sdCard, "connected_app/log");
        // The mkdirs result is not checked; if the folder is still missing, the FileWriter below
        // fails and the IOException is logged.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The timestamp has minute precision: at 14:05 with name crash, the file name ends in
        // 14_05_crash.log. A second dump with the same name in that minute overwrites the first,
        // since FileWriter truncates the file.
        String date = new SimpleDateFormat("yyyy_MM_dd_HH_mm_").format(new Date());
        PrintWriter writer = null;
        try {
            writer = new PrintWriter(new FileWriter(new File(dir, date + fileName + ".log")));
            throwable.printStackTrace(writer);
        } catch (IOException e) {
            sLogger.e(e, "Could not write dump file");
        } finally {
            // Closing in finally releases the file on every path.
            if (writer != null) {
                writer.close();
            }
        }
    }
}
