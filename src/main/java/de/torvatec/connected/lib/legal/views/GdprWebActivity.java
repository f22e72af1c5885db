package de.torvatec.connected.lib.legal.views;

import android.app.Activity;
import android.content.Intent;

import de.prinolix.bmw.humorbot50.bridge.model.ConditionResult;
import de.prinolix.bmw.humorbot50.user_interface.base.Humorbot50Fragment;
import de.torvatec.connected.lib.humorbot50.Humorbot50Activity;

/**
 * Hosts the GDPR web app. Accepted conditions come back to the caller as the result
 * (RESULT_OK, read with GdprWebIntentKt.getGdprConditionsAccepted); a decline cancels.
 */
public final class GdprWebActivity extends Humorbot50Activity {

    @Override
    public Humorbot50Fragment createWebAppFragment() {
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
        finish();
    }
}
