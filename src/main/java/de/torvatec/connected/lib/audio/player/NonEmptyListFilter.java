/*
 * Predicate passing only non-empty lists, so one-second buffer windows with no events produce no
 * session update.
 */
package de.torvatec.connected.lib.audio.player;

import io.reactivex.functions.Predicate;

import java.util.List;

final class NonEmptyListFilter implements Predicate<List<?>> {
    public static final NonEmptyListFilter instance = new NonEmptyListFilter();

    @Override
    public boolean test(List<?> it) {
        return this.isNonEmpty(it);
    }

    public final boolean isNonEmpty(List<?> it) {
        return !it.isEmpty();
    }

}
