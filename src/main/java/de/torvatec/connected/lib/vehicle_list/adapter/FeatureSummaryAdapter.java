/*
 * Shows a fixed group of navigation-related labels, sorted, when the given set of VehicleState
 * values contains Idle, and shows an empty list otherwise; other states in the set never add a
 * label. The constructor only stores its inputs behind a Kotlin Lazy. The first getItemCount or
 * bind runs FeatureNamesProvider, which goes through loadFeatureNames and copyFeatureNames to
 * buildFeatureNames and then sorts the returned list. Rows use the item_feature layout, and each
 * view holder looks up its label view once.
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
 * Shows the navigation feature names when the feature set contains {@link VehicleState.Idle}.
 */
public final class FeatureSummaryAdapter extends RecyclerView.Adapter {

    static final KProperty[] $$delegatedProperties = {(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(FeatureSummaryAdapter.class), "featureNames", "getFeatureNames()Ljava/util/List;"))};

    private final Set<? extends VehicleState> featureSet;
    private final Resources resources;
    /**
     * Computed once on first read and reused afterwards, so later changes to featureSet or to the
     * boolean resource are not picked up.
     */
    private final Lazy featureNames$delegate;

    public FeatureSummaryAdapter(Set<? extends VehicleState> featureSet, Resources resources) {
        super();
        Intrinsics.checkParameterIsNotNull(featureSet, "featureSet");
        Intrinsics.checkParameterIsNotNull(resources, "resources");
        // Created before the fields are assigned. This works because the provider reads them only
        // on first access, after construction.
        this.featureNames$delegate = LazyKt.lazy((Function0)(new FeatureNamesProvider()));
        this.featureSet = featureSet;
        this.resources = resources;
    }

    /**
     * Inflates an unattached row against parent, so the row gets the parent's layout params;
     * viewType is ignored because every row uses the same layout.
     */
    public FeatureSummaryViewHolder createFeatureViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(ResourceIds.layout.item_feature, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        // Mask 2 makes the four-argument constructor replace the null TextView with the
        // feature_name view found in the row.
        return new FeatureSummaryViewHolder(view, (TextView)null, 2, (DefaultConstructorMarker)null);
    }

    /**
     * position must be below getItemCount, or List.get throws.
     */
    public void bindViewHolder(FeatureSummaryViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        holder.getFeatureName().setText((CharSequence)this.getFeatureNames().get(position));
    }

    @Override
    public int getItemCount() {
        return this.getFeatureNames().size();
    }

    /**
     * Sorts by natural String order, so the order in which buildFeatureNames adds labels has no
     * effect on the displayed order.
     */
    private final List<String> copyFeatureNames(Set<? extends VehicleState> featureSet, Resources resources) {
        return (List)CollectionsKt.sorted((Iterable)this.buildFeatureNames(featureSet, resources));
    }

    /**
     * Scans the set until it meets Idle, adds the labels and returns at once. Elements after Idle
     * are never visited, which gives the same result as a full scan because a Set holds Idle at
     * most once. Without Idle the iterator runs out and the list stays empty. Example: {Loading,
     * Idle} with the follow-me flag true gives four labels and getItemCount returns 4; with the
     * flag false it gives three.
     */
    private final List<String> buildFeatureNames(Set<? extends VehicleState> featureSet, Resources resources) {
        List<String> result = (List)(new ArrayList<>());
        Iterator featureNamesIterator = featureSet.iterator();

        while(true) {
            if(featureNamesIterator.hasNext()) {
                VehicleState vehicleState = (VehicleState)featureNamesIterator.next();
                if(!Intrinsics.areEqual(vehicleState, VehicleState.Idle.INSTANCE)) {
                    // Goes straight back to hasNext, so non-Idle states add nothing.
                    continue;
                }

                String navigationDoorToDoor = resources.getString(ResourceIds.StringResources.vehicle_feature_navigate_door_to_door);
                Intrinsics.checkExpressionValueIsNotNull(navigationDoorToDoor, "resources.getString(R.st\u2026re_navigate_door_to_door)");
                result.add(navigationDoorToDoor);
                // Read from a boolean resource when the list is computed; the share-live-trip
                // label is added only when it is true.
                boolean followMeEnabled = resources.getBoolean(ResourceIds.BoolResources.FOLLOW_ME_FEATURE_ENABLED);
                if(followMeEnabled) {
                    String shareLiveTrip = resources.getString(ResourceIds.StringResources.vehicle_feature_share_live_trip_status);
                    Intrinsics.checkExpressionValueIsNotNull(shareLiveTrip, "resources.getString(R.st\u2026e_share_live_trip_status)");
                    result.add(shareLiveTrip);
                }

                String myDestinations = resources.getString(ResourceIds.StringResources.vehicle_feature_my_destinations);
                Intrinsics.checkExpressionValueIsNotNull(myDestinations, "resources.getString(R.st\u2026_feature_my_destinations)");
                result.add(myDestinations);
                String bmwConnectedOnboard = resources.getString(ResourceIds.StringResources.vehicle_feature_bmw_connected_onboard);
                Intrinsics.checkExpressionValueIsNotNull(bmwConnectedOnboard, "resources.getString(R.st\u2026re_bmw_connected_onboard)");
                result.add(bmwConnectedOnboard);
            }

            // Reached either right after the Idle labels are added or once the iterator is
            // exhausted.
            return result;
        }
    }

    /**
     * The first call builds the list, and later calls return that same instance.
     */
    private final List<String> getFeatureNames() {
        Lazy lazy = this.featureNames$delegate;
        KProperty property = $$delegatedProperties[0];
        return (List)lazy.getValue();
    }

    /**
     * Static forwarder that lets the inner provider reach the private copyFeatureNames.
     */
    public static final List loadFeatureNames(FeatureSummaryAdapter adapter, Set featureSet, Resources resources) {
        return adapter.copyFeatureNames(featureSet, resources);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return (RecyclerView.ViewHolder)this.createFeatureViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates FeatureSummaryViewHolder
        // instances.
        this.bindViewHolder((FeatureSummaryViewHolder)holder, position);
    }

    /**
     * Zero-argument function handed to LazyKt.lazy; it reads the adapter's set and resources
     * through the enclosing instance.
     */
    final class FeatureNamesProvider extends Lambda implements Function0 {
        public final List<String> computeFeatureNames() {
            return FeatureSummaryAdapter.loadFeatureNames(FeatureSummaryAdapter.this, FeatureSummaryAdapter.this.featureSet, FeatureSummaryAdapter.this.resources);
        }

        FeatureNamesProvider() {
            super(0);
        }

        @Override
        public Object invoke() {
            return this.computeFeatureNames();
        }
    }

    public static final class FeatureSummaryViewHolder extends RecyclerView.ViewHolder {
        private final TextView featureName;

        public final TextView getFeatureName() {
            return this.featureName;
        }

        /**
         * Both arguments must be non-null; the adapter passes through the mask constructor, which
         * supplies the view it has looked up.
         */
        public FeatureSummaryViewHolder(View view, TextView featureName) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "view");
            Intrinsics.checkParameterIsNotNull(featureName, "featureName");
            this.featureName = featureName;
        }

        // Default-argument constructor: bit 2 of the mask looks the feature name view up in the item view.
        public FeatureSummaryViewHolder(View view, TextView featureName, int mask, DefaultConstructorMarker marker) {
            this(view, (mask & 2) != 0 ? findFeatureName(view) : featureName);
        }

        /**
         * A layout without the feature_name id makes the check below fail when the holder is
         * created.
         */
        private static TextView findFeatureName(View view) {
            TextView featureName = (TextView)view.findViewById(ResourceIds.IdResources.feature_name);
            Intrinsics.checkExpressionValueIsNotNull(featureName, "view.feature_name");
            return featureName;
        }
    }
}
