package de.torvatec.connected.lib.points_of_interest.presentation;

/**
 * Result of a toggle POI use case.
 */
public abstract class TogglePreferredDealerResult {

    /**
     * Private constructor closes the set of results to the three singletons below.
     */
    private TogglePreferredDealerResult() {
    }

    /**
     * Toggle operation is in progress.
     */
    public static final class InProgress extends TogglePreferredDealerResult {
        /**
         * Emitted while the toggle is running, before Success or Error.
         */
        public static final InProgress INSTANCE = new InProgress();

        private InProgress() {
        }

        @Override
        public String toString() {
            return "TogglePreferredDealerResult.InProgress";
        }
    }

    /**
     * Congratz! Toggle operation went fine no error occurred.
     */
    public static final class Success extends TogglePreferredDealerResult {
        /**
         * Stateless singleton; equality falls back to identity, so compare against INSTANCE.
         */
        public static final Success INSTANCE = new Success();

        private Success() {

        }

        @Override
        public String toString() {
            return "TogglePreferredDealerResult.Success";
        }
    }

    /**
     * Toggle operation resulted in a error.
     */
    public static final class Error extends TogglePreferredDealerResult {
        /**
         * Stateless singleton; it carries no cause, so no detail about the failure is exposed.
         */
        public static final Error INSTANCE = new Error();

        private Error() {

        }

        @Override
        public String toString() {
            return "TogglePreferredDealerResult.Error";
        }
    }
}
