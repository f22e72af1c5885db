/*
 * Holds one registered service: its id, capabilities, listener and the links accepted for it. The
 * manager adds and removes links here and uses the listener to forward link events.
 */
package com.sysalio.connected.sdk.internal.remoting.smartdevicelink

import com.sysalio.connected.sdk.remoting.smartdevicelink.ServiceCapabilities
import com.sysalio.connected.sdk.remoting.smartdevicelink.SmartDeviceLink
import com.sysalio.connected.sdk.remoting.smartdevicelink.SmartDeviceLinkService
import com.sysalio.connected.sdk.remoting.smartdevicelink.SmartDeviceLinkServiceListener
import timber.log.Timber
import java.util.NoSuchElementException

/**
 * As a data class, equals and hashCode include the mutable links list, so they change as links
 * come and go.
 */
data class SmartDeviceLinkServiceImpl(
    val id: String,
    val serviceCapabilities: ServiceCapabilities,
    val listener: SmartDeviceLinkServiceListener,
    val links: MutableList<SmartDeviceLinkImpl> = mutableListOf()
) : SmartDeviceLinkService {

    private var active = true


    /**
     * The cast means only SmartDeviceLinkImpl instances can be added; any other type throws
     * ClassCastException.
     */
    fun addLink(link: SmartDeviceLink) {
        links.add(link as SmartDeviceLinkImpl)
    }

    /**
     * Removes only the first link with this id; an unknown id is logged as a warning and leaves
     * the list unchanged.
     */
    fun removeLink(linkId: String) {
        try {
            val link = links.first {
                it.id == linkId
            }
            links.remove(link)
        } catch (nSEE: NoSuchElementException) {
            Timber.w(nSEE)
        }
    }

    override fun isActive(): Boolean = active

    override fun getSmartServiceCapabilities(): ServiceCapabilities = serviceCapabilities

    override fun getServiceId(): String = id

    /**
     * Returns the live list, not a copy, so callers see later additions and removals.
     */
    override fun getAllLinks(): List<SmartDeviceLink> = links

    internal fun getListener(): SmartDeviceLinkServiceListener = listener
}
