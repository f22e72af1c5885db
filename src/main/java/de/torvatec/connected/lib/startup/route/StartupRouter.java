/*
 * Contract between the startup screens and routing: each void method reports a user action or
 * consent change, and observeRoutes yields the routes they produce.
 */
package de.torvatec.connected.lib.startup.route;

import io.reactivex.Observable;

public interface StartupRouter {
    void skipFeedback();
    void acceptReviewPrompt();
    void completeWelcome();
    void selectTrip(String tripId);
    void dismissReviewPrompt();
    void continueToFeedback();
    void acceptConditions(String[] selectedConditions);
    void onGdprConsentRequiredChanged(boolean gdprConsentRequired);

    Observable<StartupRoute> observeRoutes();
}
