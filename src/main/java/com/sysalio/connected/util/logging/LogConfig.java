/*
 * Sets up process-wide Timber logging and, if asked, an Etch sink. Build a LogConfig with Builder
 * and pass it to init. init first uproots the trees it planted before, then plants a console
 * DebugTree and adds the Etch sink if needed. It then checks the external-storage write
 * permission, builds a timestamped file name and plants a FileLoggingTree. That tree only records
 * output from the SDK packages and any extra packages. The trees are tracked in the static TREES
 * set, so calling init again replaces them instead of adding more.
 */
package com.sysalio.connected.util.logging;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

import com.sysalio.connected.util.logging.internal.FileLoggingTree;
import com.sysalio.connected.util.logging.internal.TimeStampGenerator;
import com.sysalio.connected.util.logging.internal.TimeStampGenerator.TimeStampStyle;

import timber.log.Timber;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.apache.etch.util.Log;

public final class LogConfig {
    /**
     * Set by every LogConfig constructor, so its value comes from the most recently built config,
     * even one that was never passed to init.
     */
    public static boolean sShouldLogStoredVehicleNetworkInfo;
    /**
     * Stays false until some LogConfig is built, because a static boolean starts as false.
     */
    private static boolean sShouldLogEtch;
    /**
     * Fixed base list that every init call copies and then adds the caller's packages to, so these
     * packages are always logged to file.
     */
    private static final Set<String> SDK_PACKAGES = new HashSet<>();
    /**
     * Holds only trees planted through plantTree, so removeExistingTrees uproots those and leaves
     * trees planted by other code alone; every access is synchronized on this set.
     */
    private static final HashSet<Timber.Tree> TREES = new HashSet<>();

    /**
     * You should use the {@link LogConfig.Builder} to construct instances of this class instead
     */
    private LogConfig() {}

    static {
        SDK_PACKAGES.add("com.sysalio.connected.sdk");
        SDK_PACKAGES.add("com.sysalio.connected.ar_adapter");
        SDK_PACKAGES.add("com.sysalio.connected.cegateway_adapter");
        SDK_PACKAGES.add("com.sysalio.connected.pairing_adapter");
        SDK_PACKAGES.add("com.sysalio.connected.sdk.remoting.tc");
        SDK_PACKAGES.add("com.sysalio.connected.coex");
    }

    /**
     * These four instance fields only carry options into init(Context, LogConfig), which copies
     * them out; a null field there means the default.
     */
    private String[] mAllowedPackages;
    private File mPath;
    private String mFilename;
    private LogTimeProvider mLogTimeProvider;

    /**
     * Used by the {@link com.sysalio.connected.util.logging.LogConfig.Builder}
     */
    private LogConfig(String filename, String[] allowedPackages, LogTimeProvider logTimeProvider,
            File path, Boolean logVnis, Boolean logEtch) {
        this.mFilename = filename;
        this.mAllowedPackages = allowedPackages;
        this.mLogTimeProvider = logTimeProvider;
        this.mPath = path;
        // Building a config changes these static flags right away, before init is called; a null
        // Boolean here throws NullPointerException when it is unboxed.
        sShouldLogStoredVehicleNetworkInfo = logVnis;
        sShouldLogEtch = logEtch;
    }

    /**
     * A Builder to build a LogConfig object.
     */
    public static final class Builder {
        private String mFilename;
        private String[] mAllowedPackages;
        private LogTimeProvider mLogTimeProvider;
        private File mPath;
        /**
         * Both flags default to true, but passing null to their setters makes build() throw
         * NullPointerException inside the constructor.
         */
        private Boolean mShouldLogStoredVehicleNetworkInfo = true;
        private Boolean mShouldLogEtch = true;

        /**
         * Optional filename for the log file, a time stamp is prepended to the filename.
         * 
         * @param filename
         *            Filename (no path).
         */
        public Builder setFilename(String filename) {
            mFilename = filename;
            return this;
        }

        /**
         * Optional packages to be logged in addition to the SDK packages.
         * 
         * @param allowedPackages
         *            array of package names.
         */
        public Builder setAllowedPackages(String[] allowedPackages) {
            mAllowedPackages = allowedPackages;
            return this;
        }

        /**
         * Optional path for the log file, default is
         * {@link FileLoggingTree#DEFAULT_LOGGING_DIR}.
         * 
         * @param path
         *            to the log file.
         */
        public Builder setPath(File path) {
            mPath = path;
            return this;
        }

