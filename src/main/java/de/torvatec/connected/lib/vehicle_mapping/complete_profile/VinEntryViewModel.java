/*
 * Contract of the VIN entry screen: the view pushes VIN models and verify clicks into the two
 * writable subjects, and observes verify enablement, loading states and navigation. It reads the
 * error message after an error state, and dispose stops the processing.
 */
package de.torvatec.connected.lib.vehicle_mapping.complete_profile;

import de.torvatec.connected.lib.actions.VehicleMappingState;
import de.torvatec.connected.lib.common.widgets.loading.LoadingState;
import de.torvatec.connected.lib.vehicle_mapping.model.VinModel;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * Defines the view model of the vin entry.
 */
public interface VinEntryViewModel {
    BehaviorSubject<Boolean> getVerifyEnabled();

    BehaviorSubject<VinModel> getVinInfo();

    rx.subjects.BehaviorSubject<Void> getVerifyClicks();

    Observable<LoadingState> getLoadingState();

    Observable<VehicleMappingState> getNavigation();

    String getVinErrorMessage();

    void dispose();
}
