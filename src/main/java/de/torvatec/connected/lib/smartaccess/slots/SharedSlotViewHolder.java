/*
 * Binds one shared user slot to a RecyclerView card with a contact line, a status line, an
 * overflow menu button and a send-TAN layout. bind reads the slot's current and swap devices and
 * drives each part from their DeviceStatus values. The master slot given at construction decides,
 * together with the shared slot, whether the menu button shows. Clicks on the menu or the send-TAN
 * layout are forwarded to the SmartAccessController. The popup menu is built fresh on each click,
 * and prepareMenu picks which of its items become visible, while subclasses may override
 * prepareMenu and onMenuItemSelected.
 */
package de.torvatec.connected.lib.smartaccess.slots;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.smartaccess.activation.SmartAccessController;
import de.torvatec.connected.lib.smartaccess.model.UserSlot;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SharedSlotViewHolder
        extends RecyclerView.ViewHolder {

    private final SmartAccessStringProvider stringProvider;

    private final SmartAccessController viewModel;

    /**
     * May be null; then there is no master status, and updateMenuButton never hides the menu
     * button.
     */
    private final UserSlot masterSlot;

    private final Logger logger = LoggerFactory.getLogger("smart_access");

    public SharedSlotViewHolder(@NonNull SmartAccessController viewModel, @Nullable UserSlot masterSlot,
            @NonNull SmartAccessStringProvider stringProvider, @NonNull View itemView) {
        super(itemView);
        this.viewModel = viewModel;
        this.masterSlot = masterSlot;
        this.stringProvider = stringProvider;
    }

    /**
     * Needs to run on every (re)bind because each visibility and listener below is set explicitly,
     * so a recycled card carries nothing over from the slot it showed before.
     */
    public final void bind(@NonNull UserSlot sharedSlot) {
        // The swap device's status wins; the current device's status is the fallback
        de.torvatec.connected.lib.smartaccess.model.Device swapDevice = sharedSlot.getSwapDevice();
        de.torvatec.connected.lib.smartaccess.model.Device.DeviceStatus deviceStatus =
                swapDevice != null ? swapDevice.getDeviceStatus() : null;
        if (deviceStatus == null) {
            de.torvatec.connected.lib.smartaccess.model.Device fallbackDevice = sharedSlot.getCurrentDevice();
            deviceStatus = fallbackDevice != null ? fallbackDevice.getDeviceStatus() : null;
        }
        // For example, a swap device with a null status and a current device in WAIT_FOR_ACCEPT
        // yield the WAIT_FOR_ACCEPT text; with neither device present, deviceStatusText receives
        // null.
        String status = stringProvider.deviceStatusText(deviceStatus);

        ((TextView) itemView.findViewById(R.id.card_service_package_shared_slot_contact)).setText(
                sharedSlot.getSlotUserName() + " (" + sharedSlot.getSlotLoginName() + ")");
        // The safe-share-key wrapping depends only on the current device, even when the status
        // text itself came from the swap device.
        de.torvatec.connected.lib.smartaccess.model.Device currentDevice = sharedSlot.getCurrentDevice();
        ((TextView) itemView.findViewById(R.id.card_service_package_shared_slot_status_text)).setText(
                currentDevice != null && currentDevice
                        .isSafeShareKey() ? itemView.getContext()
                        .getString(R.string.smart_access_ssk_shared_slot_status, status) : status);
        
        updateMenuButton(sharedSlot);
        updateSendTanLayout(sharedSlot);
    }

    private void updateMenuButton(@NonNull UserSlot sharedSlot) {
        de.torvatec.connected.lib.smartaccess.model.Device currentDevice = sharedSlot.getCurrentDevice();
        de.torvatec.connected.lib.smartaccess.model.Device.DeviceStatus permission = 
                currentDevice 
                        != null ? currentDevice.getDeviceStatus() : null;
        
        de.torvatec.connected.lib.smartaccess.model.Device masterDevice =
                masterSlot != null ? masterSlot.getCurrentDevice() : null;
        de.torvatec.connected.lib.smartaccess.model.Device.DeviceStatus masterPermission = 
                masterDevice != null 
                        ? masterDevice.getDeviceStatus() 
                        : null;
        
        // Hidden only when both statuses are PERMISSION_DEACTIVATED; a null master slot or master
        // device leaves masterPermission null, so the button stays visible and gets a listener.
        if(masterPermission == de.torvatec.connected.lib.smartaccess.model.Device.DeviceStatus.PERMISSION_DEACTIVATED 
                && permission == de.torvatec.connected.lib.smartaccess.model.Device.DeviceStatus.PERMISSION_DEACTIVATED) {
            
            // Calling name() is fine here because both values equal the non-null constant tested
            // above.
            logger.info("Master permission is " + masterPermission.name()
                                + " and shared slot permission is " + permission.name()
                        + ". No popup menu displayed on SharedSlot card of "
                        + sharedSlot.getSlotUserName() 
                        + " in DetailsFragment."  );
            
            itemView.findViewById(R.id.card_service_package_shared_slot_menu_button)
                    .setVisibility(View.GONE);
        } else {
            itemView.findViewById(R.id.card_service_package_shared_slot_menu_button)
                    .setVisibility(View.VISIBLE);
            setupMenuButton(sharedSlot);
        }
    }

    private void setupMenuButton(@NonNull final UserSlot sharedSlot) {
        // The listener is replaced on each bind, so it closes over the slot of the latest bind
        // rather than an earlier one.
        itemView.findViewById(R.id.card_service_package_shared_slot_menu_button)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Context wrapper = view.getContext();
                        // A new PopupMenu is inflated for every click, so visibility changes made
                        // by prepareMenu never carry over into the next opening.
                        PopupMenu popup = new PopupMenu(
                                wrapper, view);

                        popup.getMenuInflater().inflate(R.menu.menu_smart_access_service_package_shared_slot,
                                popup.getMenu());

                        // Has to run after inflation and before show, since prepareMenu looks
                        // items up in the freshly inflated menu.
                        prepareMenu(sharedSlot, popup);
                        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(final MenuItem item) {
                                return onMenuItemSelected(sharedSlot, getViewModel(),
                                        item.getItemId());
                            }
                        });
                        popup.show();
                    }
                });
    }


    /**
     * Returns true when the id matches one of the four handled items and the controller was
     * called, and false otherwise, so the click is reported as not consumed. Revoke and deactivate
     * pass the slot id, the reminder item passes the owner name, and reinvite passes the whole
     * slot.
     */
    protected boolean onMenuItemSelected(@NonNull UserSlot sharedSlot,
            @NonNull SmartAccessController viewModel, int itemId) {
        if (itemId == R.id.smart_access_revoke_invitation_menu_item) {
            viewModel.onRevokeInvitationClicked(sharedSlot.getUserSlotId());
        } else if (itemId == R.id.smart_access_deactivate_slave_permission_menu_item) {
            viewModel.onDeactivateSlaveSlotClicked(sharedSlot.getUserSlotId());
        } else if (itemId == R.id.smart_access_send_reminder_menu_item) {
            viewModel.onOwnerNameChanged(sharedSlot.getOwnerName());
        } else if (itemId == R.id.smart_access_reinvite_slave) {
            viewModel.onReactivateUserSlotClicked(sharedSlot);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Only ever sets items visible and never hides any, so an item not matched keeps the
     * visibility given by the menu resource. Example: WAIT_FOR_ACCEPT shows revoke and reminder,
     * any of the three deactivation-related statuses shows reinvite, PREPARATION_ERROR shows
     * revoke, and any other status shows deactivate.
     */
    protected void prepareMenu(@NonNull UserSlot sharedSlot, @NonNull PopupMenu popupMenu) {
        de.torvatec.connected.lib.smartaccess.model.Device currentDevice = sharedSlot.getCurrentDevice();
        de.torvatec.connected.lib.smartaccess.model.Device.DeviceStatus permission = currentDevice != null
                ? currentDevice.getDeviceStatus()
                : null;

        // A switch on a null enum throws NullPointerException, hence this check; a missing current
        // device or status falls back to the same deactivate item as the default case.
        if (permission != null) {
            switch (permission) {
            case WAIT_FOR_ACCEPT:
                findRevokeItem(popupMenu).setVisible(true);
                findReminderItem(popupMenu).setVisible(true);
                break;
            case PERMISSION_PRE_DEACTIVATION:
            case PERMISSION_EMERGENCY_MODE_ACTIVATED:
            case PERMISSION_DEACTIVATED:
                findReinviteItem(popupMenu).setVisible(true);
                break;
            case PREPARATION_ERROR:
                findRevokeItem(popupMenu).setVisible(true);
                break;
            default:
                findDeactivateItem(popupMenu).setVisible(true);
            }
        } else {
            findDeactivateItem(popupMenu).setVisible(true);
        }
    }

    /**
     * Shown when either the current or the swap device waits for permission activation. The
     * current device is checked first, but both branches bind the same slot id, so the outcome is
     * identical whichever one matches.
     */
    private void updateSendTanLayout(@NonNull final UserSlot sharedSlot) {
        de.torvatec.connected.lib.smartaccess.model.Device currentDevice = sharedSlot.getCurrentDevice();
        de.torvatec.connected.lib.smartaccess.model.Device.DeviceStatus permission = currentDevice != null
                ? currentDevice.getDeviceStatus()
                : null;
        if (permission == de.torvatec.connected.lib.smartaccess.model.Device.DeviceStatus.WAIT_FOR_PERMISSION_ACTIVATION) {
            bindSendTanButton(sharedSlot.getUserSlotId());
            return;
        }
        de.torvatec.connected.lib.smartaccess.model.Device swapDevice = sharedSlot.getSwapDevice();
        de.torvatec.connected.lib.smartaccess.model.Device.DeviceStatus swapDevicePermission = swapDevice
                != null ? swapDevice.getDeviceStatus() : null;
        if (swapDevicePermission
                == de.torvatec.connected.lib.smartaccess.model.Device.DeviceStatus.WAIT_FOR_PERMISSION_ACTIVATION) {
            bindSendTanButton(sharedSlot.getUserSlotId());
        } else {
            ((LinearLayout) itemView.findViewById(R.id.service_package_shared_slot_send_tan_layout)).setVisibility(
                    View.GONE);
        }
    }

    /**
     * Sets the click listener before making the layout visible; the id given here reaches the
     * controller's onSlotIdSelected unchanged.
     */
    private void bindSendTanButton(final String activationTan) {
        itemView.findViewById(R.id.service_package_shared_slot_send_tan_layout)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getViewModel().onSlotIdSelected(activationTan);
                    }
                });
        ((LinearLayout) itemView.findViewById(R.id.service_package_shared_slot_send_tan_layout)).setVisibility(
                View.VISIBLE);
    }

    /**
     * These four lookups search the menu inflated in setupMenuButton by the item ids that
     * onMenuItemSelected also dispatches on.
     */
    @NonNull
    private MenuItem findReminderItem(@NonNull PopupMenu popupMenu) {
        return popupMenu.getMenu().findItem(R.id.smart_access_send_reminder_menu_item);
    }

    @NonNull
    private MenuItem findRevokeItem(@NonNull PopupMenu popupMenu) {
        return popupMenu.getMenu().findItem(R.id.smart_access_revoke_invitation_menu_item);
    }

    @NonNull
    private MenuItem findDeactivateItem(@NonNull PopupMenu popupMenu) {
        return popupMenu.getMenu().findItem(R.id.smart_access_deactivate_slave_permission_menu_item);
    }

    @NonNull
    private MenuItem findReinviteItem(@NonNull PopupMenu popupMenu) {
        return popupMenu.getMenu().findItem(R.id.smart_access_reinvite_slave);
    }

    /**
     * Final, so subclasses and the anonymous listeners all reach the same controller passed to the
     * constructor.
     */
    @NonNull
    protected final SmartAccessController getViewModel() {
        return this.viewModel;
    }
}
