/*
 * Uses a Boolean as its own test, so a filter keeps only true values.
 */
package de.torvatec.connected.lib.destinations.filter;

import io.reactivex.functions.Predicate;

final class IdentityBooleanPredicate implements Predicate<Boolean> {
    static final IdentityBooleanPredicate INSTANCE = new IdentityBooleanPredicate();

    @Override
    public boolean test(Boolean it) {
        return it;
    }
}