        /**
         * Optional LogTimeProvider for adjusting the time that is logged as <em>AppTime</em>.
         * 
         * @param logTimeProvider
         *            that should be used within the log.
         */
        public Builder setLogTimeProvider(LogTimeProvider logTimeProvider) {
            mLogTimeProvider = logTimeProvider;
            return this;
        }

        /**
         * Specify if Vehicle Network Infos should be logged.
         * 
         * @param shouldLog
         *            true if info should be logged, false otherwise.
         */
        public Builder setShouldLogStoredVehicleNetworkInfo(Boolean shouldLog) {
            this.mShouldLogStoredVehicleNetworkInfo = shouldLog;
            return this;
        }

        /**
         * Override to disable default etch logging.
         * 
         * @param shouldLogEtch
         *            If etch logging should be enabled, default is true.
         */
        public Builder setShouldLogEtch(Boolean shouldLogEtch) {
            mShouldLogEtch = shouldLogEtch;
            return this;
        }

        /**
         * Build the LogConfig instance.<br>
         * The returned LogConfig object contains extracted settings from the given builder.
         * 
         * @return instance of LogConfig.
         */
        public LogConfig build() {
            // The returned config still refers to the same allowedPackages array the caller
            // passed, so later changes to that array are seen by init.
            return new LogConfig(mFilename, mAllowedPackages, mLogTimeProvider, mPath,
                    mShouldLogStoredVehicleNetworkInfo, mShouldLogEtch);
        }
    }

    private static void plantTree(Timber.Tree tree) {
        // Planting and recording under one lock keeps TREES matching what Timber holds while
        // removeExistingTrees runs on another thread.
        synchronized (TREES) {
            Timber.plant(tree);
            TREES.add(tree);
        }
    }

    /**
     * Initializes the LoggingService.<br>
     * Configures the Log.<br>
     * Needs to be called before using the LoggingService.
     * 
     * @param pContext
     *            - Context of the Application.
     * @param pFileName
     *            - The optional name for the Log-file.
     * @throws CannotWriteLogException
     *             If there was an exception creating the log file.
     * @deprecated Use {@link #init(Context, LogConfig)} instead.
     */
    @Deprecated
    public static void init(Context pContext, String pFileName) throws CannotWriteLogException {
        // Delegates with no extra packages, so only SDK_PACKAGES reach the file; unlike the
        // LogConfig variant, this path never touches Etch logging.
        LogConfig.init(pContext, pFileName, null);
    }

    private static void activateEtchLogging() {
        // Nothing in this class ever removes the sink, so it stays attached even if a later config
        // turns Etch logging off.
        Log.addSink(new EtchLogger());
    }

