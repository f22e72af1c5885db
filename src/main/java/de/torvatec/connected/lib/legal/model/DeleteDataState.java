package de.torvatec.connected.lib.legal.model;

import e.g.b.g_2;

/**
 * Base of the delete states; the private constructor means only subclasses built through the
 * marker constructor can extend it.
 */
public abstract class DeleteDataState {
    private DeleteDataState() {
    }

    public DeleteDataState(g_2 marker) {
        this();
    }
}
