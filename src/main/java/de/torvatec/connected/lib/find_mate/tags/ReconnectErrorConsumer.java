/*
 * Error handler for the merged reconnected and unknown tag id streams of TagConnectionSubscriber;
 * it only logs through FindMatePresenter's logger and sends nothing downstream.
 */
package de.torvatec.connected.lib.find_mate.tags;

import io.reactivex.functions.Consumer;

class ReconnectErrorConsumer implements Consumer<Throwable> {
    final TagConnectionSubscriber subscriber;


    ReconnectErrorConsumer(final TagConnectionSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void accept(Throwable error) throws Exception {
        FindMatePresenter.log.error("Unable to handle tag reconnected", error);
    }
}
