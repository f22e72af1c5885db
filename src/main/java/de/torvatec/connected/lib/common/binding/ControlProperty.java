/*
 * An Observable that is also an Observer: subscribers get values from the given subscription
 * source, while values pushed in are forwarded to the wrapped observer.
 */
package de.torvatec.connected.lib.common.binding;

import rx.Observable;
import rx.Observer;

public class ControlProperty<PropertyType> extends Observable<PropertyType> implements Observer<PropertyType> {

    private Observer<PropertyType> observer;

    public ControlProperty(Observable.OnSubscribe<PropertyType> onSubscribe, Observer<PropertyType> observer) {
        super(onSubscribe);
        this.observer = observer;
    }

    @Override
    public void onCompleted() {
        observer.onCompleted();
    }

    @Override
    public void onError(Throwable e) {
        // Errors are not passed on to the wrapped observer; they are rethrown here instead.
        throw new RuntimeException("ControlProperty binding error", e);
    }

    @Override
    public void onNext(PropertyType o) {
        observer.onNext(o);
    }
}
