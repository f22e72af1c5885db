package de.torvatec.connected.lib.smartaccess.services;

import de.torvatec.connected.lib.notifications.push.event.PushEventType;
import de.torvatec.connected.lib.smartaccess.model.CompatibilityState;
import de.torvatec.connected.lib.smartaccess.model.DigitalKeyStatus;
import de.torvatec.connected.lib.smartaccess.model.Result;
import de.torvatec.connected.lib.smartaccess.model.SmartAccessContainer;
import de.torvatec.connected.lib.smartaccess.model.SmartAccessVehicle;
import de.torvatec.connected.lib.smartaccess.model.UserSlot;

import e.Unit;

import io.a.Observable;
import io.a.b_2;
import io.a.y;

import java.util.List;

/**
 * The foreground service uses only observeNfcUpdates, whose first emission is treated as logout,
 * and observeActiveKey, whose latest value decides the logout notification. Streams use
 * Observable, while single and completable calls return y and b_2.
 */
public interface SmartAccessService {
    Observable<String> observeSelectedKeyId();

    void stopService();

    b_2 createKey(UserSlot userSlot);

    b_2 createKey(String id, String name, String value, boolean enabled);

    b_2 setKeyEnabled(String keyId, boolean enabled);

    Observable<CompatibilityState> observeCompatibilityState();

    y<UserSlot> loadKey(String keyId);

    y<Boolean> setExpressMode(boolean enabled);

    void handleNotification(PushEventType pushEventType);

    b_2 updateKey(String id, String name, String value, boolean enabled);

    Observable<Boolean> observeLoginState();

    Observable<String> getKeyName(String keyId);

    void setFeatureEnabled(boolean enabled);

    Observable<Unit> observeKeyUpdates();

    Observable<Result<UserSlot>> observeKeyActivation(String keyId);

    Observable<Unit> observeNfcUpdates();

    Observable<Result<UserSlot>> observeKeyStatus(String keyId);

    Observable<Integer> observeDeviceCount();

    Observable<Result<SmartAccessVehicle>> observeVehicle(String vehicleId);

    Observable<DigitalKeyStatus> observeDigitalKeyStatus();

    y<Boolean> loadKeyState(String keyId);

    b_2 activateKey(String keyId);

    boolean isFeatureAvailable();

    b_2 deleteKey(String keyId);

    y<Boolean> loadLoginState();

    Observable<Boolean> observeActiveKey();

    b_2 activateService();

    b_2 deactivateService();

    Observable<Result<List<UserSlot>>> observeKeyList();

    void clearKeys();

    Observable<Result<List<SmartAccessVehicle>>> observeVehicleList();

    void resetService();

    Observable<Boolean> observeServiceStatus();

    y<Boolean> loadExpressModeState();

    y<SmartAccessContainer> loadContainer();

    Observable<SmartAccessContainer> observeContainer();

    boolean isKeyUsable();

    boolean isServiceReady();

    void resetStatus();

    Observable<Boolean> observePhoneState();

    b_2 disableKey();

    void startService();

    b_2 enableKey();
}
