/*
 * Error handler for the connection-event subscription of TagConnectionSubscriber; it only logs
 * through FindMatePresenter's static logger and emits nothing to the reconnect stream.
 */
package de.torvatec.connected.lib.find_mate.tags;

import io.reactivex.functions.Consumer;

class ConnectionErrorConsumer implements Consumer<Throwable> {
    final TagConnectionSubscriber subscriber;


    ConnectionErrorConsumer(final TagConnectionSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void accept(Throwable error) throws Exception {
        FindMatePresenter.log.error("Unable to handle tag event exceptions", error);
    }
}
