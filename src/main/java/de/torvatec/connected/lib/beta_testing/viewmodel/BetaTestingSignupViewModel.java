/*
 * Contract between the beta-testing signup screen and its logic: two streams to observe, one
 * consent setter and four user actions to forward.
 */
package de.torvatec.connected.lib.beta_testing.viewmodel;

import de.torvatec.connected.lib.beta_testing.model.FeatureState;

import io.reactivex.Observable;

public interface BetaTestingSignupViewModel
{
    Observable<FeatureState> observeState();

    Observable<Boolean> getCanParticipate();

    void setCanParticipate(boolean canParticipate);

    void participate();

    void postpone();

    void notInterested();

    void openTerms();
}
