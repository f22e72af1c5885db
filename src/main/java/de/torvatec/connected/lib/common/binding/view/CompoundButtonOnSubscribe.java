/*
 * Turns the checked-state changes of one compound button into a stream of booleans, setting a
 * listener when subscribed and clearing it when unsubscribed.
 */
package de.torvatec.connected.lib.common.binding.view;

import android.os.Looper;
import android.widget.CompoundButton;

import rx.Observable;
import rx.Subscriber;
import rx.android.MainThreadSubscription;

public class CompoundButtonOnSubscribe implements Observable.OnSubscribe {

    private final CompoundButton button;

    public CompoundButtonOnSubscribe(CompoundButton button) {
        this.button = button;
    }

    @Override
    public void call(Object o) {
        subscribe((Subscriber) o);
    }

    public void subscribe(final Subscriber<? super Boolean> subscriber) {
        // Subscribing from any other thread throws before a listener is set.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException("Must be called from the main thread. Was: " + Thread.currentThread());
        }
        CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // A change that arrives after unsubscribing, but before the listener is cleared,
                // is dropped.
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(isChecked);
                }
            }
        };

        // The button keeps a single checked-change listener, so this replaces any listener set
        // earlier, including one from an earlier subscriber.
        button.setOnCheckedChangeListener(onCheckedChangeListener);
        subscriber.add(new MainThreadSubscription() {
            @Override
            protected void onUnsubscribe() {
                // Clearing to null removes whatever listener the button holds at that moment.
                button.setOnCheckedChangeListener(null);
            }
        });
    }
}
