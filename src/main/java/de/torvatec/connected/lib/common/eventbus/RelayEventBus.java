/*
 * Sends every posted event through a serialized publish relay to its current subscribers. Before
 * each event is relayed, it is recorded with a timestamp and a captured stack trace in a debug
 * protocol that holds at most 500 entries.
 */
package de.torvatec.connected.lib.common.eventbus;

import com.jakewharton.rxrelay.PublishRelay;
import com.jakewharton.rxrelay.SerializedRelay;

import de.torvatec.connected.lib.common.eventbus.debug.BoundedList;
import de.torvatec.connected.lib.common.eventbus.debug.DebugEntry;
import de.torvatec.connected.lib.common.eventbus.debug.ProtocolTrace;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;

/**
 * Generic event bus implementation using a relay. Should be parametrized by a root event
 * marker interface.
 */
public class RelayEventBus<T> implements EventBus<T>
{
    private final Logger LOGGER = LoggerFactory.getLogger("console");

    private final int MAX_PROTOCOL_SIZE = 500;

    /**
     * The serialized wrapper lets post be called from several threads without breaking the order
     * in which subscribers see events.
     */
    private final SerializedRelay<T,T> relay;

    /**
     * Created lazily on the first post; it stays null until then.
     */
    private List<DebugEntry> debugProtocol;

    public RelayEventBus() {
        relay = PublishRelay.<T>create().toSerialized();
    }

    @Override
    public void post(T event) {
        // Recording comes before relaying, so the protocol holds the entry even if a subscriber
        // throws during delivery.
        manageProtocol(System.currentTimeMillis(), event, new ProtocolTrace());
        // A publish relay does not replay, so subscribers that join after this call never see this
        // event.
        relay.call(event);
    }

    public Observable<T> observeAllEvents() {
        return relay;
    }


    public Observable<T> observeAllNonNullEvents() {
        // Null events that were posted are dropped here but still reach observeAllEvents
        // subscribers.
        return relay.filter(NonNullFilter.INSTANCE);
    }


    @Override
    public <S extends T> Observable<S> observeEvents(Class<S> eventClass) {
        Intrinsics.checkParameterIsNotNull(eventClass, "eventClass");
        // ofType passes only events that are instances of eventClass, subclasses included, and
        // casts them to S.
        return relay.ofType(eventClass);
    }

    private void manageProtocol(long timestamp, T event, ProtocolTrace trace) {
        LOGGER.trace("Bus event at #: " + timestamp);
        if (debugProtocol == null) {
            BoundedList protocol = new BoundedList();
            protocol.setCapacity(MAX_PROTOCOL_SIZE);
            // The synchronized wrapper guards individual add calls; once 500 entries are stored,
            // each new entry evicts the oldest one.
            debugProtocol = Collections.synchronizedList((List<DebugEntry>)protocol);
        }
        if (debugProtocol != null) {
            debugProtocol.add(new DebugEntry(timestamp, event, trace));
        }
    }
}
