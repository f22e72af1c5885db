package com.sysalio.connected;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import com.sysalio.connected.capabilities.CapabilityManager;
import com.sysalio.connected.car.CarDataManager;
import com.sysalio.connected.internal.am.ApplicationManager;
import com.sysalio.connected.internal.capabilities.InternalCapabilityManager;
import com.sysalio.connected.internal.limitation.LimitationManager;
import com.sysalio.connected.internal.map.MapManagerImpl;
import com.sysalio.connected.internal.pia.PiaManager;
import com.sysalio.connected.internal.rcs.RemoteControlManager;
import com.sysalio.connected.internal.remoting.CarConnection;
import com.sysalio.connected.internal.remoting.ConnectionException;
import com.sysalio.connected.internal.remoting.PermissionDeniedException;
import com.sysalio.connected.internal.security.CarSecurityManager;
import com.sysalio.connected.internal.security.RemoteSecurityException;
import com.sysalio.connected.internal.sys.BroadcastReceiverWrapper;
import com.sysalio.connected.internal.touchcommand.InternalCarTouchCommandManager;
import com.sysalio.connected.internal.util.DateLogFileWriter;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.internal.vds.VehicleDiagnosticsManager;
import com.sysalio.connected.internal.voice.recorder.InternalVoiceRecorder;
import com.sysalio.connected.media.CarAudioManager;
import com.sysalio.connected.touchcommand.CarTouchCommandManager;
import com.sysalio.connected.ui.DiagnoseManager;
import com.sysalio.connected.ui.map.MapManager;
import com.sysalio.connected.ui.speechtotext.SpeechToTextManager;
import com.sysalio.connected.voice.VoiceManager;
import com.sysalio.connected.voice.recorder.VoiceRecorder;

import java.util.HashMap;
import java.util.Map;

/**
 * Base class of a car application. Holds the connection to the car, the car thread and the
 * services that are created on demand.
 */
public abstract class CarContext {

    private static final Logger sLogger = Logger.getLogger("connected.library.connection");

    public static final String CAR_AM_SERVICE = "CAR_AM_SERVICE";
    public static final String CAR_AUDIO_SERVICE = "CAR_AUDIO_SERVICE";
    public static final String CAR_CAPABILITIES_SERVICE = "CAR_CAPABILITIES_SERVICE";
    public static final String CAR_DATA_SERVICE = "CAR_DATA_SERVICE";
    public static final String CAR_DIAGNOSE_SERVICE = "CAR_DIAGNOSE_SERVICE";
    public static final String CAR_PIA_SERVICE = "CAR_PIA_SERVICE";
    public static final String CAR_TOUCH_COMMAND_SERVICE = "CAR_TOUCH_COMMAND_SERVICE";
    public static final String CAR_VOICE_SERVICE = "CAR_VOICE_SERVICE";
    public static final String CAR_VOICE_RECORDER_SERVICE = "CAR_VOICE_RECORDER_SERVICE";
    public static final String CAR_MAP_SERVICE = "CAR_MAP_SERVICE";
    public static final String CAR_SPEECH_TO_TEXT_SERVICE = "CAR_SPEECH_TO_TEXT_SERVICE";

    public static final String CAR_LIMITATION_SERVICE = "CAR_LIMITATION_SERVICE";
    public static final String CAR_REMOTE_CONTROL_SERVICE = "CAR_REMOTE_CONTROL_SERVICE";
    public static final String CAR_VEHICLE_DIAGNOSTICS_SERVICE = "CAR_VEHICLE_DIAGNOSTICS_SERVICE";

    public static final String DEBUG_INFO_BROADCAST_ACTION = "com.sysalio.connected.app.DEBUG_INFO";

    public static final String DEBUG_INFO_EXTRA = "DEBUG_INFO";

    /**
     * Runnables slower than this many milliseconds (10 * 1000 = 10000, ten seconds) get a log file
     * in debug mode.
     */
    private static final long MAX_RUNNABLE_RUNTIME = 10 * 1000;

    /**
     * Timeout used when disconnecting after the application could not be created.
     */
    public static final int CAR_DISCONNECTION_TIMEOUT = 500;

