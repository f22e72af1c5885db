/*
 * Hosts the consent web app in a Humorbot50Activity shell and turns the web app's answer into an
 * activity result. onCreate swaps in a LoggedInViewModel that never reports a logout and checks
 * nothing. createWebAppFragment picks the page from the intent extra, and onHostAction ends the
 * screen.
 */
package de.torvatec.connected.lib.legal.views;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import de.prinolix.bmw.humorbot50.bridge.model.ConditionResult;
import de.prinolix.bmw.humorbot50.user_interface.base.Humorbot50Fragment;
import de.torvatec.connected.lib.common.LoggedInViewModel;
import de.torvatec.connected.lib.common.cache.Singleton;
import de.torvatec.connected.lib.humorbot50.Humorbot50Activity;

import io.reactivex.Observable;

/**
 * Hosts the GDPR web app. Accepted conditions come back to the caller as the result
 * (RESULT_OK, read with GdprWebIntentKt.getGdprConditionsAccepted); a decline cancels.
 */
public final class GdprWebActivity extends Humorbot50Activity {

    /**
     * The consent is asked before the login too (StartupActivity): this screen waits for no login.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loggedInViewModel = new LoggedInViewModel() {
            @Override
            public Observable<Singleton> observeLoggedOut() {
                // Observable.never emits nothing and never completes, so no logged-out event can
                // close this screen.
                return Observable.never();
            }

            @Override
            public void checkLoggedIn() {
            }
        };
    }

    @Override
    public Humorbot50Fragment createWebAppFragment() {
        // Without the extra, the default false applies, so a plain gdprIntent shows the consent
        // page.
        return GdprWebFragment.newInstance(getIntent().getBooleanExtra(GdprWebIntentKt.EXTRA_LEGAL_DOCUMENTS_ONLY, false));
    }

    @Override
    public void onHostAction(ConditionResult hostAction) {
        if (hostAction instanceof ConditionResult.Accepted) {
            Intent result = new Intent();
            result.putExtra(GdprWebIntentKt.EXTRA_CONDITIONS_ACCEPTED, ((ConditionResult.Accepted) hostAction).getAcceptedConditions());
            setResult(Activity.RESULT_OK, result);
        } else {
            setResult(Activity.RESULT_CANCELED);
        }
        // Every host action ends the screen after the result is set. Any action other than
        // Accepted counts as a decline.
        finish();
    }
}
