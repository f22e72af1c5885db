/*
 * An abstract, empty base that message models such as JsName extend.
 */
package de.torvatec.connected.lib.a4a.carcloud.model;

public abstract class JsAppEventBusObject implements IJsAppEventBusObject {
}
