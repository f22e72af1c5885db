/*
 * Holds one bus post: when it happened, what was posted and where.
 */
package de.torvatec.connected.lib.common.eventbus.debug;

public class DebugEntry
{
    public long timestamp;

    public ProtocolTrace trace;

    public Object event;

    /**
     * The event is kept as Object, so one entry type can hold any bus event type.
     */
    public DebugEntry(long timestamp, Object event, ProtocolTrace trace) {
        this.timestamp = timestamp;
        this.trace = trace;
        this.event = event;
    }
}
