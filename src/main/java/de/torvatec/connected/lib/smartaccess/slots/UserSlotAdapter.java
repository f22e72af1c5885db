/*
 * Shows a list of user slots in a RecyclerView, one inflated vehicle row per UserSlotDisplayItem.
 * setUserSlotItems swaps the backing list and redraws everything. onBindViewHolder hands the item
 * to ItemViewHolder.bind and wires the row tap to the slot click listener. bind starts an
 * asynchronous image load from SmartAccessFileStore, whose subscription joins the
 * CompositeDisposable passed in by the owner, then fills the text fields and an optional
 * extra-information banner. Both click listeners are read only when a tap happens, so they should
 * be set before rows can be tapped.
 */
package de.torvatec.connected.lib.smartaccess.slots;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.smartaccess.activation.SmartAccessFileStore;

import io.reactivex.disposables.CompositeDisposable;

public final class UserSlotAdapter extends RecyclerView.Adapter<UserSlotAdapter.ItemViewHolder>
{

    /**
     * Logger named smart_access, used here only to report failed image loads.
     */
    private final Logger logger;

    /**
     * Passed unchanged to the base holder's showText on every bind.
     */
    private final boolean isCompact;

    private final SmartAccessFileStore viewModel;

    /**
     * Owned by the caller; every bind adds one image-load subscription here, and disposing it
     * cancels loads still in flight.
     */
    private final CompositeDisposable disposables;

    private final SmartAccessStringProvider stringProvider;

    /**
     * Starts as an empty list so getItemCount returns 0 before any items are set.
     */
    private List<UserSlotDisplayItem> userSlotItems;

    private UserSlotClickListener userSlotClickListener;

    private ExtraInformationClickListener extraInformationClickListener;

    public interface UserSlotClickListener
    {
        void onUserSlotClicked(@NonNull String slotId);
    }

    public UserSlotAdapter(@NonNull SmartAccessFileStore viewModel, @NonNull CompositeDisposable disposables, boolean isCompact, @NonNull SmartAccessStringProvider smartAccessStringProvider)
    {
        this.viewModel = viewModel;
        this.disposables = disposables;
        this.isCompact = isCompact;
        this.stringProvider = smartAccessStringProvider;
        this.logger = LoggerFactory.getLogger("smart_access");

        userSlotItems = Collections.emptyList();
    }

    public final List<UserSlotDisplayItem> getUserSlotItems()
    {
        return userSlotItems;
    }

