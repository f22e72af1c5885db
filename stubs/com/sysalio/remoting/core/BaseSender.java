package com.sysalio.remoting.core;

import android.content.Intent;

/**
 * Replacement for the sender base class of the intent remoting runtime (see {@link AppSession});
 * shortened in the first commit as com.sysalio.b.a.c_2. A generated subclass turns each call
 * into an intent with the action mAppId + "#" + signature and the arguments as extras.
 */
public class BaseSender {

    /** The application id the actions are named after. */
    protected String mAppId;

    private AppSession mSession;

    void attach(AppSession session, String appId) {
        mSession = session;
        mAppId = appId;
    }

    /** Broadcasts the call. */
    protected void send(Intent intent) {
        mSession.getContext().sendBroadcast(intent);
    }
}
