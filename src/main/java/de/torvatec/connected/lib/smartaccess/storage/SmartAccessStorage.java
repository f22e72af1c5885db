package de.torvatec.connected.lib.smartaccess.storage;

import de.torvatec.connected.lib.smartaccess.model.CompatibilityState;

import io.reactivex.Observable;

/**
 * Every flag here defaults to false when nothing is stored; device compatibility defaults to
 * NOT_DETERMINABLE.
 */
public interface SmartAccessStorage {
    boolean hasUsableDigitalKey();

    void setHasUsableDigitalKey(boolean hasUsableDigitalKey);

    boolean isContactlessServiceActivated();

    void setContactlessServiceActivated(boolean isContactlessServiceActivated);

    CompatibilityState getDeviceCompatibility();

    void setDeviceCompatibility(CompatibilityState isDeviceCompatible);

    boolean isExpressModeSettingDisabled();

    void setExpressModeSettingDisabled(boolean isExpressModeDisabled);

    /**
     * Observes changes to the express mode setting.
     *
     * @return an observable which emits whenever the express mode setting changes.
     */
    Observable<Boolean> observeExpressModeSettingDisabled();

    void setReadPhoneStatePermissionDontAskAgainChecked(boolean dontAskAgainChecked);

    boolean isReadPhoneStatePermissionDontAskAgainChecked();

    void setSetupDigitalKeyPassed(boolean wasPassed);

    boolean isSetupDigitalKeyPassed();

    /**
     * Returns whatever the preference store yields for a missing key, since no default is passed.
     */
    int getNumberOfVehiclesAndUserSlots();

    /**
     * Only the express mode setter notifies observers; the other setters just persist.
     */
    void setNumberOfVehiclesAndUserSlots(int numberOfVehiclesAndUserSlots);

    /**
     * Removes the stored SmartAccess data except the contactless service flag and sets express
     * mode settings to enabled.
     */
    void clearStoredState();
}
