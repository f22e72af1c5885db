/*
 * Models the three outcomes of a token refresh as nested subclasses: Success carries both new
 * tokens, Unauthorized carries a message, and TokenRefreshFailed carries a message plus an
 * optional cause. Each subclass passes null to the constructor that takes a
 * DefaultConstructorMarker, which chains to the private no-argument constructor. Every subclass
 * compares by value over all of its fields, and its hashCode and toString follow the same fields.
 */
package de.torvatec.connected.lib.apis.gateway.models.oauth.token_refresh;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class TokenRefreshResult {

    private TokenRefreshResult() {
    }

    public TokenRefreshResult(DefaultConstructorMarker marker) {
        this();
    }

    public static final class Unauthorized extends TokenRefreshResult {
        private final String message;

        public Unauthorized(String message) {
            super(null);
            Intrinsics.checkParameterIsNotNull(message, "message");
            this.message = message;
        }

        /**
         * Mask bit 1 replaces the message with an empty one. The no-argument constructor passes
         * mask 1, so new Unauthorized() has an empty message rather than null.
         */
        public Unauthorized(String message, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? "" : message);
        }

        public Unauthorized() {
            this(null, 1, null);
        }

        /**
         * Equal when the other object is also an Unauthorized with an equal message; hashCode uses
         * only the message, which keeps it consistent with equals.
         */
        public boolean equals(Object obj) {
            if (this != obj) {
                if (!(obj instanceof Unauthorized) || !Intrinsics.areEqual(this.message, ((Unauthorized) obj).message)) {
                    return false;
                }
            }
            return true;
        }

        public int hashCode() {
            String str = this.message;
            return str != null ? str.hashCode() : 0;
        }

        public String toString() {
            return "Unauthorized(message=" + this.message + ")";
        }
    }

    public static final class TokenRefreshFailed extends TokenRefreshResult {
        private final String message;
        private final Throwable error;

        public TokenRefreshFailed(String message, Throwable error) {
            super(null);
            Intrinsics.checkParameterIsNotNull(message, "message");
            this.message = message;
            this.error = error;
        }

        /**
         * Bit 1 of the mask defaults the message to empty and bit 2 defaults the error to null.
         * The no-argument constructor passes 3, which sets both bits.
         */
        public TokenRefreshFailed(String message, Throwable error, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? "" : message, (mask & 2) != 0 ? (Throwable) null : error);
        }

        public final String getMessage() {
            return this.message;
        }

        public final Throwable getError() {
            return this.error;
        }

        public TokenRefreshFailed() {
            this(null, null, 3, null);
        }

        public boolean equals(Object obj) {
            if (this != obj) {
                if (!(obj instanceof TokenRefreshFailed) || !Intrinsics.areEqual(this.message, ((TokenRefreshFailed) obj).message) || !Intrinsics.areEqual(this.error, ((TokenRefreshFailed) obj).error)) {
                    return false;
                }
            }
            return true;
        }

        /**
         * Computed as 31 * hash(message) + hash(error), with 0 for a null error. For example, a
         * message hash of 2 and an error hash of 5 give 67.
         */
        public int hashCode() {
            String str = this.message;
            int i = 0;
            int hashCode = (str != null ? str.hashCode() : 0) * 31;
            Throwable th = this.error;
            if (th != null) {
                i = th.hashCode();
            }
            return hashCode + i;
        }

        public String toString() {
            return "TokenRefreshFailed(message=" + this.message + ", error=" + this.error + ")";
        }
    }

    public static final class Success extends TokenRefreshResult {
        private final String newRefreshToken;
        private final String newAccessToken;

        /**
         * Both tokens must be non-null. The refresh token comes first in the argument list, and
         * the job service passes getRefreshToken() and then getAccessToken() to match.
         */
        public Success(String newRefreshToken, String newAccessToken) {
            super(null);
            Intrinsics.checkParameterIsNotNull(newRefreshToken, "newRefreshToken");
            Intrinsics.checkParameterIsNotNull(newAccessToken, "newAccessToken");
            this.newRefreshToken = newRefreshToken;
            this.newAccessToken = newAccessToken;
        }

        /**
         * Only the access token has a getter; the new refresh token is reachable only through
         * equals, hashCode and toString.
         */
        public final String getNewAccessToken() {
            return this.newAccessToken;
        }

        public boolean equals(Object obj) {
            if (this != obj) {
                if (!(obj instanceof Success) || !Intrinsics.areEqual(this.newRefreshToken, ((Success) obj).newRefreshToken) || !Intrinsics.areEqual(this.newAccessToken, ((Success) obj).newAccessToken)) {
                    return false;
                }
            }
            return true;
        }

        public int hashCode() {
            String str = this.newRefreshToken;
            int hashCode = (str != null ? str.hashCode() : 0) * 31;
            String str2 = this.newAccessToken;
            return hashCode + (str2 != null ? str2.hashCode() : 0);
        }

        public String toString() {
            return "Success(newRefreshToken=" + this.newRefreshToken + ", newAccessToken=" + this.newAccessToken + ")";
        }
    }
}
