/*
 * Presents FindMate tag operations as RxJava streams: each operation sends a request through the
 * tag manager, then waits on the shared events service for the matching result or error.
 * observeTagIds, observeState and observeBattery each pair two SerialDisposables, one for the
 * result stream and one for the error stream, and whichever fires first releases both. Bluetooth
 * state is replayed from a BehaviorRelay built on first use. Reconnection is delegated to
 * TagConnectionSubscriber. The static logger is shared with that class's consumers.
 */
package de.torvatec.connected.lib.find_mate.tags;

import com.cyletro.findmate.FindMateManager;

import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;
import de.torvatec.connected.lib.errors.tag.TagCommandException;
import de.torvatec.connected.lib.errors.tag.TagException;
import de.torvatec.connected.lib.errors.tag.TagLockException;
import de.torvatec.connected.lib.errors.tag.TagNotFoundException;
import de.torvatec.connected.lib.errors.tag.TagWrapperException;
import de.torvatec.connected.lib.errors.tag.TagWriteException;
import de.torvatec.connected.lib.find_mate.services.FindMateEvents;
import de.torvatec.connected.lib.find_mate.tag.FindMateCallbacks;
import de.torvatec.connected.lib.find_mate.tag.TagRepository;
import de.torvatec.connected.lib.find_mate.tag.alarm.FindMateAlarmResult;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FindMatePresenter extends FindMateBasePresenter implements TagDataSource{

    /**
     * Package-visible so the consumer classes used by TagConnectionSubscriber write to this same
     * logger.
     */
    static Logger log = LoggerFactory.getLogger("app");

    /**
     * Has no initializer and is built on first use by getStateSubject: initialize fills it during
     * the superclass constructor, and a field initializer would run afterwards and replace the
     * relay that holds true.
     */
    private com.jakewharton.rxrelay2.BehaviorRelay<Boolean> stateSubject;
    private final TagRepository tagState;
    private Analytics tracker;

    public FindMatePresenter(FindMateEvents tagUIFacade, FindMateCallbacks tagManager, TagRepository tagState, Analytics tracker) {
        // super runs initialize before tagState and tracker are assigned below, so initialize must
        // not touch either of them.
        super(tagUIFacade, tagManager);
        this.tagState = tagState;
        this.tracker = tracker;
    }

    @Override
    protected void initialize() {
        // Seeds the relay with true, and BehaviorRelay replays that value to each later subscriber
        // of observeBluetooth.
        getStateSubject().accept(true);
    }

    @Override
    public void startLocating() {
        // Scanning state comes from the tag repository; stopLocating, which reinitializes the
        // events service, runs only while the repository reports scanning, and nothing happens
        // otherwise.
        if (tagState.isScanning()) {
            stopLocating();
        }
    }

    @Override
    public void stopLocating() {
        services.initialize();
    }

    @Override
    public void stopAll() {
        // The tag manager is shut down only when the repository reports that no scan is in
        // progress.
        if (!tagState.isScanning())
            tagManager.shutdown();
    }

    @Override
    public Observable<Boolean> observeBluetooth() {
        // Returns the relay itself, so a new subscriber first receives the latest value and then
        // any later ones.
        return getStateSubject();
    }

    private com.jakewharton.rxrelay2.BehaviorRelay<Boolean> getStateSubject() {
        if (stateSubject == null) {
            stateSubject = com.jakewharton.rxrelay2.BehaviorRelay.create();
        }
        return stateSubject;
    }

    // Emits the id of the next registered tag once bluetooth is available.
    @Override
    public Observable<String> observeTagIds() {
        // Scanning starts when this method is called, before any subscription and before bluetooth
        // is available; disconnect stops it again.
        tagManager.startScanning();

        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                // If ensureFindMate throws, the stream ends with the error wrapped in
                // TagWrapperException, before any cancellable or inner subscription exists.
                try {
                    tagManager.ensureFindMate();
                } catch (Exception error) {
                    emitter.onError(new TagWrapperException(error));
                    return;
                }
                final io.reactivex.disposables.SerialDisposable exceptionSubscription = new io.reactivex.disposables.SerialDisposable();
                final io.reactivex.disposables.SerialDisposable registrationSubscription = new io.reactivex.disposables.SerialDisposable();
                // Disposing the returned stream releases both inner subscriptions and stops
                // scanning through disconnect; RxJava's create emitter also runs this cancellable
                // after onComplete or onError.
                emitter.setCancellable(new io.reactivex.functions.Cancellable() {
                    @Override
                    public void cancel() throws Exception {
                        registrationSubscription.dispose();
                        exceptionSubscription.dispose();
                        disconnect();
                    }
                });

                // These connection errors are not filtered by tag id: any TagCommandException or
                // TagNotFoundException stops scanning and fails the stream, and every other
                // TagException type is ignored.
                exceptionSubscription.set(services.getConnectionEvents().subscribe(
                        new Consumer<TagException>() {
                            @Override
                            public void accept(TagException event) throws Exception {
                                if (event instanceof TagCommandException || event instanceof TagNotFoundException) {
                                    disconnect();
                                    emitter.onError(event);
                                    registrationSubscription.dispose();
                                    exceptionSubscription.dispose();
                                }
                            }
                        }
                        , new Consumer<Throwable>() {
                            // An error on the events stream itself is only logged, so the returned
                            // stream receives no error from it and stays open.
                            @Override
                            public void accept(Throwable error) throws Exception {
                                log.error("Unable to handle tag exception events", error);
                            }
                        }));

                // The first registered tag id, whatever tag it belongs to, stops scanning, is
                // emitted, and completes the stream.
                registrationSubscription.set(services.getRegisteredTagIds()
                        .subscribe(new Consumer<String>() {
                                       @Override
                                       public void accept(String tagId) throws Exception {
                                           disconnect();
                                           emitter.onNext(tagId);
                                           emitter.onComplete();
                                           registrationSubscription.dispose();
                                           exceptionSubscription.dispose();
                                       }
                                   }
                                , new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable error) throws Exception {
                                        log.error("Unable to handle tag registration", error);
                                    }
                                }));
            }
        }).delaySubscription(services.getBluetoothAvailable().filter(new io.reactivex.functions.Predicate<Boolean>() {
            @Override
            public boolean test(Boolean isAvailable) throws Exception {
                // Only a true value lets the delayed subscription proceed; delaySubscription
                // subscribes upstream on the first item that passes this filter, or when the
                // bluetooth stream completes.
                return isAvailable;
            }
        }));
    }

    @Override
    public void disconnect() {
        // Only stops scanning on the tag manager; observeTagIds calls it on every path by which
        // its stream ends.
        tagManager.stopScanning();
    }

    @Override
    public Observable<String> reconnectTag(String tagId) {
    // One TagConnectionSubscriber serves every subscription to this Observable, so they share its
    // two SerialDisposables; once disposeAll has run they stay disposed, and any later set on them
    // disposes the new subscription at once.
    return Observable.create(new TagConnectionSubscriber(this, tagId));
}

    @Override
    public Observable<String> unregisterTag(final String tagId) {
    return Observable.create(new ObservableOnSubscribe<String>() {
        @Override
        public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
            // The unregister request is sent on each subscription, before listening for its result.
            tagManager.unregisterTag(tagId);
            // Registered with the emitter, so disposing the returned stream releases the
            // deregistration subscription.
            final io.reactivex.disposables.SerialDisposable deregistrationSubscription = new io.reactivex.disposables.SerialDisposable();
            emitter.setDisposable(deregistrationSubscription);

            // Only ids equal to the requested one pass the filter, and the first of them completes
            // the stream.
            deregistrationSubscription.set(services.getDeregisteredTagIds()
                    .filter(tagIdFilter(tagId))
                    .subscribe(new Consumer<String>() {
                                   @Override
                                   public void accept(String tagId) throws Exception {
                                       // The parameter shadows the outer tagId, but after passing
                                       // the filter it equals it.
                                       emitter.onNext(tagId);
                                       emitter.onComplete();
                                       deregistrationSubscription.dispose();
                                   }
                               }
                            , new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable error) throws Exception {
                                    log.error("Unable to get feedback form visibility status", error);
                                }
                            }));
        }
    });
}

    @Override
    public Observable<FindMateAlarmResult> observeState(final String tagId) {
        // Tracked once per call, at call time: a stream subscribed twice is tracked once, and a
        // stream never subscribed is still tracked.
        tracker.track(AnalyticsEvent.FINDMATE_TAG_ALARM_STARTED);
        return Observable.create(new ObservableOnSubscribe<FindMateAlarmResult>() {
            @Override
            public void subscribe(final ObservableEmitter<FindMateAlarmResult> emitter) throws Exception {
                // The tag is configured with the default profile on each subscription, before the
                // listeners below are attached.
                tagManager.configureDevice(tagId, FindMateManager.Profile.DEFAULT);
                final io.reactivex.disposables.SerialDisposable errorSubscription = new io.reactivex.disposables.SerialDisposable();
                final io.reactivex.disposables.SerialDisposable alarmSubscription = new io.reactivex.disposables.SerialDisposable();
                emitter.setCancellable(new io.reactivex.functions.Cancellable() {
                    @Override
                    public void cancel() throws Exception {
                        alarmSubscription.dispose();
                        errorSubscription.dispose();
                    }
                });

                // For this tag, only a TagWriteException fails the stream; other exception types
                // are ignored.
                errorSubscription.set(services.getConnectionEvents()
                        .filter(connectionFilter(tagId))
                        .subscribe(new Consumer<TagException>() {
                            @Override
                            public void accept(TagException event) throws Exception {
                                if (event instanceof TagWriteException) {
                                    emitter.onError(event);

                                    alarmSubscription.dispose();
                                    errorSubscription.dispose();
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable error) throws Exception {
                                log.error("Unable set find mate alarm", error);
                            }
                        }));

                // The first started-alarm result for this tag is emitted and completes the stream;
                // results for other tags are filtered out.
                alarmSubscription.set(services.getStartedAlarms()
                        .filter(alarmFilter(tagId))
                        .subscribe(new Consumer<FindMateAlarmResult>() {
                            @Override
                            public void accept(FindMateAlarmResult result) throws Exception {
                                emitter.onNext(result);
                                emitter.onComplete();
                                alarmSubscription.dispose();
                                errorSubscription.dispose();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable error) throws Exception {
                                log.error("Unable to set tag alarm", error);
                            }
                        }));
            }
        });
    }

    @Override
    public Observable<FindMateAlarmResult> observeBattery(final String tagId) {
        return Observable.create(new ObservableOnSubscribe<FindMateAlarmResult>() {
            @Override
            public void subscribe(final ObservableEmitter<FindMateAlarmResult> emitter) throws Exception {
                // Each subscription sends a read request for this tag before the listeners are
                // attached.
                tagManager.readData(tagId);
                final io.reactivex.disposables.SerialDisposable errorSubscription = new io.reactivex.disposables.SerialDisposable();
                final io.reactivex.disposables.SerialDisposable alarmSubscription = new io.reactivex.disposables.SerialDisposable();
                emitter.setCancellable(new io.reactivex.functions.Cancellable() {
                    @Override
                    public void cancel() throws Exception {
                        alarmSubscription.dispose();
                        errorSubscription.dispose();
                    }
                });

                // For this tag, a TagLockException fails the stream and other exception types are
                // ignored.
                errorSubscription.set(services.getConnectionEvents()
                        .filter(connectionFilter(tagId))
                        .subscribe(new Consumer<TagException>() {
                            @Override
                            public void accept(TagException event) throws Exception {
                                if (event instanceof TagLockException) {
                                    emitter.onError(event);

                                    alarmSubscription.dispose();
                                    errorSubscription.dispose();
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable error) throws Exception {
                                log.error("Unable to stop find mate alarm", error);
                            }
                        }));

                // The first stopped-alarm result for this tag id finishes the stream.
                alarmSubscription.set(services.getStoppedAlarms()
                        .filter(alarmFilter(tagId))
                        .subscribe(new Consumer<FindMateAlarmResult>() {
                            @Override
                            public void accept(FindMateAlarmResult result) throws Exception {
                                emitter.onNext(result);
                                emitter.onComplete();
                                alarmSubscription.dispose();
                                errorSubscription.dispose();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable error) throws Exception {
                                log.error("Unable to stop tag alarm", error);
                            }
                        }));
            }
        });
    }

    /**
     * Matches connection errors by the tag id they carry; getTagId is called on the event, so a
     * null id throws, and a throw here ends that inner subscription through its logging error
     * consumer.
     */
    private io.reactivex.functions.Predicate<TagException> connectionFilter(final String tagId) {
        return new io.reactivex.functions.Predicate<TagException>() {
            @Override
            public boolean test(TagException event) throws Exception {
                return event.getTagId().equals(tagId);
            }
        };
    }

    /**
     * Matches alarm results in the same way; for example, with tagId "A", a result carrying "B" is
     * dropped.
     */
    private io.reactivex.functions.Predicate<FindMateAlarmResult> alarmFilter(final String tagId) {
        return new io.reactivex.functions.Predicate<FindMateAlarmResult>() {
            @Override
            public boolean test(FindMateAlarmResult result) {
                return result.getTagId().equals(tagId);
            }
        };
    }

    /**
     * Compares the emitted value with tagId, so a null tagId never matches and a null value
     * throws.
     */
    private io.reactivex.functions.Predicate<String> tagIdFilter(final String tagId) {
        return new io.reactivex.functions.Predicate<String>() {
            @Override
            public boolean test(String value) {
                return value.equals(tagId);
            }
        };
    }
}
