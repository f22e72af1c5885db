package unnamed;

import com.brilavio.deviceagent.SkmsAgentException;

/**
 * Transmits APDU commands for a session over a connection that must be opened first.
 */
public interface SecureChannel {

    String transmit(String type, String apduCommand, String sessionId) throws SkmsAgentException;

    void connect();

    void disconnect();

    void setListener(ChannelListener channelListener);

    String getSessionId() throws SkmsAgentException;

    boolean isConnected();
}
