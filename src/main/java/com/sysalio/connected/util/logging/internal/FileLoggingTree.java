/*
 * Timber tree that appends log lines to a file under a chosen or default directory. It does this
 * only for calls whose calling class lies in an allowed package. For each call, log finds the
 * caller's frame on the current stack and checks its package with isPackageAllowed. For an allowed
 * caller it builds a line of device time, optional app time, thread ids, level, package, tag and
 * method, and appends it to the file. When the file is first created, environment info from
 * VersionHelper is written before the first line. Write failures are printed and never reach the
 * caller.
 */
package com.sysalio.connected.util.logging.internal;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.util.Log;

import com.sysalio.connected.util.logging.LogTimeProvider;
import com.sysalio.connected.util.logging.internal.TimeStampGenerator.TimeStampStyle;

import timber.log.Timber;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

/**
 * Outputs the log into the specified(or default if not specified) logging directory.
 *
 * Only output from allowed packages is written.
 */
public class FileLoggingTree extends Timber.DebugTree {

    private static final String KNOX_DIR = "normal_root";

    public static final File DEFAULT_LOGGING_DIR;

    static {
        // Computed once when the class loads, so the choice between the external storage root and
        // its KNOX_DIR subfolder is fixed for the life of the process.
        DEFAULT_LOGGING_DIR = new File(getKnoxsafeExternalStoragePath(),
                File.separator + "connected_app" + File.separator + "log" + File.separator +
                        "mgu");
    }

    private static String getKnoxsafeExternalStoragePath() {
        final String externalStoragePath = Environment.getExternalStorageDirectory()
                .getAbsolutePath() +
                File.separator;
        final String knoxsafeExternalStoragePath = externalStoragePath + KNOX_DIR + File.separator;

        File knoxDir = new File(knoxsafeExternalStoragePath);
        // Prefers the KNOX_DIR subfolder of external storage when it already exists; otherwise the
        // plain external storage root is used. Both returned paths end with a separator.
        if (knoxDir.exists()) {
            return knoxsafeExternalStoragePath;
        }

        return externalStoragePath;
    }

    private enum LogLevel {
        VERBOSE, DEBUG, INFO, WARN, ERROR, ASSERT;

        /**
         * Maps android.util.Log priority constants to names; a fresh map is built for each tree
         * instance.
         */
        public static Map<Integer, LogLevel> getLogLevelMap() {
            final Map<Integer, LogLevel> map = new HashMap<>();
            map.put(Log.VERBOSE, VERBOSE);
            map.put(Log.DEBUG, DEBUG);
            map.put(Log.INFO, INFO);
            map.put(Log.WARN, WARN);
            map.put(Log.ERROR, ERROR);
            map.put(Log.ASSERT, ASSERT);
            return map;
        }
    }

    private final File mLogFile;
    private final File mRootDirectory;
    private final Map<Integer, LogLevel> mLogLevelMap;
    private final String[] mAllowedPackages;
    private final Context mContext;
    private final LogTimeProvider mLogTimeProvider;

    /**
     * Constructs the FileLoggingTree.
     *
     * @param fileName
     *            - Name of the Log-file.
     * @param context
     *            - Context of the Application.
     * @param allowedPackages
     *            - An Array of Strings representing the packages of which the LogOutput should be
     *            generated.
     * @param logTimeProvider
     *             LogTimeProvider for adjusting the logged time.
     * @param rootDirectory
     *             root directory for the log file.
     */
    public FileLoggingTree(String fileName, Context context, String[] allowedPackages,
                           LogTimeProvider logTimeProvider, File rootDirectory)
            throws SecurityException, IOException {
        mLogLevelMap = LogLevel.getLogLevelMap();
        mContext = context;
        if (rootDirectory != null) {
            mRootDirectory = rootDirectory;
        } else {
            mRootDirectory = DEFAULT_LOGGING_DIR;
        }
        // mkdirs returns false when the directory already exists, so the exists check separates
        // "already there" from a real failure, which throws IOException.
        if (!mRootDirectory.mkdirs() && !mRootDirectory.exists()) {
            throw new IOException("It isn't possible to create directory for logfiles");
        }
        // The leading separator does not escape the root: java.io.File resolves the child against
        // mRootDirectory.
        mLogFile = new File(mRootDirectory, File.separator + fileName);

        mAllowedPackages = allowedPackages;

        mLogTimeProvider = logTimeProvider;
    }

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        String logLevel = "-";
        // A known priority such as Log.WARN gives " WARN"; an unknown value gives "-". Either is
        // followed by "/ " in generateTag.
        if (mLogLevelMap.containsKey(priority)) {
            logLevel = " " + mLogLevelMap.get(priority).name();
        }

