/*
 * Shows accessory connection details in a status-bar notification. A receiver registered in
 * onCreate listens for accessory info broadcasts. In debug builds, and only for intents that carry
 * a start timestamp, it rebuilds five text lines from the extras, memory figures and battery
 * level. onHandleIntent loops on the worker thread, reposting the notification with those lines
 * every 1.5 s until a DETACHED state clears mIsRunning. The receiver writes the shared mInfoLine
 * array and the loop reads it. onDestroy cancels the notification and unregisters the receiver.
 */
package com.sysalio.connected.core.services.accessory;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.sysalio.connected.Connected;
import com.sysalio.connected.core.R;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.util.app.ConnectedAppHelper;

/**
 * A service showing the accessory connection status in the system
 * notification bar.
 */
public class NotificationService extends IntentService {

    /**
     * Single notification id used for every notify and cancel in this service, so each post
     * replaces the previous one.
     */
    public static final int sNotificationId = 0xFFF1;

    private static final Logger sLogger = Logger
            .getLoggerWithContext("connected.core.accessory.usb", "usb");

    /**
     * Milliseconds between loop posts, and also the minimum gap between receiver refreshes of an
     * unchanged state.
     */
    private static final long NOTIFICATION_UPDATE_FREQUENCY = 1500L;

    /**
     * The Android notification manager.
     */
    private NotificationManager mNotificationManager;

    /**
     * Obtained in onCreate and used by the receiver for the system memory figure.
     */
    private ActivityManager mActivityManager;

    /**
     * Built once in onCreate and reused for every post; the loop only swaps its style.
     */
    private Notification.Builder mBuilder;

    /**
     * The line information for the notification.
     */
    private volatile String[] mInfoLine = null;

    public NotificationService() {
        super("NotificationService");
    }

    /**
     * Static, so the last state shown survives across service instances; each new state is
     * compared to it case-insensitively.
     */
    private static String mOldState = null;

    /**
     * Time of the last refresh. The first broadcast is still shown, because mOldState starts null
     * and no state equals null.
     */
    private long mLastUpdateTime = System.currentTimeMillis();

    /**
     * Set by onHandleIntent and cleared by a DETACHED broadcast; it is read both by the receiver
     * and by the loop.
     */
    private boolean mIsRunning = false;

    /**
     * Receives the accessory connection info broadcasts and updates the
     * notification lines from them.
     */
    private final BroadcastReceiver mAccessoryInfoReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            boolean detached;

            long timestamp = System.currentTimeMillis();
            // Only the state extra is read up front; the other extras are read only when a refresh
            // happens.
            String state = intent.getExtras().getString("EXTRA_STATE");

            if ("DETACHED".equalsIgnoreCase(state)) {
                detached = true;
            } else {
                detached = false;
            }

            // A DETACHED state ends the loop in onHandleIntent after its current sleep.
            if (detached) {
                mIsRunning = false;
            }

