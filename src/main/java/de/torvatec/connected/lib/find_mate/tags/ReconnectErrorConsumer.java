package de.torvatec.connected.lib.find_mate.tags;

import io.a.d.f_2;

class ReconnectErrorConsumer implements f_2<Throwable> {
    final TagConnectionSubscriber subscriber;


    ReconnectErrorConsumer(final TagConnectionSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void accept(Throwable error) throws Exception {
        // Errors are only logged; the emitter is not told.
        FindMatePresenter.log.error("Unable to handle tag reconnected", error);
    }
}
