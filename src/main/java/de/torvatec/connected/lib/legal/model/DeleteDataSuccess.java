/*
 * Singleton DeleteDataState built once in the static initializer. The private constructor leaves
 * INSTANCE as its sole instance.
 */
package de.torvatec.connected.lib.legal.model;

public final class DeleteDataSuccess extends DeleteDataState {
    public static final DeleteDataSuccess INSTANCE;

    private DeleteDataSuccess() {
        super(null);
    }

    static {
        DeleteDataSuccess instance = new DeleteDataSuccess();
        INSTANCE = instance;
    }
}
