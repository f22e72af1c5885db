/*
 * Contract for building service capabilities, announcing or declining a service, and looking up
 * links and services by device id. announceService takes a ServiceCapabilities value, such as one
 * from createServiceCapabilities.
 */
package com.sysalio.connected.sdk.remoting.smartdevicelink

import com.sysalio.connected.sdk.remoting.Adapter

interface SmartDeviceLinkAdapter: Adapter {

    /**
     * Callers passing only the four names get bandwidth 200000000, buffer size 100, capacity 234,
     * LOWER priority and MAXIMUM severity. Overriding implementations inherit these defaults and
     * cannot redeclare them.
     */
    @Throws(SmartDeviceLinkServiceException::class)
    fun createServiceCapabilities(deviceId: String,
                                  deviceName: String,
                                  appName: String,
                                  serviceName: String,
                                  bandWidth: Long = 200000000,
                                  bufferSize: Long = 100,
                                  capacity: Long = 234,
                                  priority: ServiceLevel = ServiceLevel.LOWER,
                                  severity: ServiceLevel = ServiceLevel.MAXIMUM): ServiceCapabilities

    /**
     * The nullable return means an announcement may produce no service object, so callers must
     * check before use.
     */
    @Throws(SmartDeviceLinkServiceException::class)
    fun announceService(capabilities: ServiceCapabilities, listener: SmartDeviceLinkServiceListener): SmartDeviceLinkService?

    @Throws(SmartDeviceLinkServiceException::class)
    fun declineService(smartDeviceLinkService: SmartDeviceLinkService)

    /**
     * Both lookups are nullable, so callers must handle a device id with no link or service.
     */
    fun getLink(deviceId: String): SmartDeviceLink?

    fun getService(deviceId: String): SmartDeviceLinkService?
}
