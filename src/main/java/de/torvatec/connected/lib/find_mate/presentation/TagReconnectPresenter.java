/*
 * Reconnects one stored tag and reports the outcome as navigation actions and tag-name messages.
 * showTag records the id and waits for the base class's first ready signal, then starts watching
 * Bluetooth and tries a reconnect. Each attempt takes the first id the data source resolves. The
 * requested id finishes the flow; any other id is reported, unregistered and followed by a new
 * attempt, and so is an identification failure. Other failures show an error dialog, and Bluetooth
 * turning off finishes the flow.
 */
package de.torvatec.connected.lib.find_mate.presentation;

import com.cyletro.findmate.OperationResult;
import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;
import de.torvatec.connected.lib.actions.ReconnectionAction;
import de.torvatec.connected.lib.common.bluetooth.BluetoothStateProvider;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.errors.tag.TagSecurityException;
import de.torvatec.connected.lib.find_mate.tag.Tag;
import de.torvatec.connected.lib.find_mate.tags.TagCollection;
import de.torvatec.connected.lib.find_mate.tags.TagDataSource;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TagReconnectPresenter extends BaseFindMatePresenter implements TagOverviewView {

    private static Logger logger = LoggerFactory.getLogger("app");

    /**
     * Empty until showTag sets it. reconnectTag reads it on each attempt, so a later showTag call
     * redirects any retries still to come.
     */
    private String tagId = "";
    private CompositeDisposable disposables;
    /**
     * A BehaviorRelay, so a late subscriber to navigationEvents still gets the last FINISH or
     * dialog action.
     */
    private BehaviorRelay<ReconnectionAction> viewActions = BehaviorRelay.create();
    /**
     * Both name relays are PublishRelays: names emitted before a view subscribes are dropped.
     */
    private PublishRelay<String> unknownTagNames = PublishRelay.create();
    private PublishRelay<Pair<String, String>> tagNamePairs = PublishRelay.create();
    private TagCollection tagCollection;
    private BluetoothStateProvider bluetoothStatus;

    public TagReconnectPresenter(SchedulerProvider schedulerProvider,
                                 TagDataSource baseFindMateFacade,
                                 CompositeDisposable disposables,
                                 TagCollection tagCollection,
                                 BluetoothStateProvider bluetoothStatus) {
        super(schedulerProvider, baseFindMateFacade);
        this.disposables = disposables;
        this.tagCollection = tagCollection;
        this.bluetoothStatus = bluetoothStatus;
    }

    /**
     * filter plus take(1) starts the flow once, on the first true. Since isReady replays its
     * value, this happens at once when the base class is already ready. The callback runs on the
     * thread that delivers isReady.
     */
    @Override
    public void showTag(String tagId) {
        this.tagId = tagId;
        disposables.add(
                isReady.filter(new Predicate<Boolean>() {
                            @Override
                            public boolean test(Boolean ready) {
                                return ready;
                            }
                        }).take(1).subscribe(
                        new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean o) throws Exception {
                                onReadyChanged(o);
                            }

                            private void onReadyChanged(Boolean ready) {
                                listenToBluetooth();
                                reconnectTag();
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable o) throws Exception {
                                onError(o);
                            }

                            private void onError(Throwable throwable) {
                                logger.error("Unable to init FindMate reconnect", throwable);
                            }
                        }
                )
        );
    }

    /**
     * Disposes the ready wait, the Bluetooth listener and any reconnect attempt. The composite
     * comes from the constructor, so anything else the caller added to it is disposed too.
     */
    @Override
    public void hideLoading() {
        disposables.clear();
    }

    /**
     * Only a false value acts, finishing the flow; true values are ignored, so turning Bluetooth
     * back on restarts nothing.
     */
    private void listenToBluetooth() {
        disposables.add(
                bluetoothStatus.observeState()
                        .subscribeOn(schedulerProvider.backgroundScheduler())
                        .observeOn(schedulerProvider.uiScheduler())
                        .subscribe(
                                new Consumer<Boolean>() {
                                    @Override
                                    public void accept(Boolean o) throws Exception {
                                        onBluetoothStateChanged(o);
                                    }

                                    private void onBluetoothStateChanged(Boolean enabled) {
                                        if (!enabled) {
                                            onBluetoothDisabled();
                                        }
                                    }
                                },
                                new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable o) throws Exception {
                                        onError(o);
                                    }

                                    private void onError(Throwable throwable) {
                                        logger.error("Unable to listen to bluetooth changes", throwable);
                                    }
                                }
                        )
        );
    }

    /**
     * Throws when the stored id is not in the tag collection, and this is checked again on every
     * retry. The tag found here is captured by both callbacks, so reported names always refer to
     * the requested tag. take(1) ends each attempt after its first resolved id.
     */
    private void reconnectTag() {
        final Tag tag = tagCollection.findTag(tagId);
        if (tag == null) {
            throw new RuntimeException("Cannot reconnect to BluetoothTag (" + tagId + ") because it's not known to the tag collection.");
        }
        disposables.add(
                baseFindMateFacade.reconnectTag(tagId)
                        .take(1)
                        .subscribeOn(schedulerProvider.backgroundScheduler())
                        .observeOn(schedulerProvider.uiScheduler())
                        .subscribe(
                                new Consumer<String>() {
                                    @Override
                                    public void accept(String o) throws Exception {
                                        onTagResolved(o);
                                    }

                                    private void onTagResolved(String identifier) {
                                        // Take a request for A that the source resolves as B. If B
                                        // is in the collection, the pair (name of A, name of B)
                                        // goes to photoStream; otherwise the name of A goes to
                                        // tagNameStream. B is then passed to unregisterTag and A
                                        // is tried again.
                                        if (tagId.equals(identifier)) {
                                            viewActions.accept(ReconnectionAction.FINISH);
                                        } else {
                                            final Tag otherTag = tagCollection.findTag(identifier);
                                            if (otherTag == null) {
                                                unknownTagNames.accept(tag.getTagName());
                                            } else {
                                                tagNamePairs.accept(new Pair<>(tag.getTagName(), otherTag.getTagName()));
                                            }
                                            baseFindMateFacade.unregisterTag(identifier);
                                            // Recursive retry: each pass adds a new subscription
                                            // to the composite; the last one has already completed
                                            // after its single name.
                                            reconnectTag();
                                        }
                                    }
                                },
                                new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable o) throws Exception {
                                        onError(o);
                                    }

                                    private void onError(Throwable throwable) {
                                        // Only an IDENTIFICATION_FAILED status retries, after
                                        // emitting the requested tag's name; any other security
                                        // status shows the reconnection error dialog without
                                        // retrying.
                                        if (throwable instanceof TagSecurityException) {
                                            final TagSecurityException securityException = ((TagSecurityException) throwable);
                                            logger.error("Reconnection of tag (" + tagId + ") failed!", securityException.getFmError());
                                            if (OperationResult.ErrorCode.IDENTIFICATION_FAILED == securityException.getFmError().getStatus()) {
                                                unknownTagNames.accept(tag.getTagName());
                                                reconnectTag();
                                            } else {
                                                viewActions.accept(ReconnectionAction.DISPLAY_RECONNECTION_ERROR_DIALOG);
                                            }
                                        } else {
                                            // Errors that are not security errors are logged and
                                            // end in the error dialog; no retry is made.
                                            logger.error("Reconnection of tag (" + tagId + ") failed!", throwable);
                                            viewActions.accept(ReconnectionAction.DISPLAY_RECONNECTION_ERROR_DIALOG);
                                        }
                                    }
                                })
        );
    }

    /**
     * Logs and finishes; subscriptions stay registered until hideLoading or onDestroy clears them.
     */
    private void onBluetoothDisabled() {
        logger.info("User disabled Bluetooth on his device!");
        viewActions.accept(ReconnectionAction.FINISH);
    }

    @Override
    public Observable<ReconnectionAction> navigationEvents() {
        return viewActions;
    }

    /**
     * Delivers the requested tag's name whenever a resolved id is unknown or identification
     * failed.
     */
    @Override
    public Observable<String> tagNameStream() {
        return unknownTagNames;
    }

    /**
     * Delivers the name pairs built in onTagResolved: the requested tag's name first, then the
     * resolved tag's name.
     */
    @Override
    public Observable<Pair<String, String>> photoStream() {
        return tagNamePairs;
    }

    @Override
    public void onDestroy() {
        // Calling onDestroy releases all subscriptions.
        disposables.clear();
    }
}
