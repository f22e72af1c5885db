/*
 * Connects the library's smart device link API to the CE gateway. Service announcements and
 * declines go to the gateway as remote calls through EtchCallHelper, and their outcomes are
 * recorded in a SmartDeviceLinkServiceManager that the adapter creates and starts when it is
 * constructed. announceService waits for the gateway's answer, wraps the returned id in a
 * SmartDeviceLinkServiceImpl and stores it in the manager's services map, which getService then
 * reads. declineService asks the gateway first and only afterwards drops the service from the
 * manager. Gateway SDL exceptions reach callers as SmartDeviceLinkServiceException.
 */
package com.sysalio.connected.sdk.internal.remoting.smartdevicelink

import com.sysalio.cegateway.Protocol
import com.sysalio.connected.sdk.internal.connectivity.EtchCallHelper
import com.sysalio.connected.sdk.internal.remoting.BaseAdapter
import com.sysalio.connected.sdk.internal.remoting.cegateway.CeGatewayInternal
import com.sysalio.connected.sdk.remoting.smartdevicelink.ServiceCapabilities
import com.sysalio.connected.sdk.remoting.smartdevicelink.ServiceLevel
import com.sysalio.connected.sdk.remoting.smartdevicelink.SmartDeviceLink
import com.sysalio.connected.sdk.remoting.smartdevicelink.SmartDeviceLinkAdapter
import com.sysalio.connected.sdk.remoting.smartdevicelink.SmartDeviceLinkService
import com.sysalio.connected.sdk.remoting.smartdevicelink.SmartDeviceLinkServiceException
import com.sysalio.connected.sdk.remoting.smartdevicelink.SmartDeviceLinkServiceListener
import com.sysalio.connected.sdk.remoting.smartdevicelink.SmartDeviceServiceExceptionReason
import com.sysalio.connected.sdk.util.notifier.CallbackNotifier
import timber.log.Timber
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException

/**
 * The SmartDeviceLinkAdapter implementation for everything inside this Library.
 */
internal class DefaultSmartDeviceLinkAdapter(
        smartDeviceLinkInternalCallbackNotifier: CallbackNotifier<SmartDeviceLinkInternalCallback>,
        private val remoteServer: CeGatewayInternal)
    : BaseAdapter<CeGatewayInternal>(remoteServer), SmartDeviceLinkAdapter {

    /**
     * This property must stay above the init block, because Kotlin runs property initializers and
     * init blocks in declaration order; if init came first, start() would be called on a null
     * field.
     */
    private val smartDeviceServiceManager: SmartDeviceLinkServiceManager = SmartDeviceLinkServiceManager(smartDeviceLinkInternalCallbackNotifier, remoteServer)

    init {
        Timber.v("Start smartDeviceServiceManager")
        smartDeviceServiceManager.start()
    }


    @Throws(SmartDeviceLinkServiceException::class)
    override fun announceService(serviceCapabilities: ServiceCapabilities, serviceListener: SmartDeviceLinkServiceListener): SmartDeviceLinkService? {
        // The capabilities are mapped to the gateway's service type before the call, and the
        // entitlement's string form is sent along with it.
        val etchService = SmartDeviceServiceMapper.Transform.toEtchService(serviceCapabilities)

        val future = EtchCallHelper.executeEtchCall(Callable {
            remoteServer.SDL_announceService( etchService, serviceCapabilities.entitlement.toString())
        })
        var service: SmartDeviceLinkServiceImpl? = null

        try {
            Timber.v("announceService(entitlement=" + serviceCapabilities.entitlement + ")")
            // Blocks until the gateway call finishes; a failure inside that call surfaces here as
            // an ExecutionException.
            val result = future.get()
            // A null id means the gateway did not accept the announcement, so nothing is
            // registered and the method returns null instead of throwing.
            if (result != null) {
                val serviceId = result
                Timber.v("announceService() - create service with id=" + serviceId)
                service = SmartDeviceLinkServiceImpl(serviceId, serviceCapabilities,  serviceListener)
                // Registering under the id issued by the gateway is what later lets getService and
                // the manager find this service.
                smartDeviceServiceManager.services[serviceId] = service
            } else {
                Timber.e("announceService: We couldn't announce the Service")
            }
        } catch (e: ExecutionException) {
            // Only SDL exceptions are logged here.
            if (e.cause is Protocol.SdlException) {
                 Timber.e("announceService failed with Exception: %s", e.message)
            }

            // Every ExecutionException is rethrown as a service exception; the cast assumes the
            // cause is a Protocol.SdlException, and any other cause makes the cast itself
            // throw.
            throw SmartDeviceLinkServiceException.Companion.transformException(e.cause as Protocol.SdlException)
        }

        return service
    }

    /**
     * Create service capability for service announcement.
     */
    override fun createServiceCapabilities(deviceId: String, deviceName: String, appName: String,
                                  serviceName: String, bandWidth: Long, bufferSize: Long,
                                  capacity: Long, priority: ServiceLevel, severity: ServiceLevel): ServiceCapabilities {

        Timber.v("createServiceCapabilities(deviceId:"+deviceId+", deviceName: "+deviceName+", capacity: "+capacity+")")
        // Only the four string arguments are checked. Any blank one, for example a deviceName made
        // of spaces, throws INADEQUATE_ENTITLEMENT, while the numeric and level arguments pass
        // through unchecked.
        if (deviceId.isBlank() || deviceName.isBlank()
                || appName.isBlank() || serviceName.isBlank()) {
            throw SmartDeviceLinkServiceException(SmartDeviceServiceExceptionReason.INADEQUATE_ENTITLEMENT)
        }
        return ServiceCapabilities(
                deviceId,
                deviceName,
                appName,
                serviceName,
                bandWidth,
                bufferSize,
                capacity,
                priority, severity)
    }

    @Throws(SmartDeviceLinkServiceException::class)
    override fun declineService(smartDeviceLinkService: SmartDeviceLinkService) {
        Timber.v("declineService(smartDeviceLinkService="+ smartDeviceLinkService.serviceId+")")

        EtchCallHelper.executeEtchCall(EtchCallHelper.EtchCall {
            try {
                remoteServer.SDL_declineService(smartDeviceLinkService.serviceId)
            } catch (e: Protocol.SdlException) {
                // The call runs on this thread, so the gateway's exception arrives as it is.
                Timber.e("decline failed with Exception: %s", e.message)
                throw SmartDeviceLinkServiceException.Companion.transformException(e)
            }
        })
        // This runs only after executeEtchCall returns normally, so if the decline throws, the
        // service stays registered with the manager.
        smartDeviceServiceManager.removeService(smartDeviceLinkService.serviceId)
    }

    override fun getService(serviceId: String): SmartDeviceLinkService? {
        // Returns null for an id that was never registered through announceService.
        return smartDeviceServiceManager.services[serviceId]
    }

    override fun getLink(linkId: String): SmartDeviceLink? {
        // The link lookup is handed entirely to the manager.
        return smartDeviceServiceManager.findLink(linkId)
    }
}
