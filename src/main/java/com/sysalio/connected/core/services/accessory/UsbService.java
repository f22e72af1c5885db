/*
 * Runs the phone side of a USB accessory link. A background thread finds and opens a matching
 * accessory, wraps its descriptor in a buffered connection guarded by a watchdog, and starts a
 * worker given the proxy ports that the attach broadcast advertises on the loopback host. While
 * the accessory stays held, the thread loops through init, the attach broadcast, a blocking watch,
 * the detach broadcast and a connection reset; an IOException closes the accessory and ends the
 * loop. Receivers answer status queries and stop the session when another transport announces
 * itself, and the volume handler maximises and later restores the music level around each attached
 * period.
 */
package com.sysalio.connected.core.services.accessory;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbAccessory;
import android.hardware.usb.UsbManager;
import android.os.IBinder;
import android.os.ParcelFileDescriptor;

import com.sysalio.connected.Connected;
import com.sysalio.connected.core.services.accessory.bcl.BclConnection;
import com.sysalio.connected.core.services.accessory.bcl.BclWatchdog;
import com.sysalio.connected.core.services.accessory.bcl.BclWorker;
import com.sysalio.connected.core.services.accessory.bcl.BufferedBclConnection;
import com.sysalio.connected.internal.util.ForegroundCapableService;
import com.sysalio.connected.internal.util.Logger;

import java.io.FileDescriptor;
import java.io.IOException;

/**
 * Platform service playing the role of an Android Accessory
 */
public class UsbService extends ForegroundCapableService {

    public final static String MODE_SELF_DIAGNOSE = "MODE_SELF_DIAGNOSE";

    private static final String PROXY_HOST_NAME = "127.0.0.1";

    private static final int[] PROXY_PORTS = {4004, 4004};

    private static final int RETRY_INIT_TIMEOUT = 4000;

    private static final int DISCLAIMER_POLL_TIMEOUT = 1500;

    private static final int MAX_ANDROID_BUF_SIZE = 16384;

    private static final String USB_SERVICE_TRANSPORT = "USB";

    private final static Logger sLogger = Logger.getLoggerWithContext(
            "connected.core.accessory.usb", "usb");

    /**
     * Set true on construction and not cleared anywhere in this class.
     */
    public static boolean sIsUsbServiceContext = false;

    private UsbManager mUsbManager;

    /**
     * Held accessory; the worker loop runs while it is non-null, and closeAccessory clearing it is
     * what ends that loop.
     */
    private UsbAccessory mAccessory = null;

    private AccessorySocket mAccessorySocket;

    private BclConnection mConnection;

    private BclWatchdog mWatchdog;

    private BclWorker mWorker;

    public FileDescriptor mFd;

    public ParcelFileDescriptor mPfd;

    private Thread mWorkerThread;

    /**
     * Mode from the latest start intent carrying EXTRA_SERVICE_MODE; later starts without that
     * extra keep the previous value.
     */
    private String mMode = null;

    private UsbAudioVolumeHandler mAudioVolumeHandler;

