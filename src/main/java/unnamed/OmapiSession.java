/*
 * openChannel, the ApduResponseDecoder entry point, forwards to openLogicalChannel, which wraps
 * the platform Channel in a new OmapiChannel on each call.
 */
package unnamed;

import android.se.omapi.Channel;
import android.se.omapi.Session;

import java.io.IOException;

/**
 * Adapts an OMAPI Session; opening a channel opens a logical channel with those bytes as the
 * AID.
 */
public final class OmapiSession implements ApduResponseDecoder {
    public final Session session;

    public OmapiSession(Session session) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(session, "session");
        this.session = session;
    }

    public OmapiChannel openLogicalChannel(byte[] aid) throws IOException {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(aid, "aid");
        Channel channel = this.session.openLogicalChannel(aid);
        // A null channel from the session fails this check with an exception instead of being
        // wrapped. An IOException from the session propagates to the caller.
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(channel, "session.openLogicalChannel(aid)");
        return new OmapiChannel(channel);
    }

    @Override
    public ApduResponse openChannel(byte[] aid) throws IOException {
        return this.openLogicalChannel(aid);
    }
}
