package de.torvatec.connected.lib.find_mate.tags;

import io.a.p;
import io.a.r;
import io.a.s;

// Connects a tag and completes once it is reconnected or reported unknown.
class TagConnectionSubscriber implements s<String> {
    /**
     * The presenter supplies tagManager and services.
     */
    final FindMatePresenter presenter;
    final String tagId;
    /**
     * Kept apart so both streams can be released together by disposeAll.
     */
    final io.a.b.g_2 connectionDisposables;
    final io.a.b.g_2 mergeDisposables;


    TagConnectionSubscriber(final FindMatePresenter presenter, final String tagId) {
        this.presenter = presenter;
        this.tagId = tagId;
        connectionDisposables = new io.a.b.g_2();
        mergeDisposables = new io.a.b.g_2();
    }

    /**
     * Releases both streams; called from the consumers after a result or a security error.
     */
    final void disposeAll() {
        connectionDisposables.dispose();
        mergeDisposables.dispose();
    }

    @Override
    public void subscribe(final r<String> emitter) throws Exception {
        // The connect request is sent before either stream is subscribed.
        presenter.tagManager.connectTag(tagId);

        connectionDisposables.a(presenter.services.getConnectionEvents()
                .subscribe(
                        new ConnectionEventConsumer(this, emitter)
                        , new ConnectionErrorConsumer(this)));

        // Either a reconnected id or an unknown id finishes the stream.
        mergeDisposables.a(p
                .merge(presenter.services.getReconnectedTagIds(), presenter.services.getUnknownTagIds())
                .subscribe(new ReconnectEventConsumer(this, emitter)
                        , new ReconnectErrorConsumer(this)));

    }
}
