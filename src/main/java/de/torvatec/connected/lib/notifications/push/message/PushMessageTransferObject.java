/*
 * Abstract base for every parsed push message. Each subclass exposes its text through getMessage
 * and is constructed by passing a null marker to the public constructor.
 */
package de.torvatec.connected.lib.notifications.push.message;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class PushMessageTransferObject {
    private PushMessageTransferObject() {
    }

    public abstract String getMessage();

    /**
     * The marker is ignored; since the no-argument constructor is private, subclasses must call
     * this one.
     */
    public PushMessageTransferObject(DefaultConstructorMarker marker) {
        this();
    }
}
