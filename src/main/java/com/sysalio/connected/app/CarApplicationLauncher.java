package com.sysalio.connected.app;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.sysalio.connected.CarApplication;
import com.sysalio.connected.Connected;
import com.sysalio.connected.car.CarDataException;
import com.sysalio.connected.internal.remoting.PermissionDeniedException;
import com.sysalio.connected.internal.ui.resource.CarAssetManagerAndroid;
import com.sysalio.connected.internal.ui.resource.ICarAssetManager;
import com.sysalio.connected.internal.util.DateLogFileWriter;
import com.sysalio.connected.internal.util.ForegroundCapableService;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.internal.util.ThreadPoolNotifier;
import com.sysalio.connected.media.CarAudioException;
import com.sysalio.connected.ui.CarUiException;

import de.torvatec.idrive.BMWRemoting;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Constructor;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeoutException;

/**
 * This class receives commands from Remoting related messages and starts or
 * stops CarApplications.
 * 
 * To notify the service that an application has to be started or stopped, send
 * an intent with the according command extra (see constants for available
 * commands).
 * 
 */
public final class CarApplicationLauncher extends ForegroundCapableService {

    /**
     * Lifecycle of one CarApplicationThread. A thread starts as STARTING, becomes RUNNING once
     * connected, CANCELING once cancel() runs, and UNDEFINED when the cancellation runnable has
     * disconnected it. UNDEFINED is also what getApplicationState() reports for ids with no map
     * entry, so startCarApplication treats it as "free to start".
     */
    public enum CarApplicationState {
        /** The state is not yet defined. */
        UNDEFINED,
        /** Starting the {@link CarApplicationThread}. */
        STARTING,
        /** The {@link CarApplicationThread} is running. */
        RUNNING,
        /** Stopping the {@link CarApplicationThread}. */
        CANCELING
    }

    /** The Constant COMMAND_START. */
    public static final String COMMAND_START = "start";

    /** The Constant COMMAND_STOP. */
    public static final String COMMAND_STOP = "stop";

    /** The Constant COMMAND_RESTART. */
    public static final String COMMAND_RESTART = "restart";

    private static final Logger sLogger = Logger.getLogger("connected.library.appmanager");

    /**
     * Used both as the connect timeout in run() and as the disconnect timeout in the cancellation
     * runnable, so a stop can block the app's looper for up to 30 seconds.
     */
    private static final int CAR_CONNECTION_TIMEOUT = 30000; // msec

    /**
     * Keyed by application id, so at most one thread per id is tracked; a second put for the same
     * id replaces the older entry. Removals lock the map itself, but put() in startCarApplication
     * and the containsKey/get pairs do not.
     */
    private volatile Map<String, CarApplicationThread>  mApplications      = new HashMap<String, CarApplicationThread>();

    /**
     * Waited on by startCarApplication while an id is CANCELING, and notified by the cancellation
     * runnable once the state reaches UNDEFINED. It is shared by all applications, so any app
     * finishing its cancellation wakes every waiter.
     */
    private final Object                mCancelationSyncObject  = new Object();

    /**
     * Notified by run() once the Handler exists and the state is RUNNING. cancel() waits on it
     * because it needs mHandler to post the shutdown runnables.
     */
    private final Object                mStartingSyncObject     = new Object();
    
