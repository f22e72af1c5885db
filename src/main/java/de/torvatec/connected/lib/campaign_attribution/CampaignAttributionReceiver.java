/*
 * Broadcast receiver that reads the referrer string extra from each incoming intent and passes it
 * to the injected ReferrerListener.
 */
package de.torvatec.connected.lib.campaign_attribution;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import de.torvatec.connected.lib.campaign_attribution.referrer.ReferrerListener;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;

import kotlin.jvm.internal.Intrinsics;

public final class CampaignAttributionReceiver extends BroadcastReceiver
{
    public ReferrerListener helper;
    /**
     * The key of the string extra read from each intent.
     */
    private final String referrerExtra = "referrer";
    
    public CampaignAttributionReceiver() {
        // Injection runs in the constructor, so the helper field is set before onReceive can use
        // it.
        AppComponentHolder.getInstance().getAppComponent().inject(this);
    }
    
    public void onReceive(final Context context, final Intent intent) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // A null intent is ignored. An intent without the extra still reaches the listener, with
        // null as the referrer, because getStringExtra returns null for a missing key.
        if (intent != null) {
            final String stringExtra = intent.getStringExtra(this.referrerExtra);
            final ReferrerListener helper = this.helper;
            if (helper == null) {
                Intrinsics.throwUninitializedPropertyAccessException("campaignAttributionHelper");
            }
            helper.onReferrerReceived(stringExtra);
        }
    }
}
