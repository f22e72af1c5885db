/*
 * Schedules NFC lock jobs by action name. The foreground service drives setRestoreDefault, and
 * ScreenStateReceiver receives an instance.
 */
package de.torvatec.connected.lib.smartaccess.services;

public interface SmartAccessJobServiceScheduler {
    void cancel();

    void onJobStarted();

    void onJobStopped();

    void restoreDefault();

    void scheduleJob(String action);

    void scheduleJobWithData(String action, String data);

    void setRestoreDefault(boolean enabled);

    void start();
}
