/*
 * Emits one null item for each click on a single view while the subscriber stays subscribed, and
 * clears the click listener when it unsubscribes.
 */
package de.torvatec.connected.lib.common.binding.view;

import android.os.Looper;
import android.view.View;

import rx.Observable;
import rx.Subscriber;
import rx.android.MainThreadSubscription;

public final class ViewClickOnSubscribe implements Observable.OnSubscribe {
    private final View view;

    public ViewClickOnSubscribe(View view) {
        this.view = view;
    }

    @Override
    public void call(Object o) {
        subscribe((Subscriber) o);
    }

    public void subscribe(final Subscriber<? super Void> subscriber) {
        // Subscribing from any other thread throws before a listener is set.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException("Must be called from the main thread. Was: " + Thread.currentThread());
        }
        final View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!subscriber.isUnsubscribed()) {
                    // A Void stream can only carry null, so the item tells the subscriber that a
                    // click happened and nothing more.
                    subscriber.onNext(null);
                }
            }
        };
        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(view, listener);
        // The cleanup is tied to the subscriber, and MainThreadSubscription runs onUnsubscribe on
        // the main thread even when unsubscribing happens elsewhere.
        subscriber.add(new MainThreadSubscription() {
            @Override
            protected void onUnsubscribe() {
                com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(view, (View.OnClickListener) null);
            }
        });
    }
}
