/*
 * Detects when the thread behind a Handler stops processing messages, and reports that, as well as
 * slow combined-action acknowledgements, to listeners. Every 100 ms the watchdog thread counts an
 * expected tick and posts a runnable that counts an actual tick on the handler's thread. When the
 * actual count trails by 50 or more, a not-responding event with that thread's stack trace goes
 * out through the notifier. Watching only starts when Services holds an RhmiActionDispatcher for
 * the app.
 */
package com.sysalio.connected.app;

import android.os.Handler;
import android.os.SystemClock;

import com.sysalio.connected.internal.ui.RhmiActionDispatcher;
import com.sysalio.connected.internal.ui.Services;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.internal.util.ThreadPoolNotifier;

class CarApplicationThreadWatchdog extends Thread {

    /**
     * Milliseconds slept between samples; with the multiplicator of 50 a block is reported after
     * about 5000 ms without progress.
     */
    private static final int SAMPLING_RATE = 100;
    private static final int ACCEPTED_BLOCK_MULTIPLICATOR = 50;
    private static final int MAX_ACKNOWLEDGE_DURATION = 1000;

    private static final Logger sLogger = Logger
            .getLogger(CarApplicationThreadWatchdog.class.getName());
    
    private final String mAppname;

    private final Handler mHandler;

    /**
     * Written on the handler's thread and read on the watchdog thread, hence volatile.
     */
    private volatile long mActualTick = 0;
    private volatile long mExpectedTick = 0;
    private volatile boolean mRun = true;
    /**
     * Keeps an ongoing block from being reported on every sample; it clears as soon as the handler
     * catches up.
     */
    private boolean mWasBlocked;

    private final ThreadPoolNotifier<CarApplicationNotRespondingEventListener> sCarApplicationHealthNotifier;

    public CarApplicationThreadWatchdog(final String pAppName,
            final Handler pHandler,
            final ThreadPoolNotifier<CarApplicationNotRespondingEventListener> pNotifier) {
        mAppname = pAppName;
        mHandler = pHandler;
        sCarApplicationHealthNotifier = pNotifier;
    }

    @Override
    public void run() {
        setName(mAppname + " Watchdog");
        RhmiActionDispatcher actionDispatcher = null;
        try {
            actionDispatcher = (RhmiActionDispatcher) Services
                    .getInstance(mAppname, "RhmiActionDispatcher");
            // Apps without a registered dispatcher make Services throw IllegalArgumentException,
            // and the thread then ends without watching.
            actionDispatcher.setOnCombinedActionListener(mOnCombinedActionListener);
        } catch (IllegalArgumentException e) {
            sLogger.d("No CarApplicationThreadWatchdog started for app without CarThread %s.  ", mAppname);
            return;
        }
        sLogger.d("starting watchdog for %s", mAppname);
        while (mRun) {
            mExpectedTick++;
            mHandler.post(mIncrementTick);
            try {
                Thread.sleep(SAMPLING_RATE);
            } catch (InterruptedException e) {
            }
            // Example: if the handler last ran at tick 5, expected tick 55 reports because 5 + 50
            // <= 55, while 54 does not. mRun is checked again so a stop during the sleep sends no
            // report.
            if (isOutOfRange(mExpectedTick) && mRun) {
                if (!mWasBlocked) {
                    notifyAboutAnr("");
                }

                mWasBlocked = true;
            } else {
                mWasBlocked = false;
            }
        }
    }

    private boolean isOutOfRange(final long pExpectedTick) {
        return mActualTick + ACCEPTED_BLOCK_MULTIPLICATOR <= pExpectedTick;
    }

    private final Runnable mIncrementTick = new Runnable() {
        @Override
        public void run() {
            mActualTick++;
        }
    };

    private void notifyAboutAnr(final String pReason) {
        final CarApplicationNotRespondingEvent anr = new CarApplicationNotRespondingEvent(
                mAppname, mHandler.getLooper().getThread().getStackTrace(), pReason);
        sLogger.d("CarApplicationThread blocked: \n %s", anr.toString());
        sCarApplicationHealthNotifier
                .notifyListeners(new ThreadPoolNotifier.ListenerAction<CarApplicationNotRespondingEventListener>() {
                    @Override
                    public void run(final CarApplicationNotRespondingEventListener pListener) {
                        pListener.onCarApplicationNotRespondingEvent(anr);
                    }
                });
    }

    void stopWatchdog() {
        mRun = false;
    }

    /**
     * Thread.start throws IllegalThreadStateException on a second call, so a stopped watchdog
     * cannot be restarted through this object.
     */
    void startWatchdog() {
        mRun = true;
        start();
    }

    private final RhmiActionDispatcher.OnCombinedActionsListener mOnCombinedActionListener = new RhmiActionDispatcher.OnCombinedActionsListener() {

        // Only the latest trigger time is kept; zero means no action is awaiting acknowledgement.
        long actionTriggerTime = 0;

        @Override
        public void onTriggered(final int pActionId) {
            actionTriggerTime = SystemClock.uptimeMillis();
        }

        @Override
        public void onAcknowledged(final int pActionId) {
            // An acknowledgement without a pending trigger is ignored, and the reset afterwards
            // measures each trigger once. Example: triggered at 2000 ms uptime and acknowledged at
            // 3200 ms gives 1200, above 1000, so it is logged and reported.
            if (actionTriggerTime != 0) {
                final long now = SystemClock.uptimeMillis();
                final long duration = now - actionTriggerTime;
                if (duration > MAX_ACKNOWLEDGE_DURATION) {
                    final String message = String
                            .format(
                                    "The action with id = %d was acknowledged in %s milliseconds. "
                                    + "Combined actions should be acknowledged within 1000 milliseconds. "
                                    + "This action is unusable for the rest of the lifecycle", pActionId,
                                    duration);
                    sLogger.e(message);
                    notifyAboutAnr(message);
                }
                actionTriggerTime = 0;
            }
        }
    };
}
