/*
 * Declares the smart access operations on keys, ExpressMode, device compatibility and service
 * status. Many members wrap lists or single keys in Result streams, while one-off actions return
 * Completable and yes/no queries return Single<Boolean>.
 */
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
 * and areSmartAccessPreconditionsFulfilled, whose latest value decides the logout notification.
 * Streams use Observable, while single and completable calls return Single and Completable.
 */
public interface SmartAccessService {
    Observable<Unit> observePhoneState();

    Observable<Boolean> observeExpressMode();

    Observable<SmartAccessContainer> observeLocation();

    /**
     * If this completes without emitting, the foreground service's take(1) subscription ends and
     * its logout handling never runs.
     */
    Observable<Unit> observeNfcUpdates();

    Observable<Integer> observeDeviceCount();

    Observable<DigitalKeyStatus> observeKeys();

    boolean isReadPhoneStatePermissionDontAskAgainChecked();

    void clearKeys();

    Completable saveKey(UserSlot userSlot);

    Single<Boolean> checkSecureElementSupport();

    /**
     * The foreground service pairs logout events with this stream through withLatestFrom. It must
     * have emitted once before a logout, or that logout is not handled.
     */
    Observable<Boolean> areSmartAccessPreconditionsFulfilled();

    Single<UserSlot> loadKey(String userSlotId);

    Observable<String> getKeyName(String apduTan);

    void resetService();

    Completable disableKey();

    Completable enableKey();

    Single<Boolean> setExpressMode(boolean enabled);

    Completable setKeyEnabled(String userSlotId, boolean enabled);

    /**
     * The list and single-key streams below wrap their values in Result rather than emitting them
     * bare.
     */
    Observable<Result<List<UserSlot>>> observeKeyList();

    Observable<Result<UserSlot>> observeKeyActivation(String userSlotId);

    Observable<Result<UserSlot>> observeKeyStatus(String userSlotId);

    Observable<Result<SmartAccessVehicle>> observeKeyHistory(String vin);

    Observable<Result<List<SmartAccessVehicle>>> observeVehicleList();

    Single<Boolean> isCurrentSeId(String seId);

    Completable prepareDeviceForInstallation(String servicePackageId);

    Completable createKey(String servicePackageId, String connectedDriveId, String slotName, boolean flag);

    Completable updateKey(String servicePackageId, String slotLoginName, String slotUserName, boolean flag);

    Single<Boolean> isAppletInstalled();

    Observable<CompatibilityState> observeDeviceCompatibility();

    boolean isServiceFlagSet();

    boolean isSecondaryServiceFlagSet();

    void setFeatureEnabled(boolean isFeatureEnabled);

    void enableServiceFlag();

    Completable activateService();

    void stopService();

    void resetStatus();

    void handleNotification(PushEventType type);

    Completable deactivateService();

    Observable<String> observeStatusMessage();

    Completable removeKey(String servicePackageId);

    Observable<Boolean> observeExpressModeState();

    Observable<Boolean> observeServiceStatus();

    Single<CompatibilityState> checkDeviceCompatibility();
}
