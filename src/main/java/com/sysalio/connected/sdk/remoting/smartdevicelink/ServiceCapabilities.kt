/*
 * Immutable description of a service offered for a device, which derives an Entitlement from part
 * of its fields when constructed.
 */
package com.sysalio.connected.sdk.remoting.smartdevicelink

import com.sysalio.connected.sdk.internal.remoting.smartdevicelink.Entitlement

data class ServiceCapabilities(val deviceId: String,
                               val deviceName: String,
                               val appName: String,
                               val serviceName: String,
                               val bandWidth: Long,
                               val bufferSize: Long,
                               val capacity: Long,
                               val priority: ServiceLevel,
                               val severity: ServiceLevel) {
    /**
     * Built once per instance from the app and service names, bandwidth, buffer size, and the
     * ordinals of priority and severity. Reordering ServiceLevel constants changes the numbers
     * passed. The device fields and capacity are not used. Because it is declared in the body, it
     * takes no part in equals or hashCode.
     */
    val entitlement = Entitlement(appName, serviceName, bandWidth, bufferSize, priority.ordinal, severity.ordinal)
}
