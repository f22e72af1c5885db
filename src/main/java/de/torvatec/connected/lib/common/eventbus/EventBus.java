/*
 * Publishes events of a root type T and lets callers subscribe to the subtype they care about.
 */
package de.torvatec.connected.lib.common.eventbus;

import rx.Observable;

public interface EventBus<T>
{
    void post(T event);
    <S extends T> Observable<S> observeEvents(Class<S> event);
}
