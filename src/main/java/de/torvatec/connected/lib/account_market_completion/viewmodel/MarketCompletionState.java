/*
 * Defines the states of a market update as four singletons: Requested when continue is clicked,
 * and Completed, TokenInvalid or Failed from MapToState.
 */
package de.torvatec.connected.lib.account_market_completion.viewmodel;

public abstract class MarketCompletionState {

    public static final class Completed extends MarketCompletionState {

        /**
         * Each subclass has a private constructor and one shared instance, and none overrides
         * equals, so two states are equal only when they are the same instance.
         */
        public static final Completed instance;

        private Completed() {
        }

        static {
            instance = new Completed();
        }
    }

    public static final class TokenInvalid extends MarketCompletionState {

        public static final TokenInvalid instance;

        private TokenInvalid() {
        }

        static {
            instance = new TokenInvalid();
        }
    }

    public static final class Requested extends MarketCompletionState {

        public static final Requested instance;

        private Requested() {
        }

        static {
            instance = new Requested();
        }
    }

    public static final class Failed extends MarketCompletionState {

        public static final Failed instance;

        private Failed() {
        }

        static {
            instance = new Failed();
        }
    }

}
