/*
 * Builds the screen-state stream for the DeviceNotCompatible presenter by merging the permission,
 * banner and error streams built by SmartAccessRouteStreams with a refresh stream of its own.
 * refresh pushes into a relay, and each push becomes a navigation to the compatible devices URL
 * taken from the string provider. dismiss hands the SMART_ACCESS category to the push event
 * listener. The source list is fixed in the constructor, after the superclass has built its
 * streams, and observeScreens merges that list again on each call.
 */
package de.torvatec.connected.lib.smartaccess.activation;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;

import io.reactivex.Notification;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import com.jakewharton.rxrelay2.PublishRelay;
import de.torvatec.connected.lib.common.extensions.RxUtilsKt;
import de.torvatec.connected.lib.notifications.NotificationCategory;
import de.torvatec.connected.lib.notifications.push.event.listener.PushEventListener;
import de.torvatec.connected.lib.smartaccess.route.NavigationEffect;
import de.torvatec.connected.lib.smartaccess.route.SmartAccessState;
import de.torvatec.connected.lib.smartaccess.services.PreconditionHandler;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessService;
import de.torvatec.connected.lib.smartaccess.slots.SmartAccessStringProvider;

public final class DeviceNotCompatibleRoutes extends SmartAccessRouteStreams implements ExtendScreenPresenter {
    /**
     * Fixed list of the four sources merged by observeScreens, built once in the constructor from
     * this class's refresh routes and the superclass getters.
     */
    private final List<Observable<? extends SmartAccessState>> sourceStreams;
    /**
     * As a PublishRelay it delivers only to subscribers present at that moment, so a refresh made
     * before observeScreens is subscribed produces no navigation.
     */
    private final PublishRelay<Unit> refreshRelay;
    private final Observable<NavigationEffect.CompatibleDevicesWebsiteNavigation> refreshRoutes;
    private final PushEventListener notificationCoordinator;
    private final SmartAccessStringProvider stringProvider;

    @Override
    @NotNull
    public Observable<SmartAccessState> observeScreens() {
        // merge forwards items from all sources as they arrive, with no priority between them, and
        // ends with an error as soon as any one source errors.
        Observable merged = Observable.merge(sourceStreams);
        Intrinsics.checkExpressionValueIsNotNull(merged, "Observable.merge(sources)");
        Observable logged = RxUtilsKt.observeOnMain(merged).doOnEach((Consumer) new Consumer<Notification<SmartAccessState>>() {

            public final void logNextRoute(Notification<SmartAccessState> it) {
                Logger logger_ = getLogger();
                StringBuilder builder = new StringBuilder().append("NextRoute in DeviceNotCompatible ");
                Intrinsics.checkExpressionValueIsNotNull(it, "it");
                Object value = it.getValue();

                // For onNext the item is logged; otherwise the error is logged. For onComplete
                // both are null, so StringBuilder appends the text "null".
                logger_.debug(builder.append(value != null ? value : it.getError()).toString());
            }

            public void accept(Notification<SmartAccessState> t) {
                logNextRoute(t);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(logged, "Observable.merge(sources\u2026it.error}\")\n            }");
        return logged;
    }

    @Override
    public void refresh() {
        // Each call yields one CompatibleDevicesWebsiteNavigation for whoever is subscribed to
        // observeScreens at that moment.
        this.refreshRelay.accept(Unit.INSTANCE);
    }

    @Override
    public void dismiss() {
        getLogger().debug(getClass().getSimpleName() + ": Cancelling visible SmartAccess notifications to avoid wrong app entry point\u2026");
        // None of this class's streams change here; the only effect is the category handed to the
        // push event listener.
        notificationCoordinator.onNotification(NotificationCategory.SMART_ACCESS);
    }

    public DeviceNotCompatibleRoutes(@NotNull SmartAccessService smartAccessService, @NotNull PushEventListener smartAccessNotificationCoordinator, @NotNull PreconditionHandler smartAccessPreconditionHandler, @NotNull SmartAccessStringProvider stringProvider) {
        // The superclass constructor runs first and builds every inherited stream, so the getters
        // used below already return them.
        super(smartAccessService, smartAccessPreconditionHandler);
        Intrinsics.checkParameterIsNotNull(smartAccessService, "smartAccessService");
        Intrinsics.checkParameterIsNotNull(smartAccessNotificationCoordinator, "smartAccessNotificationCoordinator");
        Intrinsics.checkParameterIsNotNull(smartAccessPreconditionHandler, "smartAccessPreconditionHandler");
        Intrinsics.checkParameterIsNotNull(stringProvider, "stringProvider");
        this.notificationCoordinator = smartAccessNotificationCoordinator;
        this.stringProvider = stringProvider;
        PublishRelay<Unit> relay = PublishRelay.create();
        Intrinsics.checkExpressionValueIsNotNull(relay, "PublishRelay.create()");
        this.refreshRelay = relay;
        Observable navigationRoutes = this.refreshRelay.map(new Function() {
            @NotNull
            public final NavigationEffect.CompatibleDevicesWebsiteNavigation toNavigationRoute(@NotNull Unit it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                // The URL is requested from the string provider on each refresh rather than stored
                // at construction.
                return new NavigationEffect.CompatibleDevicesWebsiteNavigation(DeviceNotCompatibleRoutes.getStringProvider(DeviceNotCompatibleRoutes.this).compatibleDevicesUrl());
            }

            @Override
            public final Object apply(Object obj) {
                return toNavigationRoute((Unit) obj);
            }
        });
        this.refreshRoutes = navigationRoutes;
        // refreshRoutes has to be assigned before this list is built. Order in the list sets no
        // priority, because merge interleaves items by arrival.
        List streams = CollectionsKt.listOf(new Observable[]{(Observable) this.refreshRoutes, getPhoneStatePermissionRoutes(), getMergedRoutes(), getErrorRoutes()});
        this.sourceStreams = streams;
    }

    /**
     * Lets the anonymous mapper reach stringProvider through the outer instance.
     */
    public static final SmartAccessStringProvider getStringProvider(DeviceNotCompatibleRoutes $this) {
        return $this.stringProvider;
    }

}
