/*
 * A closed set of three remote-action outcomes, each a singleton. They are used to choose the
 * snackbar style and text.
 */
package de.torvatec.connected.lib.proactive.state;

public abstract class RemoteActionResult {

    public static final class SuccessResult extends RemoteActionResult {

        public static final SuccessResult INSTANCE = new SuccessResult();

        private SuccessResult() {
        }
    }

    public static final class InProgressResult extends RemoteActionResult {

        public static final InProgressResult INSTANCE = new InProgressResult();

        private InProgressResult() {
        }
    }

    public static final class NoInternetResult extends RemoteActionResult {

        public static final NoInternetResult INSTANCE = new NoInternetResult();

        private NoInternetResult() {
        }
    }

    /**
     * The private constructor keeps the nested classes as the only subtypes.
     */
    private RemoteActionResult() {
    }
}
