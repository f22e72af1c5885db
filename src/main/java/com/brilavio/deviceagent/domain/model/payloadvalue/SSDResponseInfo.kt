/*
 * Immutable payload value reporting a status and error description for an AID, tied to a
 * correlation id.
 */
package com.brilavio.deviceagent.domain.model.payloadvalue

import com.brilavio.deviceagent.domain.model.PayloadValue

data class SSDResponseInfo(val correlationId: String, val aid: String, val status: String, val errorDescription: String) : PayloadValue()
