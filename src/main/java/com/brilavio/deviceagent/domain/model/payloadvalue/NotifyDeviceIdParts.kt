package com.brilavio.deviceagent.domain.model.payloadvalue

import android.os.Build
import com.brilavio.deviceagent.domain.model.payloadvalue.notifyDeviceId.Device
import com.brilavio.deviceagent.domain.model.payloadvalue.notifyDeviceId.MobileApplication
import unnamed.AgentSettings
import unnamed.ExecutionContext
import unnamed.ReaderIdResolver

/** The device part of NotifyDeviceId: model and OS version from the device information. */
fun getDevice(deviceInfoProvider: AgentSettings): Device = Device.newBuilder()
    .withBrand(Build.BRAND)
    .withModel(deviceInfoProvider.deviceModel)
    .withOS("Android")
    .withOSVersion(deviceInfoProvider.osVersion)
    .withBuildNumber(Build.DISPLAY)
    .build()

/** The application part of NotifyDeviceId: name and version set by the app, and the agent's version. */
fun getMobileApplication(appInfoProvider: ReaderIdResolver, daConfig: ExecutionContext) = MobileApplication(
    appInfoProvider.resolveReaderId(daConfig),
    appInfoProvider.resolveReaderName(daConfig),
    appInfoProvider.defaultReaderId
)
