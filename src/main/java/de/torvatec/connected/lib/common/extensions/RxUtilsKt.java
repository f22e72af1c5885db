package de.torvatec.connected.lib.common.extensions;

import com.jakewharton.rxrelay2.PublishRelay;
import de.torvatec.connected.lib.common.widgets.loading.LoadingState;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;

/**
 * Various kotlin extension helpers to make Rx chains less verbose.
 */
public final class RxUtilsKt {
    /**
     * Runs upstream work on the io Scheduler and delivers the events on the main thread.
     */
    public static final <T> Observable<T> applySchedulers(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static final <T> Single<T> applySchedulers(Single<T> single) {
        return single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static final Completable applySchedulers(Completable completable) {
        return completable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static final <T> Maybe<T> applySchedulers(Maybe<T> maybe) {
        return maybe.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Runs upstream events on the io Scheduler.
     */
    public static final <T> Observable<T> subscribeOnIO(Observable<T> observable) {
        // Fails fast with a NullPointerException when the receiver is null, before any operator is
        // applied.
        Intrinsics.checkParameterIsNotNull(
                observable, "$this$subscribeOnIO");
        // subscribeOn decides where the subscription and upstream work run; placing it anywhere in
        // the chain has the same effect for the source.
        observable = observable.subscribeOn(Schedulers.io());
        Intrinsics.checkExpressionValueIsNotNull(observable, "subscribeOn(Schedulers.io())");
        return (Observable)observable;
    }

    /**
     * Runs upstream events on the io Scheduler.
     */
    public static final <T> Single<T> subscribeOnIO(Single<T> single) {
        Intrinsics.checkParameterIsNotNull(
                single, "$this$subscribeOnIO");
        single = single.subscribeOn(Schedulers.io());
        Intrinsics.checkExpressionValueIsNotNull(single, "subscribeOn(Schedulers.io())");
        return (Single)single;
    }

    /**
     * Runs upstream events on the io Scheduler.
     */
    public static final Completable subscribeOnIO(Completable completable) {
        Intrinsics.checkParameterIsNotNull(
                completable, "$this$subscribeOnIO");
        completable = completable.subscribeOn(Schedulers.io());
        Intrinsics.checkExpressionValueIsNotNull(completable, "subscribeOn(Schedulers.io())");
        return completable;
    }

    /**
     * Runs downstream events on the io Scheduler.
     */
    public static final <T> Observable<T> observeOnIO(Observable<T> observable) {
        Intrinsics.checkParameterIsNotNull(
                observable, "$this$observeOnIO");
        // observeOn only moves events emitted after this point, so operators placed above it keep
        // running on the upstream thread.
        observable = observable.observeOn(Schedulers.io());
        Intrinsics.checkExpressionValueIsNotNull(observable, "observeOn(Schedulers.io())");
        return (Observable)observable;
    }

    /**
     * Runs downstream events on the io Scheduler.
     */
    public static final <T> Single<T> observeOnIO(Single<T> single) {
        Intrinsics.checkParameterIsNotNull(
                single, "$this$observeOnIO");
        single = single.observeOn(Schedulers.io());
        Intrinsics.checkExpressionValueIsNotNull(single, "observeOn(Schedulers.io())");
        return (Single)single;
    }

    /**
     * Runs downstream events on the io Scheduler.
     */
    public static final <T> Maybe<T> observeOnIO(Maybe<T> maybe) {
        Intrinsics.checkParameterIsNotNull(
                maybe, "$this$observeOnIO");
        maybe = maybe.observeOn(Schedulers.io());
        Intrinsics.checkExpressionValueIsNotNull(maybe, "observeOn(Schedulers.io())");
        return (Maybe)maybe;
    }

    /**
     * Runs downstream events on the io Scheduler.
     */
    public static final Completable observeOnIO(Completable completable) {
        Intrinsics.checkParameterIsNotNull(
                completable, "$this$observeOnIO");
        completable = completable.observeOn(Schedulers.io());
        Intrinsics.checkExpressionValueIsNotNull(completable, "observeOn(Schedulers.io())");
        return completable;
    }

    /**
     * Runs upstream events on android's main thread.
     */
    public static final <T> Single<T> subscribeOnMain(Single<T> single) {
        Intrinsics.checkParameterIsNotNull(
                single, "$this$subscribeOnMain");
        // Subscribing on the main thread also runs the upstream source there, so blocking work in
        // the source will block the UI thread.
        single = single.subscribeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkExpressionValueIsNotNull(single, "subscribeOn(AndroidSchedulers.mainThread())");
        return (Single)single;
    }

    /**
     * Runs downstream events on android's main thread.
     */
    public static final <T> Observable<T> observeOnMain(Observable<T> observable) {
        Intrinsics.checkParameterIsNotNull(
                observable, "$this$observeOnMain");
        // Downstream operators and subscribers run on the main thread, so they may touch views but
        // must not block.
        observable = observable.observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkExpressionValueIsNotNull(observable, "observeOn(AndroidSchedulers.mainThread())");
        return (Observable)observable;
    }

    /**
     * Runs downstream events on android's main thread.
     */
    public static final <T> Single<T> observeOnMain(Single<T> single) {
        Intrinsics.checkParameterIsNotNull(
                single, "$this$observeOnMain");
        single = single.observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkExpressionValueIsNotNull(single, "observeOn(AndroidSchedulers.mainThread())");
        return (Single)single;
    }

    /**
     * Runs downstream events on android's main thread.
     */
    public static final <T> Maybe<T> observeOnMain(Maybe<T> maybe) {
        Intrinsics.checkParameterIsNotNull(
                maybe, "$this$observeOnMain");
        maybe = maybe.observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkExpressionValueIsNotNull(maybe, "observeOn(AndroidSchedulers.mainThread())");
        return (Maybe)maybe;
    }

    /**
     * Runs downstream events on android's main thread.
     */
    public static final Completable observeOnMain(Completable completable) {
        Intrinsics.checkParameterIsNotNull(
                completable, "$this$observeOnMain");
        completable = completable.observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkExpressionValueIsNotNull(completable, "observeOn(AndroidSchedulers.mainThread())");
        return completable;
    }

    /**
     * The function helps to filter upstream complete events.
     */
    public static final <T> Observable<T> removeOnCompleteEvents(Observable<T> observable) {
        Intrinsics.checkParameterIsNotNull(
                observable, "$this$removeOnCompleteEvents");
        // Errors and values pass through unchanged; only the completion notification is dropped,
        // so the returned Observable never completes on its own.
        observable = observable.materialize().filter((Predicate)NonCompleteFilter.INSTANCE).dematerialize();
        Intrinsics.checkExpressionValueIsNotNull(
                observable, "materialize()\n        .f…\n        .dematerialize()");
        return (Observable)observable;
    }

    /**
     * Applies the defaults selected by mask: unlimited retries and a condition that always retries.
     */
    public static Single retryWithExponentialBackoff(Single single, int retryDelayPow, TimeUnit timeUnit, int maxRetries, Function1 retryCondition, int mask, Object marker) {
        // Bit 4 replaces maxRetries with Integer.MAX_VALUE, and bit 8 replaces retryCondition with
        // a condition that accepts every error; other bits are ignored.
        return retryWithExponentialBackoff(single, retryDelayPow, timeUnit, (mask & 4) != 0 ? Integer.MAX_VALUE : maxRetries, (mask & 8) != 0 ? (Function1)AlwaysTrueThrowable.INSTANCE : retryCondition);
    }

    /** The same default form under the name the Kotlin compiler gives it. */
    public static Single retryWithExponentialBackoff$default(Single single, int retryDelayPow, TimeUnit timeUnit, int maxRetries, Function1 retryCondition, int mask, Object marker) {
        return retryWithExponentialBackoff(single, retryDelayPow, timeUnit, maxRetries, retryCondition, mask, marker);
    }

    /**
     * Instruct upstream to retry in case of upstream error events while retryCondition holds, at most maxRetries times.
     * Before each attempt, there is a delay of retryDelayPow to the power of the attempt count.
     */
    public static final <T> Single<T> retryWithExponentialBackoff(Single<T> single, final int retryDelayPow, final TimeUnit timeUnit, final int maxRetries, final Function1<? super Throwable, Boolean> retryCondition) {
        Intrinsics.checkParameterIsNotNull(
                single, "$this$retryWithExponentialBackoff");
        Intrinsics.checkParameterIsNotNull(timeUnit, "timeUnit");
        Intrinsics.checkParameterIsNotNull(retryCondition, "retryCondition");
        single = single.retryWhen((Function)(new Function() {
            public final Flowable<Long> retryDelays(final Flowable errors) {
                Intrinsics.checkParameterIsNotNull(errors, "errors");
                // Each error is paired with the next number from 1 to maxRetries. Once the range
                // runs out, the error is paired with 0 and is passed on to the Single.
                return errors.zipWith((org.reactivestreams.Publisher)Flowable.range(1, maxRetries).concatWith(Flowable.just(0)), (BiFunction)ErrorWithRetryCount.INSTANCE).flatMap((Function)(new Function() {
                    public final Flowable<Long> apply(Pair it) {
                        Intrinsics.checkParameterIsNotNull(it, "<name for destructuring parameter 0>");
                        Throwable err = (Throwable)it.component1();
                        int count = ((Number)it.component2()).intValue();
                        // The delay is retryDelayPow to the power of count, cast to long. With
                        // base 2 and seconds this gives 2, 4 and 8 s; base 1 always gives 1, and
                        // base 0 gives 0.
                        return (count > 0 && ((Boolean)retryCondition.invoke(err)).booleanValue()) ? Flowable.timer((long)Math.pow((double)retryDelayPow, (double)count), timeUnit) : Flowable.error(err);
                    }

                    public Object apply(Object o) {
                        return apply((Pair)o);
                    }
                }));
            }

            public Object apply(Object o) {
                return retryDelays((Flowable)o);
            }
        }));
        Intrinsics.checkExpressionValueIsNotNull(single, "retryWhen { errors ->\n  …        }\n        }\n    }");
        return (Single)single;
    }

    /**
     * Applies the defaults selected by mask: unlimited retries and a condition that always retries.
     */
    public static Single retryWithFixedDelay(Single single, long delay, TimeUnit timeUnit, int maxRetries, Function1 retryCondition, int mask, Object marker) {
        // Bit 4 replaces maxRetries with Integer.MAX_VALUE, and bit 8 replaces retryCondition with
        // one that retries on every error.
        return retryWithFixedDelay(single, delay, timeUnit, (mask & 4) != 0 ? Integer.MAX_VALUE : maxRetries, (mask & 8) != 0 ? (Function1)AlwaysTrueThrowableForFixedDelay.INSTANCE : retryCondition);
    }

    /**
     * Instruct upstream to retry in case of upstream error events while retryCondition holds, at most maxRetries times.
     * Before each attempt, there is a fix delay.
     */
    public static final <T> Single<T> retryWithFixedDelay(Single<T> single, final long delay, final TimeUnit timeUnit, final int maxRetries, final Function1<? super Throwable, Boolean> retryCondition) {
        Intrinsics.checkParameterIsNotNull(
                single, "$this$retryWithFixedDelay");
        Intrinsics.checkParameterIsNotNull(timeUnit, "timeUnit");
        Intrinsics.checkParameterIsNotNull(retryCondition, "retryCondition");
        single = single.retryWhen((Function)(new Function() {
            public final Flowable<Long> retryDelays(final Flowable errors) {
                Intrinsics.checkParameterIsNotNull(errors, "errors");
                // Pairing with range(1, maxRetries) caps the number of retries, and running out of
                // the range passes the error on to the Single. With maxRetries 0, the range is
                // empty.
                return errors.zipWith((org.reactivestreams.Publisher)Flowable.range(1, maxRetries).concatWith(Flowable.just(0)), (BiFunction)ErrorWithRetryCountForFixedDelay.INSTANCE).flatMap((Function)(new Function() {
                    public final Flowable<Long> apply(Pair it) {
                        Intrinsics.checkParameterIsNotNull(it, "<name for destructuring parameter 0>");
                        Throwable err = (Throwable)it.component1();
                        int count = ((Number)it.component2()).intValue();
                        // Every retry waits the same delay, and count is not used. For example,
                        // with 500 ms and 3 retries, the worst case waits 1.5 s in total.
                        return (count > 0 && ((Boolean)retryCondition.invoke(err)).booleanValue()) ? Flowable.timer(delay, timeUnit) : Flowable.error(err);
                    }

                    public Object apply(Object o) {
                        return apply((Pair)o);
                    }
                }));
            }

            public Object apply(Object o) {
                return retryDelays((Flowable)o);
            }
        }));
        Intrinsics.checkExpressionValueIsNotNull(single, "retryWhen { errors ->\n  …        }\n        }\n    }");
        return (Single)single;
    }

    /**
     * Maps observable with flatMap operator and allows to return null from the lambda.
     */
    public static final <T, S> Observable<S> mapNotNull(final Observable<T> observable, final Function1<? super T, ? extends S> mapper) {
        Intrinsics.checkParameterIsNotNull(
                observable, "$this$mapNotNull");
        Intrinsics.checkParameterIsNotNull(mapper, "mapper");
        // flatMap keeps the order here because each inner source is synchronous and emits at most
        // one item.
        final Observable mapped = observable.flatMap((Function)(new Function() {
            public final Observable<S> apply(Object t) {
                Object value = mapper.invoke((T)t);
                Observable result;
                // RxJava does not accept null items, so a null mapping result is dropped instead
                // of being emitted.
                if(value != null) {
                    result = Observable.just(value);
                    if(result != null) {
                        return result;
                    }
                }

                result = Observable.empty();
                return result;
            }
        }));
        Intrinsics.checkExpressionValueIsNotNull(mapped, "flatMap { t ->\n        m… Observable.empty()\n    }");
        return mapped;
    }

    /**
     * Maps single to maybe with flatMapMaybe operator and allows to return null from the lambda.
     */
    public static final <T, S> Maybe<S> mapNotNull(Single<T> single, final Function1<? super T, ? extends S> mapper) {
        Intrinsics.checkParameterIsNotNull(
                single, "$this$mapNotNull");
        Intrinsics.checkParameterIsNotNull(mapper, "mapper");
        // If the mapper returns null, the result is an empty Maybe, which completes without a
        // value instead of failing.
        Maybe mapped = single.flatMapMaybe((Function)(new Function() {
            public final Maybe<S> apply(Object t) {
                Object value = mapper.invoke((T)t);
                Maybe result;
                if(value != null) {
                    result = Maybe.just(value);
                    if(result != null) {
                        return result;
                    }
                }

                result = Maybe.empty();
                return result;
            }
        }));
        Intrinsics.checkExpressionValueIsNotNull(mapped, "flatMapMaybe { t ->\n    … } ?: Maybe.empty()\n    }");
        return (Maybe)mapped;
    }

    /**
     * Maps maybe to maybe with flatMap operator and allows to return null from the lambda.
     */
    public static final <T, S> Maybe<S> mapNotNull(final Maybe<T> maybe, final Function1<? super T, ? extends S> mapper) {
        Intrinsics.checkParameterIsNotNull(
                maybe, "$this$mapNotNull");
        Intrinsics.checkParameterIsNotNull(mapper, "mapper");
        final Maybe mapped = maybe.flatMap((Function)(new Function() {
            public final Maybe<S> apply(Object t) {
                Object value = mapper.invoke((T)t);
                Maybe result;
                if(value != null) {
                    result = Maybe.just(value);
                    if(result != null) {
                        return result;
                    }
                }

                result = Maybe.empty();
                return result;
            }
        }));
        Intrinsics.checkExpressionValueIsNotNull(mapped, "flatMap { t ->\n        m… } ?: Maybe.empty()\n    }");
        return mapped;
    }

    /**
     * This function reports the loading state of the Single to the relay.<br/>
     * On subscribe, INIT_LOADING is pushed.
     * On success or error, LOADING_COMPLETED or LOADING_COMPLETED_WITH_ERROR is pushed.
     */
    public static final <T> Single<T> handleLoadingDialog(Single<T> single, final PublishRelay<LoadingState> loadingDialogRelay) {
        Intrinsics.checkParameterIsNotNull(
                single, "$this$handleLoadingDialog");
        Intrinsics.checkParameterIsNotNull(loadingDialogRelay, "loadingDialogRelay");
        // A new INIT_LOADING is pushed on every subscription, so each retry or resubscribe shows
        // loading again.
        single = single.doOnSubscribe((Consumer)(new Consumer() {
            public final void accept(Disposable it) {
                PublishRelay relay = loadingDialogRelay;
                LoadingState state = LoadingState.INIT_LOADING;
                relay.accept(state);
            }

            public void accept(Object o) {
                accept((Disposable)o);
            }
        })).doOnSuccess((Consumer)(new Consumer() {
            public final void accept(Object it) {
                loadingDialogRelay.accept(LoadingState.LOADING_COMPLETED);
            }
        })).doOnError((Consumer)(new Consumer() {
            public final void accept(Throwable it) {
                loadingDialogRelay.accept(LoadingState.LOADING_COMPLETED_WITH_ERROR);
            }

            public void accept(Object o) {
                accept((Throwable)o);
            }
        }));
        Intrinsics.checkExpressionValueIsNotNull(single, "doOnSubscribe { loadingD…G_COMPLETED_WITH_ERROR) }");
        return (Single)single;
    }

    /**
     * Logs a warning with the error message and resumes with an empty string on error.
     */
    public static final Single<String> handleErrorForString(final Single<String> single, final String errorMessage, final Logger logger) {
        Intrinsics.checkParameterIsNotNull(
                single, "$this$handleErrorForString");
        Intrinsics.checkParameterIsNotNull(errorMessage, "errorMessage");
        Intrinsics.checkParameterIsNotNull(logger, "logger");
        final Single handled = single.doOnError((Consumer)(new Consumer() {
            public final void accept(Throwable error) {
                Intrinsics.checkParameterIsNotNull(error, "error");
                // The warning contains only the message text and no stack trace; the message may
                // be null.
                logger.warn(errorMessage + ", " + error.getMessage());
            }

            public void accept(Object o) {
                accept((Throwable)o);
            }
        })).onErrorReturnItem("");
        Intrinsics.checkExpressionValueIsNotNull(handled, "doOnError { error: Throw…  }.onErrorReturnItem(\"\")");
        return handled;
    }

    /**
     * Handles the error. The consumer can be used to consume the error itself.
     * The function resumes with an empty observable.
     */
    public static final <T> Observable<T> handleError(Observable<T> observable, final Consumer<Throwable> consumer) {
        Intrinsics.checkParameterIsNotNull(
                observable, "$this$handleError");
        Intrinsics.checkParameterIsNotNull(consumer, "consumer");
        // The consumer runs before the stream completes empty. If the consumer throws, that
        // exception is delivered downstream as an error.
        observable = observable.onErrorResumeNext((Function)(new Function() {
            public final Observable<T> apply(Throwable error) throws Exception {
                Intrinsics.checkParameterIsNotNull(error, "error");
                consumer.accept(error);
                return Observable.empty();
            }

            public Object apply(Object o) throws Exception {
                return apply((Throwable)o);
            }
        }));
        Intrinsics.checkExpressionValueIsNotNull(observable, "onErrorResumeNext { erro… Observable.empty()\n    }");
        return (Observable)observable;
    }
}
