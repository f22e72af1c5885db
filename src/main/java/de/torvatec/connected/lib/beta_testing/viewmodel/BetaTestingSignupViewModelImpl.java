/*
 * Signup logic for one feature id. observeState turns the data source's feature stream into a
 * Loading item first, then one Success per item, or a single Failure that ends the stream on
 * error. A relay holds the consent flag, which the screen writes with setCanParticipate and reads
 * back through getCanParticipate.
 */
package de.torvatec.connected.lib.beta_testing.viewmodel;

import com.jakewharton.rxrelay2.BehaviorRelay;

import de.torvatec.connected.lib.beta_testing.model.FeatureState;
import de.torvatec.connected.lib.beta_testing.repository.FeatureDataSource;
import de.torvatec.connected.lib.common.extensions.RxUtilsKt;

import io.reactivex.Observable;

public final class BetaTestingSignupViewModelImpl implements BetaTestingSignupViewModel
{

    private final String featureId;

    private final FeatureDataSource betaService;

    private final BehaviorRelay<Boolean> canParticipateRelay;

    private final Observable<Boolean> canParticipate;

    public BetaTestingSignupViewModelImpl(String featureId, FeatureDataSource betaService)
    {
        super();
        this.featureId = featureId;
        this.betaService = betaService;
        // Starts at false, so the first value any subscriber sees is "not allowed"; as a behavior
        // relay it replays the latest value to each new subscriber.
        this.canParticipateRelay = BehaviorRelay.createDefault(false);
        // hide() gives callers a plain Observable, so they cannot cast it back to the relay and
        // push values around setCanParticipate.
        this.canParticipate = canParticipateRelay.hide();
    }

    @Override
    public Observable<FeatureState> observeState()
    {
        return RxUtilsKt.observeOnMain(betaService.getFeatureData(featureId)
                .map(StateMapper.INSTANCE)
                .onErrorReturnItem(FeatureState.Failure.INSTANCE)
                .startWith(FeatureState.Loading.INSTANCE));
    }

    @Override
    public Observable<Boolean> getCanParticipate()
    {
        return canParticipate;
    }

    @Override
    public void setCanParticipate(boolean canParticipate)
    {
        canParticipateRelay.accept(canParticipate);
    }

    @Override
    public void participate()
    {
    }

    @Override
    public void postpone()
    {
    }

    @Override
    public void notInterested()
    {
    }

    @Override
    public void openTerms()
    {
    }
}
