/*
 * Combines the SDK crash and not-responding callbacks with monitoring control: startMonitoring
 * takes the SDK health monitor, startThreadMonitoring takes thresholds and an info text, and
 * stopMonitoring ends monitoring.
 */
package de.torvatec.connected.lib.common.monitor;

import com.sysalio.connected.app.CarApplicationCrashListener;
import com.sysalio.connected.app.CarApplicationHealthMonitor;
import com.sysalio.connected.app.CarApplicationNotRespondingEventListener;

import de.torvatec.connected.lib.a4a.common.annotations.CarThread;

public interface AppHealthListener extends CarApplicationCrashListener, CarApplicationNotRespondingEventListener {
    @CarThread
    void startMonitoring(CarApplicationHealthMonitor carApplicationHealthMonitor);

    @CarThread
    void startThreadMonitoring(AppHealthMonitor.ThresholdConfig thresholdConfig, String info);

    @CarThread
    void stopMonitoring();
}
