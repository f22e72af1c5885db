package com.torvatec.remote.remoteCommunication.factory;

import com.torvatec.remote.remoteCommunication.push.DeviceType;
import com.torvatec.remote.remoteCommunication.push.NotificationMode;
import com.torvatec.remote.remoteCommunication.push.PushInformationContainer;
import com.torvatec.remote.remoteCommunication.push.PushInformationContainer.PushInformation;

/**
 * The {@link ConsentFactory} implements the singleton pattern, so there is only a single
 * instance of the {@link ConsentFactory} available.
 *
 */
@SuppressWarnings("unused")
public class ConsentFactory {

    /**
     * Created when the class loads; with the private constructor, this stays the only instance.
     */
    private static final ConsentFactory instance = new ConsentFactory();

    /**
     * Returns the singleton instance of the ConsentFactory.
     * @return
     *          The singleton instance of {@link ConsentFactory}.
     */
    public static ConsentFactory getInstance() {
        return instance;
    }

    /**
     * Creates the {@link ConsentFactory} in the private scope to avoid instantiating it via the
     * Java 'new' keyword.
     */
    private ConsentFactory() {
    }


    /**
     * Builds push registration data with mode ALWAYS; the device type is always sent as the enum
     * name of ANDROID.
     */
    public PushInformationContainer createAlwaysConsent(final String deviceId, final String pushToken, final String appId) {
        // Enum names go as plain strings, so renaming the constants changes the values sent.
        PushInformation pushInformation =  new PushInformation(deviceId, DeviceType.ANDROID.name(),
                pushToken, NotificationMode.ALWAYS.name(), appId);
        return new PushInformationContainer(pushInformation);
    }


    /**
     * Same payload as createAlwaysConsent except for the mode OFF; the device id and token are
     * still sent.
     */
    public PushInformationContainer createOffConsent(final String deviceId, final String pushToken, final String appId) {
        PushInformation pushInformation =  new PushInformation(deviceId, DeviceType.ANDROID.name(),
                pushToken, NotificationMode.OFF.name(), appId);
        return new PushInformationContainer(pushInformation);
    }
}
