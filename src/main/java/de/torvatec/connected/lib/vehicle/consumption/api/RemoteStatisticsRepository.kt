package de.torvatec.connected.lib.vehicle.consumption.api

import com.torvatec.remote.RemoteCommunicationService
import de.torvatec.connected.lib.common.extensions.subscribeOnIO
import de.torvatec.connected.lib.vehicle.format.VehicleStatistics2
import io.reactivex.Single

class RemoteStatisticsRepository(private val bmwRemote: RemoteCommunicationService) : ConsumptionRepository {
  /**
   * The network trip is mapped to the domain model only after the request has been moved onto the
   * IO scheduler.
   */
  override fun fetchCombinedConsumption(vin: String): Single<VehicleStatistics2.LastTrip> =
      bmwRemote.getLastTripStatistics(vin).subscribeOnIO().map { networkLastTrip -> ConsumptionMapperKt.toLastTrip(networkLastTrip) }

  override fun fetchElectricConsumption(vin: String): Single<VehicleStatistics2.Overall> =
      bmwRemote.getOverallStatistics(vin).subscribeOnIO().map { networkOverall -> ConsumptionMapperKt.toOverall(networkOverall) }

  /**
   * A completed reset maps to Unavailable and any error maps to Available, so this Single never fails;
   * the work is subscribed on the IO scheduler.
   */
  override fun fetchConsumptionResult(vin: String): Single<ConsumptionResult> = bmwRemote.resetStatistics(
      vin)
      .toSingleDefault<ConsumptionResult>(ConsumptionResult.Unavailable.INSTANCE)
      .onErrorReturnItem(ConsumptionResult.Available.INSTANCE)
      .subscribeOnIO()
}
