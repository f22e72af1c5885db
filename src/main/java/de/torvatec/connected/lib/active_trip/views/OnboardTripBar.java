/*
 * A bar view that shows the current trip's destination text, travel time, travel distance and
 * colours, and lets the user click it. Construction inflates the layout, reads the positioning
 * attribute, installs the click listener and flips the up indicator to match. Each attach to a
 * window injects viewModel and disposables through the app component and then subscribes to six
 * ActiveTripViewModel streams. Each subscription is added to disposables, and detaching clears
 * them. The injection must come first, since every subscription reads viewModel. A click reports a
 * bar position to the view model, and the separate bar-clicks stream decides whether
 * OnboardTripActivity is opened.
 */
package de.torvatec.connected.lib.active_trip.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.active_trip.presenter.ActiveTripViewModel;
import de.torvatec.connected.lib.active_trip.presenter.BarColor;
import de.torvatec.connected.lib.active_trip.presenter.TripScreenRoute;
import de.torvatec.connected.lib.commute.format.TrafficColor;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * View, intended to be used on screen bar, user can click on it to expand onboard screen.
 */

public final class OnboardTripBar extends RelativeLayout {
    /**
     * All six stream error handlers log here instead of crashing the view.
     */
    private final Logger logger = LoggerFactory.getLogger("app");
    /**
     * Assigned by injection in onAttachedToWindow; it stays null until the view is first attached.
     */
    public ActiveTripViewModel viewModel;
    /**
     * Holds the six subscriptions. clear() on detach disposes them but leaves the composite
     * reusable, and the next attach injects a new instance anyway.
     */
    public CompositeDisposable disposables;

    private View barContainerView;
    private TextView tripTravelTimeTextView;
    private TextView tripTravelDistanceTextView;
    private LinearLayout destinationsContainer;
    private ImageView upIndicator;
    /**
     * The travel-time text colour as inflated, kept so that a traffic colour without a resource id
     * can revert to it.
     */
    private int defaultTextColor;
    /**
     * Raw attribute value that defaults to TOP.ordinal(), which is 1. Only zero versus non-zero is
     * ever tested.
     */
    private int positioning;

    /**
     * Both constructors need an AttributeSet, because initView reads positioning from it.
     */
    public OnboardTripBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public OnboardTripBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    public final ActiveTripViewModel getViewModel() {
        return viewModel;
    }

