/*
 * Drives the Car-Cloud walk-to views: it injects its own dependencies, subscribes to the
 * presenter's leg status, and shows the destination container, the first mile widget or the last
 * mile widget to match. Clicking the first mile widget activates the presenter, while clicking the
 * destination container or the last mile widget deactivates it. For first and last mile legs it
 * also subscribes to the walking time and writes it into that widget. Call dispose when the views
 * go away, to end these subscriptions.
 */
package de.torvatec.connected.lib.car_cloud.firstmile;

import android.view.View;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import de.torvatec.connected.lib.car_cloud.CarCloudService;
import de.torvatec.connected.lib.car_cloud.model.LegType;
import de.torvatec.connected.lib.car_cloud.views.CarCloudWalkToWidget;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.settings.datetime.DateTimeFormatter;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.subscriptions.CompositeSubscription;

/**
 * Controls the different views for Car-Cloud.
 */
public class WalkToWidgetController
{
    private static final Logger logger = LoggerFactory.getLogger("app");
    @Inject
    CompositeSubscription subscriptions;

    /**
     * Holds the status subscription and every walking time subscription, so that dispose ends them
     * together.
     */
    @Inject
    CompositeDisposable disposables;

    @Inject
    DateTimeFormatter durationFormatter;

    private CarCloudService carCloudPresenter;
    /**
     * Optional, like lastMileWidget: the click listener and setViewVisibility skip it when it is
     * null.
     */
    private View destinationContainer;
    /**
     * Used without null checks, so it must be non-null.
     */
    private CarCloudWalkToWidget firstMileWidget;
    private CarCloudWalkToWidget lastMileWidget;
    /**
     * The current walking time subscription, replaced on each bindDuration call.
     */
    private Disposable walkToDisposable;


    /**
     * Create instance of {@link WalkToWidgetController}.
     * @param carCloudPresenter
     *  presenter for Car-Cloud Feature.
     * @param firstMileWidget
     *  {@link CarCloudWalkToWidget} of first mile leg.
     * @param lastMileWidget
     *  {@link CarCloudWalkToWidget} of last mile leg.
     * @param destinationContainer
     *  {@link View} that contains elements to show destination route info.
     */
    public WalkToWidgetController(CarCloudService carCloudPresenter,
                                  CarCloudWalkToWidget firstMileWidget,
                                  CarCloudWalkToWidget lastMileWidget,
                                  View destinationContainer){
        this.destinationContainer = destinationContainer;
        this.firstMileWidget = firstMileWidget;
        this.lastMileWidget = lastMileWidget;
        this.carCloudPresenter = carCloudPresenter;

        // Runs last, so the views and presenter are stored before bindListeners uses them.
        initialize();
    }


    /**
     * Initialize the controller and injects all dependencies.
     */
    private void initialize(){
        // Injection must come before bindListeners, which adds to the injected disposables.
        AppComponentHolder.getInstance().getAppComponent().inject(this);
        bindListeners();
    }


    /**
     * Cleanup method.
     */
    public void dispose(){
        // In RxJava an unsubscribed CompositeSubscription immediately unsubscribes anything added
        // later, while clear on CompositeDisposable disposes the current members and keeps the
        // container usable.
        subscriptions.unsubscribe();
        disposables.clear();
    }

    private void bindListeners(){
        disposables.add(carCloudPresenter.observeStatus().subscribe(new Consumer<LegType>() {
            @Override
            public void accept(LegType legType) throws Exception {
                updateVisibility(legType);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A status error falls back to showing the destination container.
                updateVisibility(LegType.DESTINATION);
            }
        }));

        if(destinationContainer != null){
           InstrumentationCallbacks.setOnClickListenerCalled(destinationContainer, new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                   carCloudPresenter.deactivate();
               }
           });
        }

        if(lastMileWidget != null){
            InstrumentationCallbacks.setOnClickListenerCalled(lastMileWidget, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    carCloudPresenter.deactivate();
                }
            });
        }

        // No null check here, because the first mile widget is required.
        InstrumentationCallbacks.setOnClickListenerCalled(firstMileWidget, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                carCloudPresenter.activate();
            }
        });
    }


    /**
     *
     * {@link LegType Possible types} are: {@link LegType#NONE},
     * {@link LegType#FIRST_MILE},
     * {@link LegType#DESTINATION},
     * {@link LegType#LAST_MILE}
     *
     * @param legType
     *      current leg type.
     */
    private void updateVisibility(LegType legType){
        // FIRST_MILE leaves the last mile widget's visibility as it is, and LAST_MILE leaves the
        // first mile widget's; only NONE, DESTINATION and the default branch set all three views.
        switch (legType) {
            case NONE:
                setViewVisibility(destinationContainer, View.GONE);
                firstMileWidget.setVisibility(View.GONE);
                setViewVisibility(lastMileWidget, View.GONE);
                break;
            case DESTINATION:
                setViewVisibility(destinationContainer, View.VISIBLE);
                firstMileWidget.setVisibility(View.GONE);
                setViewVisibility(lastMileWidget, View.GONE);
                break;
            case FIRST_MILE:
                bindDuration(firstMileWidget, legType);
                setViewVisibility(destinationContainer, View.GONE);
                firstMileWidget.setVisibility(View.VISIBLE);
                break;
            case LAST_MILE:
                // bindDuration calls setDuration on the widget, so it is skipped when there is no
                // last mile widget.
                if (lastMileWidget != null) {
                    bindDuration(lastMileWidget, legType);
                }
                setViewVisibility(destinationContainer, View.GONE);
                setViewVisibility(lastMileWidget, View.VISIBLE);
                break;
            default:
                destinationContainer.setVisibility(View.VISIBLE);
                firstMileWidget.setVisibility(View.GONE);
                setViewVisibility(lastMileWidget, View.GONE);
                break;
        }
    }


    private void bindDuration(final CarCloudWalkToWidget widget, LegType legType){
        // Only one walking time subscription lives at a time, so switching from first to last mile
        // stops updates to the earlier widget.
        if(walkToDisposable != null){
            walkToDisposable.dispose();
        }

        walkToDisposable = carCloudPresenter.getWalkingTime(legType)
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) {
                        widget.setDuration(durationFormatter.formatDuration(integer));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // On error the widget shows a dash instead of a duration.
                        widget.setDuration("-");
                    }
                });

        // Also tracked in disposables, so dispose ends it even if no later bindDuration call
        // replaces it.
        disposables.add(walkToDisposable);
    }


    /**
     * Sets the visibility if the view is not {@code null}.
     * @param view
     *      the view.
     * @param visibility
     *      the visibility.
     */
    private void setViewVisibility(View view, int visibility) {
        // Lets the optional views, the destination container and the last mile widget, be passed
        // as null.
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

}
