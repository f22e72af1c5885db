/*
 * Immutable payload value tying a service and SSD AID to a timestamp and two signature strings.
 */
package com.brilavio.deviceagent.domain.model.payloadvalue

import com.brilavio.deviceagent.domain.model.PayloadValue

data class SSDInfo(val serviceId: String, val ssdAid: String, val timestamp: Long, val signature: String, val syncSignature: String) : PayloadValue()
