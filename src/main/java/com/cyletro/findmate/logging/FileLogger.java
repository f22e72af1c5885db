/*
 * Writes log lines to logcat and, asynchronously, to a rotating set of files under
 * connected_app/FindMate on external storage. Each level method hands the text and a level marker
 * to write, then echoes the text to logcat. write checks the context and the permission, then
 * queues LogWriter.append2 on one background thread. append2 resolves the current file, appends a
 * timestamped line and rotates once the file passes 5 MB. Path, size, writer and executor are
 * static, so every FileLogger instance shares one file and one queue.
 */
package com.cyletro.findmate.logging;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Process;
import android.util.Log;

import com.cyletro.findmate.BluetoothLeService;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.GZIPOutputStream;

final class FileLogger implements Logger2 {
    /**
     * Null until append2 first resolves it; after that it points to log_01.txt in the log
     * directory.
     */
    private static String currentPath;
    /**
     * Running byte count of the current file. It is seeded from the file length when an existing
     * log_01.txt is adopted and reset to 0 on rotation.
     */
    private static int currentSize;
    private static LogWriter writer;
    /**
     * Its single thread serializes all file appends, so lines reach the file in the order write
     * queued them and no two appends touch the file at once.
     */
    private static ExecutorService executor;

    static String setPath(String path) {
        currentPath = path;
        return currentPath;
    }

    static String getPath() {
        return currentPath;
    }

    @Override
    public void info(String tag, String text) {
        write(" I/", tag, text);
        Log.i(tag, text);
    }

    @Override
    public void info(String tag, String text, Object arg) {
        write(" I/", tag, String.format(text, arg));
        Log.i(tag, String.format(text, arg));
    }

    @Override
    public void info(String tag, String text, Object ... args) {
        write(" I/", tag, String.format(text, args));
        Log.i(tag, String.format(text, args));
    }

    @Override
    public void debug(String tag, String text) {
        write(" D/", tag, text);
        Log.d(tag, text);
    }

    @Override
    public void debug(String tag, String text, Object arg) {
        write(" D/", tag, String.format(text, arg));
        Log.d(tag, String.format(text, arg));
    }

    @Override
    public void debug(String tag, String text, Object ... args) {
        write(" D/", tag, String.format(text, args));
        Log.d(tag, String.format(text, args));
    }

    @Override
    public void warn(String tag, String text) {
        write(" W/", tag, text);
        Log.w(tag, text);
    }

    @Override
    public void warn(String tag, String text, Object arg) {
        write(" W/", tag, String.format(text, arg));
        Log.w(tag, String.format(text, arg));
    }

    @Override
    public void warn(String tag, String text, Object ... args) {
        write(" W/", tag, String.format(text, args));
        Log.w(tag, String.format(text, args));
    }

    @Override
    public void error(String tag, String text) {
        write(" E/", tag, text);
        Log.e(tag, text);
    }

    @Override
    public void error(String tag, String text, Object arg) {
        write(" E/", tag, String.format(text, arg));
        Log.e(tag, String.format(text, arg));
    }

    @Override
    public void error(String tag, String text, Object ... args) {
        write(" E/", tag, String.format(text, args));
        Log.e(tag, String.format(text, args));
    }

    private static class LogWriter {
        /**
         * Only the executor thread calls into LogWriter, so this SimpleDateFormat, which is not
         * thread-safe, is never shared between threads.
         */
        private SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM HH:mm:ss.SSS");

        public void append2(String level, String tag, String text) {
            // When external storage is not mounted, the line is dropped and the failure goes to
            // logcat; path and size stay unchanged.
            if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                Log.e("FileLogger", "Failed to save, storage not avail");
                return;
            }

            // On the first append, an existing log_01.txt is adopted and its length becomes
            // currentSize, so the 5 MB limit counts bytes already in it. If the file does not
            // exist, rotate(false) creates it with a "created" header.
            if (getPath() == null) {
                String firstPath = Environment.getExternalStorageDirectory() + "/connected_app/FindMate/log_01.txt";
                File fFile = new File(firstPath);
                if (fFile.exists()) {
                    setPath(firstPath);
                }
                if (getPath() == null) {
                    rotate(false);
                } else {
                    currentSize = (int)fFile.length();
                }
            }

