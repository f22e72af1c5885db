// Replacement for Apache Etch's runtime (not served on Maven Central): written from its callers.
package org.apache.etch.bindings.java.msg;

/** Which side a message type travels to. */
public enum Direction {
    SERVER, CLIENT, BOTH
}
