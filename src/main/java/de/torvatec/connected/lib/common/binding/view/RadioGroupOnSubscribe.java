/*
 * Turns selection changes in one radio group into a stream of checked ids, setting a listener when
 * subscribed and clearing it when unsubscribed.
 */
package de.torvatec.connected.lib.common.binding.view;

import android.os.Looper;
import android.widget.RadioGroup;

import rx.Observable;
import rx.Subscriber;
import rx.android.MainThreadSubscription;

public class RadioGroupOnSubscribe implements Observable.OnSubscribe {
    private final RadioGroup radioGroup;

    public RadioGroupOnSubscribe(RadioGroup radioGroup) {
        this.radioGroup = radioGroup;
    }

    @Override
    public void call(Object o) {
        subscribe((Subscriber) o);
    }

    public void subscribe(final Subscriber<? super Integer> subscriber) {
        // Subscribing from any other thread throws before a listener is set.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException("Must be called from the main thread. Was: " + Thread.currentThread());
        }
        RadioGroup.OnCheckedChangeListener onCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                if (!subscriber.isUnsubscribed()) {
                    // The id is the checked button's id, or -1 when the selection is cleared, so
                    // subscribers must handle -1.
                    subscriber.onNext(checkedId);
                }
            }
        };
        // The group keeps a single checked-change listener, so this replaces any listener set
        // earlier, including one from an earlier subscriber.
        radioGroup.setOnCheckedChangeListener(onCheckedChangeListener);
        subscriber.add(new MainThreadSubscription() {
            @Override
            protected void onUnsubscribe() {
                radioGroup.setOnCheckedChangeListener(null);
            }
        });
    }
}
