package unnamed;

import java.io.IOException;

import org.simalliance.openmobileapi.Channel;

/**
 * Adapts an Open Mobile API channel to ApduResponse; every call goes straight to the wrapped
 * channel.
 */
public final class ApduChannel implements ApduResponse {

    public final Channel channel;

    public ApduChannel(Channel channel) {
        this.channel = channel;
    }

    @Override
    public void close() {
        Channel channel = this.channel;
        channel.close();
    }

    @Override
    public byte[] transmit(byte[] command) throws IOException {
        Channel channel = this.channel;
        byte[] response = channel.transmit(command);
        return response;
    }

    @Override
    public boolean isClosed() {
        Channel channel = this.channel;
        boolean closed = channel.isClosed();
        return closed;
    }

    /**
     * Returns the response the secure element gave to the select that opened this channel.
     */
    @Override
    public byte[] getSelectResponse() {
        Channel channel = this.channel;
        byte[] selectResponse = channel.getSelectResponse();
        return selectResponse;
    }
}