    public final void setViewModel(ActiveTripViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public final CompositeDisposable getDisposables() {
        return disposables;
    }

    public final void setDisposables(CompositeDisposable disposables) {
        this.disposables = disposables;
    }

    /**
     * Inflation must come first, because the last step rotates upIndicator, which only exists
     * after inflation, using positioning read just before.
     */
    private void initView(AttributeSet attrs) {
        inflateViews();
        readPositioning(attrs);
        setupClickListener();
        // With the default positioning of 1 the indicator is flipped 180 degrees about its X axis;
        // with 0 it is left as inflated.
        upIndicator.setRotationX(positioning != 0 ? 180f : 0f);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs on every attach, so a view that is re-attached gets a fresh viewModel and
        // disposables before subscribing again.
        AppComponentHolder.Companion.getInstance().getAppComponent().inject(this);
        subscribeToViewModel();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels all six subscriptions so that no callback touches the view after it leaves the
        // window.
        disposables.clear();
        super.onDetachedFromWindow();
    }

    private void inflateViews() {
        // Because this view is passed as root, the layout is attached to it and the call returns
        // this view itself, so the lookups below search the bar.
        barContainerView = inflate(getContext(), ResourceIds.layout.layout_onboard_trip_bar, this);
        tripTravelTimeTextView = barContainerView.findViewById(ResourceIds.IdResources.travel_time_text_view);
        tripTravelDistanceTextView = barContainerView.findViewById(ResourceIds.IdResources.travel_distance_text_view);
        destinationsContainer = barContainerView.findViewById(ResourceIds.IdResources.destinations_container);
        upIndicator = barContainerView.findViewById(ResourceIds.IdResources.up_icon_image_view);
        // Captured here, while the text view still has its inflated colour and before any traffic
        // colour is applied.
        defaultTextColor = tripTravelTimeTextView.getTextColors().getDefaultColor();
    }

    private void readPositioning(AttributeSet attrs) {
        // The TypedArray is recycled in finally, so it is returned even if reading the attribute
        // throws.
        TypedArray array = getContext().obtainStyledAttributes(attrs, ResourceIds.Styleables.OnboardTripBar);
        try {
            positioning = array.getInt(
                    ResourceIds.Styleables.OnboardTripBar_positioning,
                    TripBarPosition.TOP.ordinal()
            );
        } finally {
            array.recycle();
        }
    }

    private void setupClickListener() {
        // In the layout editor no click listener is set, because the view model it calls is not
        // available there.
        if (isInEditMode()) {
            return;
        }
        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this, (View.OnClickListener) new OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Tracing positioning: a value of 1 (the TOP default) makes a click request
                // BOTTOM, and a value of 0 makes it request TOP.
                getViewModel().setBarPosition(positioning != 0 ? TripBarPosition.BOTTOM : TripBarPosition.TOP);
            }
        });
    }

    private void subscribeToViewModel() {
        // The editor preview skips all subscriptions, so it shows only the inflated defaults.
        if (isInEditMode()) {
            return;
        }
        // Adding all six to one composite lets the single clear() on detach cancel them together.
        disposables.addAll(
                subscribeTripName(),
                subscribeTripBarColor(),
                subscribeTrafficLevelColor(),
                subscribeTotalTravelTime(),
                subscribeTotalTravelDistance(),
                subscribeNextIntent()
        );
    }

    private Disposable subscribeTripBarColor() {
        Disposable subscription = viewModel
                .getBarColor()
                .subscribe(
                        new Consumer<BarColor>() {
                            @Override
                            public final void accept(BarColor barColor) {
                                // Each BarColor carries a colour resource id, which is resolved
                                // against the current context into the background colour.
                                setBackgroundColor(
                                        ContextCompat.getColor(getContext(), barColor.getResId())
                                );
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public final void accept(Throwable throwable) {
                                logger.error("unexpected trip bar color update error", throwable);
                            }
                        }
                );
        // Throws if subscribe returned null; the string is only the message for that failure.
        Intrinsics.checkExpressionValueIsNotNull(subscription, "viewModel.tripBarColor.s\u2026olor update error\", e) })");
        return subscription;
    }

    private Disposable subscribeTripName() {
        Disposable subscription = viewModel
                .getDescription()
                .subscribe(
                        new Consumer<String>() {
                            @Override
                            public final void accept(String tripName) {
                                // The single trip name is wrapped in a one-element list, so
                                // setDestinations shows it without a number prefix.
                                setDestinations(kotlin.collections.CollectionsKt.listOf(tripName));
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public final void accept(Throwable e) {
                                logger.error("unexpected trip name update error", e);
                            }
                        }
                );
        Intrinsics.checkExpressionValueIsNotNull(subscription, "viewModel.tripName.subsc\u2026name update error\", e) })");
        return subscription;
    }

    private Disposable subscribeTrafficLevelColor() {
        Disposable subscription = viewModel
                .getTrafficLevelColor()
                .subscribe(
                        new Consumer<TrafficColor>() {
                            // A TrafficColor with a null resource id restores defaultTextColor;
                            // otherwise its resource id is resolved into the colour. Only the
                            // travel-time text is recoloured.
                            @Override
                            public final void accept(TrafficColor trafficColor) {
                                ((TextView) findCachedViewById(ResourceIds.IdResources.travel_time_text_view)).setTextColor(
                                        trafficColor.getResId() == null
                                                ? defaultTextColor
                                                : ContextCompat.getColor(getContext(),
                                                trafficColor.getResId())
                                );
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public final void accept(Throwable e) {
                                logger.error("unexpected traffic level color update error", e);
                            }
                        }
                );
        Intrinsics.checkExpressionValueIsNotNull(subscription, "viewModel.trafficLevelCo\u2026olor update error\", e) })");
        return subscription;
    }

    private Disposable subscribeTotalTravelTime() {
        Disposable subscription = viewModel
                .getTotalTravelTime()
                .subscribe(
                        new Consumer<String>() {
                            // Sets the text of the same view whose colour the traffic stream
                            // controls.
                            @Override
                            public final void accept(String travelTime) {
                                ((TextView) findCachedViewById(ResourceIds.IdResources.travel_time_text_view)).setText(travelTime);
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public final void accept(Throwable e) {
                                logger.error("unexpected total travel time update error", e);
                            }
                        }
                );
        Intrinsics.checkExpressionValueIsNotNull(subscription, "viewModel.totalTravelTim\u2026time update error\", e) })");
        return subscription;
    }

    private Disposable subscribeTotalTravelDistance() {
        Disposable subscription = viewModel
                .getTotalTravelDistance()
                .subscribe(
                        new Consumer<String>() {
                            // Writes only the distance text; its colour is never changed by these
                            // streams.
                            @Override
                            public final void accept(String travelDistance) {
                                ((TextView) findCachedViewById(ResourceIds.IdResources.travel_distance_text_view)).setText(travelDistance);
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public final void accept(Throwable e) {
                                logger.error("unexpected total travel distance update error", e);
                            }
                        }
                );
        Intrinsics.checkExpressionValueIsNotNull(subscription, "viewModel.totalTravelDis\u2026ance update error\", e) })");
        return subscription;
    }

    private Disposable subscribeNextIntent() {
        Disposable subscription = viewModel
                .getBarClicks()
                .subscribe(
                        new Consumer<TripScreenRoute>() {
                            @Override
                            public final void accept(TripScreenRoute route) {
                                // Only the OnboardTripScreen route opens OnboardTripActivity,
                                // built with false as the second argument. Every other route is
                                // ignored.
                                if (Intrinsics.areEqual(route, TripScreenRoute.OnboardTripScreen.INSTANCE)) {
                                    Context context = getContext();
                                    if (context != null) {
                                        context.startActivity(OnboardTripActivity.Companion.newIntent(context, false));
                                    }
                                }
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public final void accept(Throwable e) {
                                logger.error("unexpected next intent update error", e);
                            }
                        }
                );
        Intrinsics.checkExpressionValueIsNotNull(subscription, "viewModel.getBarClicks().s\u2026tent update error\", e) })");
        return subscription;
    }

    /**
     * Rebuilds the destination list from scratch. removeAllViewsInLayout clears the container
     * without requesting layout, and the addView calls that follow request it.
     */
    private void setDestinations(List<String> destinations) {
        ((LinearLayout) findCachedViewById(ResourceIds.IdResources.destinations_container)).removeAllViewsInLayout();
        int size = ((Collection) destinations).size();
        for (int i = 0; i < size; i++) {
            TextView view = createDestinationView();
            // One destination is shown plain; several are numbered from 1, so ["A", "B"] becomes
            // "1. A" and "2. B".
            if (destinations.size() == 1) {
                view.setText(destinations.get(i));
            } else {
                StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
                Object[] args = {(i + 1), destinations.get(i)};
                String text = String.format("%d. %s", Arrays.copyOf(args, args.length));
                Intrinsics.checkExpressionValueIsNotNull(text, "java.lang.String.format(format, *args)");
                view.setText(text);
            }
            ((LinearLayout) findCachedViewById(ResourceIds.IdResources.destinations_container)).addView(view);
        }
    }

    /**
     * Each destination is one line, ellipsized at the end when too long, and styled with the bar's
     * title text appearance.
     */
    private TextView createDestinationView() {
        TextView view = new TextView(getContext());
        view.setSingleLine();
        view.setEllipsize(TextUtils.TruncateAt.END);
        TextViewCompat.setTextAppearance(view, ResourceIds.Styles.ActiveTripBarText_Title);
        return view;
    }

    /**
     * Same memoizing lookup as in ActiveTripMapView: views are keyed by id, and a null result is
     * looked up again on the next call.
     */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            View foundView = findViewById(id);
            viewCache.put(id, foundView);
            view = foundView;
        }
        return view;
    }

    private HashMap viewCache;
}