    /**
     * Handle to the connection with the Head Unit.
     * 
     * @see CarContext#connect(String, int, int, int)
     * @see CarContext#disconnect(int)
     */
    private CarConnection mCarConnection;

    /** Android {@link Context}. */
    private Context mAndroidContext;

    /** Handler to the main Application thread. */
    private Handler mMainLooperHandler;

    /** Handler to the car application thread. */
    private volatile Handler mHandler;

    /** Looper of the car thread, if one was set. */
    private volatile Looper mLooper;

    /** Id of the thread which created mHandler. */
    private long mThreadId;

    /** Manager for interaction with car data. */
    private CarDataManager mCarDataManager;

    /** Manager for interaction with the touch command. */
    private CarTouchCommandManager mCarTouchCommandManager;

    /** Manager for the application framework. */
    private ApplicationManager mApplicationManager;

    /** Manager for interaction with the map. */
    private MapManager mMapManager;

    /** Manager for requesting capabilities. */
    private CapabilityManager mCapabilityManager;

    /** The security manager that is handling the authentication / authorization. */
    private CarSecurityManager mSecurityManager;

    /** Audio manager for audio play back. */
    private CarAudioManager mAudioManager;

    /** Voice manager for speech recognition. */
    private VoiceManager mVoiceManager;

    /** Speech to text manager for dictation. */
    private SpeechToTextManager mSpeechToTextManager;

    /** The limitation manager. */
    private LimitationManager mCarLimitationManager;
    
    /** The application name. Used to create the car connection. */
    private String mApplicationName;

    /** The package name of the security service. */
    private String mSecurityServicePkgName;

    /** The action used to bind the service. */
    private String mSecurityServiceAction;

    /** Indicate if the application is connected to the car or not. */
    private boolean mIsConnected;

    /** Retrieve if the map service is available. */
    private boolean mIsMapAvailable;

    /** Indicates whether the application created successfully or not. */
    private boolean mIsCreated = false;

    /** Manager for PIA. */
    private PiaManager mPiaManager;

    /** This implementation diagnoses the car application. */
    private DiagnoseManager mDiagnoseManager;

    /** Manager for remote control. */
    private RemoteControlManager mRemoteControlManager;

    /** Manager for vehicle diagnostics. */
    private VehicleDiagnosticsManager mVehicleDiagnosticsManager;

    /** This implementation records voice logs. */
    private VoiceRecorder mVoiceRecorder;

    /** Managed broadcast receivers, keyed by the registered receiver. */
    private final Map<BroadcastReceiver, BroadcastReceiverWrapper> mReceivers = new HashMap<BroadcastReceiver, BroadcastReceiverWrapper>();

    /**
     * Holds only the latest TaggedRunnable per tag. A newer post under the same tag replaces the
     * entry, and that makes older queued runnables of the tag skip their work.
     */
    private volatile Map<String, TaggedRunnable> mTaggedRunnables = new HashMap<String, TaggedRunnable>();

    /**
     * Called when the application is being terminated.
     */
    public abstract void onTerminating();

    /**
     * This method will be called to create a car application.
     */
    protected abstract void onCreate();

    /**
     * This method will be called if the car application will be destroyed. Called from
     * {@link #disconnect(int)}.
     */
    protected abstract void onTerminate();

