/*
 * Listens to walking-direction messages from the JS app communicator and from a debug relay, turns
 * each into a boolean from the nested carcloud setting, and pushes a hint text model into a lazily
 * created renderer. The same boolean is cached, so the bitmap observable emits WALKING_HINT
 * results that carry the rendered bitmap only while that setting is true and a null bitmap
 * otherwise. startRendering stores the context data, which supplies the hint language, and
 * subscribes both sources into the shared disposable bag; stopRendering clears that bag. Renderer
 * errors lead to resubscription until the inherited call-stack check reports an overflow, and then
 * the stream fails instead.
 */
package de.torvatec.connected.lib.a4a.bco.rendering.renderer_walking_hint;

import android.graphics.Bitmap;

import com.sysalio.connected.car.data.VehicleLanguage;
import com.sysalio.connected.util.conversion.LanguageCodeHelper;
import com.jakewharton.rxrelay2.PublishRelay;

import de.torvatec.connected.lib.a4a.bco.rendering.factory.IBCOWidgetRendererFactory;
import de.torvatec.connected.lib.a4a.bco.rendering.internal.BCORendererResult;
import de.torvatec.connected.lib.a4a.bco.rendering.internal.BCOWidgetType;
import de.torvatec.connected.lib.a4a.bco.rendering.models.context.BCOContextWidgetData;
import de.torvatec.connected.lib.a4a.bco.rendering.models.walking_hint.BCOWalkingHintWidgetData;
import de.torvatec.connected.lib.a4a.bco.rendering.renderer_empty.IBCOWalkingHintWidgetRenderer;
import de.torvatec.connected.lib.a4a.carcloud.communication.IJsAppCommunicatorService;
import de.torvatec.connected.lib.a4a.carcloud.model.messages.incoming.walking_directions.JsWalkingDirections;
import de.torvatec.connected.lib.a4a.common.internal.CallStackMonitor;
import de.torvatec.connected.lib.localization.LookupTables;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Coordinates rendering of the walking hint widget state.
 */
