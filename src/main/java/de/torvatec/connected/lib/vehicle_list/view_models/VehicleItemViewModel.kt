/*
 * Presents a single vehicle card. bindVehicle pushes one vehicle's data into PublishRelays, and
 * the getters expose read-only views of those relays for the card view to subscribe to. Most
 * values pass straight through, but the image stream turns each VIN into an image lookup and the
 * feature stream filters features by their toggle value. PublishRelays replay nothing, so the view
 * must subscribe before bindVehicle is called or that binding's values are lost.
 */
package de.torvatec.connected.lib.vehicle_list.view_models

import android.view.View
import com.jakewharton.rxrelay2.PublishRelay
import de.torvatec.connected.lib.common.extensions.observeOnMain
import de.torvatec.connected.lib.featuretoggle.ToggleRepository
import de.torvatec.connected.lib.vehicle.image.VehicleImageProvider
import de.torvatec.connected.lib.vehicle.info.Vehicle
import de.torvatec.connected.lib.vehicle.info.VehicleState
import io.reactivex.Observable
import java.io.File
import org.slf4j.LoggerFactory

/**
 * Default implementation of [VehicleCardPresenter].
 */
class VehicleItemViewModel(private val featureToggleManager: ToggleRepository,
                           private val vehicleImageService: VehicleImageProvider
) : VehicleCardPresenter {

    private val logger = LoggerFactory.getLogger("app")

    /**
     * Each relay forwards only the values accepted while a subscriber is attached, and bindVehicle
     * is the only code here that feeds them.
     */
    private val vehicleTitleRelay = PublishRelay.create<String>()
    private val vehicleVinRelay= PublishRelay.create<String>()
    private val supportedFeaturesRelay = PublishRelay.create<VehicleState>()
    private val vehicleClickListenerRelay = PublishRelay.create<View.OnClickListener>()
    private val deleteVehicleClickListenerRelay = PublishRelay.create<View.OnClickListener>()
    private val vehicleActiveRelay = PublishRelay.create<Boolean>()
    private val carCloudSupportedRelay = PublishRelay.create<Boolean>()


    private val vehicleClickListener: Observable<View.OnClickListener>
            = vehicleClickListenerRelay.hide()
    private val deleteVehicleClickListener: Observable<View.OnClickListener>
            = deleteVehicleClickListenerRelay.hide()
    private val vehicleActive: Observable<Boolean> = vehicleActiveRelay.hide()
    private val carCloudSupported: Observable<Boolean> = carCloudSupportedRelay.hide()

    private val vehicleTitleStream: Observable<String> = vehicleTitleRelay.hide()

    /**
     * When a newer VIN arrives, switchMap drops the pending image lookup, so a rebound card does
     * not show the previous vehicle's image. Each subscriber runs its own lookup chain.
     */
    private val vehicleImageStream: Observable<File> = vehicleVinRelay.switchMap{ vin ->
        vehicleImageService.getVehicleImage(vin).toObservable().observeOnMain()
    }

    /**
     * A toggled feature is re-emitted for each result of observing its toggle, carrying the
     * original VehicleState. The toggle result itself is discarded, and the filter below reads the
     * state's own value.
     */
    private val supportedFeaturesStream: Observable<VehicleState> = supportedFeaturesRelay.flatMap { vehicleFeature ->
        if(vehicleFeature.value != null) {
            return@flatMap featureToggleManager.observe(vehicleFeature.value)
                    .toObservable()
                    .map { _ ->
                        vehicleFeature
                    }
        } else {
            // A feature with no toggle passes through immediately and always survives the filter.
            return@flatMap Observable.just(vehicleFeature)
        }

    }.filter { vehicleFeature ->
        // Features without a toggle are always shown
        var isFeatureAvailable = true
        if(vehicleFeature.value != null) {
            // A Boolean value is used as it is. A String counts as enabled unless it is empty or
            // the literal {}, so both "" and "{}" hide the feature.
            isFeatureAvailable = when (vehicleFeature.value.value) {
                is Boolean -> vehicleFeature.value.value as Boolean

                is String -> {
                    if ((vehicleFeature.value.value as String).isNotEmpty() && vehicleFeature.value.value != "{}") {
                        true
                    } else {
                        false
                    }
                }

                else -> {
                    // Any other value type hides the feature and is logged only at debug level.
                    logger.debug("Toggle type ${vehicleFeature.value.valueClass.simpleName} is unsupported. " +
                            "The feature $vehicleFeature is not shown")
                    false
                }
            }
        }
        isFeatureAvailable
    }

    override fun isActive(): Observable<Boolean> = vehicleActive

    override fun isCarCloudSupported(): Observable<Boolean> =
        carCloudSupported

    override fun getSelectClickListener(): Observable<View.OnClickListener> =
        vehicleClickListener

    override fun getDeleteClickListener(): Observable<View.OnClickListener> =
        deleteVehicleClickListener

    /**
     * A null click listener is skipped, so subscribers get no listener from that binding.
     */
    override fun bindVehicle(vehicle: Vehicle, isActive: Boolean,
                     selectClickListener: View.OnClickListener?,
                     deleteClickListener: View.OnClickListener?) {

        vehicleTitleRelay.accept(vehicle.model ?: "")


        vehicle.supportedFeatureSet.forEach {
            supportedFeaturesRelay.accept(it)
        }

        if (selectClickListener != null) {
            vehicleClickListenerRelay.accept(selectClickListener)
        }
        if (deleteClickListener != null) {
            deleteVehicleClickListenerRelay.accept(deleteClickListener)
        }

        vehicleActiveRelay.accept(isActive)
        carCloudSupportedRelay.accept(vehicle.isCarCloudSupported)

        // The VIN is pushed last, so the asynchronous image lookup starts only after all the
        // synchronous card data has been emitted.
        vehicleVinRelay.accept(vehicle.vin)

    }

    override fun getVehicleTitle(): Observable<String> = vehicleTitleStream

    override fun getVehicleImage(): Observable<File> = vehicleImageStream

    override fun getSupportedFeatures(): Observable<VehicleState> = supportedFeaturesStream
}
