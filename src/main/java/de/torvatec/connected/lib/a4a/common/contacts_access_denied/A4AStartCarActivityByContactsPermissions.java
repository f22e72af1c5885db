/*
 * Chooses which car screen to open, depending on whether the contacts session is ready. The
 * constructor fills permissionsService through the app's dependency-injection component, so that
 * component must be available whenever an instance is built. Each start request first resets the
 * session and then reads its readiness value. Only an explicit false leads to the access-denied
 * screen, which gets no bundle; true or no value opens the requested activity with the caller's
 * bundle.
 */
package de.torvatec.connected.lib.a4a.common.contacts_access_denied;

import android.os.Bundle;

import com.sysalio.connected.ui.CarActivity;

import de.torvatec.connected.lib.a4a.common.contacts_access_denied.views.A4AContactsAccessDeniedCarActivity;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.permission.SessionController;

import kotlin.jvm.internal.Intrinsics;

public final class A4AStartCarActivityByContactsPermissions implements
        IA4AStartCarActivityByContactsPermissions {

    public SessionController permissionsService;

    public A4AStartCarActivityByContactsPermissions() {
        AppComponentHolder.Companion.getInstance()
                .getAppComponent()
                .inject(this);
    }

    public final SessionController getPermissionsService() {
        return permissionsService;
    }

    public final void setPermissionsService(SessionController permissionsService) {
        this.permissionsService = permissionsService;
    }

    @Override
    public void startCarActivityByContactsPermissions(CarActivity parentCarActivity, Class<? extends CarActivity> carActivityClass, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(parentCarActivity, "parentCarActivity");
        Intrinsics.checkParameterIsNotNull(carActivityClass, "carActivityClass");

        // The reset runs before the readiness read, so the decision uses the session state as it
        // stands right after the reset.
        permissionsService.reset();
        // areEqual treats a null value as unequal to false, so an empty readiness value falls
        // through to the requested screen.
        if (Intrinsics.areEqual((Object) permissionsService.observeReady().getValue(), (Object) false)) {

            // Start A4A.ContactsAccessDeniedCarActivity
            parentCarActivity.startCarActivity(A4AContactsAccessDeniedCarActivity.class, null);

        } else {

            // Start specific CarActivity
            parentCarActivity.startCarActivity(carActivityClass, bundle);

        }
    }
}
