package de.torvatec.connected.lib.destinations.filter;

import io.a.d.p;

/**
 * Passes only true values through.
 */
final class IdentityBooleanPredicate implements p<Boolean> {
    /**
     * Stateless shared instance.
     */
    static final IdentityBooleanPredicate INSTANCE = new IdentityBooleanPredicate();

    @Override
    public boolean test(Boolean it) {
        return it;
    }
}
