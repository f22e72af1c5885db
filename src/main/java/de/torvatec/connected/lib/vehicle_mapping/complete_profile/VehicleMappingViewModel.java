package de.torvatec.connected.lib.vehicle_mapping.complete_profile;

import de.torvatec.connected.lib.actions.VehicleMappingState;
import de.torvatec.connected.lib.common.widgets.loading.LoadingState;
import de.torvatec.connected.lib.vehicle_mapping.model.UserRole;

import java.io.File;

import rx.Observable;

/**
 * View contract for the confirm-code step. The relays carry both input and state, and dispose()
 * must be called to end the work in progress.
 */
public interface VehicleMappingViewModel {

    com.d.b.a_2<String> getVehicleName();

    com.d.b.a_2<String> getVin();

    com.d.b.a_2<UserRole> getVehicleType();

    com.d.b.a_2<String> getConfirmCode();

    com.d.b.a_2<Boolean> getConfirmCodeValid();

    com.d.b.c_2<Void> getConfirmClicks();

    com.d.b.c_2<Void> getResendClicks();

    Observable<LoadingState> getLoadingState();

    Observable<LoadingState> getConfirmLoadingState();

    Observable<LoadingState> getResendLoadingState();

    com.d.b.c_2<Void> getConfirmInvalid();

    com.d.b.a_2<VehicleMappingState> getNavigation();

    /**
     * The message is a plain field, so it must be read after an error-and-message loading state
     * has been emitted.
     */
    String getErrorMessage();

    com.d.b.a_2<Throwable> getError();

    com.d.b.c_2<Void> getConfirmCompleted();

    com.d.b.c_2<Void> getResendCompleted();

    Observable<File> getVehicleImage();

    void loadVehicleImage();

    void onResendCodeFromExpiredDialog();

    void onContinueClicked();

    void dispose();
}