    /**
     * receiver for accessory detached. In that case stopApplications has to be called
     */
    public final BroadcastReceiver mAccessoryDetachedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            // Stops every application and, after a delay, the service itself.
            stopApplications();
        }
    };

    /**
     * The BroadcastReceiver that is notified when a car application has LUM.
     */
    private final BroadcastReceiver     mApplicationLumReceiver            = new BroadcastReceiver() {

        @Override
        public void onReceive(final Context context, final Intent intent) {
            String appId = intent.getStringExtra("EXTRA_APPLICATION_ID");

            onApplicationLum(appId);
        }
    };

    /**
     * The BroadcastReceiver that is notified when a car application has audio LUM.
     */
    private final BroadcastReceiver     mApplicationAudioLumReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(final Context context, final Intent intent) {
            String appId = intent.getStringExtra("EXTRA_APPLICATION_ID");
            String audioFocusState = intent.getStringExtra("EXTRA_AUDIO_FOCUS_STATE");

            onApplicationAudioLum(appId, audioFocusState);
        }
    };
    
    /** Contains the application ids of the applications running in the ApplicationManager process*/
    public static final String[] sInternalAppIds = {"applicationmanager", "audiomanager"};


    /**
     * Checks if is an internal app of the library.
     *
     * @param appId
     *          the id to be checked.
     * @return true, if id corresponds to one of the internal applications.
     */
    public static boolean isInternalApp(final String appId) {
        boolean result = false;
        for (final String internalId : sInternalAppIds) {
            // Case-insensitive match; a null appId never matches because equalsIgnoreCase(null)
            // returns false.
            if (internalId.equalsIgnoreCase(appId)) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * A Thread that hosts the message loop for an {@link CarApplication}.
     * @hide
     */
    protected class CarApplicationThread extends Thread {
        /**
         * Starts as STARTING, not UNDEFINED, so a thread that was put in the map but has not yet
         * run is not started a second time.
         */
        private volatile CarApplicationState            mState    = CarApplicationState.STARTING;
        /**the car application*/
        CarApplication                               mCarApplication;
        /** the looper of this thread */
        private Looper                                  mLooper;
        private Handler                                 mHandler;
        /** cause of a cancel() that ended before mHandler was set */
        private volatile String                         mPendingCancelCause;
        /** used to detect frozen applications */
        private CarApplicationThreadWatchdog            mWatchdog;
        /**
         * holds information in order to instantiate the correct app": id, version and unique id.
         */
        protected CarApplicationThreadData mCredentials;

        /**
         * Instantiates a new car application thread.
         * 
         * @param data
         *            the credentials for the CarApplication.
         */
        public CarApplicationThread(final CarApplicationThreadData data) {
            mCredentials = data;
        }

        /**
         * Gets the application state.
         * 
         * @return the application state
         */
        public CarApplicationState getApplicationState() {
            return mState;
        }

        /**
         * Gets the credentials.
         *
         * @return the credentials, that can be used to start the same application in this thread.
         */
        public CarApplicationThreadData getCredentials() {
            return mCredentials;
        }

        /**
         * Run method of a {@link CarApplicationThread}.
         */
        @Override
        public void run() {
            // initialize the Handler for this Thread
            Looper.prepare();
            mLooper = Looper.myLooper();
            try {
                // Failure here leaves no CarApplication, so the thread removes its own map entry,
                // broadcasts "cannot start" and returns without ever entering a message loop.
                mCarApplication = instantiateCarApplication(
                        mCredentials.mAppId, mCredentials.mAppVersion,
                        mCredentials.mSecurityServicePkgName,
                        mCredentials.mSecurityServiceAction);
                                    
            } catch (final ApplicationNotFoundException e) {
                sLogger.e(e, "Error while instantiating car application "
                        + mCredentials.mAppId);

                if (mApplications.containsKey(mCredentials.mAppId)) {
                    synchronized (mApplications) {
                        mApplications.remove(mCredentials.mAppId);                        
                    }
                }
                mLooper = null;
                notifyApplicationCannotStart(mCredentials.mAppId, "CAUSE_APP_CRASH");
                return;
            }
            
            // A null return means success; otherwise the returned string is passed on as the
            // broadcast cause.
            String error = mCarApplication.connect(mCredentials.mHost,
                    mCredentials.mPort, mCredentials.mUsbPortId, CAR_CONNECTION_TIMEOUT);

            // The Handler binds to this thread's Looper. It is created only after a successful
            // connect, so cancel() posting before that point finds mHandler null and must wait.
            if (error == null) {
                // create the handler only after the connection is set up
                mHandler = new Handler();

                // The state is set before the notify, so a waiter in cancel() that wakes up
                // already sees RUNNING and a non-null mHandler.
                mState = CarApplicationState.RUNNING;
                final String pendingCancelCause;
                synchronized (mStartingSyncObject) {
                    mStartingSyncObject.notifyAll();
                    pendingCancelCause = mPendingCancelCause;
                    mPendingCancelCause = null;
                }
                sLogger.d("Entering the message loop for CarApplication %s.",
                        mCredentials.mAppId);
                
                // Do not run the ANR detection for internal applications.
                if(!sInternalAppIds[0].equalsIgnoreCase(mCredentials.mAppId) && !sInternalAppIds[1].equalsIgnoreCase(mCredentials.mAppId)) {
                    // The watchdog observes this thread through its Handler and reports freezes to
                    // the health monitor's ANR notifier.
                    mWatchdog = new CarApplicationThreadWatchdog(
                            mCredentials.mAppId, mHandler, CarApplicationHealthMonitor.INSTANCE.getAnrNotifier());
                    mWatchdog.startWatchdog();
                }
                try {
                    // create() runs before Looper.loop(). Any cancel() issued on failure only
                    // posts runnables, and the loop below executes them.
                    mCarApplication.create();
                } catch (Exception ex) {
                    // handle the errors different
                    if (ex instanceof SecurityException) {
                        notifyCrashListener(ex);
                        cancel("CAUSE_CANNOT_AUTH");
                    } else if (ex instanceof TimeoutException || ex instanceof org.apache.etch.util.TimeoutException) {                        
                            cancel("CAUSE_TIMEOUT");
                    } else if (ex instanceof IOException) {
                        cancel("CAUSE_PHYSICAL_DISCONNECT");
                    } else if (ex instanceof PermissionDeniedException) {
                        notifyCrashListener(ex);
                        cancel("CAUSE_CANNOT_AUTH");
                    } else {
                        notifyCrashListener(ex);
                        cancel("CAUSE_CANNOT_CREATE");
                    }
                }

                // A cancel() that ended before the Handler existed is carried out now.
                if (pendingCancelCause != null) {
                    cancel(pendingCancelCause);
                }

                // Looper.loop() returns or throws per failure. The loop re-enters it until the
                // cancellation runnable sets UNDEFINED. Tolerated exceptions just resume the loop.
                // Other exceptions call cancel(), which is ignored if the state is already
                // CANCELING. Re-entry continues even after mLooper.quit() while the state is not
                // yet UNDEFINED.
                while (mState != CarApplicationState.UNDEFINED) {
                    try {
                        Looper.loop();
                    } catch (final Exception e) {

                        if (e instanceof CarUiException
                                || e instanceof CarDataException
                                || e instanceof CarAudioException) {
                            sLogger.i(
                                    e,
                                    "Tolerated exception"
                                            + " in the message loop for CarApplication %s.",
                                    mCredentials.mAppId);
                            continue;

                        } else {
                            if (Connected.isDebug()) {
                                DateLogFileWriter.writeLogFile(
                                        "crash_report_"
                                                + mCredentials.mAppId, e);
                            }
                            sLogger.e(
                                    e,
                                    "Error during"
                                            + " message loop for CarApplication %s.",
                                    mCredentials.mAppId);

                            if (e instanceof SecurityException) {
                                notifyCrashListener(e);
                                cancel("CAUSE_CANNOT_AUTH");
                            } else if (e instanceof TimeoutException || e instanceof org.apache.etch.util.TimeoutException) {
                                cancel("CAUSE_TIMEOUT");
                            } else if (e instanceof IOException) {
                                cancel("CAUSE_PHYSICAL_DISCONNECT");
                            } else if (e instanceof PermissionDeniedException) {
                                notifyCrashListener(e);
                                cancel("CAUSE_CANNOT_AUTH");
                            } else {
                                notifyCrashListener(e);
                                cancel("CAUSE_APP_CRASH");
                            }
                            continue;
                        }
                    }
                }
                sLogger.d("Leaving the message loop for CarApplication %s.",
                        mCredentials.mAppId);
                // Clearing these references lets a later cancel() skip onTerminating and the
                // disconnect path.
                mCarApplication = null;
                mLooper = null;
            } else {
                sLogger.e("Error connecting CarApplication with id %s.",
                        mCredentials.mAppId);

                if (mApplications.containsKey(mCredentials.mAppId)) {
                    synchronized (mApplications) {
                        mApplications.remove(mCredentials.mAppId);
                    }
                }

                mLooper = null;
                notifyApplicationCannotStart(mCredentials.mAppId, error);
            }
        }

        /**
         * write crash report in the file system.
         *
         * @param fileName
         *          the name of the file name.
         * @param ex
         *          the exception that caused the crash.
         */
        @SuppressLint("SimpleDateFormat")
        protected void writeLogFile(final String fileName, final Exception ex) {
            // Writes the stack trace to connected_app/log on external storage, e.g.
            // "2024_01_31_09_05_crash.log" for fileName "crash". Nothing is written if storage is
            // not mounted or not writable, and IO failures are only logged.
            final String ext_storageState = Environment
                    .getExternalStorageState();
            if (Environment.MEDIA_MOUNTED.equals(ext_storageState)) {
                FileWriter fileWriter = null;
                BufferedWriter buffWriter = null;
                try {
                    final File sdCard = Environment
                            .getExternalStorageDirectory();
                    if (sdCard.canWrite()) {
                        SimpleDateFormat date = new SimpleDateFormat(
                                "yyyy_MM_dd_HH_mm_");
                        final String dateStr = date.format(new Date());

                        // Create a Path to the log directory on the SDCARD
                        final File dir = new File(sdCard,
                                "connected_app/log");
                        // If it does not exist already create it
                        if (!dir.exists()) {
                            dir.mkdirs();
                        }
                        final File logFile = new File(dir,
                                dateStr.toString() + fileName
                                        + ".log");

                        fileWriter = new FileWriter(logFile);
                        buffWriter = new BufferedWriter(fileWriter);

                        final StringWriter stackTrace = new StringWriter();
                        ex.printStackTrace(new PrintWriter(stackTrace));
                        buffWriter.write(stackTrace.toString());
                        buffWriter.close();
                    }
                } catch (final IOException e) {
                    sLogger.e(e, "Could not write dump file");
                }
            }
        }

        /**
         * Notify application cannot start.
         *
         * @param appId
         *            the app id
         * @param cause
         *            the cause
         */
        private void notifyApplicationCannotStart(
                final String appId, final String cause) {

            sLogger.d("notifyApplicationCannotStart(%s, %s)", appId, cause);

            final Intent intent = new Intent(
                    "com.sysalio.connected.app.ACTION_CAR_APPLICATION_CANNOT_START");
            // The extra always carries this thread's own id; the appId parameter is used only in
            // the log.
            intent.putExtra("EXTRA_APPLICATION_ID",
                    mCredentials.mAppId);
            intent.putExtra("EXTRA_APPLICATION_CAUSE", cause);
            sendBroadcast(intent);
        }

        /**
         * Notify application stopping.
         *
         * @param appId
         *            the app id
         * @param cause
         *            the cause
         */
        private void notifyApplicationStopping(final String appId,
                final String cause) {

            sLogger.d("notifyApplicationStop(%s, %s)", appId, cause);

            final Intent intent = new Intent(
                    "com.sysalio.connected.app.ACTION_CAR_APPLICATION_STOPPING");
            intent.putExtra("EXTRA_APPLICATION_ID",
                    mCredentials.mAppId);
            intent.putExtra("EXTRA_APPLICATION_CAUSE", cause);
            sendBroadcast(intent);
        }

        /**
         * Notify crash listener.
         *
         * @param ex
         *            the ex
         */
        public void notifyCrashListener(final Exception ex) {

            final CarApplicationCrash crash = new CarApplicationCrash(ex,
                    mCredentials.mAppId, mCredentials.mAppVersion, new Date());

            CarApplicationHealthMonitor.INSTANCE.getCrashNotifier()
                .notifyListeners(new ThreadPoolNotifier.ListenerAction<CarApplicationCrashListener>() {

                        @Override
                        public void run(
                                final CarApplicationCrashListener listener) {
                            listener.onApplicationCrashed(crash);
                        }
                });
        }

        /**
         * Cancels the {@link CarApplicationThread}.
         */
        public void cancel(final String cause) {

            sLogger.d("CarApplicationThread: cancel(%s) %s state = %s", cause,
                    mCredentials.mAppId, mState);
            
            // Guards against a second cancel in one lifecycle. A thread already UNDEFINED still
            // passes this check.
            if (mState == CarApplicationState.CANCELING) {
                // cannot cancel again!
                return;
            }
            
            mState = CarApplicationState.CANCELING;
            
            if (mWatchdog != null) {
                mWatchdog.stopWatchdog();                
            }


            // wait for mHandler to be set
            if (mHandler == null) {
                synchronized (mStartingSyncObject) {
                    try {
                        mStartingSyncObject.wait(2000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    if (mHandler == null) {
                        mPendingCancelCause = cause;
                        return;
                    }
                }
            }
            if (mHandler != null) {
                sLogger.d("CarApplicationThread: posting app stopped runnable");

                // Posted before the cancellation runnable, so the "stopping" broadcast goes out
                // before the disconnect.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        notifyApplicationStopping(mCredentials.mAppId, cause);
                    }
                });
                
                if (mCarApplication != null) {
                    // Called on the cancelling thread, not the app's looper thread.
                    mCarApplication.onTerminating();
                }

                sLogger.d("CarApplicationThread: posting cancellation runnable");
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        sLogger.d("CarApplicationThread: cancellation %s -- start",
                                mCredentials.mAppId);

                        if (mCarApplication != null) {
                            // Removing the entry first means getApplicationState() reports
                            // UNDEFINED for this id even before the state field changes.
                            if (mApplications.containsKey(mCredentials.mAppId)) {
                                synchronized (mApplications) {
                                    mApplications.remove(mCredentials.mAppId);
                                }
                            }

                            try {
                                mCarApplication.disconnect(CAR_CONNECTION_TIMEOUT);
                            } catch(final Exception e) {
                                sLogger.e(e, "Cannot properly disconnect car application");
                            }

                            try {
                            mCarApplication.unleakReceivers();
                            } catch(final Exception e) {
                                sLogger.e(e, "Cannot unleak receivers");
                            }
                            mState = CarApplicationState.UNDEFINED;
                            synchronized (mCancelationSyncObject) {
                                mCancelationSyncObject.notifyAll();
                            }
                            
                        }

                        if (mLooper != null && mHandler != null) {
                            // Quitting is posted one more step later so the UNDEFINED state is set
                            // before Looper.loop() returns, which lets the while loop in run()
                            // end.
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (mLooper != null) {
                                        mLooper.quit();
                                    }
                                }
                            });
                        }
                    }
                });
            } else {
                sLogger.w("CarApplicationThread: cancel(): mHandler == null");
            }
        }

        /**
         * Creates a {@link CarApplication} that represents a packaged Android
         * application. Several constructor signatures of the application class
         * are tried one after another.
         * 
         * @param appId
         *            the appId
         * @param appVersion
         *            the app version
         * @param securityServicePkgName
         *            the security service pkg name
         * @param securityServiceAction
         *            the security service action
         * @return a reference to the CarApplication
         * @throws ApplicationNotFoundException
         */
        private CarApplication instantiateCarApplication(final String appId,
                final String appVersion, final String securityServicePkgName,
                final String securityServiceAction)
                throws ApplicationNotFoundException {
            // Three constructor shapes are tried in order: (id, version, pkg, action, Context,
            // RHMIVersion), then (id, version, Context), then the first shape with host, port and
            // usb port id inserted before the RHMIVersion. The first one that resolves and
            // instantiates wins; if all fail, ApplicationNotFoundException is thrown.
            CarApplication application = null;

            sLogger.d("instantiateCarApp %s (%s) - version %s", appId, securityServiceAction, appVersion);
            
            // create the new CarApplication instance
            ICarAssetManager manager = new CarAssetManagerAndroid(
                    CarApplicationLauncher.this, appId);

            Constructor<?> constructor;
            Class<?> className = null;
            Object[] arguments;

            Class<?>[] argumentTypes = new Class[] {
                    String.class, // application id
                    String.class, // application version
                    String.class, // security service pkg name
                    String.class, // security service action
                    Context.class, //context
                    BMWRemoting.RHMIVersion.class}; // RHMI Version

            try {
                className = manager.getApplicationClass();
                constructor = className.getConstructor(argumentTypes);
                arguments = new Object[] {
                        appId, // application id
                        appVersion, // application version
                        securityServicePkgName, // security service pkg name
                        securityServiceAction, // security service action
                        CarApplicationLauncher.this, // CarApplicationContext
                        mCredentials.mRHMIVersion // RHMI Version
                };

                application = (CarApplication) constructor
                        .newInstance(arguments);

            } catch (Exception ex) {
                // try instantiating an app without security service pkg name
                // and action

                argumentTypes = new Class[] {
                        String.class, // Application id
                        String.class, // Application version
                        Context.class}; // context
                try {

                    className = manager.getApplicationClass();
                    constructor = className.getConstructor(argumentTypes);

                    arguments = new Object[] {
                            appId, // Application id
                            appVersion, // application version
                            CarApplicationLauncher.this}; // CarApplicationContext

                    application = (CarApplication) constructor
                            .newInstance(arguments);
                } catch (Exception ex1) {
                    // try instantiating an app that also takes host, port
                    // and usb port id

                    argumentTypes = new Class[] {
                            String.class, // Application id
                            String.class, // Application version
                            String.class, // security service pkg name
                            String.class, // security service action
                            Context.class, // context
                            String.class, int.class, int.class, BMWRemoting.RHMIVersion.class // host, port, usb port id, RHMI version
                    };
                    try {
                        // This reuses the className from the previous attempt. If
                        // getApplicationClass() itself threw, className is null here,
                        // getConstructor throws a NullPointerException, and that ends in
                        // ApplicationNotFoundException.
                        constructor = className.getConstructor(argumentTypes);
                        arguments = new Object[] {
                                appId, // Application id
                                appVersion, // application version
                                securityServicePkgName, // security service pkg
                                                        // name
                                securityServiceAction, // security service action
                                CarApplicationLauncher.this, // CarApplicationContext
                                mCredentials.mHost, // host
                                mCredentials.mPort, // port
                                mCredentials.mUsbPortId, // USB port Id
                                mCredentials.mRHMIVersion // RHMIVersion
                        };
                        application = (CarApplication) constructor
                                .newInstance(arguments);
                    } catch (Exception ex2) {
                        sLogger.e(ex2, "Error instantiating CarApplication for %s (%s)", className, appId);
                        throw new ApplicationNotFoundException(
                                "Error instantating CarApplication for "
                                        + className, appId);
                    }
                }
            }

            return application;

        }
    }

    @Override
    public int onStartCommand(final Intent intent, final int flags,
            final int startId) {
        super.onStartCommand(intent, flags, startId);

        // Each App start or stop command should
        // contain an action and app id

        if (intent != null) {
            // getExtras() is dereferenced without a null check, so an intent without extras throws
            // here.
            final String command = intent.getExtras().getString(
                    "EXTRA_COMMAND");

            // The same builder is reused for the start data, so the START data keeps the appId and
            // appVersion set above.
            final CarApplicationThreadData.Builder credentialBuilder = new CarApplicationThreadData.Builder();

            final CarApplicationThreadData applicationThreadData = credentialBuilder
                    .appId(intent.getStringExtra("EXTRA_APPLICATION_ID"))
                    .appVersion(
                            intent.getStringExtra("EXTRA_APPLICATION_VERSION"))
                    .build();

            if (COMMAND_START.equalsIgnoreCase(command)) {


                final String rhmiVersionStr = intent.getExtras().getString("EXTRA_RHMI_VERSION");
                BMWRemoting.RHMIVersion rhmiVersion = null;
                if(rhmiVersionStr != null) {
                    try {
                        rhmiVersion = BMWRemoting.RHMIVersion.valueOf(rhmiVersionStr);
                    } catch(final IllegalArgumentException e) {
                        sLogger.w("No RHMIVersion found for string %s", rhmiVersionStr);
                    }
                }

                final CarApplicationThreadData startApplicationThreadData = credentialBuilder
                        .securityServicePkgName(
                                intent.getStringExtra("EXTRA_APPLICATION_PKG_NAME"))
                        .securityServiceAction(
                                intent.getStringExtra("security_service"))
                        .usbPortId(intent.getIntExtra("instance_id", -1))
                        .address(intent.getStringExtra("address"))
                        .port(intent.getIntExtra("port", 4004))
                        .rhmiVersion(rhmiVersion)
                        .build();

                final String brand = intent.getStringExtra("EXTRA_ACCESSORY_BRAND");
                if(brand != null) {
                    Connected.sAccessoryBrand = brand;
                    sLogger.d("Brand = %s", brand);
                }

                sLogger.d("onStartCommand(%s) %s start - version %s - rhmiVersion %s", startApplicationThreadData.mAppId, startApplicationThreadData.mSecurityServiceAction, startApplicationThreadData.mAppVersion, startApplicationThreadData.mRHMIVersion);
                // start the car application
                startCarApplication(startApplicationThreadData);

            } else if (COMMAND_STOP.equalsIgnoreCase(command)) {

                sLogger.d("onStartCommand(%s) stop", applicationThreadData.mAppId);
                // stop the car application
                stopCarApplication(applicationThreadData.mAppId);
            } else if (COMMAND_RESTART.equalsIgnoreCase(command)) {
                sLogger.d("onStartCommand(%s) restart", applicationThreadData.mAppId);
                // restart the car application
                if (mApplications.containsKey(applicationThreadData.mAppId)) {                    
                    CarApplicationThreadData cred = mApplications.get(
                            applicationThreadData.mAppId).getCredentials(); 
                    
                    // The stop only posts the shutdown. The immediate start sees CANCELING and
                    // blocks in startCarApplication for up to 15 seconds waiting for it to finish,
                    // on the thread that called onStartCommand.
                    stopCarApplication(cred.mAppId);
                    startCarApplication(cred);
                }
            }
        }

        // Asks Android to redeliver the last intent if the process is killed, so a start command
        // may run again after a restart.
        return Service.START_REDELIVER_INTENT;
    }

    @Override
    public IBinder onBind(final Intent intent) {
        // we do not use binding
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sLogger.d("onCreate()");

        registerReceiver(mApplicationLumReceiver, new IntentFilter(
                "com.sysalio.connected.app.ACTION_CAR_APPLICATION_LUM"));
        registerReceiver(mApplicationAudioLumReceiver, new IntentFilter(
                "com.sysalio.connected.app.ACTION_CAR_APPLICATION_AUDIO_LUM"));
        registerReceiver(mAccessoryDetachedReceiver, new IntentFilter("com.sysalio.connected.accessory.ACTION_CAR_ACCESSORY_DETACHED"));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        sLogger.d("onDestroy()");
        unregisterReceiver(mApplicationLumReceiver);
        unregisterReceiver(mApplicationAudioLumReceiver);
        unregisterReceiver(mAccessoryDetachedReceiver);

    }

    /**
     * Method stub if the application has audio LUM.
     * 
     * @param appId
     *            the app id
     */
    protected void onApplicationAudioLum(final String appId, final String focusState) {
        sLogger.d("onApplicationAudioLum(%s)", appId);
    }

    /**
     * Method stub if the application has LUM.
     * 
     * @param appId
     *            the app id
     */
    protected void onApplicationLum(final String appId) {
        sLogger.d( "onApplicationLum(%s)", appId);
    }

    /**
     * Stops all running applications, the application manager last, and then
     * stops the service.
     */
    protected void stopApplications() {
        sLogger.d("stopApplications()");
        Collection<String> running = getRunningApps();

        // Start with closing all applications except the application manager
        for (String appId : running) {
            // Only "applicationmanager" is held back; "audiomanager" is stopped together with the
            // regular apps.
            if (!appId.equalsIgnoreCase(sInternalAppIds[0])) {
                stopCarApplication(appId);
            }
        }

        // need a time gap in order to give a chance to all hosted (potential)
        // applications to receive the cancel request
        Handler mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
        
            @Override
            public void run() {
                // stop also the application manager
                stopCarApplication(sInternalAppIds[0]);
                stopSelf();
                
            }
        }, 1000);
            
              
    }

    /**
     * Gets a list of the running apps.
     * @return a list of the application ids of the currently running applications.
     */
    private Collection<String> getRunningApps() {
        // The key set is copied so that map changes made while stopping apps do not disturb the
        // iteration.
        return new ArrayList<String>(mApplications.keySet());
    }

    /**
     * Starts Android CarApplication.
     * 
     * @param data
     *            the credentials to start the application with.
     */
    protected void startCarApplication(final CarApplicationThreadData data) {
        CarApplicationState appState = getApplicationState(data.mAppId);
        sLogger.d("startCarApplication(%s) securityServiceAction=%s appState=%s", data.mAppId, data.mSecurityServiceAction, appState);

        // Waits up to 15 s for any application's cancellation to finish, then reads the state
        // again. An unrelated app's notify can end the wait early, which leaves this id still
        // CANCELING and the start is then skipped.
        if (appState == CarApplicationState.CANCELING) {
            synchronized (mCancelationSyncObject) {
                try {
                    mCancelationSyncObject.wait(15000);
                    appState = getApplicationState(data.mAppId);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

        if (appState == CarApplicationState.UNDEFINED) {
            sLogger.d("Starting CarApplication with id %s (%s).", data.mAppId, data.mSecurityServiceAction);
            CarApplicationThread thread = new CarApplicationThread(data);
            // The entry is added before the thread starts, so concurrent start requests see
            // STARTING. It is not locked on the map, unlike the removals.
            mApplications.put(data.mAppId, thread);
            thread.start();
        } else if (appState == CarApplicationState.CANCELING) {
            sLogger.i("CarApplication with id %s hangs" + " in the cancel()  method.",
                            data.mAppId);
        } else if (appState == CarApplicationState.STARTING) {
            sLogger.i("CarApplication with id %s is just starting.",
                            data.mAppId);
        } else {
            sLogger.i("CarApplication with id %s is already running.",
                    data.mAppId);
        }
    }

    /**
     * Gets the state of a CarApplication.
     *
     * @param appId
     *          the applications id.
     * @return the state of the application.
     */
    private CarApplicationState getApplicationState(String appId) {
        CarApplicationState appState = CarApplicationState.UNDEFINED;
        if (mApplications.containsKey(appId)) {
            appState = mApplications.get(appId).getApplicationState();
        }
        return appState;
    }

    /**
     * Stops Android CarApplication.
     * 
     * @param appId
     *            the id of the {@link CarApplication} to be stopped.
     */
    protected void stopCarApplication(final String appId) {
        sLogger.v("stopCarApplication(%s)", appId);
        if (mApplications.containsKey(appId)) {
            synchronized(mApplications) {
                CarApplicationThread appThread = mApplications.get(appId);
                if (appThread != null) {
                    CarApplicationState state = appThread.getApplicationState();
                    
                    sLogger.d("Stopping CarApplication with id %s and state=%s.", appId, state);
                    
                    // Only STARTING or RUNNING threads are cancelled. Calling cancel() here can
                    // block for up to 2 s while holding the map lock.
                    if (state != CarApplicationState.CANCELING
                            && state != CarApplicationState.UNDEFINED) {
                        appThread.cancel("CAUSE_REGULAR_STOP");
                    } else {
                        sLogger.i("CarApplication with id %s is just canceling.", appId);
                    }               
                }
            }
        } else {
            sLogger.i("CarApplication with id %s is not running.", appId);
        }
    }

}
