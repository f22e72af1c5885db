/*
 * Remote SettingsDataSource that reads the whole settings document of one vehicle for the
 * logged-in user and saves each trigger as a single-operation patch. All three save methods go
 * through replace and differ only in the path. Adding a trigger therefore means a new path
 * constant and a one-line method.
 */
package de.torvatec.connected.lib.automate_my_habits.data;

import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.apis.settings.ISettingsApi;
import de.torvatec.connected.lib.apis.settings.model.PatchOperation;
import de.torvatec.connected.lib.apis.settings.model.PatchRequest;
import de.torvatec.connected.lib.apis.settings.model.SeatHeatingTrigger;
import de.torvatec.connected.lib.apis.settings.model.SeatVentilationTrigger;
import de.torvatec.connected.lib.apis.settings.model.Settings2;
import de.torvatec.connected.lib.apis.settings.model.SteeringWheelHeatingTrigger;
import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Settings of the logged-in user through the user-profile settings API. Each save replaces one
 * trigger, addressed by its path in the settings document.
 */
public final class ApiSettingsDataSource implements SettingsDataSource {
    /**
     * Pointer-style paths inside the settings document; the two seat paths name the driver seat
     * only.
     */
    static final String SEAT_HEATING_PATH = "/climatisation/heating/seat/driver";
    static final String STEERING_WHEEL_HEATING_PATH = "/climatisation/heating/steeringWheel";
    static final String SEAT_VENTILATION_PATH = "/climatisation/ventilation/seat/driver";

    private final ISettingsApi settingsApi;
    private final LoginState userProfile;

    public ApiSettingsDataSource(ISettingsApi settingsApi, LoginState userProfile) {
        this.settingsApi = settingsApi;
        this.userProfile = userProfile;
    }

    @Override
    public Single<Settings2> fetchSettings(String vin) {
        // The user id is read from userProfile on every call rather than stored in this object.
        return settingsApi.getSettings(userProfile.getUserId(), vin);
    }

    @Override
    public Completable patchSeatHeatingTrigger(String vin, SeatHeatingTrigger seatHeatingTrigger) {
        return replace(vin, SEAT_HEATING_PATH, seatHeatingTrigger);
    }

    @Override
    public Completable patchSteeringWheelHeatingTrigger(String vin, SteeringWheelHeatingTrigger steeringWheelHeatingTrigger) {
        return replace(vin, STEERING_WHEEL_HEATING_PATH, steeringWheelHeatingTrigger);
    }

    @Override
    public Completable patchSeatVentilationTrigger(String vin, SeatVentilationTrigger seatVentilationTrigger) {
        return replace(vin, SEAT_VENTILATION_PATH, seatVentilationTrigger);
    }

    private Completable replace(String vin, String path, Object value) {
        // The body is a one-element array, e.g. REPLACE at /climatisation/heating/steeringWheel
        // with the given trigger, so each save carries exactly one operation.
        PatchRequest[] body = {new PatchRequest(PatchOperation.REPLACE, path, value)};
        return settingsApi.patchSettings(userProfile.getUserId(), vin, body);
    }
}
