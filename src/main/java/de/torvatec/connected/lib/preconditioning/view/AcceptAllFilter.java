/*
 * Lets every value through an RxJava filter: test casts each value to RemoteServiceErrorViewState
 * and accepts always answers true, so filtering with INSTANCE removes nothing.
 */
package de.torvatec.connected.lib.preconditioning.view;

import de.torvatec.connected.lib.remote_services.events.RemoteServiceErrorViewState;

import io.reactivex.functions.Predicate;

final class AcceptAllFilter<T> implements Predicate {

    public static final AcceptAllFilter INSTANCE = new AcceptAllFilter();

    public final boolean accepts(RemoteServiceErrorViewState it) {
        return true;
    }

    @Override
    public boolean test(Object value) {
        return accepts((RemoteServiceErrorViewState) value);
    }
}
