/*
 * Checks a pin by comparing it with the password kept in the injected PinStorage, and reports a
 * fixed pin length given at construction.
 */
package de.torvatec.connected.lib.remote_services.pin;

import de.torvatec.connected.lib.pin.storage.PinStorage;

import kotlin.jvm.internal.Intrinsics;

/**
 * Default implementation of {@link PinVerifier}
 */
public final class PinVerifierImpl implements PinVerifier
{
    private final int pinLength;
    private final PinStorage pinStorage;

    public PinVerifierImpl(int pinLength, PinStorage pinStorage)
    {
        Intrinsics.checkParameterIsNotNull(pinStorage, "pinStorage");

        this.pinLength = pinLength;
        this.pinStorage = pinStorage;
    }

    @Override
    public int getPinLength()
    {
        return pinLength;
    }

    @Override
    public boolean isPinCorrect(String pin)
    {
        Intrinsics.checkParameterIsNotNull(pin, "pin");

        // Intrinsics.areEqual compares null-safely, so a null stored password gives false instead
        // of an exception; the pin's length is not checked here.
        return Intrinsics.areEqual((Object)pinStorage.getPassword(), (Object)pin);
    }

}
