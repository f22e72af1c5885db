/*
 * Keeps a local store of card template rows in step with the server's notification list and
 * exposes the visible ones as a stream of content objects. Readers get the store's rows, minus
 * those marked pending delete, mapped through the content factory. After startSync, each refresh
 * request or unlock/login event fetches the server list to replace the store and retries the
 * deletions still pending, while logout events empty the store. Deleting a card first marks its
 * row locally so it drops out of the stream, then calls the server and removes the row only when
 * that call completes.
 */
package de.torvatec.connected.lib.content;

import android.annotation.SuppressLint;

import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.apis.driver.IDriverApi;
import de.torvatec.connected.lib.apis.driver.model.NotificationResponse;
import de.torvatec.connected.lib.common.extensions.RxUtilsKt;
import de.torvatec.connected.lib.common.session.Session;
import de.torvatec.connected.lib.content.store.CardTemplateContentStore;
import de.torvatec.connected.lib.database.tables.CardTemplateContentTable;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit2.Response;

/**
 * Synchronizes and manages access to local cache of card template content.
 */

@SuppressLint("RxLeakedSubscription")
public final class CardTemplateRepositoryImpl implements CardTemplateRepository {

    private final IDriverApi api;
    private final CardTemplateContentStore db;
    /**
     * Source of the unlock/login events that trigger syncing and of the logout events that clear
     * the store.
     */
    private final Session eventsProvider;
    private final CardTemplateContent.Factory contentFactory;
    private final CardTemplateContentTable.Factory tableFactory;
    /**
     * Used only for its user id, which is read again at each API call rather than once.
     */
    private final LoginState userProfile;

    /**
     * Emits on each requestRefresh and is merged with unlock/login events in subscribeToUpdates; a
     * PublishRelay does not replay, so requests made before startSync are lost.
     */
    private final com.jakewharton.rxrelay2.PublishRelay<Object> refreshRelay = com.jakewharton.rxrelay2.PublishRelay.create();
    /**
     * Built once in the constructor and returned to every caller; no sharing operator is applied,
     * so each subscriber subscribes to db.observeAll on its own.
     */
    private final Observable<Collection<CardTemplateContent>> cardTemplates;
    private final Logger logger = LoggerFactory.getLogger("console");

    public CardTemplateRepositoryImpl(IDriverApi api, CardTemplateContentStore db, Session eventsProvider, CardTemplateContent.Factory cardTemplateContentFactory,
                                      CardTemplateContentTable.Factory cardTemplateContentTableFactory,
                                      LoginState userProfile) {
        Intrinsics.checkParameterIsNotNull(api, "api");
        Intrinsics.checkParameterIsNotNull(db, "db");
        Intrinsics.checkParameterIsNotNull(eventsProvider, "eventsProvider");
        Intrinsics.checkParameterIsNotNull(cardTemplateContentFactory, "cardTemplateContentFactory");
        Intrinsics.checkParameterIsNotNull(cardTemplateContentTableFactory, "cardTemplateContentTableFactory");
        Intrinsics.checkParameterIsNotNull(userProfile, "userProfile");
        this.api = api;
        this.db = db;
        this.eventsProvider = eventsProvider;
        contentFactory = cardTemplateContentFactory;
        tableFactory = cardTemplateContentTableFactory;
        this.userProfile = userProfile;
        // observe the stored items, leaving out the ones pending deletion
        Observable<Collection<CardTemplateContent>> cardTemplatesObservable;
        // Each emitted list of stored rows is converted by the mapping function below.
        cardTemplatesObservable = RxUtilsKt.subscribeOnIO(db.observeAll())
            .map((Function) new Function() {
                @Override
                public Object apply(Object p1) {
                    return toContentList((List) p1);
                }

                // Works in two passes: first it drops rows marked pending delete, then it maps
                // each remaining row through the content factory. Example: rows A, B (pending) and
                // C give content for A and C, in that order. If the factory rejects a row, the
                // exception thrown inside map ends this stream with an error for that subscriber.
                private List toContentList(List dbItemList) {
                    Intrinsics.checkParameterIsNotNull(dbItemList, "dbItemList");
                    Collection notPendingDelete = new ArrayList<>();
                    for (Object dbItem : dbItemList) {
                        if (!((CardTemplateContentTable) dbItem).isPendingDelete()) {
                            notPendingDelete.add(dbItem);
                        }
                    }
                    // Capacity is the size of the filtered list; the 10 is only the fallback for
                    // an iterable that is not a collection.
                    Collection contents = new ArrayList<>(CollectionsKt.collectionSizeOrDefault((Iterable) notPendingDelete, 10));
                    for (Object item : notPendingDelete) {
                        contents.add(contentFactory.create((CardTemplateContentTable) item));
                    }
                    return (List) contents;
                }
            });
        cardTemplates = cardTemplatesObservable;

    }

