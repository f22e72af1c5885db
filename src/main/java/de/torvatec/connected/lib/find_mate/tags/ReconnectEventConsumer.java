package de.torvatec.connected.lib.find_mate.tags;

import io.a.r;
import io.a.d.f_2;

class ReconnectEventConsumer implements f_2<String> {
    final TagConnectionSubscriber subscriber;
    final r emitter;


    ReconnectEventConsumer(final TagConnectionSubscriber subscriber, final r emitter) {
        this.subscriber = subscriber;
        this.emitter = emitter;
    }

    @Override
    public void accept(String tagId) throws Exception {
        // The first id from either merged source ends the stream.
        emitter.a(tagId);
        emitter.a();
        subscriber.disposeAll();
    }
}
