package unnamed;

import com.brilavio.deviceagent.SkmsAgentException;

/**
 * Connection to the SKMS agent service: bound before each call, released after it.
 */
public interface SecureChannel {

    String sendFunctionCallId(String value, String serviceId, String cplc) throws SkmsAgentException;

    void bind(ChannelListener channelListener);

    void unbind();

    void release();

    String getCplc() throws SkmsAgentException;

    boolean isInstalled();
}
