package de.torvatec.connected.lib.dealers

import com.jakewharton.rxrelay2.PublishRelay
import de.torvatec.connected.lib.account.state.LoginState
import de.torvatec.connected.lib.common.extensions.subscribeOnIO
import de.torvatec.connected.lib.common.util.brand.Brand
import de.torvatec.connected.lib.dealers.api.DealersApi
import de.torvatec.connected.lib.dealers.api.ServicePartnerRequest
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository
import io.reactivex.Observable
import io.reactivex.Single
import org.slf4j.LoggerFactory

internal class PreferredDealerServiceImpl(
    private val api: DealersApi,
    private val vehicleListService: VehicleRepository,
    private val userProfile: LoginState,
    private val appVersion: String,
    private val platform: String,
    private val appBrand: Brand
) : PreferredDealerProvider {

    private val logger = LoggerFactory.getLogger("app")
    private val eventsRelay = PublishRelay.create<DealerResult>().toSerialized()

    private val events = eventsRelay.hide().doOnNext { logger.debug("PreferredDealerService event: $it") }

    override fun observeDealerResults(): Observable<DealerResult> {
        return events
    }

    override fun getPreferredDealer(): Single<GetPreferredDealerResult> {
        // Deferred so that the active vehicle and user id are read at subscription time, not when
        // the Single is built.
        return Single.defer {
            val vin = getVehicleId() ?: return@defer Single.just(GetPreferredDealerResult.NoActiveVehicle)

            return@defer api.getServicePartner(userId, vin, appBrand.name.toUpperCase(), platform.toUpperCase(), abbreviateVersion(appVersion))
                .map(PreferredDealerMapper)
                .doOnError { logger.debug("get preferred dealer error", it) }
                .onErrorReturnItem(GetPreferredDealerResult.Error)
        }.doOnSuccess { eventsRelay.accept(it) }.subscribeOnIO()
    }

    override fun updatePreferredDealer(dealerId: String, dealerName: String): Single<UpdatePreferredDealerResult> {
        return Single.defer {
            val vin = getVehicleId() ?: return@defer Single.just(UpdatePreferredDealerResult.NoActiveVehicle)
            val request = ServicePartnerRequest(dealerId, dealerName)

            // The update call carries no body in its result, so completion is mapped to Success
            // with the dealer id that was sent.
            return@defer api.updateServicePartner(userId, vin, request)
                .toSingleDefault<UpdatePreferredDealerResult>(UpdatePreferredDealerResult.Success(dealerId))
                .doOnError { logger.debug("update preferred dealer error", it) }
                .onErrorReturnItem(UpdatePreferredDealerResult.Error)
        }.doOnSuccess { eventsRelay.accept(it) }.subscribeOnIO()
    }

    private fun getVehicleId(): String? = vehicleListService.getActiveVehicle()?.vin

    private val userId: String
        get() = userProfile.userId

    // Keeps at most the first four dot-separated parts of the version
    private fun abbreviateVersion(version: String) =
        version.split(".").take(4).joinToString(".")

}
