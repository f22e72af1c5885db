// Replacement for Apache Etch's runtime (not served on Maven Central): written from its callers.
package org.apache.etch.bindings.java.msg;

/** Knows a service's types and how its values are put into structs for the wire and back. */
public interface ValueFactory {
    /** The type of the name, or null when the service has none of that name. */
    Type getType(String name);

    /** The struct type that carries values of the class, or null. */
    Type getCustomStructType(Class<?> c);

    StructValue exportCustomValue(Object value);

    Object importCustomValue(StructValue struct);

    Type get_mt__exception();

    Long getMessageId(Message msg);

    void setMessageId(Message msg, Long id);

    Long getInReplyTo(Message msg);

    void setInReplyTo(Message msg, Long id);
}
