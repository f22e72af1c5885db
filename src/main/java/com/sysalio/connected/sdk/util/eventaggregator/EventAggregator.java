/*
 * Contract for components that are started and stopped and route enum events to listeners.
 */
package com.sysalio.connected.sdk.util.eventaggregator;

public interface EventAggregator<E extends Enum<E>, L extends EventListener<E>> {
    void start();

    void stop();

    @SuppressWarnings("unchecked")
    void register(final L listener, final E... events);

    void remove(final L listener, final E... events);
}
