/*
 * Contract for the vehicle-mapping screen's view model. Views push user events into the returned
 * PublishRelays, read state from the Observables and BehaviorRelays, and call the setters and
 * market-change callbacks as commands. Being Initializable, it keeps the wiring done in init apart
 * from these accessors.
 */
package de.torvatec.connected.lib.vehicle_mapping.complete_profile;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.jakewharton.rxrelay.PublishRelay;

import de.torvatec.connected.lib.actions.VehicleMappingState;
import de.torvatec.connected.lib.common.lifecycle.Initializable;
import de.torvatec.connected.lib.common.widgets.loading.LoadingState;

import java.io.File;

import rx.Observable;

public interface VehicleMappingViewModel2 extends Initializable {

    /**
     * Downloads the image of the vehicle.
     */
    void loadVehicleImage();

    void setCountry(String countryName);

    void setLanguage(String languageName);

    void onMarketChangeAccepted();

    void onMarketChangeCancelled();

    /**
     * Emits when continuing needs the user to confirm a market change. The answer comes back
     * through onMarketChangeAccepted or onMarketChangeCancelled.
     */
    Observable<Void> getRetrySignal();

    Observable<Boolean> isContinueEnabled();

    Observable<Boolean> isPrimaryDriverEnabled();

    Observable<Boolean> isSecondaryDriverEnabled();

    Observable<Boolean> isLanguageChoiceVisible();

    /**
     * These BehaviorRelays are returned directly, so callers get the current value on subscribe
     * and can also push new values.
     */
    BehaviorRelay<Boolean> isOwnerSectionVisible();

    BehaviorRelay<Boolean> isPrimaryRoleVisible();

    BehaviorRelay<Boolean> isSecondaryRoleVisible();

    BehaviorRelay<Boolean> isVehicleRoleVisible();

    BehaviorRelay<Boolean> isPrimaryDriverChecked();

    BehaviorRelay<Boolean> isSecondaryDriverChecked();

    PublishRelay<Void> getContinueClicks();

    PublishRelay<Integer> getRoleSelections();

    PublishRelay<Boolean> getPrimaryDriverChecks();

    PublishRelay<Boolean> getSecondaryDriverChecks();

    Observable<String[]> getCountryNames();

    Observable<String[]> getLanguageNames();

    Observable<String> getChosenCountryName();

    Observable<String> getChosenLanguageName();

    PublishRelay<Void> getRoleInfoClicks();

    PublishRelay<Void> getRoleInfoRequests();

    BehaviorRelay<String> getVehicleModelField();

    BehaviorRelay<String> getShortVinField();

    Observable<VehicleMappingState> getNavigationTarget();

    Observable<LoadingState> getScreenState();

    /**
     * A plain value rather than a stream; read it when getScreenState reports an error with a
     * message.
     */
    String getErrorMessage();

    BehaviorRelay<File> getVehicleImage();
}