    /**
     * Connect to the components in ConnectedDrive to get all relevant messages.
     * 
     * @param hostname
     * @param port
     * @param usbPortId
     *      the USB port id of the connection
     * @param timeOut
     * @return The cause string if the connection failed, else {@code null}.
     */
    public String connect(String hostname, int port, int usbPortId, int timeOut) {
        sLogger.d("connect(%s, %d, 0x0%x, %d); application %s", hostname, port, usbPortId, timeOut, mApplicationName);
        // The handler is bound to the thread of the first connect, and later connects keep it.
        // This thread becomes the car thread, and disconnect compares against mThreadId to decide
        // whether to post or to run directly.
        if (mHandler == null) {
            mHandler = new Handler();
            mThreadId = Thread.currentThread().getId();
        }

        // A new connection object is made on every call and replaces any earlier one without
        // disconnecting it.
        mCarConnection = CarConnection.createCarConnection(this, hostname, port, usbPortId);
        sLogger.d("connect(): mCarConnection = %s created for application %s", mCarConnection, mApplicationName);
        try {
            mCarConnection.connect(timeOut);
            // Set before login so that a later disconnect (for example after onCreate fails) is
            // not skipped by the mIsConnected check.
            mIsConnected = true;
        } catch (ConnectionException connectionException) {
            sLogger.e(connectionException, "Failed to connect to %s:%d (timeout: %d); application %s", hostname, port, timeOut, mApplicationName);
            // A failed connect returns before login, so no security manager is created in this
            // case.
            return "CAUSE_TIMEOUT";
        }

        sLogger.d("connect(): going to login for app %s", mApplicationName);
        mIsCreated = false;
        String loginCause = performLogin();
        if (loginCause == null) {
            sLogger.d("connect(): login succeeded for app %s", mApplicationName);
            // Represent the self diagnose state for the authentication.
            Intent intent = new Intent("com.sysalio.connected.app.ACTION_DIAGNOSE_STATE");
            intent.putExtra("EXTRA_SELF_DIAGNOSE_STATE", "Authentifizierung");
            mAndroidContext.sendBroadcast(intent);

            try {
                sLogger.d("connect(): going to call onCreate() for app %s", mApplicationName);

                // The capability manager may already exist from getService; it is reused so the
                // map check below uses the same instance.
                if (mCapabilityManager == null) {
                    mCapabilityManager = new InternalCapabilityManager(this);
                }

                mIsMapAvailable = mCapabilityManager.isMAPAvailable();

                // Every CarContext is assumed to be a CarApplication. Any other subclass throws
                // ClassCastException here, which the catch below treats as a failed create and
                // disconnects.
                CarApplication carApplication = (CarApplication) this;
                carApplication.beforeOnCreate();
                mIsCreated = true;

            } catch (Exception e) {
                try {
                    sLogger.e(e, "error while executing onCreate for application %s. Disconnecting ", mApplicationName);
                    // Tears down services, logs out and closes the connection. Because this runs
                    // on the car thread it executes immediately, not posted.
                    disconnect(CAR_DISCONNECTION_TIMEOUT);
                    // If disconnect throws, this line is skipped and the method returns
                    // CAUSE_CANNOT_CREATE with mIsConnected still true.
                    mIsConnected = false;
                } catch (ConnectionException ce) {
                    sLogger.e(ce, "Failed to disconnect (timeout: %d); application %s", timeOut, mApplicationName);
                    return "CAUSE_CANNOT_CREATE";
                }
                sLogger.e(e, "failed to create application %s", mApplicationName);
            }
        }

        if (mIsCreated) {
            return null; // Success
        } else {
            // A successful login followed by a failed create reports CAUSE_CANNOT_AUTH, because
            // loginCause is null then.
            return loginCause != null ? loginCause : "CAUSE_CANNOT_AUTH";
        }
    }

