package de.torvatec.connected.lib.smartaccess.services;

import de.torvatec.connected.lib.notifications.push.event.PushEventType;
import de.torvatec.connected.lib.smartaccess.model.CompatibilityState;
import de.torvatec.connected.lib.smartaccess.model.DigitalKeyStatus;
import de.torvatec.connected.lib.smartaccess.model.Result;
import de.torvatec.connected.lib.smartaccess.model.SmartAccessContainer;
import de.torvatec.connected.lib.smartaccess.model.SmartAccessVehicle;
import de.torvatec.connected.lib.smartaccess.model.UserSlot;

import kotlin.Unit;

import io.reactivex.Observable;
import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

/**
 * The foreground service uses only observeNfcUpdates, whose first emission is treated as logout,
 * and observeActiveKey, whose latest value decides the logout notification. Streams use
 * Observable, while single and completable calls return y and b_2.
 */
public interface SmartAccessService {
    Observable<String> observeSelectedKeyId();

    void stopService();

    Completable createKey(UserSlot userSlot);

    Completable createKey(String id, String name, String value, boolean enabled);

    Completable setKeyEnabled(String keyId, boolean enabled);

    Observable<CompatibilityState> observeCompatibilityState();

    Single<UserSlot> loadKey(String keyId);

    Single<Boolean> setExpressMode(boolean enabled);

    void handleNotification(PushEventType pushEventType);

    Completable updateKey(String id, String name, String value, boolean enabled);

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

    Single<Boolean> loadKeyState(String keyId);

    Completable activateKey(String keyId);

    boolean isFeatureAvailable();

    Completable deleteKey(String keyId);

    Single<Boolean> loadLoginState();

    Observable<Boolean> observeActiveKey();

    Completable activateService();

    Completable deactivateService();

    Observable<Result<List<UserSlot>>> observeKeyList();

    void clearKeys();

    Observable<Result<List<SmartAccessVehicle>>> observeVehicleList();

    void resetService();

    Observable<Boolean> observeServiceStatus();

    Single<Boolean> loadExpressModeState();

    Single<SmartAccessContainer> loadContainer();

    Observable<SmartAccessContainer> observeContainer();

    boolean isKeyUsable();

    boolean isServiceReady();

    void resetStatus();

    Observable<Boolean> observePhoneState();

    Completable disableKey();

    void startService();

    Completable enableKey();
}
