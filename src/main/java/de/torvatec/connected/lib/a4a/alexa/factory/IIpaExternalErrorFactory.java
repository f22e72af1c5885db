/*
 * Contract for building IpaError messages; every method takes the messageId to carry, and the two
 * volume variants also take a device name.
 */
package de.torvatec.connected.lib.a4a.alexa.factory;

import de.torvatec.connected.lib.a4a.alexa.model.IpaError;

public interface IIpaExternalErrorFactory {

    IpaError makeResetError(String messageId);

    IpaError makeLowVolumeError(String messageId, String deviceName);

    IpaError makeNoBluetoothError(String messageId);

    IpaError makeVeryLowVolumeError(String messageId, String deviceName);
}
