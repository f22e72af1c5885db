/*
 * Backs the eDrive settings screen for the vehicle that VehicleRepository reports as active, and
 * reads that vehicle again on every call. The community-data and immediate-charging flags come
 * from the vehicle and from EdriveSettingsStorage, with fixed defaults when there is no vehicle or
 * VIN. The reset flow runs through two relays. onResetStatisticsClicked feeds resetClicks, which
 * observeResetStatisticsDialog turns into a dialog model. onResetStatisticsConfirmed feeds
 * resetConfirmations, which observeResetStatisticsResult turns into a consumption fetch. The
 * relays keep no past events, so a view must subscribe before the user can tap or those taps are
 * dropped. User actions are also reported to Analytics.
 */
package de.torvatec.connected.lib.edrive.resetstatistics;

import com.torvatec.remote.remoteCommunication.vehicle.VehicleData;
import com.jakewharton.rxrelay2.PublishRelay;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;
import de.torvatec.connected.lib.analytics.common.ParamKey;
import de.torvatec.connected.lib.common.extensions.RxUtilsKt;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.edrive.settings.EdriveSettingsStorage;
import de.torvatec.connected.lib.vehicle.consumption.api.ConsumptionRepository;
import de.torvatec.connected.lib.vehicle.consumption.api.ConsumptionResult;
import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Observable;
import io.reactivex.Single;

public final class ResetStatisticsPresenter implements ResetStatisticsContract {

  private final EdriveSettingsStorage storage;
  private final VehicleRepository vehicleListService;
  private final ConsumptionRepository vehicleStatisticsService;
  private final Analytics analyticsSender;
  /**
   * Created once per presenter; both observe methods build their chains on these same relays, so
   * every subscription shares one event source.
   */
  private final PublishRelay<Unit> resetClicks;
  private final PublishRelay<Unit> resetConfirmations;

  public ResetStatisticsPresenter(EdriveSettingsStorage storage,
      VehicleRepository vehicleListService, ConsumptionRepository vehicleStatisticsService,
      Analytics analyticsSender) {
    this.storage = storage;
    this.vehicleListService = vehicleListService;
    this.vehicleStatisticsService = vehicleStatisticsService;
    this.analyticsSender = analyticsSender;
    this.resetClicks = PublishRelay.create();
    this.resetConfirmations = PublishRelay.create();
  }

  @Override public Single<Boolean> isCommunityDataEnabled() {
    Vehicle vehicle = getActiveVehicle();
    Single<Boolean> isEnabled;

    // With no active vehicle or no VIN, community data is reported as enabled.
    if (vehicle != null) {
      String vinNumber = vehicle.getVin();
      if (vinNumber != null) {
        isEnabled = RxUtilsKt.observeOnMain(storage.observeCommunityDataEnabled(vinNumber));
        if (isEnabled != null) {
          return isEnabled;
        }
      }
    }

    isEnabled = Single.just(true);
    Intrinsics.checkExpressionValueIsNotNull(isEnabled, "Single.just(true)");

    return isEnabled;
  }

  @Override public Single<String> getVehicleModel() {
    // fromCallable defers the lookup until subscription, so each click reads the vehicle that is
    // active at that moment; a missing vehicle or model gives an empty string, never null.
    Single<String> c2 = Single.fromCallable(
        () -> {
          Vehicle activeVehicle = this.getActiveVehicle();
          if (activeVehicle != null) {
            String ample = activeVehicle.getModel();
            if (ample != null) {
              return ample;
            }
          }
          return "";
        });
    Intrinsics.checkExpressionValueIsNotNull(c2, "Single.fromCallable { activeVehicle?.model ?: \"\" }");
    return c2;
  }

  @Override public Observable<ResetStatisticsConfirmationDialogModel> observeResetStatisticsDialog() {
    Observable<ResetStatisticsConfirmationDialogModel> apply =
        resetClicks
            .flatMapSingle((i) -> {
                  Intrinsics.checkParameterIsNotNull(i, "it");
                  return getVehicleModel();
                }
            )
            .map(ResetDialogModelMapper.INSTANCE);
    Intrinsics.checkExpressionValueIsNotNull(apply, "resetStatisticsClickRela\u2026ationDialogModel(model) }");
    return apply;
  }

  @Override public Observable<ConsumptionResult> observeResetStatisticsResult() {
    Observable<ConsumptionResult> apply =
        resetConfirmations
            .flatMapSingle((i) -> {
                  Intrinsics.checkParameterIsNotNull(i, "it");
                  Vehicle activeVehicle = this.getActiveVehicle();
                  Single<ConsumptionResult> result;

                  if (activeVehicle != null) {
                    String vinNumber = activeVehicle.getVin();
                    if (vinNumber != null) {
                      result = RxUtilsKt.observeOnMain(this.vehicleStatisticsService.fetchConsumptionResult(
                          vinNumber));
                      if (result != null) {
                        return result;
                      }
                    }
                  }
                  // With no active vehicle or VIN, this emits ConsumptionResult.Available and
                  // never contacts the repository.
                  result = Single.just(ConsumptionResult.Available.INSTANCE);
                  Intrinsics.checkExpressionValueIsNotNull(result, "Single.just(ResetStatisticsResult.Error)");
                  return result;
                }
            );
    Intrinsics.checkExpressionValueIsNotNull(apply, "resetStatisticsDialogCon\u2026csResult.Error)\n        }");
    return apply;
  }

  @Override public Single<Boolean> isImmediateCharging() {
    Vehicle vehicle = getActiveVehicle();

    if (vehicle != null) {
      VehicleData.LscType lscType = vehicle.getLscType();
      // True only for I_LSC_IMM; any other type, null included, gives false.
      boolean isImmediate = (lscType == VehicleData.LscType.I_LSC_IMM);

      return Single.just(isImmediate);
    } else {
      Single<Boolean> a3 = Single.just(false);
      Intrinsics.checkExpressionValueIsNotNull(a3, "Single.just(false)");
      return a3;
    }
  }

  @Override public void setCommunityDataEnabled(boolean isEnabled) {
    Vehicle vehicle = getActiveVehicle();

    // The setting is saved only when a VIN exists, but the toggle is tracked either way, with
    // status on or off.
    if (vehicle != null) {
      String vinNumber = vehicle.getVin();
      if (vinNumber != null) {
        storage.saveCommunityDataEnabled(vinNumber, isEnabled);
      }
    }

    analyticsSender.track(AnalyticsEvent.EDRIVE_SETTINGS_COMMUNITY_DATA_TOGGLED,
        new Pair<>(ParamKey.STATUS, toStatusString(isEnabled)));
  }

  @Override public void onResetStatisticsClicked() {
    // The relay passes the tap straight to current subscribers; if nobody is subscribed, the tap
    // is dropped.
    resetClicks.accept(Unit.INSTANCE);
    analyticsSender.track(AnalyticsEvent.EDRIVE_SETTINGS_RESET_STATISTICS_CLICKED);
  }

  @Override public void onResetStatisticsConfirmed() {
    // Every current subscriber of observeResetStatisticsResult runs its own fetch for this
    // confirmation.
    resetConfirmations.accept(Unit.INSTANCE);
    analyticsSender.track(AnalyticsEvent.EDRIVE_SETTINGS_RESET_STATISTICS_POP_UP_CONFIRMED);
  }

  private Vehicle getActiveVehicle() {
    return vehicleListService.getActiveVehicle();
  }

  private String toStatusString(boolean isEnabled) {
    // Status value sent with the community-data analytics event.
    return isEnabled ? "on" : "off";
  }
}
