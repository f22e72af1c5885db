/*
 * Base type for delete-data states. Its private no-argument constructor is reached only through
 * the marker constructor.
 */
package de.torvatec.connected.lib.legal.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class DeleteDataState {
    private DeleteDataState() {
    }

    public DeleteDataState(DefaultConstructorMarker marker) {
        this();
    }
}
