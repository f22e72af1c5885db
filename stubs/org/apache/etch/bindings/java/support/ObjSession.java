// Replacement for Apache Etch's runtime (not served on Maven Central): written from its callers.
package org.apache.etch.bindings.java.support;

/** Implemented by a service object that wants the session's queries, controls and events (UP, DOWN, errors). */
public interface ObjSession {
    Object _sessionQuery(Object query) throws Exception;

    void _sessionControl(Object control, Object value) throws Exception;

    void _sessionNotify(Object event) throws Exception;
}