    private final BroadcastReceiver mAccessoryQueryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            reportAccessoryStatus();
        }
    };

    private boolean mAccessoryQueryReceiverRegistered = false;

    /**
     * Reacts to every transport-switch broadcast, including the one onAttached sends with USB,
     * which matches and is ignored; any other transport arms the detach receiver and asks the
     * session to stop.
     */
    private final BroadcastReceiver mAccessoryTransportSwitchReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String transport = intent.getStringExtra("EXTRA_TRANSPORT");
            sLogger.i("mAccessoryTransportSwitchReceiver onReceive %s", transport);

            if (!transport.equalsIgnoreCase(USB_SERVICE_TRANSPORT)) {
                registerAccessoryDetachedReceiver();
                stop();
            }
        }
    };

    private boolean mAccessoryTransportSwitchReceiverRegistered = false;

    /**
     * One-shot listener: a transport switch arms it, and it removes itself as soon as a detach
     * broadcast, such as the one onDetached sends, arrives.
     */
    private final BroadcastReceiver mAccessoryDetachedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            unregisterAccessoryDetachedReceiver();
        }
    };

    private boolean mAccessoryDetachedReceiverRegistered = false;

    /**
     * Delegates to the connection when one exists; otherwise it broadcasts an UNKNOWN state with
     * the current mode so that a query still gets an answer.
     */
    private void reportAccessoryStatus() {
        if (mConnection != null) {
            mConnection.report();
        } else {
            Intent reportIntent = new Intent("com.sysalio.connected.accessory.ACTION_CAR_ACCESSORY_INFO");
            reportIntent.putExtra("EXTRA_STATE", "UNKNOWN");
            reportIntent.putExtra("EXTRA_SERVICE_MODE", mMode);
            sendBroadcast(reportIntent);
        }
    }

    public UsbService() {
        sLogger.i("ctor()");
        UsbService.sIsUsbServiceContext = true;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sLogger.i("onCreate()");

        mAudioVolumeHandler = new UsbAudioVolumeHandler(this);

        registerAccessoryTransportSwitchReceiver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        sLogger.i("onDestroy()");
        // Each unregister helper checks its flag first, so these calls do nothing for receivers
        // that were never registered.
        mAudioVolumeHandler.unregisterHeadPhonePlugEventReceiver();
        unregisterAccessoryTransportSwitchReceiver();
        unregisterAccessoryDetachedReceiver();
        unregisterAccessoryQueryReceiver();
    }

    private void registerAccessoryQueryReceiver() {
        if (!mAccessoryQueryReceiverRegistered) {
            // The flag is set before registering, and cleared before unregistering below, so
            // register and unregister stay paired across repeated calls.
            mAccessoryQueryReceiverRegistered = true;
            registerReceiver(mAccessoryQueryReceiver, new IntentFilter(
                    "com.sysalio.connected.accessory.ACTION_CAR_ACCESSORY_QUERY"));
        }
    }

    private void unregisterAccessoryQueryReceiver() {
        if (mAccessoryQueryReceiverRegistered) {
            mAccessoryQueryReceiverRegistered = false;
            unregisterReceiver(mAccessoryQueryReceiver);
        }
    }

    private void registerAccessoryTransportSwitchReceiver() {
        if (!mAccessoryTransportSwitchReceiverRegistered) {
            mAccessoryTransportSwitchReceiverRegistered = true;
            registerReceiver(mAccessoryTransportSwitchReceiver, new IntentFilter(
                    "com.sysalio.connected.accessory.ACTION_CAR_ACCESSORY_TRANSPORT_SWITCH"));
        }
    }

    private void unregisterAccessoryTransportSwitchReceiver() {
        if (mAccessoryTransportSwitchReceiverRegistered) {
            mAccessoryTransportSwitchReceiverRegistered = false;
            unregisterReceiver(mAccessoryTransportSwitchReceiver);
        }
    }

    private void registerAccessoryDetachedReceiver() {
        if (!mAccessoryDetachedReceiverRegistered) {
            mAccessoryDetachedReceiverRegistered = true;
            registerReceiver(mAccessoryDetachedReceiver, new IntentFilter(
                    "com.sysalio.connected.accessory.ACTION_CAR_ACCESSORY_DETACHED"));
        }
    }

    private void unregisterAccessoryDetachedReceiver() {
        if (mAccessoryDetachedReceiverRegistered) {
            mAccessoryDetachedReceiverRegistered = false;
            unregisterReceiver(mAccessoryDetachedReceiver);
        }
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {

        super.onStartCommand(intent, flags, startId);

        // Under START_STICKY the system may restart the service with a null intent; the mode is
        // then kept, and the later checkServerAvailability call is skipped.
        if (intent != null && intent.hasExtra("EXTRA_SERVICE_MODE")) {
            mMode = intent.getExtras().getString("EXTRA_SERVICE_MODE");
            sLogger.d("onStartCommand() -- updating mMode=%s", mMode);
        }

        sLogger.d("onStartCommand() -- begin - mMode=%s", mMode);
        // Only one worker thread runs at a time; start commands that arrive while it is alive only
        // update the mode.
        if (mWorkerThread == null) {
            sLogger.d("onStartCommand() -- now initializing new worker thread");
            mWorkerThread = new Thread(new Runnable() {
                @Override
                public void run() {

                    try {
                        sLogger.d("onStartCommand() -- trying to open accessory");
                        // only close when the accessory was acquired but could not be opened
                        if (acquireUsb() && !openAccessory()) {
                            closeAccessory();
                        }
                    } catch (final Exception e) {
                        sLogger.e(e, "onStartCommand() -- cannot open accessory");
                        // Any exception during acquisition or opening also drops the accessory, so
                        // the loop below is skipped.
                        closeAccessory();
                    }

                    while (mAccessory != null) {

                        sLogger.d("onStartCommand() --  opened accessory");

                        startService(new Intent(UsbService.this, NotificationService.class));

                        sLogger.d("onStartCommand() --  loop -- begin");
                        registerAccessoryQueryReceiver();
                        // Each pass puts the connection back to INITIAL before init, because the
                        // previous pass ended at DETACHED or after a reset.
                        mConnection.setState("INITIAL");

                        boolean isBroken = false;

                        try {
                            if (mConnection.init()) {
                                sLogger.d("onStartCommand() --  accessory initialized");

                                if (intent != null) {
                                    // Casting 4004 to short leaves it 4004, since both ports fit
                                    // the signed 16-bit range.
                                    sLogger.i("USB: checkServerAvailability(%s, %s)",
                                            (short) PROXY_PORTS[0],
                                            (short) PROXY_PORTS[1]);
                                    mConnection.checkServerAvailability((short) PROXY_PORTS[0],
                                            (short) PROXY_PORTS[1], intent);
                                }

                                // The watchdog is flagged as running before the worker that shares
                                // it starts.
                                mWatchdog.mIsRunning = true;
                                mWorker = new BclWorker(mConnection, mWatchdog,
                                        new int[] { PROXY_PORTS[0] }, new int[] { PROXY_PORTS[1] });
                                mWorker.start();

                                sLogger.d("onStartCommand() -- accessory started");

                                onAttached();

                                sLogger.d("onStartCommand() -- accessory attached");

                                try {
                                    // Blocks this thread for the whole attached period; a normal
                                    // return counts as a clean detach, and an IOException marks
                                    // the link broken.
                                    mWatchdog.watch();
                                    sLogger.d("onStartCommand() -- accessory detached");
                                } catch (final IOException e) {
                                    sLogger.e(e,
                                            "onStartCommand() -- accessory connection broken (during watch())");
                                    isBroken = true;
                                }

                                // The worker is stopped on both outcomes of watch(), before the
                                // detach broadcast goes out.
                                mWorker.stop();
                                sLogger.d("onStartCommand() -- accessory stopped");

                                onDetached();

                                sLogger.d("onStartCommand() -- accessory end of lifecycle");
                            } else {
                                sLogger.d("onStartCommand() -- initialising the connection failed, continue");

                                unregisterAccessoryQueryReceiver();

                                // A false init resets without marking the link broken and goes
                                // straight to the next pass with the same accessory, with no wait
                                // in between.
                                mConnection.reset(false, mMode);

                                continue;
                            }
                        } catch (final IOException e) {
                            sLogger.e(e, "onStartCommand() -- cannot init accessory connection: broken");
                            isBroken = true;
                        }

                        // Only a broken link closes the accessory; a clean detach keeps it, so the
                        // loop starts another session on the same accessory.
                        if (isBroken) {
                            sLogger.d("onStartCommand() -- closing accessory");
                            closeAccessory();
                        }

                        unregisterAccessoryQueryReceiver();

                        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                        notificationManager.cancel(65521);

                        // closeAccessory does not clear mConnection, so after a pass it is
                        // normally non-null and reset learns whether the link broke; the else
                        // branch only reports status.
                        if (mConnection != null) {
                            sLogger.d("onStartCommand() -- resetting connection");

                            mConnection.reset(isBroken, mMode);
                        } else {
                            reportAccessoryStatus();
                        }
                    }

                    if (mAccessory != null) {
                        sLogger.d("onStartCommand() -- waiting for retry");
                        try {
                            Thread.sleep(RETRY_INIT_TIMEOUT);
                        } catch (final InterruptedException e) {
                            // ignore
                        }
                    }

                    sLogger.d("onStartCommand() -- loop -- end");

                    // Clearing the field lets the next onStartCommand create a fresh worker
                    // thread.
                    mWorkerThread = null;
                }
            });
            mWorkerThread.start();
        }

        return START_STICKY;
    }

    /**
     * Returns the connection's state string, or UNKNOWN before any accessory has been opened.
     */
    public String getState() {
        if (mConnection != null) {
            return mConnection.getState();
        } else {
            return "UNKNOWN";
        }
    }

    public void stop() {
        sLogger.d("stop()");

        // Only a WORKING session is stopped, by stopping the watchdog whose watch() the worker
        // thread is blocked in; in any other state the call does nothing.
        if (mConnection != null && getState().equalsIgnoreCase("WORKING")) {
            mWatchdog.stop();
        }
    }

    /**
     * Fetches a fresh UsbManager each time because closeAccessory clears it; returns true only
     * when a matching accessory was found and stored in mAccessory.
     */
    private boolean acquireUsb() {

        sLogger.d("acquiring UsbManager");
        mUsbManager = (UsbManager) getSystemService(USB_SERVICE);
        if (mUsbManager == null) {
            sLogger.d("no UsbManager found");
            return false;
        }

        sLogger.d("acquiring accessory");
        UsbAccessory[] accessories = mUsbManager.getAccessoryList();
        if (accessories == null) {
            sLogger.d("no accessories found");
            return false;
        }

        mAccessory = chooseUsbAccessory(accessories);
        if (mAccessory == null) {
            sLogger.d("no accessory found");
            return false;
        }

        sLogger.d("accessory acquired");

        return true;
    }

    /**
     * Picks the first non-null accessory whose manufacturer contains the fixed manufacturer
     * substring, compared case-sensitively. For example, with manufacturers A and B where only B
     * contains it, B is chosen; no match yields null.
     */
    @SuppressWarnings("deprecation")
    private UsbAccessory chooseUsbAccessory(UsbAccessory[] accessories) {

        // Builds a single log line listing every offered accessory before any is chosen.
        StringBuilder sb = new StringBuilder();
        for (UsbAccessory accessory : accessories) {
            if (accessories != null) {
                sb.append("[");
                sb.append(accessory.toString());
                sb.append("]");
            }
        }
        sLogger.v("chooseUsbAccessory(%s)",
                sb.toString());

        UsbAccessory accessoryFound = null;

        for (UsbAccessory accessory : accessories) {

            sLogger.d("chooseUsbAccessory() checking accessory %s", accessory);

            if (accessory == null ||
                    accessory.getManufacturer().contains("BMW") == false) {
                sLogger.v("chooseUsbAccessory() %s is not from Manufacturer BMW or null -> skip",
                        accessory);
                continue;
            }

            sLogger.d("chooseUsbAccessory() Accessory %s chosen", accessory);
            accessoryFound = accessory;

            break;
        }

        if (accessoryFound == null) {
            sLogger.d("chooseUsbAccessory(): could not find any valid accessory");
        }

        return accessoryFound;
    }

    /**
     * On success mPfd, mAccessorySocket, mConnection and mWatchdog are all set; every false return
     * leaves mAccessory set, and the caller must clear it.
     */
    private boolean openAccessory() {

        sLogger.d("opening the accessory");

        try {
            // Any exception here is handled as a permission refusal and ends the attempt.
            mPfd = mUsbManager.openAccessory(mAccessory);
        } catch (Exception e) {
            sLogger.e(e, "cannot open the accessory, permission denied");

            return false;
        }

        mAccessorySocket = new UsbAccessorySocket(mPfd);
        if (!mAccessorySocket.connectAccessory()) {
            return false;
        }

        // The connection gets a 16384-byte buffer size and the accessory's model string.
        mConnection = new BufferedBclConnection(this,
                mAccessorySocket, mMode, mAccessory.getModel(), MAX_ANDROID_BUF_SIZE);

        mWatchdog = new BclWatchdog(mConnection, 8000L);

        return true;
    }

    /**
     * Tears down the socket first, then the parcel descriptor, then the references; clearing
     * mAccessory ends the worker loop, and clearing mUsbManager makes acquireUsb fetch it again.
     */
    private void closeAccessory() {

        sLogger.d("closeAccessory() -- begin");

        // disconnect service if connected
        if (mAccessorySocket != null) {
            mAccessorySocket.closeAccessory();
        }

        mFd = null;

        if (mPfd != null) {
            try {
                sLogger.d("closeAccessory() -- closing accessory parcel fd");
                mPfd.close();
            } catch (IOException e) {
                sLogger.e(e, "cannot close accessory parcel fd");
            } finally {
                // Dropped even when close fails, so a later call never retries a failed close.
                mPfd = null;
            }
        }

        if (mAccessory != null) {
            mAccessory = null;
        }

        if (mUsbManager != null) {
            mUsbManager = null;
        }

        sLogger.d("closeAccessory() -- end");
    }

    /**
     * The volume snapshot is taken before the plug receiver is registered and before
     * setVolumeToMax, so it records the user's level rather than the maximum.
     */
    private void onAttached() {
        sLogger.d("UsbService onAttached()");

        mAudioVolumeHandler.updateOldUsersVolume();
        mAudioVolumeHandler.registerHeadPhonePlugEventReceiver();

        mConnection.setState("ATTACHED");

        sLogger.d(String.format("Sending broadcast intent %s.",
                "com.sysalio.connected.accessory.ACTION_CAR_ACCESSORY_ATTACHED"));

        Intent attachIntent = new Intent("com.sysalio.connected.accessory.ACTION_CAR_ACCESSORY_ATTACHED");
        attachIntent.putExtra("EXTRA_BRAND", Connected.sBrand.toString());
        attachIntent.putExtra("EXTRA_ACCESSORY_BRAND",
                mAccessory.getModel().toLowerCase());
        attachIntent.putExtra("EXTRA_HOST", PROXY_HOST_NAME);
        // Clients are pointed at the loopback host and the first proxy port, 4004.
        attachIntent.putExtra("EXTRA_PORT", PROXY_PORTS[0]);
        attachIntent.putExtra("EXTRA_INSTANCE_ID", mConnection.getInstanceId());
        attachIntent.putExtra("EXTRA_SERVICE_MODE", mMode);

        sendBroadcast(attachIntent);

        mAudioVolumeHandler.setVolumeToMax();

        // Announces USB as the active transport; this service's own switch receiver sees USB and
        // takes no action.
        final Intent transportSwitchIntent = new Intent("com.sysalio.connected.accessory.ACTION_CAR_ACCESSORY_TRANSPORT_SWITCH");
        transportSwitchIntent.putExtra("EXTRA_TRANSPORT", USB_SERVICE_TRANSPORT);
        sendBroadcast(transportSwitchIntent);
    }

    private void onDetached() {
        sLogger.d("UsbService onDetached()");

        // The detach broadcast below also reaches mAccessoryDetachedReceiver when a transport
        // switch armed it, and that receiver then unregisters itself.
        mConnection.setState("DETACHED");

        sLogger.d(String.format("Sending broadcast intent %s.",
                "com.sysalio.connected.accessory.ACTION_CAR_ACCESSORY_DETACHED"));

        Intent detachIntent = new Intent("com.sysalio.connected.accessory.ACTION_CAR_ACCESSORY_DETACHED");
        detachIntent.putExtra("EXTRA_BRAND", Connected.sBrand.toString());
        sendBroadcast(detachIntent);

        // The user's level is restored before the plug receiver is removed, undoing the maximum
        // set in onAttached.
        mAudioVolumeHandler.resetToUsersVolume();
        mAudioVolumeHandler.unregisterHeadPhonePlugEventReceiver();
    }
}
