package com.torvatec.smartaccess.applet;

import kotlin.Unit;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * This service provides the ability to read from or write to the secure element, e.g. an apdu command string.
 */
public interface SecureElementService {

    /**
     * Starts device-agent setup asynchronously; the outcome is reported through
     * observeInitialized.
     */
    void initialize();

    Single<String> getTransponderId();

    Single<String> getDeviceSeId();

    Single<Boolean> activateContactless();

    Single<Boolean> isCheckCommandOk();

    Single<Boolean> isAuthCommandOk();

    Single<Boolean> isAppletInstalled();

    Single<Boolean> isSeAccessible();

    /**
     * Returns the flag supplied at construction; no secure-element call is made.
     */
    boolean isSupportedDevice();

    /**
     * Emits true on successful init and false on failure, and may emit more than once.
     */
    Observable<Boolean> observeInitialized();

    void connect();

    /**
     * Throws if a previous init attempt failed.
     */
    void disconnect();

    Completable sendVehicleDataPackage(byte[] vehicleDataPackageCommand);

    Single<Unit> toggleLogging(boolean isEnabled);

    Single<String> decryptTan(byte[] apduTan);
}
