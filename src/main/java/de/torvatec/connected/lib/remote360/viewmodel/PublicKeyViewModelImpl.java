/*
 * Keeps the latest public key in a BehaviorRelay, so each new subscriber first receives the most
 * recent key and then any later ones; getPublicKey delivers these on the UI scheduler.
 */
package de.torvatec.connected.lib.remote360.viewmodel;

import com.jakewharton.rxrelay2.BehaviorRelay;

import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;

import io.reactivex.Observable;

public class PublicKeyViewModelImpl implements PublicKeyViewModel {

    private BehaviorRelay<String> subject;
    private final SchedulerProvider schedulers;

    public PublicKeyViewModelImpl(SchedulerProvider schedulers) {
        subject = BehaviorRelay.create();
        this.schedulers = schedulers;
    }

    @Override
    public void setPublicKey(String key) {
        subject.accept(key);
    }

    @Override
    public Observable<String> getPublicKey() {
        // observeOn moves delivery to the UI scheduler; subscribeOn only changes the thread on
        // which the subscription is made.
        return subject
                .subscribeOn(schedulers.backgroundScheduler())
                .observeOn(schedulers.uiScheduler());
    }
}
