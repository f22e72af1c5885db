/*
 * Maps every Unit signal, such as a click, to the same fixed value.
 */
package de.torvatec.connected.lib.poi

import io.reactivex.functions.Function

internal class ConstantValueMapper<T>(private val value: T) : Function<Unit, T> {
    override fun apply(it: Unit): T = constantValue(it)

    fun constantValue(it: Unit): T = value
}
