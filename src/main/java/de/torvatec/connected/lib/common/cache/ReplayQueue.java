/*
 * A FIFO queue guarded by locking on its deque that publishes its current head. Observers get the
 * head when they subscribe, then every new head: on an enqueue into an empty queue, on
 * replaceHead, and on a dequeue that leaves items behind.
 */
package de.torvatec.connected.lib.common.cache;

import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;

import java.util.Deque;
import java.util.LinkedList;

public final class ReplayQueue<E> {

    private final Deque<E> items = new LinkedList<>();
    private final PublishRelay<E> peekRelay = PublishRelay.create();
    private final PublishRelay<E> removedRelay = PublishRelay.create();


    public Observable<E> asObservable() {
        // Subscribers first get the current head, then every later head
        Observable<E> observable = peekRelay.startWith(new ObservableSource<E>() {
            @Override
            public final void subscribe(Observer<? super E> observer) {
                synchronized (items) {
                    if (!items.isEmpty()) {
                        observer.onNext(items.getFirst());
                    }
                }
                observer.onComplete();
            }
        });
        return observable;
    }


    public final void enqueue(E item) {
        synchronized (items) {
            items.add(item);
            // Only the item that makes the queue non-empty is published; later items wait until
            // they reach the head.
            if (items.size() == 1) {
                peekRelay.accept(item);
            }
        }
    }


    public final void replaceHead(E item) {
        synchronized (items) {
            // pop throws NoSuchElementException on an empty queue, so replaceHead and dequeue need
            // at least one item.
            items.pop();
            items.addFirst(item);
            peekRelay.accept(item);
        }
    }


    public final E dequeue() {
        E removed;
        synchronized (items) {
            removed = items.pop();
            removedRelay.accept(removed);
            // peekFirst gives null once the queue is empty; then no head is published and
            // observers keep the last one.
            E next = items.peekFirst();
            if (next != null) {
                peekRelay.accept(next);
            }
        }
        return removed;
    }


    public final void clear() {
        synchronized (items) {
            // Clearing publishes nothing, so observers are not told that the queue is now empty.
            items.clear();
        }
    }


    public final int size() {
        int size;
        synchronized (items) {
            size = items.size();
        }
        return size;
    }

}
