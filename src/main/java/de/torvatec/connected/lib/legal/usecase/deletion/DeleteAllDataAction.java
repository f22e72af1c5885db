/*
 * Contract for a single deferred operation that deletes all user data.
 */
package de.torvatec.connected.lib.legal.usecase.deletion;

import io.reactivex.Completable;

public interface DeleteAllDataAction {

    Completable execute();
}
