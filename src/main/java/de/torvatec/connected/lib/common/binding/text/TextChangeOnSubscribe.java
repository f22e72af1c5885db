/*
 * Turns a TextView's edits into a stream of Strings. Each subscriber gets the current text at
 * once, then one value per change, until it unsubscribes and its watcher is detached; subscribing
 * must happen on the main thread.
 */
package de.torvatec.connected.lib.common.binding.text;

import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import rx.Observable;
import rx.Subscriber;

public class TextChangeOnSubscribe implements Observable.OnSubscribe<String> {

    private final TextView view;

    public TextChangeOnSubscribe(TextView view) {
        this.view = view;
    }

    @Override
    public void call(Subscriber<? super String> subscriber) {
        subscribeTextChanges(subscriber);
    }

    public void subscribeTextChanges(final Subscriber<? super String> subscriber) {
        // Comparing loopers rejects a subscription made from any other thread, since the watcher
        // is attached to and removed from a view.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException(
                    "Must be called from main thread, not from " + Thread.currentThread());
        }

        final TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Drops changes that arrive after unsubscription but before the watcher has been
                // removed.
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(s.toString());
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        view.addTextChangedListener(watcher);

        // Detaches the watcher once the subscriber unsubscribes
        subscriber.add(new rx.android.MainThreadSubscription() {
            @Override
            protected void onUnsubscribe() {
                view.removeTextChangedListener(watcher);
            }
        });
        // Emits the text present at subscription time, so the subscriber need not wait for the
        // first edit; it is sent after the watcher is attached.
        subscriber.onNext(view.getText().toString());
    }
}
