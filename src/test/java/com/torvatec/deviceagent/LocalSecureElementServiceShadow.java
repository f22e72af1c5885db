/*
 * Swaps the stub lookup on API 28 and up so that the bound binder is returned as its own local
 * interface; null stays null.
 */
package com.torvatec.deviceagent;

import android.os.IBinder;
import android.se.omapi.ISecureElementService;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric answers every secure element service binding with its own canned mock; this shadow
 * hands SEService the binder it was really given, so the tests reach the stand-in host.
 */
@Implements(value = ISecureElementService.Stub.class, minSdk = 28)
public class LocalSecureElementServiceShadow {

    @Implementation
    protected static ISecureElementService asInterface(IBinder binder) {
        // queryLocalInterface returns null when the binder's descriptor differs, so a binder of
        // another kind also yields null.
        return binder == null ? null : (ISecureElementService) binder.queryLocalInterface(ISecureElementService.Stub.DESCRIPTOR);
    }
}