    /**
     * Perform and track the successful login to SAS.
     *
     * @return {@code null} if the login was successful, the cause string otherwise.
     */
    private String performLogin() {
        String cause = null;

        try {
            sLogger.d("performLogin(): begin");

            // The manager is assigned before login, so the catch blocks always find it non-null
            // and destroy it on failure.
            mSecurityManager = new CarSecurityManager(this);
            mSecurityManager.login();
        } catch (RemoteSecurityException e) {
            sLogger.e(e, "Failed to login to SAS using new authentication mechanism");
            cause = "CAUSE_CANNOT_AUTH";
            if (mSecurityManager != null) {
                mSecurityManager.destroy();
            }
        } catch (ConnectionException e) {
            sLogger.e(e, "Failed to login to SAS using new authentication mechanism");
            cause = "CAUSE_TIMEOUT";
            if (mSecurityManager != null) {
                mSecurityManager.destroy();
            }
        } catch (PermissionDeniedException e) {
            sLogger.e(e, "Failed to login to SAS using new authentication mechanism");
            cause = "CAUSE_CANNOT_AUTH";
            if (mSecurityManager != null) {
                mSecurityManager.destroy();
            }
        } catch (Exception e) {
            sLogger.e(e, "Failed to login to SAS due to other reason");
            // Unexpected errors are reported as a timeout, not as an authentication failure.
            cause = "CAUSE_TIMEOUT";
            if (mSecurityManager != null) {
                mSecurityManager.destroy();
            }
        }

        return cause;
    }
    
    
    /**
     * Terminate all connections to ConnectedDrive: destroys all services, logs out and closes the
     * car connection. Runs on the car thread.
     */
    public void disconnect(final int timeOut) {
        // The teardown steps each catch their own exceptions, so one failing manager does not keep
        // later managers, the logout or the connection close from running.
        Runnable disconnectRunnable = new Runnable() {

            @Override
            public void run() {
                try {
                    onTerminate();
                } catch (Exception e) {
                    sLogger.w("failed to execute onTerminate() %s", e);
                }

                try {
                    // Application-level shutdown runs right after onTerminate and before any
                    // manager is destroyed.
                    CarApplication carApplication = (CarApplication) CarContext.this;
                    carApplication.terminateInternalApp();
                } catch (Exception e) {
                    sLogger.w("failed to terminate internal app");
                }

                if (mCarDataManager != null) {
                    try {
                        mCarDataManager.destroy();
                    } catch (Exception e) {
                        sLogger.w("failed to destroy car data manager");
                    } finally {
                        mCarDataManager = null;
                    }
                }
                if (mCarTouchCommandManager != null) {
                    try {
                        mCarTouchCommandManager.destroy();
                    } catch (Exception e) {
                        sLogger.w("failed to destroy car touch command manager");
                    } finally {
                        mCarTouchCommandManager = null;
                    }
                }
                if (mAudioManager != null) {
                    try {
                        mAudioManager.destroy();
                    } catch (Exception e) {
                        sLogger.w("failed to destroy audio manager");
                    } finally {
                        mAudioManager = null;
                    }
                }
                if (mVoiceManager != null) {
                    try {
                        mVoiceManager.destroy();
                    } catch (Exception e) {
                        sLogger.w("failed to destroy voice manager");
                    } finally {
                        mVoiceManager = null;
                    }
                }
                if (mPiaManager != null) {
                    try {
                        mPiaManager.destroy();
                    } catch (Exception e) {
                        sLogger.w("failed to destroy pia manager");
                    } finally {
                        mPiaManager = null;
                    }
                }
                if (mMapManager != null) {
                    try {
                        ((MapManagerImpl) mMapManager).destroy();
                    } catch (Exception e) {
                        sLogger.w("failed to destroy map manager");
                    } finally {
                        mMapManager = null;
                    }
                }
                if (mApplicationManager != null) {
                    try {
                        mApplicationManager.destroy();
                    } catch (Exception e) {
                        sLogger.w("failed to destroy application manager");
                    } finally {
                        mApplicationManager = null;
                    }
                }
                if (mCarLimitationManager != null) {
                    try {
                        mCarLimitationManager.destroy();
                    } catch (Exception e) {
                        sLogger.w("failed to destroy limitation manager");
                    } finally {
                        mCarLimitationManager = null;
                    }
                }
                
                if (mRemoteControlManager != null) {
                    try {
                        mRemoteControlManager.destroy();
                    } catch (Exception e) {
                        sLogger.w("failed to destroy the remote control manager");
                    } finally {
                        mRemoteControlManager = null;
                    }
                }

                if (mVehicleDiagnosticsManager != null) {
                    try {
                        mVehicleDiagnosticsManager.destroy();
                    } catch (Exception e) {
                        sLogger.w("failed to destroy the vehicle diagnostics manager");
                    } finally {
                        mVehicleDiagnosticsManager = null;
                    }
                }

                sLogger.i("disconnect(): going to logout for app %s", mApplicationName);

                try {
                    // mSecurityManager is dereferenced without a null check. If it is null, the
                    // NullPointerException is logged as a failed logout, and the same happens for
                    // destroy in the finally block.
                    mSecurityManager.logout();
                } catch (Exception e) {
                    sLogger.w("Failed to log out from SAS for app %s", mApplicationName);
                } finally {
                    try {
                        mSecurityManager.destroy();
                    } catch (Exception e) {
                        sLogger.w("failed to destroy security manager");
                    }
                    mSecurityManager = null;
                }

                if (mCarConnection != null) {
                    try {
                        mCarConnection.disconnect(timeOut);
                    } catch (ConnectionException e) {
                        sLogger.w("Failed to disconnect (timeout: %d)", timeOut);
                    } finally {
                        mIsConnected = false;
                        mCarConnection = null;
                    }
                }
                // Clearing the handler and thread id lets the next connect bind a new car thread.
                // After this, runOnCarThread only logs a warning.
                mHandler = null;
                mThreadId = -1;
            }
        };

        // Nothing happens when the context is not connected, so calling it twice is harmless once
        // the first call has finished.
        if (mIsConnected) {
            // Called from any other thread, the work is posted and this method returns before
            // teardown completes.
            if (mThreadId != Thread.currentThread().getId()) {
                // if we are from external thread
                runOnCarThread(disconnectRunnable);
            } else {
                // we are from car thread - call directly
                disconnectRunnable.run();
            }
        }
    }

