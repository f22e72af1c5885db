/*
 * A marker type with no members that app event-bus items implement.
 */
package de.torvatec.connected.lib.a4a.carcloud.model;

public interface IJsAppEventBusObject {
}
