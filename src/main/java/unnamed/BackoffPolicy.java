/*
 * Holds the outcome in two public final fields. Neither constructor checks that exactly one of
 * them is set, so a reader has to test both for null.
 */
package unnamed;

import com.brilavio.deviceagent.SecureElementListener;
import com.brilavio.deviceagent.error.DASecureElementError;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Outcome of connecting to the secure elements: the listener to use, or the error that kept it
 * from being made.
 */
public final class BackoffPolicy {

    public final SecureElementListener secureElementListener;
    public final DASecureElementError error;

    /**
     * Either argument may be null; the values are stored as given.
     */
    public BackoffPolicy(SecureElementListener secureElementListener, DASecureElementError error) {
        this.secureElementListener = secureElementListener;
        this.error = error;
    }

    // Default-argument constructor: bit 1 of the mask leaves out the listener, bit 2 the error
    public BackoffPolicy(SecureElementListener secureElementListener, DASecureElementError error, int mask, DefaultConstructorMarker marker) {
        // Example: mask 2 with a listener L and an error E gives (L, null), and mask 3 gives
        // (null, null); marker is never read.
        this((mask & 1) != 0 ? null : secureElementListener, (mask & 2) != 0 ? null : error);
    }

    public SecureElementListener getSecureElementListener() {
        return secureElementListener;
    }

    public DASecureElementError getError() {
        return error;
    }
}
