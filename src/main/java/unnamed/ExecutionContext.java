/*
 * Mutable bag of agent settings; the constructor fills the object fields with fresh empty
 * instances.
 */
package unnamed;

public class ExecutionContext {

    public ConnectionConfig connectionConfig;
    public NotificationListener pollingSettings;
    public StringPair identity;
    public boolean waitBeforeExecution;
    public String huaweiServiceId;

    public ExecutionContext() {
        connectionConfig = new ConnectionConfig();
        pollingSettings = new NotificationListener();
        identity = new StringPair();
        waitBeforeExecution = false;
        huaweiServiceId = "";
    }

    /**
     * These three keep Java defaults until set: false, and 0, which disables progress notification
     * in ApduSender.
     */
    public boolean bulkMode;
    public int notifyInterval;
    public boolean skmsBindRequired;
}
