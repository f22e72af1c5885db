package de.torvatec.connected.lib.edrive.resetstatistics;

import de.torvatec.connected.lib.vehicle.consumption.api.ConsumptionResult;

import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * Contract between the reset statistics screen and its presenter. Methods are grouped as queries,
 * streams and user-event callbacks.
 */
public interface ResetStatisticsContract {

  /**
   * Emits whether the active vehicle has community data enabled.
   */
  Single<Boolean> isCommunityDataEnabled();

  /**
   * Store the given community data setting.
   */
  void setCommunityDataEnabled(boolean isEnabled);

  /**
   * Emits the name of the current vehicle model.
   */
  Single<String> getVehicleModel();

  /**
   * Emits a value when the reset statistic dialog should be displayed to the user.
   */
  Observable<ResetStatisticsConfirmationDialogModel> observeResetStatisticsDialog();

  /**
   * Observe the result of resetting the current vehicle's statistics.
   */
  Observable<ConsumptionResult> observeResetStatisticsResult();

  /**
   * Emits whether the active vehicle's LSC type is immediate charging; false without an active vehicle.
   */
  Single<Boolean> isImmediateCharging();

  /**
   * Call when the reset statistics button has been tapped by the user.
   */
  void onResetStatisticsClicked();

  /**
   * Call when the reset statistics has been confirmed by the user.
   */
  void onResetStatisticsConfirmed();
}
