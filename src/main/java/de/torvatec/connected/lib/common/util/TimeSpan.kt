/*
 * Pairs a time amount with its TimeUnit.
 */
package de.torvatec.connected.lib.common.util

import java.util.Locale
import java.util.concurrent.TimeUnit

data class TimeSpan(
    val amount: Long,
    val unit: TimeUnit
) {
    /**
     * Five SECONDS prints as "5 seconds"; the fixed English locale keeps the lowercasing the same
     * on every device.
     */
    override fun toString(): String = "$amount ${unit.toString().lowercase(Locale.ENGLISH)}"
}