    /**
     * Retrieves the most appropriate service instance for the given service name. If the service
     * instance is not available yet, it will be created.
     * 
     * @param name
     *            The name of the wanted service.
     * @return the service matching the given name.
     */
    public Object getService(String name) {
        // Throws for any name, including null, while disconnected.
        if (!mIsConnected) {
            throw new IllegalStateException("Connect the CarContext first");
        }

        // No name, no service!
        if (name == null) {
            return null;
        }

        if (name.equals(CAR_AUDIO_SERVICE)) {
            if (mAudioManager == null) {
                mAudioManager = new CarAudioManager(this);
            }
            return mAudioManager;
        }

        if (name.equals(CAR_DATA_SERVICE)) {
            if (mCarDataManager == null) {
                mCarDataManager = new CarDataManager(this);
            }
            return mCarDataManager;
        }

        if (name.equals(CAR_DIAGNOSE_SERVICE)) {
            if (mDiagnoseManager == null) {
                mDiagnoseManager = new DiagnoseManager(this);
            }
            return mDiagnoseManager;
        }

        if (name.equals(CAR_TOUCH_COMMAND_SERVICE)) {
            if (mCarTouchCommandManager == null) {
                mCarTouchCommandManager = new InternalCarTouchCommandManager(this);
            }
            return mCarTouchCommandManager;
        }

        if (name.equals(CAR_AM_SERVICE)) {
            if (mApplicationManager == null) {
                mApplicationManager = new ApplicationManager(this);
            }
            return mApplicationManager;
        }

        if (name.equals(CAR_VOICE_SERVICE)) {
            if (mVoiceManager == null) {
                mVoiceManager = new VoiceManager(this);
            }
            return mVoiceManager;
        }

        if (name.equals(CAR_PIA_SERVICE)) {
            if (mPiaManager == null) {
                mPiaManager = new PiaManager(this);
            }
            return mPiaManager;
        }

        if (name.equals(CAR_MAP_SERVICE)) {
            // Stays null when the capability check in connect reported no map, so callers must
            // handle a null map manager.
            if (mMapManager == null && mIsMapAvailable) {
                mMapManager = new MapManagerImpl(this);
            }
            return mMapManager;
        }

        if (name.equals(CAR_CAPABILITIES_SERVICE)) {
            if (mCapabilityManager == null) {
                mCapabilityManager = new InternalCapabilityManager(this);
            }
            return mCapabilityManager;
        }

        if (name.equals(CAR_SPEECH_TO_TEXT_SERVICE)) {
            if (mSpeechToTextManager == null) {
                mSpeechToTextManager = new SpeechToTextManager(this);
            }
            return mSpeechToTextManager;
        }

        if (name.equals(CAR_LIMITATION_SERVICE)) {
            if (mCarLimitationManager == null) {
                mCarLimitationManager = new LimitationManager(this);
            }
            return mCarLimitationManager;
        }
        
        if (name.equals(CAR_REMOTE_CONTROL_SERVICE)) {
            if (mRemoteControlManager == null) {
                mRemoteControlManager = new RemoteControlManager(this);
            }
            return mRemoteControlManager;
        }

        if (name.equals(CAR_VEHICLE_DIAGNOSTICS_SERVICE)) {
            if (mVehicleDiagnosticsManager == null) {
                mVehicleDiagnosticsManager = new VehicleDiagnosticsManager(this);
            }
            return mVehicleDiagnosticsManager;
        }

        if (name.equals(CAR_VOICE_RECORDER_SERVICE)) {
            if (mVoiceRecorder == null) {
                mVoiceRecorder = new InternalVoiceRecorder(this);
            }
            return mVoiceRecorder;
        }

        // Unknown service names return null, and so does CAR_CAPABILITIES_SERVICE only if
        // construction fails.
        return null;
    }

