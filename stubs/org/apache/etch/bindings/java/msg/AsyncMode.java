// Replacement for Apache Etch's runtime (not served on Maven Central): written from its callers.
package org.apache.etch.bindings.java.msg;

/** How the receiving stub runs a message: on the reader thread, queued, or on a free thread. */
public enum AsyncMode {
    NONE, QUEUED, FREE
}
