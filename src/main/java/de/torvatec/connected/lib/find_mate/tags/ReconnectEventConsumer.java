/*
 * Finishes a reconnect stream: the first id from the reconnected or unknown tag streams is
 * emitted, the stream completes, and both of the subscriber's subscriptions are released.
 */
package de.torvatec.connected.lib.find_mate.tags;

import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Consumer;

class ReconnectEventConsumer implements Consumer<String> {
    final TagConnectionSubscriber subscriber;
    final ObservableEmitter emitter;


    ReconnectEventConsumer(final TagConnectionSubscriber subscriber, final ObservableEmitter emitter) {
        this.subscriber = subscriber;
        this.emitter = emitter;
    }

    @Override
    public void accept(String tagId) throws Exception {
        emitter.onNext(tagId);
        emitter.onComplete();
        subscriber.disposeAll();
    }
}
