/*
 * Shows an efficiency summary: one overall rating plus five statistic rows, all filled once from a
 * RatingInfo when the view is constructed. Tapping a row opens an EdriveAboutDialogFragment for
 * that statistic with the stored drive-train data, then records an analytics event. The Analytics
 * sender is not passed in. It is injected through the shared edrive injector when the view is
 * attached, and that injector is cleared on detach, so click analytics depend on the view being
 * attached.
 */
package de.torvatec.connected.lib.edrive.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.torvatec.remote.remoteCommunication.vehicle.VehicleData;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;
import de.torvatec.connected.lib.edrive.statistics.CombinedRatingStats;
import de.torvatec.connected.lib.edrive.statistics.RatingInfo;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;

import java.util.HashMap;

/**
 * View containing the overall efficiency rating and the ratings for the standings based
 * on a certain statistic.
 */
public final class EfficiencyOverviewView extends LinearLayout
{
    /**
     * Set by EfficiencyOverviewView_MembersInjector during onAttachedToWindow and null before the
     * first attach; sendClickAnalytics uses it directly, so clicks require the view to have been
     * attached.
     */
    public Analytics analyticsSender;

    /**
     * Drive-train data taken from the RatingInfo at construction and handed to every about dialog
     * opened from this view.
     */
    private VehicleData.DriveTrain vehicleInfo;

    /**
     * Lazily created cache for findView, keyed by boxed view id.
     */
    private HashMap viewCache;

    public final Analytics getAnalyticsSender()
    {
        return analyticsSender;
    }

    public final void setAnalyticsSender(Analytics analyticsSender)
    {
        this.analyticsSender = analyticsSender;
    }

    public EfficiencyOverviewView(Context context, RatingInfo pageContent)
    {
        super(context);
        initViews(context, pageContent);
    }

