package de.torvatec.connected.lib.find_mate.tags;

import de.torvatec.connected.lib.errors.tag.TagException;
import de.torvatec.connected.lib.errors.tag.TagSecurityException;

import io.a.r;
import io.a.d.f_2;

class ConnectionEventConsumer implements f_2<TagException> {
    final TagConnectionSubscriber subscriber;
    final r emitter;


    ConnectionEventConsumer(final TagConnectionSubscriber subscriber, final r emitter) {
        this.subscriber = subscriber;
        this.emitter = emitter;
    }

    @Override
    public void accept(TagException event) throws Exception {
        // Only security errors are passed on and stop both streams; others are ignored.
        if (event instanceof TagSecurityException) {
            emitter.a(event);
            subscriber.disposeAll();
        }
    }
}
