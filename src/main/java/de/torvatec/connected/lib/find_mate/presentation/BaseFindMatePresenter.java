/*
 * Waits for the tag data source's Bluetooth stream to report true, then latches a ready flag that
 * subclasses and views read. The constructor starts the wait, so tracking begins as soon as an
 * instance exists. The first true value is pushed into the isReady relay, and the wait
 * subscription then disposes itself.
 */
package de.torvatec.connected.lib.find_mate.presentation;

import com.jakewharton.rxrelay2.BehaviorRelay;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.find_mate.tags.TagDataSource;
import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

/**
 * WAITS FOR THE FIND MATE SERVICE TO BE READY.
 */
public abstract class BaseFindMatePresenter implements ReadyStateProvider {

    protected final SchedulerProvider schedulerProvider;

    protected final TagDataSource baseFindMateFacade;

    /**
     * A BehaviorRelay replays its latest value, so a subscriber arriving after readiness still
     * gets true at once. This class only ever pushes true into it.
     */
    protected BehaviorRelay<Boolean> isReady = BehaviorRelay.create();

    public BaseFindMatePresenter(SchedulerProvider schedulerProvider,
                                 TagDataSource baseFindMateFacade) {
        this.schedulerProvider = schedulerProvider;
        this.baseFindMateFacade = baseFindMateFacade;
        waitForFindMateService();
    }

    @Override
    public Observable<Boolean> getReadyToUseObservable() {
        return isReady;
    }

    private void waitForFindMateService() {
        baseFindMateFacade.observeBluetooth()
                .observeOn(schedulerProvider.uiScheduler())
                .subscribe(new DisposableObserver<Boolean>() {

                    @Override
                    public void onNext(Boolean enabled) {
                        onReadyChanged(enabled);
                    }

                    private void onReadyChanged(Boolean enabled) {
                        // False values leave the wait running; only the first true is passed on.
                        if (enabled) {
                            isReady.accept(true);
                            dispose();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // ignore
                    }

                    @Override
                    public void onComplete() {
                        // ignore
                    }
                });
    }
}
