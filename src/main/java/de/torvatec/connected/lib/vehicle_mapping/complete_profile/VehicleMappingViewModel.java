/*
 * Contract between the confirm-code screen and its logic: the view pushes the entered code and the
 * confirm and resend clicks into writable relays, and observes vehicle name, short VIN, role, code
 * validity, loading states, completion signals, navigation and errors. getErrorMessage holds the
 * text for the latest failed request, and dispose ends all work.
 */
package de.torvatec.connected.lib.vehicle_mapping.complete_profile;

import de.torvatec.connected.lib.actions.VehicleMappingState;
import de.torvatec.connected.lib.common.widgets.loading.LoadingState;
import de.torvatec.connected.lib.vehicle_mapping.model.UserRole;

import java.io.File;

import rx.Observable;

public interface VehicleMappingViewModel {

    com.jakewharton.rxrelay.BehaviorRelay<String> getVehicleName();

    com.jakewharton.rxrelay.BehaviorRelay<String> getVin();

    com.jakewharton.rxrelay.BehaviorRelay<UserRole> getVehicleType();

    com.jakewharton.rxrelay.BehaviorRelay<String> getConfirmCode();

    com.jakewharton.rxrelay.BehaviorRelay<Boolean> getConfirmCodeValid();

    com.jakewharton.rxrelay.PublishRelay<Void> getConfirmClicks();

    com.jakewharton.rxrelay.PublishRelay<Void> getResendClicks();

    Observable<LoadingState> getLoadingState();

    Observable<LoadingState> getConfirmLoadingState();

    Observable<LoadingState> getResendLoadingState();

    com.jakewharton.rxrelay.PublishRelay<Void> getConfirmInvalid();

    com.jakewharton.rxrelay.BehaviorRelay<VehicleMappingState> getNavigation();

    String getErrorMessage();

    com.jakewharton.rxrelay.BehaviorRelay<Throwable> getError();

    com.jakewharton.rxrelay.PublishRelay<Void> getConfirmCompleted();

    com.jakewharton.rxrelay.PublishRelay<Void> getResendCompleted();

    Observable<File> getVehicleImage();

    /**
     * The image is not returned here; it arrives later through getVehicleImage.
     */
    void loadVehicleImage();

    void onResendCodeFromExpiredDialog();

    void onContinueClicked();

    void dispose();
}
