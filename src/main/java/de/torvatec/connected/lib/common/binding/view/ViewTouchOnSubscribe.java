/*
 * Emits every touch event on one view and consumes it, then calls performClick on release so click
 * handling still happens. The touch listener is cleared when the subscriber unsubscribes.
 */
package de.torvatec.connected.lib.common.binding.view;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import rx.Observable;
import rx.Subscriber;
import rx.android.MainThreadSubscription;

public class ViewTouchOnSubscribe implements Observable.OnSubscribe {
    private final View view;

    public ViewTouchOnSubscribe(View view) {
        this.view = view;
    }

    @Override
    public void call(Object o) {
        subscribe((Subscriber) o);
    }

    public void subscribe(final Subscriber<? super MotionEvent> subscriber) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException("Must be called from the main thread. Was: " + Thread.currentThread());
        }
        // Setting the listener directly on the view replaces any touch listener set earlier.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(motionEvent);
                    // performClick stands in for the click handling that consuming the touch
                    // skips. It runs only on release.
                    if (motionEvent.getActionMasked() == MotionEvent.ACTION_UP) {
                        view.performClick();
                    }
                }
                // Returning true consumes every touch, even after unsubscribing and until the
                // listener is cleared, so the view's onTouchEvent does not run; touchesWithActions
                // in ViewBindings passes each event back to it.
                return true;
            }
        });
        subscriber.add(new MainThreadSubscription() {
            @Override
            protected void onUnsubscribe() {
                view.setOnTouchListener(null);
            }
        });
    }
}
