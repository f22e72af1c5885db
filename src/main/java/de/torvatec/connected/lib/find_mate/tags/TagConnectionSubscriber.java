/*
 * Builds the reconnect stream for one tag id. On subscription it asks the tag manager to register
 * the tag, then listens on the events service both for connection exceptions and for reconnected
 * or unknown tag ids. The two event consumers end the stream and call disposeAll, while the two
 * error consumers only log.
 */
package de.torvatec.connected.lib.find_mate.tags;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

// Connects a tag and completes once it is reconnected or reported unknown.
class TagConnectionSubscriber implements ObservableOnSubscribe<String> {
    final FindMatePresenter presenter;
    final String tagId;
    final io.reactivex.disposables.SerialDisposable connectionDisposables;
    final io.reactivex.disposables.SerialDisposable mergeDisposables;


    TagConnectionSubscriber(final FindMatePresenter presenter, final String tagId) {
        this.presenter = presenter;
        this.tagId = tagId;
        connectionDisposables = new io.reactivex.disposables.SerialDisposable();
        mergeDisposables = new io.reactivex.disposables.SerialDisposable();
    }

    /**
     * Releases both streams; called from the consumers after a result or a security error, and
     * when the subscriber disposes.
     */
    final void disposeAll() {
        connectionDisposables.dispose();
        mergeDisposables.dispose();
    }

    @Override
    public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
        // The registration request goes out before the listeners are attached, and again on each
        // subscription.
        presenter.tagManager.registerTag(tagId);
        emitter.setCancellable(this::disposeAll);

        connectionDisposables.set(presenter.services.getConnectionEvents()
                .subscribe(
                        new ConnectionEventConsumer(this, emitter)
                        , new ConnectionErrorConsumer(this)));

        // Ids from both streams are taken as they arrive, without comparing them to tagId.
        mergeDisposables.set(Observable
                .merge(presenter.services.getReconnectedTagIds(), presenter.services.getUnknownTagIds())
                .subscribe(new ReconnectEventConsumer(this, emitter)
                        , new ReconnectErrorConsumer(this)));

    }
}
