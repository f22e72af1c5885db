// Replacement for Apache Etch's runtime (not served on Maven Central): written from its callers.
package org.apache.etch.bindings.java.msg;

/** Checks a value before it is put into a struct of a type. */
public interface Validator {
    boolean validate(Object value);
}
