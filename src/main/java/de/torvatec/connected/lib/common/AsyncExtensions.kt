package de.torvatec.connected.lib.common

import io.reactivex.Observable

/**
 * Maps the value of each Success with [mapper]; progress and errors pass on unchanged.
 */
fun <T, R> Observable<out Async<T>>.mapSuccess(mapper: (T) -> R): Observable<Async<R>> =
        map { async ->
            when (async) {
                is Async.Success -> Async.Success(mapper(async.value))
                is Async.InProgress -> Async.InProgress<R>()
                is Async.Error -> Async.Error<R>(async.throwable)
            }
        }
