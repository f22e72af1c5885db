/*
 * Emits the focus state of one view each time it changes, after forwarding the change to the view
 * itself when the view listens to its own focus. The listener is removed when the subscriber
 * unsubscribes.
 */
package de.torvatec.connected.lib.common.binding.view;

import android.os.Looper;
import android.view.View;

import rx.Observable;
import rx.Subscriber;
import rx.android.MainThreadSubscription;

public class ViewFocusOnSubscribe implements Observable.OnSubscribe {
    private final View view;


    public ViewFocusOnSubscribe(View view) {
        this.view = view;
    }

    @Override
    public void call(Object o) {
        subscribe((Subscriber) o);
    }

    public void subscribe(final Subscriber<? super Boolean> subscriber) {
        // Subscribing from any other thread throws before a listener is set.
        if ((Looper.getMainLooper() != Looper.myLooper())) {
            throw new IllegalStateException("Must be called from the main thread. Was: " + Thread.currentThread());
        }
        final View.OnFocusChangeListener listener = new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // A view that listens to its own focus still gets notified
                if (v instanceof View.OnFocusChangeListener) {
                    ((View.OnFocusChangeListener) v).onFocusChange(v, hasFocus);
                }
                if (!subscriber.isUnsubscribed()) {
                    // true means the view gained focus and false means it lost focus. The value is
                    // sent only after the view's own handler above has run.
                    subscriber.onNext(hasFocus);
                }
            }
        };
        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnFocusChangeListenerCalled(view, listener);
        // The cleanup is tied to the subscriber, and MainThreadSubscription runs onUnsubscribe on
        // the main thread.
        subscriber.add(new MainThreadSubscription() {
            @Override
            protected void onUnsubscribe() {
                com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnFocusChangeListenerCalled(view, (View.OnFocusChangeListener) null);
            }
        });
    }
}
