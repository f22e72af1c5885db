// Replacement for Apache Etch's runtime (not served on Maven Central): written from its callers.
package org.apache.etch.util.core.io;

/** A layer of the transport stack; controls go down, notifications come up to its session. */
public interface Transport<S> {
    /** Control: start (value ignored). */
    String START = "START";
    /** Control: start and wait up to value (Integer ms) until up. */
    String START_AND_WAIT_UP = "START_AND_WAIT_UP";
    /** Control: stop (value ignored). */
    String STOP = "STOP";
    /** Control: stop and wait up to value (Integer ms) until down. */
    String STOP_AND_WAIT_DOWN = "STOP_AND_WAIT_DOWN";
    /** Session event: the connection is up. */
    String UP = "UP";
    /** Session event: the connection is down. */
    String DOWN = "DOWN";

    void transportControl(Object control, Object value) throws Exception;

    Object transportQuery(Object query) throws Exception;

    void setSession(S session);

    S getSession();
}
