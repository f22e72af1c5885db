/*
 * Wraps a request to remove a notification so it can run later as a no-argument Kotlin function.
 * invoke delegates to perform, which looks up the application's notification center and erases and
 * destroys the captured notification.
 */
package de.torvatec.connected.lib.a4a.common;

import com.sysalio.connected.CarApplication;
import com.sysalio.connected.internal.ui.NotificationCenter;
import com.sysalio.connected.internal.ui.notifcation.Notification;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class A4AHelperDestroyNotificationClosure
        extends Lambda
        implements Function0 {
    final CarApplication carApplication;
    final Notification notification;

    A4AHelperDestroyNotificationClosure(CarApplication carApplication, Notification notification) {
        super(0);
        this.carApplication = carApplication;
        this.notification = notification;
    }

    @Override
    public Object invoke() {
        perform();
        return Unit.INSTANCE;
    }

    /**
     * Does nothing when the application or its notification center is null. The notification
     * itself is passed on without a null check.
     */
    public final void perform() {
        if (carApplication != null) {
            NotificationCenter notificationCenter = carApplication.getNotificationCenter();
            if (notificationCenter != null) {
                notificationCenter.eraseAndDestroy(notification);
            }
        }
    }
}
