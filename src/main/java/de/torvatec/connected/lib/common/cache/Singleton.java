/*
 * An enum whose only constant is INSTANCE, with no state or behaviour.
 */
package de.torvatec.connected.lib.common.cache;

public enum Singleton {

    INSTANCE;

}