public final class BCOWalkingHintWidgetCoordinator extends CallStackMonitor
    implements IBCOWalkingHintWidgetCoordinator {

    /*
    * Dependencies.
    * */
    private final CompositeDisposable disposeBag;
    private final IBCOWidgetRendererFactory rendererFactory;
    private final IJsAppCommunicatorService communicatorService;
    /**
     * Debug messages go through the same flag logic as live ones, but their hint text does not
     * depend on the context language.
     */
    private final PublishRelay<JsWalkingDirections> debugTrigger;

    /*
    * Renderers.
    * */
    private final Lazy<IBCOWalkingHintWidgetRenderer> walkingHintWidgetRendererDelegate = LazyKt.lazy(
        new WalkingHintRendererProvider());
    private final Logger LOGGER = LoggerFactory.getLogger("a4a");

    /*
    * Cache.
    * */
    private boolean currentWalkingDirectionsTrigger;
    /**
     * Assigned in startRendering before any subscription exists, so the live handler never reads
     * it unset on first start.
     */
    private BCOContextWidgetData data;

    public BCOWalkingHintWidgetCoordinator(CompositeDisposable disposeBag,
                                           IBCOWidgetRendererFactory rendererFactory,
                                           IJsAppCommunicatorService communicatorService,
                                           PublishRelay<JsWalkingDirections> debugTrigger) {
        this.disposeBag = disposeBag;
        this.rendererFactory = rendererFactory;
        this.communicatorService = communicatorService;
        this.debugTrigger = debugTrigger;
    }

    @Override
    public void startRendering(BCOContextWidgetData data) {
        // Must come before the subscriptions, because the live handler reads data.getLanguage() on
        // every message.
        this.data = data;
        // Calling startRendering twice without stopRendering in between subscribes both sources
        // twice, and each message then updates the renderer twice.
        subscribeToWalkingHintTrigger();
        subscribeToWalkingHintDebugTrigger();
    }

    @Override
    public void stopRendering() {
        // clear() disposes the current subscriptions but keeps the bag usable, so a later
        // startRendering can add new ones.
        disposeBag.clear();
    }

    /**
     * Returns an observable from the walking hint widget renderer which contains {@link BCORendererResult} instances.
     * If something goes wrong the observable will either:
     *   a) resubscribe
     *   b) stop if the call stack is too large
     *
     * @return Observable which emitts {@link BCORendererResult} instances.
     */
    @Override
    public Observable<BCORendererResult> safeWalkingHintUpdateObservable() {
        // The same key is reset for each emitted bitmap and checked in the error path, so only
        // back-to-back error resubscriptions with no bitmap in between can reach the overflow
        // check.
        notifyCallStackFor("safeWalkingHintUpdateObservable");
        Observable<BCORendererResult> walkingHintWidgetUpdate = getWalkingHintWidgetRenderer().walkingHintWidgetUpdate()
            .flatMap(new Function<Bitmap, ObservableSource<BCORendererResult>>() {
                @Override
                public Observable<BCORendererResult> apply(Bitmap it) {
                    BCOWalkingHintWidgetCoordinator.this.resetCallStackFor("safeWalkingHintUpdateObservable");
                    // The flag is read when each bitmap arrives, not when it was rendered. If the
                    // last message had useWalkingDirections false, a fresh bitmap is still turned
                    // into a result with a null bitmap.
                    return Observable.just(new BCORendererResult(BCOWalkingHintWidgetCoordinator.this.currentWalkingDirectionsTrigger ? it : null,
                        BCOWidgetType.WALKING_HINT));
                }
            })
            .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends BCORendererResult>>() {
                @Override public final Observable<BCORendererResult> apply(Throwable throwable) {
                    // Once the monitor reports overflow, the stream ends with an error and no
                    // further resubscription is made.
                    if (BCOWalkingHintWidgetCoordinator.this.isCallStackOverflowing("safeWalkingHintUpdateObservable")) {
                        return Observable.error(new RuntimeException("Walking hint widget - "
                            + "Possible infinite loop detected. Abandoning subscription for runtime safety reasons."));
                    }
                    BCOWalkingHintWidgetCoordinator.this.LOGGER.warn("WARNING! Walking hint widget - Will resubscribe.", throwable);
                    // Builds a fresh chain from the same lazily created renderer, and this call
                    // records the key again.
                    return BCOWalkingHintWidgetCoordinator.this.safeWalkingHintUpdateObservable();
                }
            });
        return walkingHintWidgetUpdate;
    }

    /*
    * Coordination logic.
    * */
    private void subscribeToWalkingHintTrigger() {

        disposeBag.add(RxJavaInterop.toV2Observable(communicatorService.observeWalkingDirectionUpdates())
            .subscribe(new Consumer<JsWalkingDirections>() {
                @Override
                public final void accept(JsWalkingDirections directions) {
                    LOGGER.debug("Received walking directions trigger from JS App");
                    BCOWalkingHintWidgetCoordinator coordinator = BCOWalkingHintWidgetCoordinator.this;
                    JsWalkingDirections.Carcloud carcloud = directions.getCarcloud();
                    boolean useWalkingDirections;
                    // Any missing level (carcloud, the wrapper or the inner Boolean) counts as
                    // false, so a message with no carcloud part turns the hint off.
                    if (carcloud != null && (carcloud.getUseWalkingDirections() != null) && carcloud.getUseWalkingDirections()
                        .getUseWalkingDirections() != null) {
                        useWalkingDirections = carcloud.getUseWalkingDirections().getUseWalkingDirections();
                    } else {
                        useWalkingDirections = false;
                    }
                    coordinator.currentWalkingDirectionsTrigger = useWalkingDirections;
                    // With the flag true, the hint is the lookup-table string 284 in the context
                    // language. With it false, the renderer gets a model whose hint is null.
                    String hint = currentWalkingDirectionsTrigger ?
                        LookupTables.getLocalizedString(284, LanguageCodeHelper.getIsoLanguageCode(data.getLanguage()))
                        : null;
                    getWalkingHintWidgetRenderer().update(new BCOWalkingHintWidgetData(hint));
                }
            }, new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable error) {
                    LOGGER.warn("WARNING! Walking hint widget could not post update", error);
                }
            }));
    }

    private void subscribeToWalkingHintDebugTrigger() {
        // addAll is given a one-element array, so this adds the single debug subscription to the
        // same bag that stopRendering clears.
        disposeBag.addAll(new Disposable[]{debugTrigger.subscribe(new Consumer<JsWalkingDirections>() {
            @Override
            public final void accept(JsWalkingDirections directions) {
                BCOWalkingHintWidgetCoordinator coordinator = BCOWalkingHintWidgetCoordinator.this;
                JsWalkingDirections.Carcloud c = directions.getCarcloud();
                boolean useWalkingDirections;
                if (c != null && (c.getUseWalkingDirections() != null) && c.getUseWalkingDirections().getUseWalkingDirections() != null) {
                    useWalkingDirections = c.getUseWalkingDirections().getUseWalkingDirections();
                } else {
                    useWalkingDirections = false;
                }
                // The hint text below is set even when the flag is false. Hiding in that case
                // relies only on the null bitmap in safeWalkingHintUpdateObservable.
                coordinator.currentWalkingDirectionsTrigger = useWalkingDirections;
                // Debug updates always carry the hint text in UK English.
                String hint = LookupTables.getLocalizedString(284, LanguageCodeHelper.getIsoLanguageCode(VehicleLanguage.EN_UK));
                getWalkingHintWidgetRenderer().update(new BCOWalkingHintWidgetData(hint));
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable error) {
                LOGGER.warn("WARNING! Walking hint widget could not post DEBUG update", error); //NOSONAR
            }
        })});
    }

    /*
    * Lazily attach renderers when requested.
    * */
    private IBCOWalkingHintWidgetRenderer getWalkingHintWidgetRenderer() {
        // kotlin.LazyKt.lazy with no mode argument is synchronized, so the factory is called at
        // most once even when the trigger handlers and the observable request the renderer from
        // different threads.
        return walkingHintWidgetRendererDelegate.getValue();
    }

    /**
     * Zero-arity function that Lazy invokes on first access to fetch the renderer from the
     * factory.
     */
    final class WalkingHintRendererProvider extends Lambda<IBCOWalkingHintWidgetRenderer>
        implements Function0<IBCOWalkingHintWidgetRenderer> {

        WalkingHintRendererProvider() {
            super(0);
        }

        @Override public final IBCOWalkingHintWidgetRenderer invoke() {
            return rendererFactory.getWalkingHintWidgetRenderer();
        }
    }
}
