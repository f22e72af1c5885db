// Replacement for Apache Etch's runtime (not served on Maven Central): written from its callers.
package org.apache.etch.bindings.java.transport;

/** Handed in through the resources ("resource.bandwidth.observer"); its callers call no member. */
public interface OnDataTransportObserver {
}
