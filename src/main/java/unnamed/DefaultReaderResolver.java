/*
 * Holds the agent version constant; resolve always returns that same constant.
 */
package unnamed;

/**
 * Version of this device agent, reported with the application in NotifyDeviceId.
 */
public class DefaultReaderResolver {

    public static final String AGENT_VERSION = "1.0.0";

    public String resolve() {
        return AGENT_VERSION;
    }
}
