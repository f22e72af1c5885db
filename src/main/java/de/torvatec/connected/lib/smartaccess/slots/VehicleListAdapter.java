/*
 * Feeds a RecyclerView with vehicle rows. It keeps one list of SmartAccessVehicleDisplayItem and,
 * on each bind, fills the row's texts and extra information banner and starts an asynchronous
 * image load through the file store. Every load subscription goes into a CompositeDisposable
 * passed in by the caller. Row clicks report the item's vin, and banner clicks report the extra
 * information's vin, slot id, a flag and type. Both click listeners must be set before the first
 * click of each kind, because their accessors throw while unset.
 */
package de.torvatec.connected.lib.smartaccess.slots;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.smartaccess.activation.SmartAccessFileStore;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class VehicleListAdapter extends RecyclerView.Adapter {
    private final Logger logger;
    private ExtraInformationClickListener extraInformationClickListener;
    /**
     * Starts empty, so getItemCount is 0 until the first set. The setter stores the given list
     * itself, not a copy.
     */
    private List<SmartAccessVehicleDisplayItem> vehicleDisplayItems;
    private final SmartAccessStringProvider stringProvider;
    /**
     * Fixed at construction and handed to showText for every bound row.
     */
    private final boolean enabled;
    private VehicleListAdapter.VehicleClickListener vehicleClickListener;
    /**
     * Supplies the image file for each vin during binding.
     */
    private final SmartAccessFileStore viewModel;
    /**
     * Load subscriptions are only added to this container here; disposing of them is left to
     * whoever passed it in.
     */
    private final CompositeDisposable disposables;

    /**
     * These static accessors let the inner holder and the anonymous listeners reach the adapter's
     * private fields.
     */
    public static final boolean isEnabled(VehicleListAdapter adapter) {
        return adapter.enabled;
    }

    public static final CompositeDisposable getDisposables(VehicleListAdapter adapter) {
        return adapter.disposables;
    }

    public static final SmartAccessFileStore getViewModel(VehicleListAdapter adapter) {
        return adapter.viewModel;
    }

    public static final Logger getLogger(VehicleListAdapter adapter) {
        return adapter.logger;
    }

    public static final SmartAccessStringProvider getStringProvider(VehicleListAdapter adapter) {
        return adapter.stringProvider;
    }

    public static final ExtraInformationClickListener getExtraInformationClickListener(VehicleListAdapter adapter) {
        ExtraInformationClickListener listener = adapter.extraInformationClickListener;
        if (listener == null) {
            // fails when no listener has been set
            Intrinsics.throwUninitializedPropertyAccessException("onExtraInformationClickedListener");
        }

        return listener;
    }

    public static final VehicleListAdapter.VehicleClickListener getVehicleClickListener(VehicleListAdapter adapter) {
        VehicleListAdapter.VehicleClickListener listener = adapter.vehicleClickListener;
        if (listener == null) {
            // fails when no listener has been set
            Intrinsics.throwUninitializedPropertyAccessException("onSmartAccessVehicleClickedListener");
        }

        return listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast relies on every holder coming from createVehicleViewHolder, since the adapter
        // uses a single row layout.
        this.bindViewHolder((VehicleViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return (RecyclerView.ViewHolder) this.createVehicleViewHolder(parent, viewType);
    }

    public VehicleListAdapter(SmartAccessFileStore viewModel, CompositeDisposable disposables, boolean enabled, SmartAccessStringProvider stringProvider) {
        super();
        Intrinsics.checkParameterIsNotNull(viewModel, "viewModel");
        Intrinsics.checkParameterIsNotNull(disposables, "disposables");
        Intrinsics.checkParameterIsNotNull(stringProvider, "stringProvider");
        this.viewModel = viewModel;
        this.disposables = disposables;
        this.enabled = enabled;
        this.stringProvider = stringProvider;
        // Uses the shared logger named "smart_access"; only image load failures are logged.
        this.logger = LoggerFactory.getLogger("smart_access");
        this.vehicleDisplayItems = CollectionsKt.emptyList();
    }

    public final List<SmartAccessVehicleDisplayItem> getVehicleDisplayItems() {
        return this.vehicleDisplayItems;
    }

    public final void setVehicleDisplayItems(List<SmartAccessVehicleDisplayItem> vehicleDisplayItems) {
        Intrinsics.checkParameterIsNotNull(vehicleDisplayItems, "vehicleDisplayItems");
        this.vehicleDisplayItems = vehicleDisplayItems;
        // Rebinds every visible row, with no item-level change detection, so each rebind starts a
        // new image load.
        this.notifyDataSetChanged();
    }

    public VehicleListAdapter.VehicleViewHolder createVehicleViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(ResourceIds.layout.item_smart_access_vehicle, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        return new VehicleListAdapter.VehicleViewHolder(view);
    }

    public void bindViewHolder(VehicleListAdapter.VehicleViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // The position must lie within the current list; otherwise List.get throws.
        final SmartAccessVehicleDisplayItem item = this.vehicleDisplayItems.get(position);
        holder.bind(item);
        // The listener is set again on every bind and captures this bind's item, so a recycled row
        // reports its current vin. The vehicle click listener is looked up only when the click
        // happens, so it may be set after binding.
        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(holder.itemView, (View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                VehicleListAdapter.getVehicleClickListener(VehicleListAdapter.this).onVehicleClicked(item.getVin());
            }
        }));
    }

    @Override
    public int getItemCount() {
        return this.vehicleDisplayItems.size();
    }

    public final void setVehicleClickListener(VehicleListAdapter.VehicleClickListener listener) {
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        this.vehicleClickListener = listener;
    }

    public final void setExtraInformationClickListener(ExtraInformationClickListener listener) {
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        this.extraInformationClickListener = listener;
    }

    public final class VehicleViewHolder extends BaseVehicleViewHolder {
        private TextView vinText;
        private final LinearLayout extraInformationLayout;
        private final TextView extraInformationText;
        private final TextView extraInformationButton;
        private final LinearLayout expirationLayout;
        private final TextView expirationText;
        private final TextView slotStatusText;
        private final ImageView vehicleImage;
        private final TextView modelText;
        /**
         * The vin of the latest image request for this holder, used to drop results that arrive
         * after the holder was rebound.
         */
        private String boundVin;

        public static final ImageView getVehicleImage(de.torvatec.connected.lib.smartaccess.slots.VehicleListAdapter.VehicleViewHolder holder) {
            return holder.vehicleImage;
        }

        @Override
        protected TextView getVinText() {
            return vinText;
        }

        public VehicleViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
            // Each child view is looked up once per holder; the not-null checks throw at creation
            // if the row layout lacks any of these ids.
            TextView vinTextView = (TextView) itemView.findViewById(de.torvatec.connected.lib.ResourceIds.IdResources.smart_access_vehicle_vin_text);
            Intrinsics.checkExpressionValueIsNotNull(vinTextView, "itemView.smart_access_vehicle_vin_text");
            this.vinText = vinTextView;
            LinearLayout extraInformationLayoutView = (LinearLayout) itemView.findViewById(de.torvatec.connected.lib.ResourceIds.IdResources.smart_access_item_extra_information);
            Intrinsics.checkExpressionValueIsNotNull(extraInformationLayoutView, "itemView.smart_access_item_extra_information");
            this.extraInformationLayout = extraInformationLayoutView;
            TextView extraInformationTextView = (TextView) itemView.findViewById(de.torvatec.connected.lib.ResourceIds.IdResources.smart_access_item_extra_information_text);
            Intrinsics.checkExpressionValueIsNotNull(extraInformationTextView, "itemView.smart_access_item_extra_information_text");
            this.extraInformationText = extraInformationTextView;
            TextView extraInformationButtonView = (TextView) itemView.findViewById(de.torvatec.connected.lib.ResourceIds.IdResources.smart_access_item_extra_button);
            Intrinsics.checkExpressionValueIsNotNull(extraInformationButtonView, "itemView.smart_access_item_extra_button");
            this.extraInformationButton = extraInformationButtonView;
            LinearLayout expirationLayoutView = (LinearLayout) itemView.findViewById(de.torvatec.connected.lib.ResourceIds.IdResources.smart_access_vehicle_expiration_layout);
            Intrinsics.checkExpressionValueIsNotNull(expirationLayoutView, "itemView.smart_access_vehicle_expiration_layout");
            this.expirationLayout = expirationLayoutView;
            TextView expirationTextView = (TextView) itemView.findViewById(de.torvatec.connected.lib.ResourceIds.IdResources.smart_access_vehicle_expiration_text);
            Intrinsics.checkExpressionValueIsNotNull(expirationTextView, "itemView.smart_access_vehicle_expiration_text");
            this.expirationText = expirationTextView;
            TextView slotStatusTextView = (TextView) itemView.findViewById(de.torvatec.connected.lib.ResourceIds.IdResources.smart_access_vehicle_slot_status);
            Intrinsics.checkExpressionValueIsNotNull(slotStatusTextView, "itemView.smart_access_vehicle_slot_status");
            this.slotStatusText = slotStatusTextView;
            ImageView vehicleImageView = (ImageView) itemView.findViewById(de.torvatec.connected.lib.ResourceIds.IdResources.smart_access_vehicle_vehicle_image);
            Intrinsics.checkExpressionValueIsNotNull(vehicleImageView, "itemView.smart_access_vehicle_vehicle_image");
            this.vehicleImage = vehicleImageView;
            TextView modelTextView = (TextView) itemView.findViewById(de.torvatec.connected.lib.ResourceIds.IdResources.smart_access_vehicle_model_text);
            Intrinsics.checkExpressionValueIsNotNull(modelTextView, "itemView.smart_access_vehicle_model_text");
            this.modelText = modelTextView;
        }

        public final void bind(final SmartAccessVehicleDisplayItem vehicleDisplayItem) {

            Intrinsics.checkParameterIsNotNull(vehicleDisplayItem, "vehicleDisplayItem");
            // Starting the image load first records the new boundVin before the texts are filled.
            this.loadVehicleImage(vehicleDisplayItem.getVin());
            this.bindTexts(vehicleDisplayItem);
            this.bindExtraInformation(vehicleDisplayItem.getExtraInformation());
            // showText receives the adapter-wide enabled flag together with this row's vin.
            this.showText(VehicleListAdapter.isEnabled(VehicleListAdapter.this), vehicleDisplayItem.getVin());
        }

        private final void loadVehicleImage(final String vin) {
            // Assigned before subscribing, so a file delivered during the subscribe call is
            // already compared against the new vin.
            this.boundVin = vin;
            // Each bind adds one more subscription to the shared container.
            VehicleListAdapter.getDisposables(VehicleListAdapter.this).add(VehicleListAdapter.getViewModel(VehicleListAdapter.this).loadFile(vin).subscribe((Consumer) (new Consumer() {
                @Override
                public void accept(Object file) {
                    onImageLoaded((File) file);
                }

                public final void onImageLoaded(File file) {
                    // Example: a holder bound to vin A is recycled to vin B before A's file
                    // arrives; boundVin is then B, so A's file is ignored and does not overwrite
                    // B's image.
                    if (!Intrinsics.areEqual(vin, VehicleViewHolder.this.boundVin)) {
                        return;
                    }
                    // The placeholder drawable is shown while Picasso loads the file and stays in
                    // place if decoding fails.
                    Picasso.with(VehicleListAdapter.VehicleViewHolder.getVehicleImage(VehicleViewHolder.this).getContext()).load(file).placeholder(ResourceIds.DrawableIds.ic_vehicle_placeholder).error(ResourceIds.DrawableIds.ic_vehicle_placeholder).into(VehicleListAdapter.VehicleViewHolder.getVehicleImage(VehicleViewHolder.this));
                }
            }), (Consumer) (new Consumer() {
                @Override
                public void accept(Object throwable) {
                    onImageLoadFailed((Throwable) throwable);
                }

                public final void onImageLoadFailed(Throwable throwable) {
                    // A failed load only logs a warning naming the vin, and the row keeps whatever
                    // the image view already shows.
                    VehicleListAdapter.getLogger(VehicleListAdapter.this).warn("Could not load vehicle image for vin " + vin);

                }
            })));
        }

        /**
         * The expiry row is shown when the item has an expiry date and hidden otherwise.
         */
        private final void bindTexts(SmartAccessVehicleDisplayItem item) {
            this.modelText.setText((CharSequence) item.getModel());
            this.slotStatusText.setText((CharSequence) item.getStatus());
            String expiryDate = item.getExpiryDate();
            if (expiryDate != null) {
                this.expirationLayout.setVisibility(View.VISIBLE);
                this.expirationText.setText((CharSequence) expiryDate);
            } else {
                this.expirationLayout.setVisibility(View.GONE);
            }

        }

        /**
         * A null or hidden extraInformation hides the layout, so its texts and click handler
         * from a previous bind are not shown. The click passes true as the third argument in every case.
         */
        private final void bindExtraInformation(final ExtraInformation extraInformation) {
            this.extraInformationLayout.setVisibility(View.GONE);
            if (extraInformation != null) {
                if (!extraInformation.isHideExtraInformation()) {
                    this.extraInformationLayout.setVisibility(View.VISIBLE);
                    this.extraInformationText.setText((CharSequence) extraInformation.getContent());
                    // The button label comes from the string provider, chosen by the extra
                    // information type.
                    this.extraInformationButton.setText((CharSequence) VehicleListAdapter.getStringProvider(VehicleListAdapter.this).bannerActionText(extraInformation.getType()));
                    com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.extraInformationLayout, (View.OnClickListener) (new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            // The vin and slot id are read from the extra information captured at
                            // bind time, not from the row item, and the listener is looked up only
                            // on click.
                            VehicleListAdapter.getExtraInformationClickListener(VehicleListAdapter.this).onExtraInformationClicked(extraInformation.getVin(), extraInformation.getUserSlotId(), true, extraInformation.getType());
                        }
                    }));
                }
            }

        }

    }

    /**
     * Receives the vin of the clicked row's item, as captured when that row was last bound.
     */
    public interface VehicleClickListener {
        void onVehicleClicked(String vin);
    }
}
