/*
 * Plain mutable holder of three strings, whose only logic picks the notification server URL.
 */
package unnamed;

/**
 * Addresses the agent talks to: url is the TSM destination (tsm://url), suffix the notification
 * server's base URL and fallbackUrl the server to use when suffix is not set.
 */
public class ConnectionConfig {

    public String url;
    public String fallbackUrl;
    public String suffix;

    public ConnectionConfig() {
    }

    /**
     * The argument order is url, suffix, fallbackUrl, which differs from the order the fields are
     * declared in.
     */
    public ConnectionConfig(String url, String suffix, String fallbackUrl) {
        this.url = url;
        this.suffix = suffix;
        this.fallbackUrl = fallbackUrl;
    }

    /**
     * Base URL of the notification server.
     */
    public String getServerUrl() {
        // Only null falls back: with suffix null, fallbackUrl is returned, but an empty suffix is
        // returned as it is.
        return suffix != null ? suffix : fallbackUrl;
    }
}
