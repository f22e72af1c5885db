package de.torvatec.connected.lib.remote_services.pin;

/**
 * Verifies whether a pin is correct.
 */
public interface PinVerifier
{

    /**
     * Checks whether the given pin is correct
     *
     * @param pin The pin to check.
     * @return True, if the pin is correct.
     */
    boolean isPinCorrect(String pin);

    /**
     * @return the length of a pin.
     */
    int getPinLength();
}