    /**
     * Runs the {@link Runnable} on the thread where connect was called the first time. Returns
     * immediately.
     * 
     * @param action
     *            The runnable to execute.
     * @param delay
     */
    public synchronized void runOnCarThread(Runnable action, long delay) {
        // Posting to a dead context does not throw. It writes a warning log file and the action is
        // dropped.
        if (mHandler != null && mIsConnected) {
            try {
                // In debug mode the action is wrapped to time it. The report is written only after
                // the action has finished, so a stuck action is never reported.
                if (Connected.isDebug()) {
                    final Runnable runnable = action;
                    action = new Runnable() {

                        @Override
                        public void run() {
                            long start = System.currentTimeMillis();
                            runnable.run();
                            long end = System.currentTimeMillis();
                            long diff = end - start;
                            if (diff > MAX_RUNNABLE_RUNTIME) {
                                // generate report:
                                DateLogFileWriter.writeLogFile(
                                        "long_runnable_warning_" + getApplicationName(), new Throwable());
                            }
                        }
                    };
                }

                // handle runnable depending on delay
                if (delay == 0) {
                    // A delay of 0 posts to the back of the queue, so even on the car thread the
                    // action runs later, not inline.
                    mHandler.post(action);
                } else {
                    mHandler.postDelayed(action, delay);
                }
            } catch (Exception e) {
                sLogger.e(e, "could not post runnable, ignoring");
            }
        } else {
            DateLogFileWriter.writeLogFile("dead_carapplication_warning_" + getApplicationName(), new IllegalStateException(
                    "Called on dead CarApplication '" + mApplicationName + "'"));
        }
    }

    /**
     * Runs the {@link Runnable} on the thread where connect was called the first time. Returns
     * immediately.
     * 
     * @param action
     *            The runnable to execute.
     */
    public synchronized void runOnCarThread(Runnable action) {
        runOnCarThread(action, 0);
    }

    /**
     * Runs the {@link Runnable} on the thread where connect was called the first time after the
     * specified delay. Returns immediately.
     * 
     * @param action
     *            The runnable to execute.
     * @param delay
     *            Delay time in milliseconds
     */
    public synchronized void runOnCarThreadDelayed(Runnable action, long delay) {
        runOnCarThread(action, delay);
    }

    /**
     * Runs the {@link Runnable} on the thread where connect was called the first time. Returns
     * immediately. Only the most recently posted runnable of a tag is executed.
     * 
     * @param tag
     *            The tag to identify the runnable which shall be executed.
     * @param runnable
     *            The runnable to execute.
     * @throws IllegalStateException
     *             if the {@link CarApplication} is not connected / already disconnected.
     */
    public synchronized void runOnCarThread(String tag, Runnable runnable) {
        // Unlike the untagged variants, this one throws when disconnected.
        if (mHandler == null || !mIsConnected) {
            throw new IllegalStateException("Called on dead CarApplication '" + mApplicationName + "'");
        }

        try {
            TaggedRunnable taggedRunnable = new TaggedRunnable(tag, runnable);
            // Replacing the map entry supersedes earlier pending runnables with this tag. Only
            // this one will run.
            mTaggedRunnables.put(tag, taggedRunnable);
            mHandler.post(taggedRunnable);
        } catch (Exception e) {
            sLogger.e(e, "could not post runnable, ignoring");
        }
    }

    /**
     * Runs its action only if it is still the map entry for its tag. Removing the entry once the
     * check passes makes each entry run at most once.
     */
    final class TaggedRunnable implements Runnable {
        String mTag;
        Runnable mRunnable;

