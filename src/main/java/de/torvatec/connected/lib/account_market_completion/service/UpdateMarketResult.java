/*
 * Models the three outcomes of a market update: the Success and InvalidTokenError singletons, and
 * Error, which carries an HTTP status code and compares by value.
 */
package de.torvatec.connected.lib.account_market_completion.service;

public abstract class UpdateMarketResult {

    public static final class Success extends UpdateMarketResult {

        /**
         * One shared instance behind a private constructor, so comparisons with this instance work
         * by identity through the default equals.
         */
        public static final Success instance;

        private Success() {
        }

        static {
            instance = new Success();
        }
    }

    public static final class InvalidTokenError extends UpdateMarketResult {

        public static final InvalidTokenError instance;

        private InvalidTokenError() {
        }

        static {
            instance = new InvalidTokenError();
        }
    }

    public static final class Error extends UpdateMarketResult {
        private final int statusCode;


        @Override
        public String toString() {
            return "Error(statusCode=" + this.statusCode + ")";
        }

        @Override
        public int hashCode() {
            return Integer.hashCode(this.statusCode);
        }

        /**
         * Two Errors are equal when their status codes match, e.g. Error(500) equals a separate
         * Error(500) but not Error(404); hashCode uses the same code so equal errors hash alike.
         */
        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof Error) {
                    Error error = (Error) other;
                    if (this.statusCode == error.statusCode) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        public Error(int statusCode) {
            super();
            this.statusCode = statusCode;
        }
    }

}
