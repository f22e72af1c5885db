package de.torvatec.connected.lib.a4a.alexa.factory;

import de.torvatec.connected.lib.a4a.alexa.model.IpaError;

/**
 * Builds IpaError messages that all share one shape: an ExternalError holding the messageId, an
 * error type name and optional device details, wrapped in an IpaThirdParty whose second argument
 * is null in every method here. The two volume errors go through one private helper. The Bluetooth
 * error carries a type name but no device details.
 */
public final class IpaExternalErrorFactory implements IIpaExternalErrorFactory {
    public IpaExternalErrorFactory() {
    }

    @Override
    public IpaError makeResetError(String messageId) {
        // This error carries neither a type name nor error information.
        return new IpaError(new IpaError.IpaThirdParty(new IpaError.ExternalError(messageId, null, null),
                null));
    }

    @Override
    public IpaError makeLowVolumeError(String messageId, String deviceName) {
        return makeDeviceInformationError(messageId, IpaError.ErrorType.VOLUME_LOW, deviceName);
    }

    @Override
    public IpaError makeVeryLowVolumeError(String messageId, String deviceName) {
        return makeDeviceInformationError(messageId, IpaError.ErrorType.VOLUME_VERY_LOW, deviceName);
    }

    /**
     * For example, makeLowVolumeError("m1", "Car") passes VOLUME_LOW here. name() turns it into
     * the string "VOLUME_LOW", which is stored beside DeviceErrorInformation("Car"); the very-low
     * variant differs only in the enum constant.
     */
    private IpaError makeDeviceInformationError(String messageId, IpaError.ErrorType errorType, String deviceName) {
        return new IpaError(new IpaError.IpaThirdParty(new IpaError.ExternalError(messageId,
                errorType.name(), new IpaError.DeviceErrorInformation(deviceName)), null));
    }

    @Override
    public IpaError makeNoBluetoothError(String messageId) {
        return new IpaError(new IpaError.IpaThirdParty(new IpaError.ExternalError(messageId,
                IpaError.ErrorType.BLUETOOTH_REQUIRED.name(), null),
                null));
    }

}
