/*
 * Handles tag exceptions that arrive while TagConnectionSubscriber waits for a reconnect. Only a
 * TagSecurityException is acted on: it is passed downstream as an item through the raw emitter,
 * then both of the subscriber's subscriptions are released. Other exception types are ignored.
 */
package de.torvatec.connected.lib.find_mate.tags;

import de.torvatec.connected.lib.errors.tag.TagException;
import de.torvatec.connected.lib.errors.tag.TagSecurityException;

import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Consumer;

class ConnectionEventConsumer implements Consumer<TagException> {
    final TagConnectionSubscriber subscriber;
    final ObservableEmitter emitter;


    ConnectionEventConsumer(final TagConnectionSubscriber subscriber, final ObservableEmitter emitter) {
        this.subscriber = subscriber;
        this.emitter = emitter;
    }

    @Override
    public void accept(TagException event) throws Exception {
        if (event instanceof TagSecurityException) {
            emitter.onNext(event);
            subscriber.disposeAll();
        }
    }
}