    public final void setUserSlotItems(List<UserSlotDisplayItem> items)
    {
        // The list is stored as given, not copied; a later change to it only shows after another
        // call here or a notify call.
        this.userSlotItems = items;
        // Redraws every row, since no per-item change is computed.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(ResourceIds.layout.item_smart_access_vehicle, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position)
    {
        // The item is captured in the click lambda below, so a tap reports the slot id of the item
        // bound here.
        UserSlotDisplayItem userSlotItem = userSlotItems.get(position);

        holder.bind(userSlotItem);

        View itemView = holder.itemView;
        if (itemView != null) {
            itemView.setOnClickListener(view -> userSlotClickListener.onUserSlotClicked(userSlotItem.getUserSlotId()));
        }
    }

    @Override
    public int getItemCount()
    {
        return userSlotItems.size();
    }

    /**
     * Set the user slot click listener.
     *
     * @param listener The given {@link UserSlotClickListener}.
     */
    public final void setUserSlotClickListener(@NonNull UserSlotClickListener listener)
    {
        this.userSlotClickListener = listener;
    }

    /**
     * Set the extra information click listener.
     *
     * @param listener The given {@link ExtraInformationClickListener}.
     */
    public final void setExtraInformationClickListener(@NonNull ExtraInformationClickListener listener)
    {
        this.extraInformationClickListener = listener;
    }

    public final class ItemViewHolder extends BaseVehicleViewHolder
    {

        private TextView vinText;

        private final LinearLayout extraInformationLayout;

        private final TextView extraInformationText;

        private final TextView extraInformationButton;

        private final TextView expirationText;

        private final LinearLayout expirationLayout;

        private final TextView cardText;

        private final TextView slotStatusText;

        private final ImageView vehicleImage;

        private final TextView modelText;

        public ItemViewHolder(@NonNull View itemView)
        {
            super(itemView);
            vinText = itemView.findViewById(ResourceIds.IdResources.smart_access_vehicle_vin_text);
            extraInformationLayout = itemView.findViewById(ResourceIds.IdResources.smart_access_item_extra_information);
            extraInformationText = itemView.findViewById(ResourceIds.IdResources.smart_access_item_extra_information_text);
            extraInformationButton = itemView.findViewById(ResourceIds.IdResources.smart_access_item_extra_button);
            expirationText = itemView.findViewById(ResourceIds.IdResources.smart_access_vehicle_expiration_text);
            expirationLayout = itemView.findViewById(ResourceIds.IdResources.smart_access_vehicle_expiration_layout);
            cardText = itemView.findViewById(ResourceIds.IdResources.smart_access_vehicle_card_text);
            slotStatusText = itemView.findViewById(ResourceIds.IdResources.smart_access_vehicle_slot_status);
            vehicleImage = itemView.findViewById(ResourceIds.IdResources.smart_access_vehicle_vehicle_image);
            modelText = itemView.findViewById(ResourceIds.IdResources.smart_access_vehicle_model_text);
        }

        /**
         * Gives the base holder access to this row's VIN view.
         */
        @NonNull
        @Override
        protected TextView getVinText()
        {
            return vinText;
        }

        /**
         * Bind the ui elements of the user slot.
         *
         * @param userSlotItem The given {@link UserSlotDisplayItem} with the necessary data.
         */
        public final void bind(@NonNull UserSlotDisplayItem userSlotItem)
        {
            // The image is requested first because it arrives asynchronously; the text fields are
            // filled right away.
            loadVehicleImage(userSlotItem.getVin());
            bindDetails(userSlotItem);
            showText(isCompact, userSlotItem.getVin());
        }

        /**
         * Loads the picture from the {@link SmartAccessFileStore}.
         */
        private void loadVehicleImage(@NonNull String vin)
        {
            // On error only a warning is logged, leaving the image view as it was.
            disposables.add(viewModel.loadFile(vin)
                .subscribe(file -> showImage(file), e -> logImageError(vin)));
        }

        private void showImage(@NonNull File file)
        {
            // The placeholder shows while loading and also stays if Picasso cannot read or decode
            // the file.
            Picasso.with(vehicleImage.getContext())
                .load(file)
                .placeholder(ResourceIds.DrawableIds.ic_vehicle_placeholder)
                .error(ResourceIds.DrawableIds.ic_vehicle_placeholder)
                .into(vehicleImage);
        }

        private void logImageError(@NonNull String vin)
        {
            logger.warn("Could not load vehicle image for vin " + vin);
        }

        private void bindDetails(@NonNull UserSlotDisplayItem userSlotItem)
        {
            modelText.setText(userSlotItem.getModel());
            slotStatusText.setText(userSlotItem.getStatus());
            cardText.setText(userSlotItem.getSharedBy());
            expirationText.setText(userSlotItem.getExpiryDate());
            // Made visible on every bind, even when the expiry text is null and the line shows
            // empty.
            expirationLayout.setVisibility(View.VISIBLE);

            bindExtraInformation(userSlotItem.getExtraInformation());
        }

        private void bindExtraInformation(@Nullable final ExtraInformation extraInformation)
        {
            // With no extra information, or when it is flagged hidden, the banner views are left
            // untouched.
            if (extraInformation == null || extraInformation.isHideExtraInformation()) {
                return;
            }

            extraInformationLayout.setVisibility(View.VISIBLE);
            extraInformationText.setText(extraInformation.getContent());
            // The button label depends only on the extra information type, looked up through the
            // string provider.
            extraInformationButton.setText(stringProvider.bannerActionText(extraInformation.getType()));
            // The whole banner layout, not just the button, takes the tap and reports slot id, VIN
            // and type to the listener.
            extraInformationLayout.setOnClickListener(view -> extraInformationClickListener.onExtraInformationClicked(extraInformation.getUserSlotId(), extraInformation.getVin(), false, extraInformation.getType()));
        }
    }
}
