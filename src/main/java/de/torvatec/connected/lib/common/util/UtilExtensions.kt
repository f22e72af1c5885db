@file:JvmName("UtilExtensionsKt")

package de.torvatec.connected.lib.common.util

/** The identifier shortened for display, as [VehicleTextUtils.shortenIdentifier] does it. */
fun String.shortenIdentifier(): String = VehicleTextUtils.shortenIdentifier(this)
