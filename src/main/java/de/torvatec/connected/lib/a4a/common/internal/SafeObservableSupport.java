/*
 * Adds three RxJava 1 transformers and a no-op observer to the per-identifier call counting of its
 * parent. applyStackReset sets an identifier's count back to zero on each emitted item.
 * applyErrorHandler swaps an error for a fresh observable from a supplier until that identifier's
 * count passes the limit. applyLogger traces items and logs errors. The counts only rise through
 * notifyCallStackFor, so the error handler's limit is reached only if callers notify between
 * successful emissions.
 */
package de.torvatec.connected.lib.a4a.common.internal;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.Observer;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.functions.Func1;

public class SafeObservableSupport extends CallStackMonitor {

    protected static final Logger LOGGER = LoggerFactory.getLogger("a4a");


    /**
     * Subscribing with this observer discards items, completion and errors alike.
     */
    protected Observer<Object> getEmptyObserver() {
        return new Observer<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onNext(Object o) {
            }
        };
    }

    protected <T> Observable.Transformer<T, T> applyStackReset(final String methodIdentifier) {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> tObservable) {
                return tObservable.map(new Func1<T, T>() {
                    @Override
                    public T call(T t) {
                        // A successful item shows the chain is working, so the count for this
                        // identifier drops back to 0 before the item passes through unchanged.
                        resetCallStackFor(methodIdentifier);
                        return t;
                    }
                });
            }
        };
    }

    protected <T> Observable.Transformer<T, T> applyErrorHandler(final String methodIdentifier, final Func0<Observable<T>> resumeOnError) {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> tObservable) {
                return tObservable.onErrorResumeNext(new Func1<Throwable, Observable<T>>() {
                    @Override
                    public Observable<T> call(Throwable throwable) {
                        // The count is only read here, never raised, so repeated errors alone do
                        // not move it toward the limit.
                        if (isCallStackOverflowing(methodIdentifier)) {
                            // Past the limit, the original throwable is replaced by this new
                            // RuntimeException and is not chained as its cause.
                            return Observable.error(new RuntimeException(methodIdentifier + " - Possible infinite loop detected. Abandoning subscription for runtime safety reasons."));
                        }
                        LOGGER.warn("WARNING! " + methodIdentifier + " - Will resubscribe.", throwable);
                        // The supplier is called again on every error, so each recovery gets a
                        // newly built observable.
                        return resumeOnError.call();
                    }
                });
            }
        };

    }

    protected <T> Observable.Transformer<T, T> applyLogger(final String dataDescription) {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> tObservable) {
                return tObservable
                        .doOnNext(new Action1<T>() {
                            @Override
                            public void call(T t) {
                                LOGGER.trace(dataDescription +  " - has been updated.");
                            }
                        })
                        .doOnError(new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // doOnError only logs, so the error still reaches the downstream
                                // subscriber.
                                LOGGER.error("ERROR! " + dataDescription + " - Subscription is rendered useless. (not good...)", throwable);
                            }
                        });
            }
        };
    }

}
