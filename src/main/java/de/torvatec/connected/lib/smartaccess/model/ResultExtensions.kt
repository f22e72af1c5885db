package de.torvatec.connected.lib.smartaccess.model

import io.reactivex.Observable
import io.reactivex.functions.Consumer

/**
 * Kotlin entry to [SmartAccessWrapperKt.unwrapAndHandleErrors]: unwraps each item and hands errors to [consumer].
 */
fun <T> Observable<Result<T>>.unwrapAndHandleErrors(consumer: Consumer<Throwable>): Observable<T> =
        SmartAccessWrapperKt.unwrapAndHandleErrors(this, consumer)

/** The same, called with the stream as first argument. */
@JvmName("unwrapAndHandleErrorsOf")
fun <T> unwrapAndHandleErrors(source: Observable<Result<T>>, consumer: Consumer<Throwable>): Observable<T> =
        SmartAccessWrapperKt.unwrapAndHandleErrors(source, consumer)
