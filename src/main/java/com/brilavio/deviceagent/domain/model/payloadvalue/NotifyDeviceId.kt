/*
 * Payload value carrying device details, mobile application details and a list of secure elements.
 * The secondary constructor builds all three from settings, resolver and context objects.
 */
package com.brilavio.deviceagent.domain.model.payloadvalue

import com.brilavio.deviceagent.SecureElement
import com.brilavio.deviceagent.domain.model.PayloadValue
import com.brilavio.deviceagent.domain.model.payloadvalue.notifyDeviceId.Device
import com.brilavio.deviceagent.domain.model.payloadvalue.notifyDeviceId.MobileApplication
import unnamed.AgentSettings
import unnamed.ExecutionContext
import unnamed.ReaderIdResolver

data class NotifyDeviceId(val device: Device,
                          val mobileApplication: MobileApplication,
                          val secureElements: List<SecureElement>) : PayloadValue() {

    /**
     * Secure elements are read directly from the settings object. The device comes from getDevice.
     * The application comes from getMobileApplication, which also takes the execution context.
     */
    constructor(deviceInfoProvider: AgentSettings, appInfoProvider: ReaderIdResolver, daConfig: ExecutionContext) : this(
            device = getDevice(deviceInfoProvider),
            mobileApplication = getMobileApplication(appInfoProvider, daConfig),
            secureElements = deviceInfoProvider.secureElements
    )
}
