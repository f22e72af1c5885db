/*
 * RxJava mapping function that wraps each alert page in Async.Success, so a stream of pages can
 * feed consumers that expect Async results.
 */
package de.torvatec.connected.lib.vehicle_alerts.presentation;

import de.torvatec.connected.lib.common.Async;

import io.reactivex.functions.Function;

final class PageToItemMapper<T, R> implements Function<T, R> {

    public static final PageToItemMapper INSTANCE = new PageToItemMapper();

    @Override
    public Object apply(Object o) {
        // Inputs that are not AlertListItem fail this cast with ClassCastException.
        return toItem((AlertListItem) o);
    }

    public final Async.Success<AlertListItem> toItem(AlertListItem page) {
        return new Async.Success<>(page);
    }
}
