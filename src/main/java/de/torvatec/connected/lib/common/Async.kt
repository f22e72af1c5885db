/*
 * Sealed with a covariant T, so a when over it needs only three branches, and an Async<Int> fits
 * where an Async<Number> is expected.
 */
package de.torvatec.connected.lib.common

/**
 * The state of a value that is loaded: still in progress, failed, or there.
 */
sealed class Async<out T> {

    class InProgress<out T> : Async<T>()

    class Error<out T> @JvmOverloads constructor(val throwable: Throwable? = null) : Async<T>()

    data class Success<out T>(val value: T) : Async<T>()
}
