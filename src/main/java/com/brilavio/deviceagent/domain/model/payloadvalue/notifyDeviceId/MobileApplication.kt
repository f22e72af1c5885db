/*
 * Holds an application's name, version and device agent, each nullable.
 */
package com.brilavio.deviceagent.domain.model.payloadvalue.notifyDeviceId

data class MobileApplication(
  val name: String?,
  val version: String?,
  val deviceAgent: String?)
