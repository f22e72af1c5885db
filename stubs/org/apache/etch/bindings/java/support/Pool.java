// Replacement for Apache Etch's runtime (not served on Maven Central): written from its callers.
package org.apache.etch.bindings.java.support;

/** Runs the stub's work off the transport's reader thread. */
public interface Pool {
    void run(Runnable work);
}