            // Other broadcasts build no details, but they can still stop the loop through the
            // detached check above.
            if (Connected.isDebug()
                    && intent.hasExtra("EXTRA_START_TIMESTAMP")) {

                // Refreshes when more than 1.5 s have passed, when the loop is not running, or
                // when the state changed. For example, with the loop running and the same state,
                // broadcasts at 0 ms and 800 ms give only one refresh.
                if ((timestamp - mLastUpdateTime) > NOTIFICATION_UPDATE_FREQUENCY
                        || !mIsRunning
                        || !state.equalsIgnoreCase(mOldState)) {
                    mOldState = state;
                    // Created on the first refresh; later refreshes overwrite its five entries.
                    if (mInfoLine == null) {
                        mInfoLine = new String[5];
                    }

                    ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
                    mActivityManager.getMemoryInfo(mi);
                    // Bytes to MB: 1048576 = 1024 * 1024, so 3,221,225,472 available bytes become
                    // 3072.
                    long mbSysAvailMemory = mi.availMem / 1048576L;

                    IntentFilter ifilter = new IntentFilter(
                            Intent.ACTION_BATTERY_CHANGED);
                    // Registering a null receiver for the sticky battery intent returns the last
                    // battery status without subscribing.
                    Intent batteryStatus = context.registerReceiver(null,
                            ifilter);

                    int level = batteryStatus.getIntExtra(
                            BatteryManager.EXTRA_LEVEL, -1);
                    int scale = batteryStatus.getIntExtra(
                            BatteryManager.EXTRA_SCALE, -1);

                    // Fraction of a full charge; for example, level 45 of scale 100 gives 0.45,
                    // shown below as 45.
                    float batteryPct = level / (float) scale;

                    // Shows the instance id as at least two hex digits, then the state, then the
                    // time since the start timestamp as hh:mm:ss.
                    mInfoLine[0] = String
                            .format(
                                    "USB port 0x%02X  %s %S",
                                    intent.getExtras().getShort(
                                            "EXTRA_INSTANCE_ID"), state,
                                    getConnectionTime(System.currentTimeMillis()
                                            - intent.getExtras().getLong(
                                                    "EXTRA_START_TIMESTAMP")));
                    mInfoLine[1] = String
                            .format("Connections: %d  RTT: %d ms", intent
                                    .getExtras().getInt(
                                            "EXTRA_NUM_CONNECTIONS"),
                                    intent.getExtras().getLong(
                                            "EXTRA_WATCHDOG_RTT"));
                    // %05d pads the remaining acknowledgement bytes to five digits, so 42 becomes
                    // 00042.
                    mInfoLine[2] = String
                            .format("Buffer: %d  (HU: %d)  used: %05d", intent
                                    .getExtras().getInt(
                                            "EXTRA_BUFFER_SIZE"),
                                    intent.getExtras().getInt(
                                            "EXTRA_HU_BUFFER_SIZE"),
                                    intent.getExtras().getLong(
                                            "EXTRA_REMAINING_ACK_BYTES"));
                    mInfoLine[3] = String.format("Read: %s  Written: %s",
                            humanReadableByteCount(
                                    intent.getExtras().getLong(
                                            "EXTRA_NUM_BYTES_READ")),
                            humanReadableByteCount(
                                    intent.getExtras().getLong(
                                            "EXTRA_NUM_BYTES_WRITTEN")));
                    mInfoLine[4] = String
                            .format("SysAvail: %d MB, ProcFree: %d MB, Battery: %d",
                                    mbSysAvailMemory,
                                    Runtime.getRuntime().freeMemory() / 1048576L,
                                    (int) (batteryPct * 100.0f));

                    mLastUpdateTime = timestamp;

                    sLogger.d("Status update: %s\n%s\n%s\n%s\n%s", mInfoLine[0],
                            mInfoLine[1], mInfoLine[2], mInfoLine[3],
                            mInfoLine[4]);

                }
            }
        }
    };

    /**
     * Splits milliseconds into hours, minutes and seconds and zero-pads each value below 10. For
     * example, 3,725,000 ms gives 1 h, 2 min and 5 s, shown as 01:02:05. Leftover milliseconds are
     * dropped.
     */
    private String getConnectionTime(long aliveSince) {

        StringBuilder sb = new StringBuilder(8);
        long value = aliveSince;
        long hours = value / 3600000L;
        value = value - (hours * 3600000L);
        long minutes = value / 60000L;
        value = value - (minutes * 60000L);
        long seconds = value / 1000L;

        if (hours < 10) {
            sb.append('0');
        }
        sb.append(hours).append(':');

        if (minutes < 10) {
            sb.append('0');
        }
        sb.append(minutes).append(':');

        if (seconds < 10) {
            sb.append('0');
        }
        sb.append(seconds);
        return sb.toString();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sLogger.d("NotificationService: onCreate() -- begin");

        mActivityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);

        mBuilder = new Notification.Builder(this);
        mBuilder.setSmallIcon(R.drawable.brand_logo);
        mBuilder.setContentTitle("USB Connection");

        Intent resultIntent = new Intent(
                ConnectedAppHelper.getStartupActivityAction(this));

        // Define notification behavior
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);

        stackBuilder.addNextIntent(resultIntent);

        // Tapping the notification starts the app's startup activity through a task stack.
        PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0,
                PendingIntent.FLAG_UPDATE_CURRENT);
        mBuilder.setContentIntent(resultPendingIntent);

        // Gets an instance of the NotificationManager service
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        sLogger.d("NotificationService: onCreate() -- end");

        // Register accessory info receiver
        registerReceiver(mAccessoryInfoReceiver, new IntentFilter(
                "com.sysalio.connected.accessory.ACTION_CAR_ACCESSORY_INFO"));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Removes the notification and stops info broadcasts from reaching this instance.
        mNotificationManager.cancel(sNotificationId);

        unregisterReceiver(mAccessoryInfoReceiver);
    }

    /**
     * Blocks the IntentService worker thread until a DETACHED broadcast clears mIsRunning; further
     * start intents queue behind it.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        sLogger.d("NotificationService: onHandleIntent() -- begin");

        // update the notification periodically (1.5 s) with the latest
        // connection info
        mIsRunning = true;
        while (mIsRunning) {
            // Reads the volatile field once, so the null check and the loop use the same array.
            String[] infoLine = mInfoLine;
            if (infoLine != null) {
                // mInfoLine volatile initialized
                Notification.InboxStyle inboxStyle = new Notification.InboxStyle();
                for (String line : infoLine) {
                    inboxStyle.addLine(line);
                }
                mBuilder.setStyle(inboxStyle);

                mNotificationManager.notify(sNotificationId, mBuilder.build());

            } else {
                // notification without additional information...
                mNotificationManager.notify(sNotificationId, mBuilder.build());
            }

            try {
                // An interrupt is only logged; the loop goes on while mIsRunning stays true.
                Thread.sleep(NOTIFICATION_UPDATE_FREQUENCY);
            } catch (InterruptedException e) {
                sLogger.e(e, "NotificationService: onHandleIntent() - interrupted");
            }
        }

        // Removes the notification once the loop ends.
        mNotificationManager.cancel(sNotificationId);
        sLogger.d("NotificationService: onHandleIntent() -- end");
    }

    /**
     * Uses decimal units of 1000. The exponent is the whole part of log base 1000 of bytes and
     * picks K, M, G, T, P or E. For example, 1,500,000 gives exponent 2 and 1.5 MB, while values
     * under 1000 print as plain bytes.
     */
    @SuppressLint("DefaultLocale")
    private String humanReadableByteCount(long bytes) {
        int unit = 1000;
        if (bytes < unit)
            return bytes + " B";
        int exp = (int) (Math.log(bytes) / Math.log(unit));
        String pre = "KMGTPE".charAt(exp - 1) + "";
        return String.format("%.1f %sB", bytes / Math.pow(unit, exp), pre);
    }

}
