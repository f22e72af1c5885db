/*
 * Watches how promptly a looper thread runs posted work, and logs the car SDK's crash and
 * not-responding reports. startThreadMonitoring, called on the thread to watch, resets the
 * counters, creates a Handler there and posts a ping task that reposts itself every intervalMs.
 * Each run measures how late it came and counts that delay in a band of responseCounts. A separate
 * single-thread executor checks every ten seconds whether the thread is alive; once it is not, it
 * logs a summary and stops both timers. startMonitoring and stopMonitoring attach this object to,
 * and detach it from, the SDK health monitor.
 */
package de.torvatec.connected.lib.common.monitor;

import android.os.Handler;

import com.sysalio.connected.app.CarApplicationCrash;
import com.sysalio.connected.app.CarApplicationCrashListener;
import com.sysalio.connected.app.CarApplicationHealthMonitor;
import com.sysalio.connected.app.CarApplicationNotRespondingEvent;
import com.sysalio.connected.app.CarApplicationNotRespondingEventListener;

import de.torvatec.connected.lib.common.maps.DefaultValueMap;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class AppHealthMonitor implements AppHealthListener {
    /**
     * Set by startMonitoring and null until then, so stopMonitoring skips unregistering when it
     * was never set.
     */
    private CarApplicationHealthMonitor healthMonitor;

    private final Logger logger = LoggerFactory.getLogger("monitor");
    /**
     * Name of the monitored thread, recorded by initState and used in every ping and liveness log
     * line; it is empty until thread monitoring starts.
     */
    private String threadName = "";

    /**
     * Default bands: good up to 100 ms, normal up to 500, poor up to 2000, unusable up to 5000,
     * the timeout key 15000, and a ping every 5000 ms.
     */
    public static final class DefaultThresholdConfig extends ThresholdConfig {
        public DefaultThresholdConfig() {
            super(100, 500, 2000, 5000, 15000, 5000L);
        }
    }

    /**
     * Holds the upper bounds in milliseconds of the delay bands and the ping interval.
     * evaluatePing tests good, normal, poor and unusable in that order, so the values are expected
     * to rise in that order; timeoutMs serves only as the count key for delays beyond
     * unusableThresholdMs.
     */
    public static abstract class ThresholdConfig {
        private final int goodThresholdMs;
        private final long intervalMs;
        private final int normalThresholdMs;
        private final int poorThresholdMs;
        private final int timeoutMs;
        private final int unusableThresholdMs;

        public ThresholdConfig(int goodThresholdMs, int normalThresholdMs, int poorThresholdMs, int unusableThresholdMs, int timeoutMs, long intervalMs) {
            this.goodThresholdMs = goodThresholdMs;
            this.normalThresholdMs = normalThresholdMs;
            this.poorThresholdMs = poorThresholdMs;
            this.unusableThresholdMs = unusableThresholdMs;
            this.timeoutMs = timeoutMs;
            this.intervalMs = intervalMs;
        }

        public int getGoodThresholdMs() {
            return this.goodThresholdMs;
        }

        public int getNormalThresholdMs() {
            return this.normalThresholdMs;
        }

        public int getPoorThresholdMs() {
            return this.poorThresholdMs;
        }

        public int getUnusableThresholdMs() {
            return this.unusableThresholdMs;
        }

        public int getTimeoutMs() {
            return this.timeoutMs;
        }

        public long getIntervalMs() {
            return this.intervalMs;
        }
    }

    /**
     * Holds the number of pings per band, keyed by the band's upper threshold. The default of 0
     * lets bands that were never hit be read and incremented; thresholds with equal values share
     * one count.
     */
    private final DefaultValueMap<Integer, Integer> responseCounts = new DefaultValueMap(Integer.valueOf(0));
    /**
     * Period of the liveness check, 10,000 ms.
     */
    private final long checkIntervalMs = TimeUnit.SECONDS.toMillis(10);
    private ScheduledExecutorService deathMonitor;
    /**
     * Created by initState on the thread that calls startThreadMonitoring, so every post runs on
     * that thread's looper.
     */
    private Handler pingHandler;
    /**
     * Time the previous ping finished; the next run is due at this value plus intervalMs.
     */
    private long lastPingTime;
    private long pingCount;
    private long startTime;
    /**
     * Sum of the counted delays, divided by pingCount to get the average.
     */
    private long totalPingDelayMs;

    /**
     * Must be called on the thread to watch, and that thread needs a Looper because initState
     * creates a no-argument Handler on it. Calling it again replaces the executor and the handler
     * and resets all counters.
     */
    @Override
    public void startThreadMonitoring(final ThresholdConfig config, String info) {
        Intrinsics.checkParameterIsNotNull(config, "config");
        Thread currentThread = Thread.currentThread();
        Intrinsics.checkExpressionValueIsNotNull(currentThread, "Thread.currentThread()");
        String name = currentThread.getName();
        Thread currentThread2 = Thread.currentThread();
        Intrinsics.checkExpressionValueIsNotNull(currentThread2, "Thread.currentThread()");
        this.logger.debug("Starting health monitoring of thread " + name + " with id " + currentThread2.getId() + " and info " + info);
        initState(config);
        // initState has just assigned pingHandler, so this check does not fire on this path.
        Handler handler = this.pingHandler;
        if (handler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pingHandler");
        }
        // The ping loop runs on the looper of the monitored thread.
        handler.post(new Runnable() {
            @Override
            public final void run() {
                // Inside the post, Thread.currentThread() is the looper thread, the same thread
                // that called startThreadMonitoring.
                createPingTask(Thread.currentThread(), config).run();
            }
        });
        // The liveness check starts at once and watches the thread that called this method.
        scheduleDeathCheck(Thread.currentThread(), config);
    }

    /**
     * Keeps the SDK monitor so that stopMonitoring unregisters from the same one, and registers
     * this object for both crash and not-responding callbacks.
     */
    @Override
    public void startMonitoring(CarApplicationHealthMonitor monitorClass) {
        Intrinsics.checkParameterIsNotNull(monitorClass, "monitorClass");
        this.logger.debug("Starting health monitoring of SDK");
        this.healthMonitor = monitorClass;
        monitorClass.registerCrashListener((CarApplicationCrashListener) this);
        monitorClass.registerNotRespondingEventListener((CarApplicationNotRespondingEventListener) this);
    }

    /**
     * Each step is null-checked, so this works whether startMonitoring, startThreadMonitoring,
     * both or neither ran. shutdown lets a check already running finish, and clearing the handler
     * cancels the pending ping.
     */
    @Override
    public void stopMonitoring() {
        CarApplicationHealthMonitor carApplicationHealthMonitor = this.healthMonitor;
        if (carApplicationHealthMonitor != null) {
            carApplicationHealthMonitor.unregisterCrashListener((CarApplicationCrashListener) this);
        }
        carApplicationHealthMonitor = this.healthMonitor;
        if (carApplicationHealthMonitor != null) {
            carApplicationHealthMonitor.unregisterNotRespondingEventListener((CarApplicationNotRespondingEventListener) this);
        }
        ScheduledExecutorService scheduledExecutorService = this.deathMonitor;
        if (scheduledExecutorService != null) {
            scheduledExecutorService.shutdown();
        }
        Handler handler = this.pingHandler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Runs on the executor's own thread, so it can still report after the monitored thread stops.
     * A live but interrupted thread produces a warning on every check; a null or dead thread
     * triggers the summary and shutdownTimers, which ends this repeating task.
     */
    private final void scheduleDeathCheck(final Thread thread, final ThresholdConfig config) {
        ScheduledExecutorService scheduledExecutorService = this.deathMonitor;
        if (scheduledExecutorService == null) {
            Intrinsics.throwUninitializedPropertyAccessException("deathMonitor");
        }
        scheduledExecutorService.scheduleAtFixedRate(new Runnable() {
            @Override
            public final void run() {
                if (thread != null && thread.isAlive()) {
                    if (thread.isInterrupted()) {
                        logger.warn(threadName + " is interrupted. Waiting for recovery...");
                    } else {
                        logger.trace(threadName + " is well. No action required.");
                    }
                } else {
                    logger.debug("Monitored thread " + threadName + " is most likely dead.");
                    logSummary(config);
                    shutdownTimers();
                }
            }
        }, 0, this.checkIntervalMs, TimeUnit.MILLISECONDS);
    }

    /**
     * Resets all per-run state. It must run on the thread to be monitored, because both the
     * Handler and threadName are taken from the current thread.
     */
    private final void initState(ThresholdConfig config) {
        ScheduledExecutorService singleThreadScheduledExecutor = Executors.newSingleThreadScheduledExecutor();
        Intrinsics.checkExpressionValueIsNotNull(singleThreadScheduledExecutor, "Executors.newSingleThreadScheduledExecutor()");
        this.deathMonitor = singleThreadScheduledExecutor;
        this.pingHandler = new Handler();
        Thread currentThread = Thread.currentThread();
        Intrinsics.checkExpressionValueIsNotNull(currentThread, "Thread.currentThread()");
        String name = currentThread.getName();
        Intrinsics.checkExpressionValueIsNotNull(name, "Thread.currentThread().name");
        this.threadName = name;
        this.startTime = System.currentTimeMillis();
        // Backdating by one interval makes the first ping, which runs right after this, measure a
        // delay near 0 instead of about -intervalMs. For example, with an interval of 5000 and
        // init at T, lastPingTime is T-5000, and a ping at T+3 gives (T+3)-(T-5000)-5000 = 3 ms.
        this.lastPingTime = System.currentTimeMillis() - config.getIntervalMs();
        this.totalPingDelayMs = 0;
        this.pingCount = 0;
        // Clearing the counts keeps a restart from mixing in numbers from the previous run.
        this.responseCounts.clear();
    }

    /**
     * Cancels the pending pings and stops the executor; the liveness task calls this itself once
     * the thread is gone. It throws if initState never ran.
     */
    private final void shutdownTimers() {
        Handler handler = this.pingHandler;
        if (handler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pingHandler");
        }
        handler.removeCallbacksAndMessages(null);
        ScheduledExecutorService scheduledExecutorService = this.deathMonitor;
        if (scheduledExecutorService == null) {
            Intrinsics.throwUninitializedPropertyAccessException("deathMonitor");
        }
        // shutdownNow also cancels the repeating liveness task, so no further checks follow.
        scheduledExecutorService.shutdownNow();
    }

    /**
     * Each run evaluates the delay, records lastPingTime, then posts a fresh task intervalMs
     * later. Clearing the handler first leaves at most one ping pending. Once the thread reports
     * interrupted, the chain stops rescheduling itself.
     */
    private final Runnable createPingTask(final Thread thread, final ThresholdConfig config) {
        return new Runnable() {
            @Override
            public final void run() {
                if (thread != null && thread.isAlive() && !thread.isInterrupted()) {
                    evaluatePing(config);
                    // Recorded after the evaluation and before reposting, so the next delay is
                    // measured from this point.
                    lastPingTime = System.currentTimeMillis();
                    pingHandler.removeCallbacksAndMessages(null);
                    pingHandler.postDelayed(createPingTask(thread, config), config.getIntervalMs());
                }
            }
        };
    }

    /**
     * The delay is how much later than intervalMs this run came, and the first band whose upper
     * threshold bounds it wins. With the defaults, a run 5,300 ms after the last gives 300, which
     * lands in normal under key 500. A run at 6,000 ms gives 1,000, which is poor. A run at 12,000
     * ms gives 7,000, which is beyond 5,000 and is counted under the timeout key 15000.
     */
    private final void evaluatePing(ThresholdConfig config) {
        boolean inRange;

        long responseDelay = (System.currentTimeMillis() - this.lastPingTime) - config.getIntervalMs();
        // Negative delays are measurement noise and are not counted.
        if (Long.MIN_VALUE > responseDelay || ((long) -1) < responseDelay) {
            inRange = 0L <= responseDelay && ((long) config.getGoodThresholdMs()) >= responseDelay;
            if (inRange) {
                this.logger.debug("Ping! " + this.threadName + " is in good shape, ping " + responseDelay + " ms");
                incrementResponseCount(config.getGoodThresholdMs());
            } else {
                inRange = ((long) config.getGoodThresholdMs()) < responseDelay && ((long) config.getNormalThresholdMs()) >= responseDelay;
                if (inRange) {
                    this.logger.debug("Ping! " + this.threadName + " is in normal shape, ping " + responseDelay + " ms");
                    incrementResponseCount(config.getNormalThresholdMs());
                } else {
                    inRange = ((long) config.getNormalThresholdMs()) < responseDelay && ((long) config.getPoorThresholdMs()) >= responseDelay;
                    if (inRange) {
                        this.logger.warn("Ping! " + this.threadName + " is in poor shape, ping time " + responseDelay + " ms");
                        incrementResponseCount(config.getPoorThresholdMs());
                    } else {
                        inRange = ((long) config.getPoorThresholdMs()) < responseDelay && ((long) config.getUnusableThresholdMs()) >= responseDelay;
                        if (inRange) {
                            this.logger.error("Ping! " + this.threadName + " is in unusable shape, ping time " + responseDelay + " ms");
                            incrementResponseCount(config.getUnusableThresholdMs());
                        } else {
                            this.logger.error("Ping! " + this.threadName + " did not respond within " + responseDelay + " ms");
                            incrementResponseCount(config.getTimeoutMs());
                        }
                    }
                }
            }
            // Only counted delays feed pingCount and the total, so an ignored negative value
            // cannot pull the average down.
            this.pingCount++;
            this.totalPingDelayMs += responseDelay;
            return;
        }
        this.logger.warn("Inaccuracy in " + this.threadName + " monitor. Response time < 0 (" + responseDelay + " ms). Value is ignored.");
    }

    /**
     * Logs the crash report as a block of error lines. The crash date is printed as epoch
     * milliseconds, and the exception comes last with its stack trace.
     */
    @Override
    public void onApplicationCrashed(CarApplicationCrash crash) {
        Intrinsics.checkParameterIsNotNull(crash, "crash");
        this.logger.error("CarApplication crash registered!");
        this.logger.error("--------------------------------");
        this.logger.error("AppId: " + crash.getAppId());
        this.logger.error("CarApi: " + crash.getCarApiVersion());
        this.logger.error("ConnectedSdk: " + crash.getConnectedSdkVersionName());
        Date crashDate = crash.getCrashDate();
        Intrinsics.checkExpressionValueIsNotNull(crashDate, "crash.crashDate");
        this.logger.error("CrashDate: " + crashDate.getTime());
        this.logger.error("--------------------------------");
        this.logger.error("Cause: ", (Throwable) crash.getException());
    }

    /**
     * Joins the stack frames one per line into a single error entry, so the trace stays together
     * in the log.
     */
    @Override
    public void onCarApplicationNotRespondingEvent(CarApplicationNotRespondingEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        this.logger.error("CarApplication not responding!");
        this.logger.error("------------------------------");
        this.logger.error("AppId: " + event.getAppId());
        StringBuilder builder = new StringBuilder();
        int length = event.getStacktrace().length;
        for (int i = 0; i < length; i++) {
            builder.append(event.getStacktrace()[i].toString());
            builder.append("\n");
        }
        this.logger.error(builder.toString());
    }

    /**
     * Uptime is truncated to whole seconds, so 65,400 ms logs as 65. Band counts are read through
     * the default map, so bands never hit show 0. The last line, labelled above
     * unusableThresholdMs, reads the timeout key because evaluatePing files those delays there.
     */
    private final void logSummary(ThresholdConfig config) {
        long uptimeMs = System.currentTimeMillis() - this.startTime;
        long uptimeSec = TimeUnit.MILLISECONDS.toSeconds(uptimeMs);
        long averageResponseTimeMs = averageResponseTime();
        this.logger.debug("Thread " + this.threadName + " is not alive anymore. Uptime was " + uptimeSec + " seconds");
        this.logger.debug("_______________________________________________________________");
        this.logger.debug("____ Total number of pings: " + this.pingCount + " in " + config.getIntervalMs() + " ms interval");
        this.logger.debug("____ Total response delay: " + this.totalPingDelayMs + " ms");
        this.logger.debug("____ Average response time: " + averageResponseTimeMs + " ms");
        this.logger.debug("_______________________________________________________________");
        this.logger.debug("____ 0 < x <= " + config.getGoodThresholdMs() + ": " + ((Number) this.responseCounts.get(Integer.valueOf(config.getGoodThresholdMs()))).intValue() + " times");
        this.logger.debug("____ " + config.getGoodThresholdMs() + " < x <= " + config.getNormalThresholdMs() + " ms: " + ((Number) this.responseCounts.get(Integer.valueOf(config.getNormalThresholdMs()))).intValue() + " times");
        this.logger.debug("____ " + config.getNormalThresholdMs() + " < x <= " + config.getPoorThresholdMs() + " ms: " + ((Number) this.responseCounts.get(Integer.valueOf(config.getPoorThresholdMs()))).intValue() + " times");
        this.logger.debug("____ " + config.getPoorThresholdMs() + " < x <= " + config.getUnusableThresholdMs() + " ms: " + ((Number) this.responseCounts.get(Integer.valueOf(config.getUnusableThresholdMs()))).intValue() + " times");
        this.logger.debug("____ > " + config.getUnusableThresholdMs() + " ms: " + ((Number) this.responseCounts.get(Integer.valueOf(config.getTimeoutMs()))).intValue() + " times");
        this.logger.debug("_______________________________________________________________");
    }

    /**
     * A read-modify-write on the map in which a band with no entry starts from the default 0. It
     * returns what store gives back: the previous stored count, or null for a band's first hit.
     */
    private final Integer incrementResponseCount(int threshold) {
        int count = ((Number) this.responseCounts.get(Integer.valueOf(threshold))).intValue();
        return this.responseCounts.store(Integer.valueOf(threshold), Integer.valueOf(count + 1));
    }

    /**
     * Returns -1 when no ping was counted or the total delay is 0, which avoids dividing by zero.
     * Otherwise it returns the integer mean, so 900 ms over 4 pings gives 225.
     */
    private final long averageResponseTime() {
        return ((this.pingCount > ((long) 0) ? 1 : (this.pingCount == ((long) 0) ? 0 : -1)) == 0 || (this.totalPingDelayMs > 0 ? 1 : (this.totalPingDelayMs == 0 ? 0 : -1)) == 0) ? -1 : this.totalPingDelayMs / this.pingCount;
    }
}
