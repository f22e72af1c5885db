/*
 * Every instance shares one type map and one class-to-type map, filled once when the class loads;
 * instances differ only in the uri handed to DefaultValueFactory.
 */
package de.torvatec.idrive;

import com.sysalio.messaging.ServiceBinding;

import org.apache.etch.bindings.java.msg.TypeMap;
import org.apache.etch.bindings.java.support.Class2TypeMap;
import org.apache.etch.bindings.java.support.DefaultValueFactory;

/**
 * Value factory of the remoting service: the calls of {@link BMWRemotingServer}, the callbacks
 * of {@link BMWRemotingClient} and the types of {@link BMWRemoting}.
 */
public final class ValueFactoryBMWRemoting extends DefaultValueFactory {
    /** Prefix of the service's message type names. */
    public static final String SERVICE = "de.torvatec.idrive.BMWRemoting";

    /**
     * Static, so all factories and connections use the same type definitions.
     */
    private static final TypeMap TYPES = new TypeMap();
    private static final Class2TypeMap CLASS2TYPE = new Class2TypeMap();

    static {
        // Runs once per class load, before any constructor, so TYPES and CLASS2TYPE are complete
        // by the time super receives them.
        ServiceBinding.init(TYPES, CLASS2TYPE, SERVICE, BMWRemoting.class, BMWRemotingServer.class,
                BMWRemotingClient.class);
    }

    public ValueFactoryBMWRemoting(String uri) {
        super(uri, TYPES, CLASS2TYPE);
    }
}
