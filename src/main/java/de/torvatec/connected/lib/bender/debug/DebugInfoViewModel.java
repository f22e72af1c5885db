/*
 * Every action returns nothing, so its result can only reach the screen as a SmartAccessState on
 * observeState. The permission reset is split into requestPermissionReset and
 * confirmPermissionReset.
 */
package de.torvatec.connected.lib.bender.debug;

import de.torvatec.connected.lib.smartaccess.route.SmartAccessState;

import io.reactivex.Observable;

/**
 * The smart access debug screen: its states and the steps it can trigger one by one.
 */
public interface DebugInfoViewModel {
    Observable<SmartAccessState> observeState();

    void resetCompatibility();

    void setTestingModeEnabled(boolean enabled);

    void checkEligibility();

    void checkEmbeddedSecureElement();

    void checkAppletInstallation();

    void activateSmartAccess();

    void deactivateSmartAccess();

    void fetchVehicleDataPackages();

    void startPolling();

    void stopPolling();

    void uninstallApplet();

    void listUserSlaveSlots();

    void listVehicles();

    void listPermissions();

    void listKeys();

    void deleteServicePackage(String servicePackageId);

    /**
     * Asks the user to confirm the permission reset.
     */
    void requestPermissionReset();

    void confirmPermissionReset();

    void clearCaches();
}
