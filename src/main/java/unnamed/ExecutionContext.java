package unnamed;

/**
 * Shared settings and state for one agent run; the bulk, interval and bind flags default to false
 * and 0.
 */
public class ExecutionContext {

    public ConnectionConfig statusTracker;
    public NotificationListener errorTracker;
    public StringPair identity;
    public boolean waitBeforeExecution;
    public String lastStatus;

    public ExecutionContext() {
        statusTracker = new ConnectionConfig();
        errorTracker = new NotificationListener();
        identity = new StringPair();
        waitBeforeExecution = false;
        lastStatus = "";
    }

    public boolean bulkMode;
    /**
     * Zero turns script progress notifications off.
     */
    public int notifyInterval;
    public boolean skmsBindRequired;
}
