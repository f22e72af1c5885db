/*
 * Turns a set of VehicleState values into a sorted list of localized feature labels and shows one
 * label per row in a RecyclerView. The constructor only stores the set and the Resources and wraps
 * the label computation in a Kotlin Lazy, so no string is resolved until RecyclerView first asks
 * for the item count or binds a row. On that first access FeatureNamesProvider reaches
 * mapFeatureNames through loadFeatureNames. mapFeatureNames skips Idle, resolves every other state
 * with featureNameFor and sorts the result, and later calls reuse that same list. Each row is
 * inflated from the item_feature layout, and its TextView is looked up once, when the view holder
 * is created.
 */
package de.torvatec.connected.lib.vehicle_list.adapter;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.vehicle.info.VehicleState;

import kotlin.collections.CollectionsKt;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Shows the names of all features in the set except {@link VehicleState.Idle}.
 */
public final class FeatureListAdapter extends RecyclerView.Adapter {

    /**
     * Reflective reference to the featureNames property that featureNames$delegate backs;
     * getFeatureNames reads this entry before returning the delegate's value.
     */
    static final KProperty[] $$delegatedProperties = {(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(FeatureListAdapter.class), "featureNames", "getFeatureNames()Ljava/util/List;"))};

    /**
     * Read only by the lazy computation, so changes made to the set after the first count or bind
     * call are not reflected, because the label list is built once.
     */
    private final Set<? extends VehicleState> featureSet;
    private final Resources resources;
    /**
     * Kotlin Lazy holding the sorted label list. In LazyKt.lazy's default synchronized mode the
     * provider runs at most once even with several reading threads; if it throws, for example on
     * an unsupported state, nothing is stored and the next read runs it again.
     */
    private final Lazy featureNames$delegate;

    public FeatureListAdapter(Set<? extends VehicleState> featureSet, Resources resources) {
        super();
        Intrinsics.checkParameterIsNotNull(featureSet, "featureSet");
        Intrinsics.checkParameterIsNotNull(resources, "resources");
        // The delegate is created before the two fields are assigned. This order works because the
        // provider reads featureSet and resources only when the lazy value is first requested, and
        // the constructor never requests it.
        featureNames$delegate = LazyKt.lazy((Function0)(new FeatureNamesProvider()));
        this.featureSet = featureSet;
        this.resources = resources;
    }

    /**
     * Inflates a row from item_feature against parent, so the row gets the parent's layout params,
     * but leaves it unattached because RecyclerView attaches rows itself. viewType is ignored
     * since every row uses the same layout.
     */
    public FeatureListViewHolder createFeatureViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(ResourceIds.layout.item_feature, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        // Passes a null TextView with mask 2, so the four-argument constructor replaces the null
        // with the feature_name view found inside the inflated row before the non-null check runs.
        return new FeatureListViewHolder(view, (TextView)null, 2, (DefaultConstructorMarker)null);
    }

    /**
     * Sets the label stored at this position in the lazy list. position must be below
     * getItemCount, or List.get throws IndexOutOfBoundsException.
     */
    public void bindViewHolder(FeatureListViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        holder.getFeatureName().setText((CharSequence)this.getFeatureNames().get(position));
    }

    /**
     * The first call to this method normally triggers the whole label computation, so an
     * unsupported state in the set surfaces here as an IllegalArgumentException.
     */
    @Override
    public int getItemCount() {
        return this.getFeatureNames().size();
    }

    /**
     * Builds the labels in the set's iteration order, leaves out Idle and then sorts, so the set's
     * own order never affects what is shown. Example: {Idle, Loading, Ready} gives the
     * battery-level and door-lock-status strings in natural String order, and getItemCount returns
     * 2. A set holding only Idle yields an empty list and no rows.
     */
    private final List<String> mapFeatureNames(Set<? extends VehicleState> featureSet, Resources resources) {
        List<String> result = (List)(new ArrayList());
        Iterator iterator = featureSet.iterator();

        while(iterator.hasNext()) {
            VehicleState vehicleState = (VehicleState)iterator.next();
            // Idle gets no label in this list, and featureNameFor has no branch that names it, so
            // Idle has to be filtered out before the lookup.
            if(vehicleState != VehicleState.Idle.INSTANCE) {
                String featureName = featureNameFor(vehicleState, resources);
                result.add(featureName);
            }
        }

        // The names are sorted; the adapter only reads them.
        return CollectionsKt.sorted((Iterable)((List)result));
    }

    /**
     * Compares the state with each known singleton in turn through Intrinsics.areEqual, which uses
     * equals, and returns the string resource of the first match. Online and Aborted both read
     * vehicle_feature_ventilate, so a set holding both shows that label twice. A new state needs
     * its own branch here, or the final check rejects it with an exception.
     */
    private final String featureNameFor(VehicleState feature, Resources resources) {
       String featureName;
       if(Intrinsics.areEqual(feature, VehicleState.Loading.INSTANCE)) {
          featureName = resources.getString(ResourceIds.StringResources.vehicle_feature_check_battery_level);
          // Each checkExpressionValueIsNotNull call guards the platform String that getString
          // returns; its message text is used only if the value is null.
          Intrinsics.checkExpressionValueIsNotNull(featureName, "resources.getString(R.st\u2026ture_check_battery_level)");
       } else if(Intrinsics.areEqual(feature, VehicleState.Ready.INSTANCE)) {
          featureName = resources.getString(ResourceIds.StringResources.vehicle_feature_check_door_lock_status);
          Intrinsics.checkExpressionValueIsNotNull(featureName, "resources.getString(R.st\u2026e_check_door_lock_status)");
       } else if(Intrinsics.areEqual(feature, VehicleState.Stopped.INSTANCE)) {
          featureName = resources.getString(ResourceIds.StringResources.vehicle_feature_check_electric_range);
          Intrinsics.checkExpressionValueIsNotNull(featureName, "resources.getString(R.st\u2026ure_check_electric_range)");
       } else if(Intrinsics.areEqual(feature, VehicleState.Cancelled.INSTANCE)) {
          featureName = resources.getString(ResourceIds.StringResources.vehicle_feature_check_fuel_level);
          Intrinsics.checkExpressionValueIsNotNull(featureName, "resources.getString(R.st\u2026feature_check_fuel_level)");
       } else if(Intrinsics.areEqual(feature, VehicleState.Paused.INSTANCE)) {
          featureName = resources.getString(ResourceIds.StringResources.vehicle_feature_check_fuel_range);
          Intrinsics.checkExpressionValueIsNotNull(featureName, "resources.getString(R.st\u2026feature_check_fuel_range)");
       } else if(Intrinsics.areEqual(feature, VehicleState.Empty.INSTANCE)) {
          featureName = resources.getString(ResourceIds.StringResources.vehicle_feature_check_mileage);
          Intrinsics.checkExpressionValueIsNotNull(featureName, "resources.getString(R.st\u2026le_feature_check_mileage)");
       } else if(Intrinsics.areEqual(feature, VehicleState.Unknown.INSTANCE)) {
          featureName = resources.getString(ResourceIds.StringResources.vehicle_feature_check_total_range);
          Intrinsics.checkExpressionValueIsNotNull(featureName, "resources.getString(R.st\u2026eature_check_total_range)");
       } else if(Intrinsics.areEqual(feature, VehicleState.Queued.INSTANCE)) {
          featureName = resources.getString(ResourceIds.StringResources.vehicle_feature_cool);
          Intrinsics.checkExpressionValueIsNotNull(featureName, "resources.getString(R.string.vehicle_feature_cool)");
       } else if(Intrinsics.areEqual(feature, VehicleState.Timeout.INSTANCE)) {
          featureName = resources.getString(ResourceIds.StringResources.vehicle_feature_flash_headlights);
          Intrinsics.checkExpressionValueIsNotNull(featureName, "resources.getString(R.st\u2026feature_flash_headlights)");
       } else if(Intrinsics.areEqual(feature, VehicleState.Updating.INSTANCE)) {
          featureName = resources.getString(ResourceIds.StringResources.vehicle_feature_heat);
          Intrinsics.checkExpressionValueIsNotNull(featureName, "resources.getString(R.string.vehicle_feature_heat)");
       } else if(Intrinsics.areEqual(feature, VehicleState.Refreshing.INSTANCE)) {
          featureName = resources.getString(ResourceIds.StringResources.vehicle_feature_honk_horn);
          Intrinsics.checkExpressionValueIsNotNull(featureName, "resources.getString(R.st\u2026ehicle_feature_honk_horn)");
       } else if(Intrinsics.areEqual(feature, VehicleState.Waiting.INSTANCE)) {
          featureName = resources.getString(ResourceIds.StringResources.vehicle_feature_locking_doors);
          Intrinsics.checkExpressionValueIsNotNull(featureName, "resources.getString(R.st\u2026le_feature_locking_doors)");
       } else if(Intrinsics.areEqual(feature, VehicleState.Succeeded.INSTANCE)) {
          featureName = resources.getString(ResourceIds.StringResources.vehicle_feature_remote_360);
          Intrinsics.checkExpressionValueIsNotNull(featureName, "resources.getString(R.st\u2026hicle_feature_remote_360)");
       } else if(Intrinsics.areEqual(feature, VehicleState.Disconnected.INSTANCE)) {
          featureName = resources.getString(ResourceIds.StringResources.vehicle_feature_schedule_charging);
          Intrinsics.checkExpressionValueIsNotNull(featureName, "resources.getString(R.st\u2026eature_schedule_charging)");
       } else if(Intrinsics.areEqual(feature, VehicleState.Offline.INSTANCE)) {
          featureName = resources.getString(ResourceIds.StringResources.vehicle_feature_schedule_heating_or_cooling);
          Intrinsics.checkExpressionValueIsNotNull(featureName, "resources.getString(R.st\u2026edule_heating_or_cooling)");
       } else if(Intrinsics.areEqual(feature, VehicleState.Online.INSTANCE)) {
          featureName = resources.getString(ResourceIds.StringResources.vehicle_feature_ventilate);
          Intrinsics.checkExpressionValueIsNotNull(featureName, "resources.getString(R.st\u2026ehicle_feature_ventilate)");
       } else if(Intrinsics.areEqual(feature, VehicleState.Pending.INSTANCE)) {
          featureName = resources.getString(ResourceIds.StringResources.vehicle_feature_send_destination_to_car);
          Intrinsics.checkExpressionValueIsNotNull(featureName, "resources.getString(R.st\u2026_send_destination_to_car)");
       } else if(Intrinsics.areEqual(feature, VehicleState.Rejected.INSTANCE)) {
          featureName = resources.getString(ResourceIds.StringResources.vehicle_feature_unlocking_doors);
          Intrinsics.checkExpressionValueIsNotNull(featureName, "resources.getString(R.st\u2026_feature_unlocking_doors)");
       } else if(Intrinsics.areEqual(feature, VehicleState.Accepted.INSTANCE)) {
          featureName = resources.getString(ResourceIds.StringResources.vehicle_feature_vehicle_finder);
          Intrinsics.checkExpressionValueIsNotNull(featureName, "resources.getString(R.st\u2026e_feature_vehicle_finder)");
       } else if(Intrinsics.areEqual(feature, VehicleState.Errored.INSTANCE)) {
          featureName = resources.getString(ResourceIds.StringResources.vehicle_feature_start_ventilation);
          Intrinsics.checkExpressionValueIsNotNull(featureName, "resources.getString(R.st\u2026eature_start_ventilation)");
       } else if(Intrinsics.areEqual(feature, VehicleState.Denied.INSTANCE)) {
          featureName = resources.getString(ResourceIds.StringResources.vehicle_feature_start_ventilation_heating);
          Intrinsics.checkExpressionValueIsNotNull(featureName, "resources.getString(R.st\u2026tart_ventilation_heating)");
       } else if(Intrinsics.areEqual(feature, VehicleState.Completed.INSTANCE)) {
          featureName = resources.getString(ResourceIds.StringResources.vehicle_feature_start_ventilation_heating_and_cooling);
          Intrinsics.checkExpressionValueIsNotNull(featureName, "resources.getString(R.st\u2026tion_heating_and_cooling)");
       } else if(Intrinsics.areEqual(feature, VehicleState.Aborted.INSTANCE)) {
          featureName = resources.getString(ResourceIds.StringResources.vehicle_feature_ventilate);
          Intrinsics.checkExpressionValueIsNotNull(featureName, "resources.getString(R.st\u2026ehicle_feature_ventilate)");
       } else if(Intrinsics.areEqual(feature, VehicleState.Sent.INSTANCE)) {
          featureName = resources.getString(ResourceIds.StringResources.vehicle_feature_two_charging_profile);
          Intrinsics.checkExpressionValueIsNotNull(featureName, "resources.getString(R.st\u2026ure_two_charging_profile)");
       } else if(Intrinsics.areEqual(feature, VehicleState.Failed.INSTANCE)) {
          featureName = resources.getString(ResourceIds.StringResources.vehicle_feature_charge_status);
          Intrinsics.checkExpressionValueIsNotNull(featureName, "resources.getString(R.st\u2026le_feature_charge_status)");
       } else if(Intrinsics.areEqual(feature, VehicleState.Expired.INSTANCE)) {
          featureName = resources.getString(ResourceIds.StringResources.vehicle_feature_range_map);
          Intrinsics.checkExpressionValueIsNotNull(featureName, "resources.getString(R.st\u2026ehicle_feature_range_map)");
       } else if(Intrinsics.areEqual(feature, VehicleState.Started.INSTANCE)) {
          featureName = resources.getString(ResourceIds.StringResources.vehicle_feature_trip_efficiency);
          Intrinsics.checkExpressionValueIsNotNull(featureName, "resources.getString(R.st\u2026_feature_trip_efficiency)");
       } else if(Intrinsics.areEqual(feature, VehicleState.Finished.INSTANCE)) {
          featureName = resources.getString(ResourceIds.StringResources.vehicle_feature_climate_now);
          Intrinsics.checkExpressionValueIsNotNull(featureName, "resources.getString(R.st\u2026icle_feature_climate_now)");
       } else if(Intrinsics.areEqual(feature, VehicleState.Scheduled.INSTANCE)) {
          featureName = resources.getString(ResourceIds.StringResources.vehicle_feature_climate_remote_engine_start);
          Intrinsics.checkExpressionValueIsNotNull(featureName, "resources.getString(R.st\u2026mate_remote_engine_start)");
       } else if(Intrinsics.areEqual(feature, VehicleState.Dismissed.INSTANCE)) {
          featureName = resources.getString(ResourceIds.StringResources.vehicle_feature_climate_remote_engine_start_timer);
          Intrinsics.checkExpressionValueIsNotNull(featureName, "resources.getString(R.st\u2026emote_engine_start_timer)");
       } else if(Intrinsics.areEqual(feature, VehicleState.Resumed.INSTANCE)) {
          featureName = resources.getString(ResourceIds.StringResources.vehicle_feature_start_ventilation_timer);
          Intrinsics.checkExpressionValueIsNotNull(featureName, "resources.getString(R.st\u2026_start_ventilation_timer)");
       } else if(Intrinsics.areEqual(feature, VehicleState.Connected2.INSTANCE)) {
          featureName = resources.getString(ResourceIds.StringResources.rsu_title);
          Intrinsics.checkExpressionValueIsNotNull(featureName, "resources.getString(R.string.rsu_title)");
       } else if(Intrinsics.areEqual(feature, VehicleState.Locked.INSTANCE)) {
          featureName = resources.getString(ResourceIds.StringResources.smart_access_digital_key);
          Intrinsics.checkExpressionValueIsNotNull(featureName, "resources.getString(R.st\u2026smart_access_digital_key)");
       } else if(Intrinsics.areEqual(feature, VehicleState.Unlocked.INSTANCE)) {
          featureName = resources.getString(ResourceIds.StringResources.smart_access_digital_key_safe_shared_key);
          Intrinsics.checkExpressionValueIsNotNull(featureName, "resources.getString(R.st\u2026ital_key_safe_shared_key)");
       } else {
          // Initial is the last accepted state. It is tested here instead of in its own else-if,
          // so a state that matched none of the branches above ends in the exception below.
          if(!Intrinsics.areEqual(feature, VehicleState.Initial.INSTANCE)) {
             throw new IllegalArgumentException("Unsupported VehicleFeature: " + feature + ".name");
          }

          featureName = resources.getString(ResourceIds.StringResources.vehicle_feature_amazon_alexa);
          Intrinsics.checkExpressionValueIsNotNull(featureName, "resources.getString(R.st\u2026cle_feature_amazon_alexa)");
       }

       return featureName;
    }

    /**
     * The first call runs FeatureNamesProvider, and every later call returns the same List
     * instance.
     */
    private final List<String> getFeatureNames() {
        Lazy lazy = this.featureNames$delegate;
        KProperty property = $$delegatedProperties[0];
        return (List)lazy.getValue();
    }

    /**
     * Public static forwarder that lets the inner FeatureNamesProvider call the private
     * mapFeatureNames; it passes its arguments through unchanged.
     */
    public static final List loadFeatureNames(FeatureListAdapter adapter, Set featureSet, Resources resources) {
        return adapter.mapFeatureNames(featureSet, resources);
    }

    /**
     * Routes RecyclerView's untyped callback to the typed createFeatureViewHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return (RecyclerView.ViewHolder)this.createFeatureViewHolder(parent, viewType);
    }

    /**
     * The cast holds because onCreateViewHolder only ever returns FeatureListViewHolder instances.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindViewHolder((FeatureListViewHolder)holder, position);
    }

    /**
     * Zero-argument function given to LazyKt.lazy. invoke calls computeFeatureNames, which reads
     * the adapter's set and resources through the enclosing instance.
     */
    final class FeatureNamesProvider extends Lambda implements Function0 {
        public final List<String> computeFeatureNames() {
            return FeatureListAdapter.loadFeatureNames(FeatureListAdapter.this, FeatureListAdapter.this.featureSet, FeatureListAdapter.this.resources);
        }

        FeatureNamesProvider() {
            // The 0 is the arity that Lambda reports, matching Function0.
            super(0);
        }

        @Override
        public Object invoke() {
            return this.computeFeatureNames();
        }
    }

    /**
     * Holds the row's label view so that binding only sets text and never searches the view tree
     * again.
     */
    public static final class FeatureListViewHolder extends RecyclerView.ViewHolder {
        private final TextView featureName;

        public final TextView getFeatureName() {
            return this.featureName;
        }

        /**
         * Both arguments must be non-null, so the adapter uses the mask constructor, which
         * supplies a TextView it has already found.
         */
        public FeatureListViewHolder(View view, TextView featureName) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "view");
            Intrinsics.checkParameterIsNotNull(featureName, "featureName");
            this.featureName = featureName;
        }

        // Default-argument constructor: bit 2 of the mask looks the feature name view up in the item view.
        public FeatureListViewHolder(View view, TextView featureName, int mask, DefaultConstructorMarker marker) {
            this(view, (mask & 2) != 0 ? findFeatureName(view) : featureName);
        }

        /**
         * If the inflated layout lacks the feature_name id, findViewById returns null and the
         * check below fails as soon as the holder is created, not later at bind time.
         */
        private static TextView findFeatureName(View view) {
            TextView featureName = (TextView)view.findViewById(ResourceIds.IdResources.feature_name);
            Intrinsics.checkExpressionValueIsNotNull(featureName, "view.feature_name");
            return featureName;
        }
    }
}