    @Override
    public Observable<Collection<CardTemplateContent>> observeCardTemplates() {
        return cardTemplates;
    }

    @Override
    public void startSync() {
        // Each call adds a new set of subscriptions, so calling it twice makes every event fetch
        // and clear twice.
        subscribeToUpdates();
    }

    @Override
    public void requestRefresh() {
        // The emitted object carries no data; only the emission itself matters.
        refreshRelay.accept(new Object());
    }

    @Override
    public void deleteCard(final String id) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        // The local mark comes first, so observeCardTemplates hides the card at once; the server
        // is asked to delete only after the mark has succeeded.
        RxUtilsKt.subscribeOnIO(Single.fromCallable(new Callable<Unit>() {
            @Override
            public Unit call() {
                markLocally();
                return Unit.INSTANCE;
            }

            private void markLocally() {
                db.markPendingDelete(id);
            }
        })
            .flatMapCompletable((Function) new Function() {
                @Override
                public Object apply(Object it) {
                    Intrinsics.checkParameterIsNotNull(it, "it");
                    // The result of this server delete decides whether the row is removed or stays
                    // marked.
                    return api.deleteNotification(userProfile.getUserId(), id);
                }
            }))
           .subscribe((io.reactivex.functions.Action) new io.reactivex.functions.Action() {
                @Override
                public final void run() {
                   // Runs only after both the local mark and the server delete have completed;
                   // only then is the row removed for good.
                   db.deleteById(id);
                }
            }, (Consumer) new Consumer() {
                @Override
                public void accept(Object p1) {
                    // If the server call fails, the row stays marked pending delete, and
                    // deletePendingItems retries it on the next refresh or unlock/login event once
                    // startSync has run.
                    logError((Throwable) p1);
                }

                public final void logError(Throwable error) {
                    logger.debug("failed to sync deletion for id " + id, error);
                }
            });
    }

    private void subscribeToUpdates() {
        // Refresh requests and unlock/login events share one handler; each emission starts a fetch
        // and then a sweep of pending deletes.
        refreshRelay
            .mergeWith((ObservableSource) eventsProvider.unlockOrLoginEvents())
            .subscribe((Consumer) new Consumer<Object>() {
                @Override
                public final void accept(Object p1) {
                 fetchNotifications();
                 deletePendingItems();
                }
            },
                (Consumer) new Consumer() {
                    @Override
                    public void accept(Object p1) {
                        // An error ends the merged subscription, including an exception thrown
                        // from the handler above, so later refresh requests and events are no
                        // longer handled.
                        logError((Throwable) p1);
                    }

                    private void logError(Throwable error) {
                        logger.error("unexpected error on refresh content update", error);
                    }
                });

        eventsProvider
            .logoutEvents()
            .subscribe((Consumer) new Consumer() {
                @Override
                public void accept(Object p1) {
                    clearCache((Unit) p1);
                }

                private void clearCache(Unit it) {
                    // Logout calls deleteAll on the store, with no server call, so deletions that
                    // are still pending are not sent.
                    db.deleteAll();
                }
            },
                (Consumer) new Consumer() {
                    @Override
                    public void accept(Object p1) {
                        logError((Throwable) p1);
                    }

                    private void logError(Throwable error) {
                        logger.error("unexpected error on clear content update", error);
                    }
                });
    }

    /**
     * Fetches the user's notifications and replaces the stored rows with the ones the table
     * factory can map; a failed request is only logged and leaves the store as it was.
     */
    private void fetchNotifications() {
        RxUtilsKt.subscribeOnIO(api
            .getNotifications(userProfile.getUserId()))
            .subscribe((Consumer) new Consumer() {
                @Override
                public void accept(Object p1) throws Exception {
                    storeNotifications((List<NotificationResponse>) p1);
                }

                private void storeNotifications(List<NotificationResponse> notificationResponseList) throws Exception {
                    List<CardTemplateContentTable> tables = new ArrayList<>();
                    for (NotificationResponse response : notificationResponseList) {
                        CardTemplateContentTable table = tableFactory.create(response);
                        // The table factory may return null for a response it cannot map; such
                        // responses are skipped instead of failing the whole list.
                        if (table != null) {
                            tables.add(table);
                        }
                    }
                    // The cached set is replaced in full by the server list; rows still marked
                    // pending delete are read first and marked again afterwards.
                    Object pending = db.observePendingDeletes().blockingGet();
                    db.replaceAll(tables);
                    // Without re-marking, a card the user just deleted would show again until the
                    // server confirms the deletion. Example: B is pending and the server still
                    // lists A and B; replaceAll stores both unmarked, and then B is marked again.
                    // A null result skips this step.
                    if (pending != null) {
                        for (Object idToKeepPending : (Iterable) ((Function) PendingDeleteIdMapper.INSTANCE).apply(pending)) {
                            db.markPendingDelete((String) idToKeepPending);
                        }
                    }
                }
            },
                (Consumer) new Consumer() {
                    @Override
                    public void accept(Object p1) {
                        logError((Throwable) p1);
                    }

                    private void logError(Throwable error) {
                        logger.debug("error retrieving card templates content", error);
                    }
                });
    }

    /**
     * Sends a server delete for each row still marked pending and removes the row when the
     * response succeeds or is 404. A 404 is treated like success, so a card already gone on the
     * server is also removed locally.
     */
    private void deletePendingItems() {

        RxUtilsKt.subscribeOnIO(db.observePendingDeletes())
            .flattenAsObservable((Function) PendingDeleteIdMapper.INSTANCE)
            .flatMapSingle((Function) new Function() {

                @Override
                public Object apply(Object p1) {
                    final String idToDelete = (String) p1;
                    Intrinsics.checkParameterIsNotNull(idToDelete, "idToDelete");
                    return api.deleteNotificationAsResponse(userProfile.getUserId(), idToDelete).doOnSuccess((Consumer) new Consumer() {
                        @Override
                        public void accept(Object p1) {
                            handleDeleteResponse((Response<Void>) p1);
                        }

                        private void handleDeleteResponse(Response<Void> response) {
                            Intrinsics.checkExpressionValueIsNotNull(response, "response");
                            // Example: a 204 or a 404 removes the row, while a 500 keeps it marked
                            // for the next sweep.
                            if (response.isSuccessful() || response.code() == 404) {
                                db.deleteById(idToDelete);
                            } else {
                                logger.debug("failed to delete id " + idToDelete + " with response code" + response.code() + ": keep item in the database");
                            }
                        }
                    }).doOnError((Consumer) new Consumer() {
                        @Override
                        public void accept(Object p1) {
                            logError((Throwable) p1);
                        }

                        private void logError(Throwable error) {
                            logger.debug("failed to delete id " + idToDelete, error);
                        }
                    });
                }

            }, true)
            .subscribe((Consumer) new Consumer() {
                @Override
                public void accept(Object p1) {
                    logSuccess((Response<Void>) p1);
                }

                private void logSuccess(Response<Void> response) {
                    // Logs the response object itself, not the id.
                    logger.debug("successfully deleted id " + response);
                }
            },
                (Consumer) new Consumer() {
                    @Override
                    public void accept(Object p1) {
                        logError((Throwable) p1);
                    }

                    private void logError(Throwable error) {
                        logger.debug("some error occurred while syncing pending deletes", error);
                    }
                });
    }

}
