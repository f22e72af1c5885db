/*
 * Mutable holder of three millisecond settings with public fields; the constructors fill in
 * defaults for whatever they are not given.
 */
package unnamed;

/**
 * Polling settings, in milliseconds: idleNotification between idle callbacks while a request waits,
 * pollingInterval between two requests and pollingTimeout for a whole polling session.
 */
public class NotificationListener {

    /**
     * 10 s between idle callbacks.
     */
    public static final int DEFAULT_IDLE_NOTIFICATION = 10000;
    /**
     * 1 s between two requests.
     */
    public static final int DEFAULT_POLLING_INTERVAL = 1000;
    /**
     * 60 s for a whole polling session.
     */
    public static final int DEFAULT_POLLING_TIMEOUT = 60000;

    public int idleNotification;
    public int pollingInterval;
    public int pollingTimeout;

    public NotificationListener() {
        this(DEFAULT_IDLE_NOTIFICATION, DEFAULT_POLLING_INTERVAL, DEFAULT_POLLING_TIMEOUT);
    }

    /**
     * Sets only the idle time; the interval and timeout keep their defaults.
     */
    public NotificationListener(int idleNotification) {
        this(idleNotification, DEFAULT_POLLING_INTERVAL, DEFAULT_POLLING_TIMEOUT);
    }

    /**
     * Sets the interval and timeout; the idle time keeps its 10 s default.
     */
    public NotificationListener(int pollingInterval, int pollingTimeout) {
        this(DEFAULT_IDLE_NOTIFICATION, pollingInterval, pollingTimeout);
    }

    /**
     * Private, so all three values can only be chosen together by writing the public fields.
     */
    private NotificationListener(int idleNotification, int pollingInterval, int pollingTimeout) {
        this.idleNotification = idleNotification;
        this.pollingInterval = pollingInterval;
        this.pollingTimeout = pollingTimeout;
    }
}
