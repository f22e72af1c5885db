/*
 * Adapts an Open Mobile API Channel to the ApduResponse interface; every method forwards straight
 * to the wrapped channel with no added checks or state.
 */
package unnamed;

import java.io.IOException;

import org.simalliance.openmobileapi.Channel;

public final class ApduChannel implements ApduResponse {

    /**
     * Set once in the constructor; callers can also reach it directly.
     */
    public final Channel channel;

    public ApduChannel(Channel channel) {
        this.channel = channel;
    }

    @Override
    public void close() {
        this.channel.close();
    }

    @Override
    public byte[] transmit(byte[] command) throws IOException {
        return this.channel.transmit(command);
    }

    @Override
    public boolean isClosed() {
        return this.channel.isClosed();
    }

    @Override
    public byte[] getSelectResponse() {
        return this.channel.getSelectResponse();
    }
}
