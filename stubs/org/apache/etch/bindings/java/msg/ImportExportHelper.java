// Replacement for Apache Etch's runtime (not served on Maven Central): written from its callers.
package org.apache.etch.bindings.java.msg;

/** Turns a value of a custom type into a struct for the wire, and back. */
public interface ImportExportHelper {
    StructValue exportValue(ValueFactory vf, Object value);

    Object importValue(StructValue struct);
}
