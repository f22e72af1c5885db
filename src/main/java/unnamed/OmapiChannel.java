package unnamed;

import android.se.omapi.Channel;

import java.io.IOException;

/**
 * Wraps an OMAPI channel behind the ApduResponse interface.
 */
public final class OmapiChannel implements ApduResponse {

    public final Channel channel;

    /**
     * Rejects a null channel at construction.
     */
    public OmapiChannel(Channel channel) {
        e.g.b.j.b(channel, "channel");
        this.channel = channel;
    }

    @Override
    public void close() {
        this.channel.close();
    }

    @Override
    public byte[] transmit(byte[] command) throws IOException {
        e.g.b.j.b(command, "command");
        return this.channel.transmit(command);
    }

    @Override
    public boolean isClosed() {
        // Reports closed whenever the channel is no longer open.
        return !this.channel.isOpen();
    }

    @Override
    public byte[] getSelectResponse() {
        return this.channel.getSelectResponse();
    }

}
