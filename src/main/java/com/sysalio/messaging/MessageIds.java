/*
 * Builds the touch-command service's message types once, in a static initializer, and shares them
 * with every value factory made for a transport uri.
 */
package com.sysalio.messaging;

import org.apache.etch.bindings.java.msg.TypeMap;
import org.apache.etch.bindings.java.support.Class2TypeMap;
import org.apache.etch.bindings.java.support.DefaultValueFactory;

/**
 * Value factory of the touch-command service: the calls of {@link SessionStore2}, the callbacks
 * of {@link TouchCommandListener} and the types of {@link HeadUnitTypes}.
 */
public final class MessageIds extends DefaultValueFactory {
    /** Prefix of the service's message type names. */
    public static final String SERVICE = "com.sysalio.messaging.TouchCommand";

    private static final TypeMap TYPES = new TypeMap();
    private static final Class2TypeMap CLASS2TYPE = new Class2TypeMap();

    static {
        // Runs before any constructor, so the maps are already filled and locked when a factory
        // first uses them.
        ServiceBinding.init(TYPES, CLASS2TYPE, SERVICE, HeadUnitTypes.class, SessionStore2.class,
                TouchCommandListener.class);
    }

    public MessageIds(String uri) {
        super(uri, TYPES, CLASS2TYPE);
    }
}
