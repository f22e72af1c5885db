package de.torvatec.connected.lib.vehicle.scenario;

import rx.functions.Func2;

/**
 * An operator to be used with {@link
 * rx.Observable#zipWith(rx.Observable, Func2)}, that takes the values from the second observable
 * only and discards the values of the first (timer) observable.
 */
final class TimedPositionSelector<T1, T2, R> implements Func2<T1, T2, R> {

    public static final TimedPositionSelector INSTANCE = new TimedPositionSelector();

    private TimedPositionSelector() {
    }

    @Override
    public R call(final T1 x, final T2 y) {
        // The timer value is discarded, so the timer sets only the pace while the second stream
        // supplies the values.
        return (R) y;
    }
}
