/*
 * Wraps an Open Mobile API Reader as a SecureElementSession: it reports the reader name, derives a
 * SIM slot number from it, checks whether a secure element is present and opens sessions wrapped
 * as ReaderSession.
 */
package unnamed;

import java.io.IOException;

import org.simalliance.openmobileapi.Reader;
import org.simalliance.openmobileapi.Session;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ReaderWrapper implements SecureElementSession {
    public static final String logTag;
    public final Reader reader;

    static {
        // A Companion instance is created and discarded; only the log tag is kept.
        new Companion(null);
        logTag = ReaderWrapper.class.getSimpleName();
    }

    public ReaderWrapper(Reader reader) {
        this.reader = reader;
    }

    /**
     * Returns the reader name.
     */
    @Override
    public String getName() {
        return this.reader.getName();
    }

    @Override
    public Integer getSimSlot() {
        // Names without the SIM reader prefix give null; otherwise every occurrence of the prefix
        // is removed and the rest parsed, so prefix plus "2" gives 2, and a rest that is empty or
        // not a number falls back to 1.
        String name = reader.getName();
        if (kotlin.text.StringsKt.startsWith(name, SeReaderDiscovery.COMPANION.getSimReaderPrefix(), false)) {
            try {
                String name1 = this.reader.getName();
                String prefix = SeReaderDiscovery.COMPANION.getSimReaderPrefix();
                String replacement = "";
                return Integer.parseInt(kotlin.text.StringsKt.replace(name1, prefix, replacement, false));
            } catch (NumberFormatException e) {
                AgentLogger.error(logTag, "Failed to resolve SIM reader Id for name: " + this.reader.getName());
                return 1;
            }
        } else {
            return null;
        }
    }

    @Override
    public ApduResponseDecoder openSession() throws IOException {
        return createSession();
    }

    @Override
    public boolean isSecureElementPresent() {
        boolean seAvailability;
        try {
            // Any exception from the reader, not only I/O, is logged and reported as absent.
            seAvailability = this.reader.isSecureElementPresent();
        } catch (Exception e) {
            AgentLogger.error(logTag, "Is SE present check has thrown exception: " + e.getMessage());
            seAvailability = false;
        }
        return seAvailability;
    }

    public ReaderSession createSession() throws IOException {
        Session session = this.reader.openSession();
        return new ReaderSession(session);
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
