/*
 * Routes gateway SmartDeviceLink callbacks to the services in the services map, which is keyed by
 * service id. Nothing is routed until start registers the internal callback with the notifier.
 * Opening a link asks the owning service's listener and stores the link only on acceptance. Later
 * data, acknowledges and closes are matched to links by link id across all services, while
 * removeService only drops the map entry.
 */
package com.sysalio.connected.sdk.internal.remoting.smartdevicelink

import com.sysalio.connected.sdk.internal.remoting.cegateway.CeGatewayInternal
import com.sysalio.connected.sdk.remoting.smartdevicelink.OpenLinkResult
import com.sysalio.connected.sdk.remoting.smartdevicelink.SmartDeviceLink
import com.sysalio.connected.sdk.remoting.smartdevicelink.SmartDeviceLinkConsumer
import com.sysalio.connected.sdk.util.notifier.CallbackNotifier
import timber.log.Timber

class SmartDeviceLinkServiceManager(
    private val smartDeviceLinkInternalCallbackNotifier: CallbackNotifier<SmartDeviceLinkInternalCallback>,
    val remoteServer: CeGatewayInternal,
    val services: MutableMap<String, SmartDeviceLinkServiceImpl> = mutableMapOf()
) {

    /**
     * For each service, takes the first link with this id that is also an
     * InternalSmartDeviceLinkListener. Links of other types are skipped, and a link id present in
     * two services yields two listeners.
     */
    private fun findLinkListeners(linkId: String): List<InternalSmartDeviceLinkListener> =
        services.values.mapNotNull { service ->
            service.links.firstOrNull { link -> link.getLinkId() == linkId } as? InternalSmartDeviceLinkListener
        }

    /**
     * Returns the first matching link in map iteration order, or null when no service holds the
     * id.
     */
    internal fun findLink(linkId: String): SmartDeviceLink? {
        return services.values.mapNotNull { service ->
            service.links.firstOrNull { link -> link.getLinkId() == linkId } as? SmartDeviceLink
        }.firstOrNull()
    }

    private val smartDeviceLinkInternalCallback = object : SmartDeviceLinkInternalCallback {
        override fun onCloseLink(linkId: String) {
            Timber.v("onCloseLink(linkId=%s)", linkId)

            // filter builds a separate map, so removing links below does not disturb this
            // iteration.
            val servicesWithLink = services.filter { entry ->
                entry.value.links.any { link -> link.getLinkId() == linkId }
            }

            servicesWithLink.entries.forEach { entry: Map.Entry<String, SmartDeviceLinkServiceImpl> ->
                val smartDeviceLinkServiceImpl: SmartDeviceLinkServiceImpl = entry.value
                Timber.v("onCloseLink() in service %s", smartDeviceLinkServiceImpl.serviceId)
                // This cannot be -1, because the service was chosen for holding a link with this
                // id. Only that first link is removed and passed to the listener.
                val linkIndex = smartDeviceLinkServiceImpl.links.indexOfFirst {
                    it.getLinkId() == linkId
                }
                smartDeviceLinkServiceImpl.getListener().onCloseLink(smartDeviceLinkServiceImpl.links.removeAt(linkIndex))
            }
        }

        override fun onOpenLink(
            linkId: String,
            serviceId: String,
            consumerId: String,
            consumerName: String
        ): OpenLinkResult {
            Timber.v(
                "onOpenLink(linkId:%s, serviceId:%s, consumerId:%s, consumerName:%s)",
                linkId, serviceId, consumerId, consumerName
            )

            // This is the reply for an unknown service id, or for a listener that returns null.
            var result = OpenLinkResult.REJECT_INVALID_ARGUMENT

            if (services.containsKey(serviceId)) {
                val smartDeviceLinkServiceImpl = services[serviceId] as SmartDeviceLinkServiceImpl
                val consumer = SmartDeviceLinkConsumer(consumerId, consumerName)
                val smartDeviceLinkImpl =
                    SmartDeviceLinkImpl(
                        linkId,
                        smartDeviceLinkServiceImpl,
                        consumer,
                        remoteServer
                    )
                // Only ACCEPT_LINK stores the link; any other result leaves the service unchanged
                // and is returned to the caller as it is.
                result = smartDeviceLinkServiceImpl.getListener().onOpenLink(
                    smartDeviceLinkImpl,
                    consumer
                ) ?: OpenLinkResult.REJECT_INVALID_ARGUMENT

                if (result == OpenLinkResult.ACCEPT_LINK) {
                    smartDeviceLinkServiceImpl.addLink(smartDeviceLinkImpl)
                }
            } else {
                Timber.w("No service found for id = $serviceId. -> REJECT_INVALID_ARGUMENT")
            }
            return result
        }

        override fun onReceiveData(linkId: String, channel: String, data: ByteArray) {
            Timber.v("onReceiveData(linkId=%s, channel=%s, data=%s)", linkId, channel, data.size)


            // With no matching link, the data is dropped and only the verbose line above is
            // logged.
            findLinkListeners(linkId).forEach { listener ->
                listener.onReceiveData(channel, data)
            }

        }

        override fun onAcknowledge(linkId: String, sequenceID: Int, maySend: Boolean) {
            Timber.v(
                "onAcknowledge(linkId=%s, sequenceID=%s, maySend=%b)",
                linkId,
                sequenceID,
                maySend
            )

            // With no matching link, the acknowledge is ignored.
            findLinkListeners(linkId).forEach { listener ->
                listener.onAcknowledge(sequenceID, maySend)
            }
        }
    }

    /**
     * Links of the removed service get no close callback here and stay in that service's own list.
     */
    internal fun removeService(serviceId: String) {
        Timber.v("removeService(serviceId=%s)", serviceId)

        services.remove(serviceId)

    }

    /**
     * Must be called before any gateway callback can reach this manager, since until then the
     * internal callback is not registered.
     */
    fun start() {
        Timber.v("start()")

        smartDeviceLinkInternalCallbackNotifier.register(smartDeviceLinkInternalCallback)
    }
}