        // A null result means the caller's package is not allowed, and the entry is dropped
        // without any timestamp work.
        String taggedMessage = generateTag(logLevel, tag);

        if (taggedMessage != null) {

            String timestamp = TimeStampGenerator.generateTimestamp(TimeStampStyle.Log);

            // With a provider each line carries two times: the device clock in the default zone,
            // then "AppTime:" from the provider in its own zone.
            if (mLogTimeProvider != null) {
                timestamp += " ";
                final long appTime = mLogTimeProvider.currentLogTimeMillis();
                final TimeZone appTimeZone = mLogTimeProvider.currentLogTimeZone();
                timestamp += TimeStampGenerator.generateAppTimestamp(appTime, appTimeZone);
            }

            String logtoAppend = timestamp + " " + taggedMessage + " - " + message;
            try {
                appendLog(logtoAppend);
            } catch (IOException iOException) {
                iOException.printStackTrace();
            } catch (PackageManager.NameNotFoundException notFoundException) {
                notFoundException.printStackTrace();
            }
        }
    }

    private String generateTag(String logLevel, String tag) {
        Thread thread = Thread.currentThread();

        // The index assumes a fixed number of Timber and tree frames between the caller and
        // generateTag; a change in call depth selects a different frame.
        StackTraceElement caller;
        // The logging call site is taken from stack index 8.
        if (thread.getStackTrace().length >= 9) {
            caller = thread.getStackTrace()[8];
        } else {
            // With a short stack this placeholder gives package "com.sysalio". That package
            // contains none of the SDK names, so such entries are dropped unless an allowed entry
            // is a substring of "com.sysalio".
            caller = new StackTraceElement("com.sysalio.HasNoClass", "", "", -1);
        }

        String fullClassName = caller.getClassName();
        int classNameStart = fullClassName.lastIndexOf(".");
        // Everything before the last dot is treated as the package, for example
        // "com.sysalio.connected.sdk.remoting.tc.Foo" gives
        // "com.sysalio.connected.sdk.remoting.tc".
        String packageName = caller.getClassName().substring(0, classNameStart);
        if (isPackageAllowed(packageName)) {
            return generateThreadTaskIdTags() + logLevel + "/ " + "[" + packageName + "] " +
                    tag + ":" + caller.getMethodName();
        } else {
            return null;
        }
    }

    private boolean isPackageAllowed(String packageName) {
        for (String allowedPackage : mAllowedPackages) {
            // This is a substring test, not a prefix test: "com.sysalio.connected.sdk.x" matches
            // "com.sysalio.connected.sdk", and so does any package that contains that text
            // anywhere.
            if (packageName.contains(allowedPackage)) {
                return true;
            }
        }
        return false;
    }

    private String generateThreadTaskIdTags() {
        // atid is the Linux thread id from android.os.Process, while tid is the Java Thread id;
        // the two usually differ.
        return String.format("[atid=%d,apid=%d,tid=%d]", android.os.Process.myTid(),
                android.os.Process.myPid(), Thread.currentThread().getId());
    }

    private void appendLog(String text) throws IOException, PackageManager.NameNotFoundException {
        if (!mLogFile.exists()) {
            mLogFile.getParentFile().mkdirs();
            mLogFile.createNewFile();
            // The environment header only goes into a newly created file, ahead of the first line
            // and on the same line as it unless the header ends with a newline; this call can
            // throw NameNotFoundException.
            text = new VersionHelper(mContext).getEnvironmentInfo() + text;
            appendTextInFile(text);
        } else {
            appendTextInFile(text);
        }

    }

    private void appendTextInFile(String text) throws IOException {
        // Opens in append mode and closes after each line, so every entry is on disk once log
        // returns, at the cost of one open and close per call.
        BufferedWriter buf = new BufferedWriter(
                new OutputStreamWriter(new FileOutputStream(mLogFile, true),
                        StandardCharsets.UTF_8));
        buf.append(text);
        buf.newLine();
        buf.close();
    }
}