            try {
                FileWriter writer = new FileWriter(getPath(), true);
                String result = dateFormat.format(new Date()) + level + tag + ": " + text + "\n";
                writer.append(result);
                writer.flush();
                writer.close();
                // The check runs after the write, so the file can pass 5 MB by up to one line
                // before rotate(true) starts a new file with a "continued" header.
                currentSize += result.getBytes().length;
                if (currentSize > 5 * 1024 * 1024) {    // 5 MB
                    rotate(true);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        /**
         * Creates the directory if it is missing, shifts the existing files, then truncates or
         * creates log_01.txt and resets currentSize to 0.
         */
        private void rotate(boolean isForced) {
            try {
                File dir = new File(Environment.getExternalStorageDirectory() + "/connected_app/FindMate");
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                File[] files = dir.listFiles();
                if (files != null) {
                    Arrays.sort(files);
                    // Going from the highest sorted name down frees each target name before it is
                    // used. For example, with log_01.txt, log_02.txt.gz and log_03.txt.gz, 03
                    // becomes 04, then 02 becomes 03, then log_01.txt is gzipped into the freed
                    // log_02.txt.gz.
                    for (int i = files.length - 1; i >= 0; i--) {
                        File file = files[i];
                        String path = file.getName();
                        // Each name in the directory must carry digits between its first '_' and
                        // its first '.', as log_NN names do; for log_07.txt.gz, "07" parses to 7.
                        int number = Integer.parseInt(path.substring(path.indexOf('_') + 1, path.indexOf('.')));
                        if (number == 1) {
                            compress(file, dir.getAbsolutePath());
                        } else if (number >= 50) {
                            file.delete();
                        } else {
                            file.renameTo(new File(dir, String.format(Locale.UK, "log_%02d.txt.gz", ++number)));
                        }
                    }
                }
                setPath(dir.getAbsolutePath() + "/log_01.txt");
                currentSize = 0;
                FileWriter writer = new FileWriter(getPath(), false);
                writer.append("--- log " + (isForced ? "continued " : "created ") + dateFormat.format(new Date()) + " ---\n");
                writer.flush();
                writer.close();
                Log.i("FileLogger", "log file created: " + getPath());
            } catch (IOException e) {
                Log.e("FileLogger", "Failed to save");
            }
        }

        /**
         * Streams sourceFile through gzip in 2048-byte chunks into log_02.txt.gz, deletes the
         * source once it has been read, then closes the gzip stream so its trailer gets written.
         */
        private void compress(File sourceFile, String dirPath) {
            try {
                final int BUFFER = 2048;
                BufferedInputStream input = new BufferedInputStream(new FileInputStream(sourceFile.getAbsolutePath()), BUFFER);
                int count;
                byte data[] = new byte[BUFFER];
                FileOutputStream fos = new FileOutputStream(dirPath + "/log_02.txt.gz");
                GZIPOutputStream gZipOutputStream = new GZIPOutputStream(new BufferedOutputStream(fos));
                while ((count = input.read(data, 0, BUFFER)) != -1) {
                    gZipOutputStream.write(data, 0, count);
                }
                input.close();
                sourceFile.delete();
                gZipOutputStream.flush();
                gZipOutputStream.close();

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The method is synchronized so that concurrent first calls create only one executor and one
     * writer. It drops the file line when BluetoothLeService.appContext is null or
     * WRITE_EXTERNAL_STORAGE is not granted to this process.
     */
    private static synchronized void write(final String level, final String tag, final String text) {
        if (BluetoothLeService.appContext == null) {
            Log.e("FileLogger", "Context is null");
            return;
        }

        if (BluetoothLeService.appContext.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Process.myPid(), Process.myUid()) != PackageManager.PERMISSION_GRANTED) {
            Log.w("FileLogger", "WRITE_EXTERNAL_STORAGE permission not granted! Grant permission in Settings or in App or use FindMate#changeLogging(logType, false)");
            return;
        }

        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        if (writer == null) {
            writer = new LogWriter();
        }
        executor.submit(new Runnable() {
            @Override
            public void run() {
                writer.append2(level, tag, text);
            }
        });
    }

}
