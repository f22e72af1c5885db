package de.torvatec.connected.lib.vehicle.consumption.api

import com.torvatec.remote.RemoteCommunicationService
import de.torvatec.connected.lib.common.extensions.subscribeOnIO
import de.torvatec.connected.lib.vehicle.statistics.VehicleStatistics
import io.reactivex.Single

class RemoteStatisticsRepository(private val bmwRemote: RemoteCommunicationService) : ConsumptionRepository {
  /**
   * The network trip is mapped to the domain model only after the request has been moved onto the
   * IO scheduler.
   */
  override fun fetchCombinedConsumption(vin: String): Single<VehicleStatistics.LastTrip> =
      bmwRemote.getLastTripStatistics(vin).subscribeOnIO().map { networkLastTrip -> networkLastTrip.toVehicleStatisticsLastTrip() }

  override fun fetchElectricConsumption(vin: String): Single<VehicleStatistics.Overall> =
      bmwRemote.getOverallStatistics(vin).subscribeOnIO().map { networkOverall -> networkOverall.toVehicleStatisticsOverall() }

  /**
   * A completed reset maps to Unavailable and any error maps to Error, so this Single never fails;
   * the work is subscribed on the IO scheduler.
   */
  override fun fetchConsumptionResult(vin: String): Single<ResetStatisticsResult> = bmwRemote.resetStatistics(
      vin)
      .toSingleDefault<ResetStatisticsResult>(ResetStatisticsResult.Unavailable)
      .onErrorReturnItem(ResetStatisticsResult.Error)
      .subscribeOnIO()
}
