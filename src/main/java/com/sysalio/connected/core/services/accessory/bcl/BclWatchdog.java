package com.sysalio.connected.core.services.accessory.bcl;

import android.os.SystemClock;

import com.sysalio.connected.internal.util.Logger;

import java.io.IOException;

/**
 * <p>
 * The BclWatchdog keeps the BCL connection alive by periodically sending keep alive packets on
 * the watchdog port and supervises the round trip time of the responses.
 * </p>
 * <p>
 * {@link #watch()} blocks until the watchdog is stopped via {@link #stop()}.
 * </p>
 */
public class BclWatchdog {

    /** Port used by watchdog. */
    public static final short WATCHDOG_PORT = 0x1389;

    /** Logger. */
    private static final Logger sLogger = Logger.getLoggerWithContext("connected.core.accessory.bcl",
            "bcl");

    /**
     * Maximum wait time for incoming packet.
     * 
     * The watchdog will trigger and take effect after
     * this timeout is reached.
     */
    private final long mMaxRtt;

    /** BCL protocol delegate which will get informed about keep alive packets. */
    private volatile BclConnection mConnection;

    /** Will hold our message. */
    static byte[] sBuf = new byte[] { 0x13, 0x37, 0x13, 0x37 };

    /** Time of last response */
    private volatile long mLastResponse = 0;

    /** Thread running signal. */
    public volatile boolean mIsRunning = false;

  /** sleep time. */
    private static final long WATCHDOG_SLEEP_TIME = 2500;

    /**
     * Watcher runable which supervises RTT.
     * 
     * This is to realize a trigger watchdog.
     */
    private final Runnable mWatcher = new Runnable() {

        // Runs on its own thread for as long as mIsRunning is true. Each cycle measures the time
        // since the last response and stops the watchdog once that time exceeds mMaxRtt.
        public void run() {

            // Resetting to 0 makes the first check start the clock, so a stale timestamp from an
            // earlier run cannot trip the watchdog straight away.
            mLastResponse = 0;

            long rtt;

            while (mIsRunning) {

                sLogger.d("BclWatchdog: mWatcher: check");

                // With mMaxRtt = 5000, a check runs every 500 ms. If mMaxRtt is below 10, the
                // sleep becomes 0 and the loop spins.
                try {
                    // check every 1/10 of RTT time
                    Thread.sleep(mMaxRtt / 10);
                } catch (final InterruptedException e) {
                    // An interrupt ends both loops, since watch() also checks mIsRunning.
                    mIsRunning = false;
                    return;
                }

                // Until the first response arrives, the first check counts as the start of the
                // wait.
                if (mLastResponse == 0) {
                    mLastResponse = SystemClock.uptimeMillis();
                }

                rtt = SystemClock.uptimeMillis() - mLastResponse;

                sLogger.d("BclWatchdog: mWatcher: rtt=%d", rtt);

                // mConnection must not be null here. It is set only in the constructor.
                mConnection.reportWatchdogRTT(rtt);

                if (rtt > mMaxRtt) { // maximum RTT exceeded
                    sLogger.d("BclWatchdog: mWatcher: maximum rtt exceeded");
                    // Clearing mIsRunning makes watch() close the watchdog port and return, and
                    // the worker threads stop too.
                    stop();
                }
            }
        }
    };

    /**
     * Constructor.
     * 
     * @param conn
     *            BCL protocol delegate.
     * @param maxRtt
     *            Maximum round trip time before watchdog triggers.
     */
    public BclWatchdog(BclConnection conn, long maxRtt) {
        this.mConnection = conn;
        this.mMaxRtt = maxRtt;
    }

    /**
     * A new response from the target has appeared. Update watchdog
     * dataset (should not be called externally).
     */
    void reportResponse() {
        sLogger.v("BclWatchdog: response");
        // Written from the reader thread and read by the watcher thread. The field is volatile so
        // the watcher sees the new time.
        mLastResponse = SystemClock.uptimeMillis();
        // switch back into WORKING state (only if state has changed)
        if (!mConnection.getState().equalsIgnoreCase("WORKING")) {
            // The state is only written when it differs from WORKING, so repeated responses do not
            // set it again.
            mConnection.setState("WORKING");
        }
    }

    /**
     * Invokes the watchdog on the watchdog port.
     * 
     * @throws IOException
     *             if open/data throws
     */
    public void watch() throws IOException {
        sLogger.d("watch() -- begin");

        // The port must be open before the watcher starts, because the watcher may trigger stop
        // and lead to close.
        mConnection.open(WATCHDOG_PORT, WATCHDOG_PORT);

        // kick of the watcher thread
        (new Thread(mWatcher)).start();

        // main watchdog loop
        while (mIsRunning) {
            sLogger.v("watch() sending current time");

            // The same fixed four-byte payload goes out every 2500 ms. The replies come back
            // through reportResponse.
            mConnection.data(WATCHDOG_PORT, WATCHDOG_PORT, sBuf, sBuf.length);

            try {
                // An interrupt only shortens the sleep. The loop ends only when mIsRunning is
                // false.
                Thread.sleep(WATCHDOG_SLEEP_TIME);
            } catch (final InterruptedException e) {
              // just continue
            }
        }

        // cleanup
        sLogger.d("watch(): going to close watchdog connection");
        // Runs however the loop ended, as long as open and data did not throw.
        mConnection.close(WATCHDOG_PORT, WATCHDOG_PORT);

        sLogger.d("watch() -- end");
    }

    /**
     * Stop the watchdog.
     */
    public synchronized void stop() {
        sLogger.d("stop()");
        // Only ever clears mIsRunning. Nothing in this class sets it to true.
        if (mIsRunning) {
            mIsRunning = false;
        }
    }
}
