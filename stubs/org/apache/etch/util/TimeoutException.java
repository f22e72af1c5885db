// Replacement for Apache Etch's runtime (not served on Maven Central): written from its callers.
package org.apache.etch.util;

/** A call or a wait that did not finish in time. Unchecked: the generated calls do not declare it. */
public class TimeoutException extends RuntimeException {
    public TimeoutException(String msg) {
        super(msg);
    }
}