    @Override
    public void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // Injection runs on every attach, so a view that is detached and attached again has
        // analyticsSender reassigned from the provider.
        AppComponentHolder.getInstance().getEdriveInjector().inject(this);
    }

    @Override
    public void onDetachedFromWindow()
    {
        // Clears the shared edrive injector before the superclass detach; the next attach asks
        // AppComponentHolder for the injector again.
        AppComponentHolder.getInstance().clearEdriveInjector();
        super.onDetachedFromWindow();
    }

    private void initViews(Context context, RatingInfo pageContent)
    {
        // Inflating with this as root attaches the layout's children directly to this
        // LinearLayout, so findView below can find the rating and statistic views by id.
        LayoutInflater.from(context).inflate(R.layout.layout_efficiency_overview, this);
        this.vehicleInfo = pageContent.getRemoteData();
        // Each getter on stats feeds one child view; the casts must match the view classes in the
        // layout, or a ClassCastException is thrown.
        CombinedRatingStats stats = pageContent.getRatingStats();
        ((EfficiencyRatingView) findView(R.id.efficiency_rating)).setEfficiency(stats.getEfficiencyRating());
        ((EfficiencyStatisticView) findView(R.id.total_consumption_statistic)).setEfficiencyStatisticRating(stats.getTotalConsumption());
        ((EfficiencyStatisticView) findView(R.id.auxiliary_consumption_statistic)).setEfficiencyStatisticRating(stats.getAuxiliaryConsumption());
        ((EfficiencyStatisticView) findView(R.id.driving_mode_statistic)).setEfficiencyStatisticRating(stats.getDrivingMode());
        ((EfficiencyStatisticView) findView(R.id.acceleration_statistic)).setEfficiencyStatisticRating(stats.getAcceleration());
        ((EfficiencyStatisticView) findView(R.id.anticipation_statistic)).setEfficiencyStatisticRating(stats.getAnticipation());
        // Listeners read vehicleInfo only when clicked, so it is already set by then.
        setupClickListeners();
    }

    /**
     * Registers one listener per statistic row; all five follow the same pattern and differ only
     * in the StatisticType passed to the dialog and to sendClickAnalytics.
     */
    private void setupClickListeners()
    {
        ((EfficiencyStatisticView) findView(R.id.total_consumption_statistic)).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public final void onClick(View view)
            {
                FragmentManager managerOf = getSupportFragmentManager();
                if (managerOf != null) {
                    // The dialog is shown only when a fragment manager is available; all five rows
                    // use the tag "edriveAbout".
                    EdriveAboutDialogFragment.Companion.newInstance(StatisticType.TOTAL_CONSUMPTION, vehicleInfo).show(managerOf, "edriveAbout");
                }
                // Analytics is sent even when no dialog could be shown.
                sendClickAnalytics(StatisticType.TOTAL_CONSUMPTION);
            }
        });
        ((EfficiencyStatisticView) findView(R.id.auxiliary_consumption_statistic)).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public final void onClick(View view)
            {
                FragmentManager managerOf = getSupportFragmentManager();
                if (managerOf != null) {
                    EdriveAboutDialogFragment.Companion.newInstance(StatisticType.AUX_CONSUMPTION, vehicleInfo).show(managerOf, "edriveAbout");
                }
                sendClickAnalytics(StatisticType.AUX_CONSUMPTION);
            }
        });
        ((EfficiencyStatisticView) findView(R.id.driving_mode_statistic)).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public final void onClick(View view)
            {
                FragmentManager managerOf = getSupportFragmentManager();
                if (managerOf != null) {
                    EdriveAboutDialogFragment.Companion.newInstance(StatisticType.DRIVING_MODE, vehicleInfo).show(managerOf, "edriveAbout");
                }
                sendClickAnalytics(StatisticType.DRIVING_MODE);
            }
        });
        ((EfficiencyStatisticView) findView(R.id.acceleration_statistic)).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public final void onClick(View view)
            {
                FragmentManager managerOf = getSupportFragmentManager();
                if (managerOf != null) {
                    EdriveAboutDialogFragment.Companion.newInstance(StatisticType.ACCELERATION, vehicleInfo).show(managerOf, "edriveAbout");
                }
                sendClickAnalytics(StatisticType.ACCELERATION);
            }
        });
        ((EfficiencyStatisticView) findView(R.id.anticipation_statistic)).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public final void onClick(View view)
            {
                FragmentManager managerOf = getSupportFragmentManager();
                if (managerOf != null) {
                    EdriveAboutDialogFragment.Companion.newInstance(StatisticType.ANTICIPATION, vehicleInfo).show(managerOf, "edriveAbout");
                }
                sendClickAnalytics(StatisticType.ANTICIPATION);
            }
        });
    }

    /**
     * Maps each of the five statistic types used by the click listeners to its own click event;
     * any other StatisticType value reaches default and sends nothing.
     */
    private void sendClickAnalytics(StatisticType statisticType)
    {
        switch (statisticType) {
            case AUX_CONSUMPTION:
                this.analyticsSender.track(AnalyticsEvent.EDRIVE_EFFICIENCY_AUX_CONSUMPTION_CLICKED);
                return;
            case TOTAL_CONSUMPTION:
                this.analyticsSender.track(AnalyticsEvent.EDRIVE_EFFICIENCY_TOTAL_CONSUMPTION_CLICKED);
                return;
            case ACCELERATION:
                this.analyticsSender.track(AnalyticsEvent.EDRIVE_EFFICIENCY_ACCELERATION_CLICKED);
                return;
            case DRIVING_MODE:
                this.analyticsSender.track(AnalyticsEvent.EDRIVE_EFFICIENCY_DRIVING_MODE_CLICKED);
                return;
            case ANTICIPATION:
                this.analyticsSender.track(AnalyticsEvent.EDRIVE_EFFICIENCY_ANTICIPATION_CLICKED);
                return;
            default:
                return;
        }
    }

    /**
     * Returns null unless the view's context is itself an AppCompatActivity; a context that only
     * wraps an activity fails the instanceof check, and the click then skips the dialog.
     */
    private FragmentManager getSupportFragmentManager()
    {
        Context context = getContext();
        if (!(context != null && (context instanceof AppCompatActivity))) {
            return null;
        }
        return ((AppCompatActivity) context).getSupportFragmentManager();
    }

    /**
     * Looks up a child by id once and serves later calls from viewCache; the first
     * findView(R.id.efficiency_rating) calls findViewById and stores the result, and the second
     * returns it from the map. A null lookup is stored but treated as a miss, so it is repeated on
     * the next call.
     */
    public View findView(int id)
    {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }
}
