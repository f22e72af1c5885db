/*
 * Adapts an Android OMAPI Channel to the ApduResponse interface, forwarding close, transmit and
 * select-response calls to it. A null channel or command is rejected before use. isClosed reports
 * the negation of Channel.isOpen.
 */
package unnamed;

import android.se.omapi.Channel;

import java.io.IOException;

public final class OmapiChannel implements ApduResponse {

    public final Channel channel;

    public OmapiChannel(Channel channel) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(channel, "channel");
        this.channel = channel;
    }

    @Override
    public void close() {
        this.channel.close();
    }

    @Override
    public byte[] transmit(byte[] command) throws IOException {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(command, "command");
        return this.channel.transmit(command);
    }

    @Override
    public boolean isClosed() {
        return !this.channel.isOpen();
    }

    @Override
    public byte[] getSelectResponse() {
        return this.channel.getSelectResponse();
    }

}
