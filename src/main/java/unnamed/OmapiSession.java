package unnamed;

import android.se.omapi.Channel;
import android.se.omapi.Session;

import java.io.IOException;

/**
 * Adapts an OMAPI Session; decoding a response opens a logical channel with those bytes as the
 * AID.
 */
public final class OmapiSession implements ApduResponseDecoder {
    public final Session session;

    public OmapiSession(Session session) {
        e.g.b.j.b(session, "session");
        this.session = session;
    }

    public OmapiChannel openLogicalChannel(byte[] aid) throws IOException {
        e.g.b.j.b(aid, "aid");
        Channel channel = this.session.openLogicalChannel(aid);
        e.g.b.j.a(channel, "session.openLogicalChannel(aid)");
        return new OmapiChannel(channel);
    }

    @Override
    public ApduResponse decodeResponse(byte[] response) throws IOException {
        return this.openLogicalChannel(response);
    }
}
