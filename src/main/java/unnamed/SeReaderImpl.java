/*
 * Wraps an Android OMAPI Reader as a SecureElementSession. It exposes the reader's name, opens
 * sessions wrapped in OmapiSession, reports whether a secure element is present, and derives a SIM
 * slot number from names that carry the SIM reader prefix. The presence check turns any Exception
 * from the reader into false.
 */
package unnamed;

import android.se.omapi.Reader;
import android.se.omapi.Session;

import java.io.IOException;

public final class SeReaderImpl implements SecureElementSession {

    public static final String tag;

    public final Reader reader;

    @Override
    public String getName() {
        return this.reader.getName();
    }

    /**
     * With prefix P, the name P2 gives 2, while Pa logs an error and gives 1; a name without the
     * prefix gives null. Every occurrence of the prefix is removed before parsing, not just the
     * leading one.
     */
    @Override
    public Integer getSimSlot() {
        String name = this.reader.getName();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(name, "reader.name");
        if (kotlin.text.StringsKt.startsWith(name, SeReaderDiscovery.COMPANION.getSimReaderPrefix(), false)) {
            int simSlot;
            try {
                name = this.reader.getName();
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(name, "reader.name");
                simSlot = Integer.parseInt(kotlin.text.StringsKt.replace(name, SeReaderDiscovery.COMPANION.getSimReaderPrefix(), "", false));
            } catch (NumberFormatException ex) {
                AgentLogger.error(tag, "Failed to resolve SIM reader Id for name: " + this.reader.getName());
                simSlot = 1;
            }

            return simSlot;
        } else {
            return null;
        }
    }

    @Override
    public ApduResponseDecoder openSession() throws IOException {
        return this.createSession();
    }

    @Override
    public boolean isSecureElementPresent() {
        boolean present;
        try {
            present = this.reader.isSecureElementPresent();
        } catch (Exception ex) {
            AgentLogger.error(tag, "Is SE present check has thrown exception: " + ex.getMessage());
            present = false;
        }

        return present;
    }

    /**
     * The session returned by the reader is null-checked before it is wrapped.
     */
    public OmapiSession createSession() throws IOException {
        Session session = this.reader.openSession();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(session, "reader.openSession()");
        return new OmapiSession(session);
    }

    public SeReaderImpl(Reader reader) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(reader, "reader");
        this.reader = reader;
    }

    static {
        // Sets the log tag to this class's simple name when the class loads.
        new Companion(null);
        tag = SeReaderImpl.class.getSimpleName();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
