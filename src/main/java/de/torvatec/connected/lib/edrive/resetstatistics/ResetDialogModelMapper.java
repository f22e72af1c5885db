/*
 * Turns each vehicle model name from the reset flow into the confirmation dialog model, using one
 * shared stateless instance passed to RxJava map.
 */
package de.torvatec.connected.lib.edrive.resetstatistics;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

final class ResetDialogModelMapper implements Function<String, ResetStatisticsConfirmationDialogModel> {

  public static final ResetDialogModelMapper INSTANCE;

  static {
    ResetDialogModelMapper mapper = new ResetDialogModelMapper();
    INSTANCE = mapper;
  }

  @Override public ResetStatisticsConfirmationDialogModel apply(String model) {
    // Rejects a null name with an exception; ResetStatisticsPresenter.getVehicleModel emits an
    // empty string rather than null.
    Intrinsics.checkParameterIsNotNull(model, "model");
    return new ResetStatisticsConfirmationDialogModel(model);
  }
}
