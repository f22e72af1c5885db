/*
 * Stand-in for the SIMalliance Open Mobile API library: a logical channel, handed on to
 * android.se.omapi.
 */
package org.simalliance.openmobileapi;

import java.io.IOException;

public class Channel {

    final android.se.omapi.Channel channel;

    Channel(android.se.omapi.Channel channel) {
        this.channel = channel;
    }

    public void close() {
        channel.close();
    }

    public byte[] transmit(byte[] command) throws IOException {
        return channel.transmit(command);
    }

    public boolean isClosed() {
        return !channel.isOpen();
    }

    public byte[] getSelectResponse() {
        return channel.getSelectResponse();
    }
}
