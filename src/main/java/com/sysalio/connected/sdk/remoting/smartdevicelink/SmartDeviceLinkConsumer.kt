/*
 * Immutable id and name pair with value-based equality.
 */
package com.sysalio.connected.sdk.remoting.smartdevicelink

data class SmartDeviceLinkConsumer (val id: String,
                                    val name: String)