        public TaggedRunnable(String tag, Runnable runnable) {
            this.mTag = tag;
            this.mRunnable = runnable;
        }

        public void run() {
            // A null tag works too, because HashMap allows a null key.
            boolean thisRunnableHasStillTag;
            synchronized (CarContext.this) {
                thisRunnableHasStillTag = mTaggedRunnables.get(mTag) == this;
                if (thisRunnableHasStillTag) {
                    mTaggedRunnables.remove(mTag);
                }
            }
            if (thisRunnableHasStillTag) {
                mRunnable.run();
            }
        }
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        // Registration is silently skipped while disconnected. A second register of the same
        // receiver replaces the map entry and drops the earlier wrapper without unregistering it.
        if ((mHandler != null) && mIsConnected) {
            try {
                // The wrapper gets both the main-looper handler and the car handler.
                BroadcastReceiverWrapper wrapper = new BroadcastReceiverWrapper(mMainLooperHandler, mHandler, receiver,
                        filter);
                wrapper.register();
                mReceivers.put(receiver, wrapper);
            } catch (Exception e) {
                sLogger.e(e, "receiver cannot be registered, ignoring");
            }
        }
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        if (mReceivers.containsKey(receiver)) {
            try {
                BroadcastReceiverWrapper wrapper = mReceivers.get(receiver);
                // A null value here means a null wrapper was stored under this key. A fresh
                // wrapper is built only so that unregister can be called on it.
                if (wrapper == null) {
                    sLogger.e("Receiver (%s) wasn't registered by this carContext (%s, %s)", receiver, this, getApplicationName());
                    // Do object initialization to avoid NPE
                    wrapper = new BroadcastReceiverWrapper(mMainLooperHandler, mHandler, receiver);
                }
                wrapper.unregister();
            } catch (Exception e) {
                sLogger.i("receiver wasn't registered, ignoring");
            }

            try {
                // The entry is removed even if unregister threw, so a failed receiver is not
                // retried by unleakReceivers.
                mReceivers.remove(receiver);
            } catch (Exception e) {
                // ignore
            }
        }
    }

    public Handler getHandler() {
        return mHandler;
    }

    /**
     * Unregisters every receiver still tracked, then clears the map. An exception from one
     * unregister stops the loop before clear runs.
     */
    public void unleakReceivers() {
        for (BroadcastReceiverWrapper receiver : mReceivers.values()) {
            sLogger.w("removing leaking receiver " + receiver);
            receiver.unregister();
        }
        mReceivers.clear();
    }

    public CarConnection getCarConnection() {
        return mCarConnection;
    }

    /** Set the android context and create a handler for its main looper. */
    public void setAndroidContext(Context context) {
        // Must be called before connect. Otherwise the broadcast in connect and the receiver
        // wrappers see a null context or handler.
        mMainLooperHandler = new Handler(context.getMainLooper());
        mAndroidContext = context;
        Connected.setAndroidContext(mAndroidContext);
    }

    public Context getAndroidContext() {
        return mAndroidContext;
    }

    /**
     * The actual looper of the current car app.
     */
    public Looper getLooper() {
        // Falls back to the calling thread's looper, which may be null on a thread without one.
        return mLooper != null ? mLooper : Looper.myLooper();
    }

    /** Retrieve the name of the car application. */
    public String getApplicationName() {
        return mApplicationName;
    }

    /**
     * Initialize the name of the application. The name of the application is used to create the
     * car connection.
     * 
     * @param name
     *            The name of the deployed application.
     */
    public void setApplicationName(String name) {
        this.mApplicationName = name;
    }

    /** Retrieve the service action of the car application. */
    public String getSecurityServiceAction() {
        return mSecurityServiceAction;
    }

    /** Set the service action of the car application. */
    public void setSecurityServiceAction(String securityServiceAction) {
        this.mSecurityServiceAction = securityServiceAction;
    }

    /** Set the service package name of the car application. */
    public void setSecurityServicePkgName(String securityServicePkgName) {
        this.mSecurityServicePkgName = securityServicePkgName;
    }

    /** Retrieve the service package name of the car application. */
    public String getSecurityServicePkgName() {
        return mSecurityServicePkgName;
    }

}
