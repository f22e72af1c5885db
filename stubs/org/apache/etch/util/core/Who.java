// Replacement for Apache Etch's runtime (not served on Maven Central): written from its callers.
package org.apache.etch.util.core;

/** The party a message comes from or goes to (null on a point-to-point connection). */
public interface Who {
}
