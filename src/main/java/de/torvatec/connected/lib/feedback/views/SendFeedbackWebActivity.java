/*
 * Activity that hosts the feedback web fragment and memoises findViewById lookups by resource id
 * in a map created on first use. createWebAppFragment delegates to newFeedbackWebFragment, which
 * goes through the fragment's Companion. onHostAction only checks its argument for null.
 */
package de.torvatec.connected.lib.feedback.views;

import android.view.View;

import de.torvatec.connected.lib.humorbot50.Humorbot50Activity;

import de.prinolix.bmw.humorbot50.bridge.model.ConditionResult;
import de.prinolix.bmw.humorbot50.user_interface.base.Humorbot50Fragment;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class SendFeedbackWebActivity extends Humorbot50Activity {
    private HashMap viewCache;

    @Override
    public Humorbot50Fragment createWebAppFragment() {
        // Each call builds a fresh FeedbackWebFragment and performs no navigation.
        return (Humorbot50Fragment)this.newFeedbackWebFragment();
    }

    public FeedbackWebFragment newFeedbackWebFragment() {
        FeedbackWebFragment.Companion companion = FeedbackWebFragment.Companion;
        return companion.newInstance();
    }

    @Override
    public View getCachedView(int resourceId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // A miss, including a cached null, triggers a new findViewById. A null result is stored
        // again, so an absent id is looked up on every call.
        View result = (View)this.viewCache.get(Integer.valueOf(resourceId));
        if (result == null) {
            result = this.findViewById(resourceId);
            this.viewCache.put(resourceId, result);
        }

        return result;
    }

    @Override
    public void onHostAction(ConditionResult hostAction) {
        Intrinsics.checkParameterIsNotNull(hostAction, "hostAction");
    }
}
