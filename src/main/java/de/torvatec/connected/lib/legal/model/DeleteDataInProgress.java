/*
 * A single shared DeleteDataState. With no equals override, equality is identity, so comparing
 * against INSTANCE works.
 */
package de.torvatec.connected.lib.legal.model;

public final class DeleteDataInProgress extends DeleteDataState {
    public static final DeleteDataInProgress INSTANCE;

    private DeleteDataInProgress() {
        super(null);
    }

    static {
        DeleteDataInProgress instance = new DeleteDataInProgress();
        INSTANCE = instance;
    }
}
