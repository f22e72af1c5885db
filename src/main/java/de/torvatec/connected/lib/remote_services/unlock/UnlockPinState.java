package de.torvatec.connected.lib.remote_services.unlock;

/**
 * The view state for the pin keypad view.
 * @param numberOfDigitsEntered the number of digits entered by the user
 * @param isPinNumberAuthenticationSucceeded {@code true}, if the pin authentication succeeded, {@code false} otherwise.
 * @param isPinNumberAuthenticationFailed {@code true}, if the pin authentication failed, {@code false} otherwise.
 */
public final class UnlockPinState {

    /**
     * Counts digits entered so far; nothing here bounds it by the pin length.
     */
    private final int numberOfDigitsEntered;

    /**
     * Nothing enforces that succeeded and failed are exclusive, so both may be true together.
     */
    private final boolean isPinNumberAuthenticationSucceeded;

    private final boolean isPinNumberAuthenticationFailed;

    /**
     * The view state for the pin keypad view.
     * @param numberOfDigitsEntered the number of digits entered by the user
     * @param isPinNumberAuthenticationSucceeded {@code true}, if the pin authentication succeeded, {@code false} otherwise.
     * @param isPinNumberAuthenticationFailed {@code true}, if the pin authentication failed, {@code false} otherwise.
     */
    public UnlockPinState(int numberOfDigitsEntered,boolean isPinNumberAuthenticationSucceeded,boolean isPinNumberAuthenticationFailed) {

        // Values are stored as given, without checks.
        this.numberOfDigitsEntered = numberOfDigitsEntered;
        this.isPinNumberAuthenticationSucceeded = isPinNumberAuthenticationSucceeded;
        this.isPinNumberAuthenticationFailed = isPinNumberAuthenticationFailed;
    }

    public final int getNumberOfDigitsEntered() {
        return numberOfDigitsEntered;
    }

    public final boolean isPinNumberAuthenticationSucceeded() {
        return isPinNumberAuthenticationSucceeded;
    }

    public final boolean isPinNumberAuthenticationFailed() {
        return isPinNumberAuthenticationFailed;
    }


    /**
     * Two states are equal when the digit count and both flags match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UnlockPinState)) return false;

        UnlockPinState that = (UnlockPinState) o;

        if (numberOfDigitsEntered != that.numberOfDigitsEntered) return false;
        if (isPinNumberAuthenticationSucceeded != that.isPinNumberAuthenticationSucceeded)
            return false;
        return isPinNumberAuthenticationFailed == that.isPinNumberAuthenticationFailed;

    }

    @Override
    public int hashCode() {
        // Combines the count and both flags in the same order as equals, so equal states give
        // equal hashes.
        int result = Integer.hashCode(numberOfDigitsEntered);
        result = 31 * result + (isPinNumberAuthenticationSucceeded ? 1 : 0);
        result = 31 * result + (isPinNumberAuthenticationFailed ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // The text reads RemoteUnlockWithPinState and did... field names, not the class and field
        // names used here.
        return "RemoteUnlockWithPinState(numberOfDigitsEntered=" + numberOfDigitsEntered
                + ", didPinNumberAuthenticationSucceed=" + isPinNumberAuthenticationSucceeded
                + ", didPinNumberAuthenticationFailed=" + isPinNumberAuthenticationFailed + ")";
    }

}
