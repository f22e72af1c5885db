/*
 * Wraps an Open Mobile API session so that opening a logical channel for an AID yields an
 * ApduChannel.
 */
package unnamed;

import java.io.IOException;

import org.simalliance.openmobileapi.Channel;
import org.simalliance.openmobileapi.Session;

public final class ReaderSession implements ApduResponseDecoder {
    public final Session session;

    public ReaderSession(Session session) {
        this.session = session;
    }

    /**
     * Opens a logical channel to the aid and returns it.
     */
    @Override
    public ApduResponse openChannel(byte[] aid) throws IOException {
        return openLogicalChannel(aid);
    }

    public ApduChannel openLogicalChannel(byte[] aid) throws IOException {
        // Each call opens a new logical channel; closing it is left to the returned ApduChannel.
        Channel channel = this.session.openLogicalChannel(aid);
        return new ApduChannel(channel);
    }
}