    private static boolean isEtchLoggingActive() {
        // getSinks can return null, which counts as no sink; the instanceof scan keeps repeated
        // init calls from adding a second EtchLogger.
        Log.Sink[] sinks = Log.getSinks();
        if (sinks != null) {
            for (Log.Sink sink : sinks) {
                if (sink instanceof EtchLogger) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Initializes the LoggingService.<br>
     * Configures the Log.<br>
     * Needs to be called before using the LoggingService.
     * 
     * @param pContext
     *            - Context of the Application.
     * @param loggingServiceOptions
     *            - The configuration, built with {@link Builder}; may be null.
     * @throws CannotWriteLogException
     *             If there was an exception creating the log file.
     */
    public static void init(Context pContext, LogConfig loggingServiceOptions)
            throws CannotWriteLogException {

        // Old trees are removed first so repeated init calls do not duplicate output. The console
        // tree is planted before the permission check, so console logging still works when init
        // throws.
        removeExistingTrees();
        plantTree(new Timber.DebugTree());
        // Reads the static flag from the last built config, not from loggingServiceOptions, so
        // with null options the outcome depends on whether any config was built before.
        if (!isEtchLoggingActive() && sShouldLogEtch) {
            activateEtchLogging();
        }

        String filename = null;
        String[] logAllowedPackages = null;
        File path = null;
        LogTimeProvider logTimeProvider = null;

        // With null options every value stays null: SDK packages only, no app time, the default
        // log directory and a default file name.
        if (loggingServiceOptions != null) {
            filename = loggingServiceOptions.mFilename;
            logAllowedPackages = loggingServiceOptions.mAllowedPackages;
            logTimeProvider = loggingServiceOptions.mLogTimeProvider;
            path = loggingServiceOptions.mPath;
        }

        Set<String> packagesList = new HashSet<>(SDK_PACKAGES);

        if (logAllowedPackages != null) {
            packagesList.addAll(Arrays.asList(logAllowedPackages));
        }

        // Throws before any file tree is planted; the DebugTree and any Etch sink planted above
        // stay active.
        if (PackageManager.PERMISSION_DENIED == pContext
                .checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Process.myPid(),
                        Process.myUid())) {
            throw new CannotWriteLogException(
                    "App has not the permission to write content in external storage");
        }

        // With no filename the result is the timestamp plus "_logFile.log"; with "trip.log" it is
        // the timestamp, "_" and "trip.log". No extension is added to a given name.
        String timestamp = TimeStampGenerator.generateTimestamp(TimeStampStyle.File);
        String fileName = "_logFile.log";
        if (null == filename) {
            fileName = timestamp + fileName;
        } else {
            fileName = timestamp + "_" + (filename);
        }

        try {
            // FileLoggingTree throws IOException when it can neither create nor find its
            // directory; that becomes CannotWriteLogException, and the console tree planted above
            // stays active.
            plantTree(new FileLoggingTree(fileName, pContext,
                    packagesList.toArray(new String[packagesList.size()]), logTimeProvider, path));
        } catch (IOException exception) {
            throw new CannotWriteLogException("Logfile could not be written");
        }
    }

    /**
     * Initializes the LoggingService.<br>
     * Configures the Log.<br>
     * Needs to be called before using the LoggingService.
     * 
     * @param pContext
     *            - Context of the Application.
     * @param pFileName
     *            - The optional name for the Log-file.
     * @param pPackages
     *            - An Array of Strings representing the packages of which the LogOutput should be
     *            generated. If null or empty, only the SDK packages are logged. Note: The SDK
     *            Packages are always added to this List.
     * @throws CannotWriteLogException
     *             If there was an exception creating the log file.
     * @deprecated Use {@link #init(Context, LogConfig)} instead.
     */
    @Deprecated
    public static void init(Context pContext, String pFileName, String[] pPackages)
            throws CannotWriteLogException {
        // This older path does not consult Etch settings, time providers or custom paths; the file
        // always goes to the default directory.
        removeExistingTrees();
        plantTree(new Timber.DebugTree());
        String filename = pFileName;
        if (PackageManager.PERMISSION_DENIED == pContext
                .checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Process.myPid(),
                        Process.myUid())) {
            throw new CannotWriteLogException(
                    "App has not the permission to write content in external storage");
        }

        // Unlike init(Context, LogConfig), a given name is used exactly as passed, with no
        // timestamp prefix.
        if (null == pFileName) {
            filename = TimeStampGenerator.generateTimestamp(TimeStampStyle.File) + "_logFile.log";
        }

        try {

            Set<String> packagesList = new HashSet<>(SDK_PACKAGES);

            // A null or empty array both leave only SDK_PACKAGES; duplicates collapse in the set.
            if (pPackages != null && pPackages.length > 0) {
                packagesList.addAll(Arrays.asList(pPackages));
            }

            plantTree(new FileLoggingTree(filename, pContext,
                    packagesList.toArray(new String[packagesList.size()]), null, null));
        } catch (IOException exception) {
            throw new CannotWriteLogException("Logfile could not be written");
        }
    }

    /**
     * Removes all existing trees planted before.
     */
    private static void removeExistingTrees() {
        synchronized (TREES) {
            // Timber throws IllegalArgumentException when uprooting a tree that is no longer
            // planted, for example after other code called Timber.uprootAll; the error is printed
            // and the loop continues with the next tree.
            for (Timber.Tree tree : TREES) {
                try {
                    Timber.uproot(tree);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }

            }
            // Cleared even when some uproots failed, so TREES never keeps trees that Timber no
            // longer holds.
            TREES.clear();
        }
    }

    /**
     * Checked exception thrown if the logfile could not be written.
     */
    public static class CannotWriteLogException extends Exception {
        /**
         * Standard constructor taking a "message" parameter.
         * 
         * @param message
         *            Exception message.
         */
        public CannotWriteLogException(String message) {
            super(message);
        }
    }

}
