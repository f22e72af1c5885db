@file:JvmName("NullChecksKt")

package de.torvatec.connected.lib.common.extensions

/** True when [value] is not null. */
fun isNotNull(value: Any?): Boolean = ObjectUtils.isNotNull(value)
