/*
 * Builds a ControlProperty from a subscription source and a callback; the observer it creates
 * passes each value to the callback, ignores completion and turns any error into a
 * RuntimeException.
 */
package de.torvatec.connected.lib.common.binding;

import rx.Observable;
import rx.Observer;
import rx.functions.Action1;

public class ControlProperties {

    public static <T> ControlProperty<T> bind(Observable.OnSubscribe<T> onSubscribe, Action1<T> action) {
        Observer observer = new Observer<T>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                throw new RuntimeException("Binding error to interface", e);
            }

            @Override
            public void onNext(T value) {
                action.call(value);
            }
        };
        return new ControlProperty<>(onSubscribe, observer);
    }
}
