/*
 * Shared slot row used when the adapter is in safe-share-key mode. It extends the base holder's
 * popup menu. After the base class prepares the menu, the reactivate item is shown only for
 * certain device states. A tap on that item is handled here, and any other id falls through to the
 * base class.
 */
package de.torvatec.connected.lib.smartaccess.slots;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.smartaccess.activation.SmartAccessController;
import de.torvatec.connected.lib.smartaccess.model.Device;
import de.torvatec.connected.lib.smartaccess.model.UserSlot;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class SskSharedSlotViewHolder extends SharedSlotViewHolder {
    
    @Override
    protected boolean onMenuItemSelected(@NotNull UserSlot sharedSlot,
                                         @NotNull SmartAccessController viewModel, int itemId) {
        Intrinsics.checkParameterIsNotNull(sharedSlot, "sharedSlot");
        Intrinsics.checkParameterIsNotNull(viewModel, "viewModel");
        boolean handled;
        // Only the reactivate item is handled here and reported as consumed; other ids keep the
        // base class behaviour and its return value.
        if (itemId == R.id.smart_access_reactivate_safe_share_key_slave_menu_item) {
            viewModel.onDeactivateSharedSlotClicked(sharedSlot);
            handled = true;
        } else {
            handled = super.onMenuItemSelected(sharedSlot, viewModel, itemId);
        }
        return handled;
    }
    
    @Override
    protected void prepareMenu(@NotNull UserSlot sharedSlot, @NotNull PopupMenu popupMenu) {
        Intrinsics.checkParameterIsNotNull(sharedSlot, "sharedSlot");
        Intrinsics.checkParameterIsNotNull(popupMenu, "popupMenu");
        // The base menu is prepared first, so this override can only make the reactivate item
        // visible. When the check fails, the item keeps the visibility the base class gave it.
        super.prepareMenu(sharedSlot, popupMenu);
        if ((this.shouldShowReactivate(sharedSlot))) {
            MenuItem reactivateItem = this.findReactivateItem(popupMenu);
            reactivateItem.setVisible(true);
        }
    }
    
    private final MenuItem findReactivateItem(PopupMenu popupMenu) {
        MenuItem item = popupMenu.getMenu()
                .findItem(R.id.smart_access_reactivate_safe_share_key_slave_menu_item);
        // Throws if the inflated menu lacks this item id, so the menu resource must contain it.
        Intrinsics.checkExpressionValueIsNotNull(item, "menu.findItem(R.id.smart\u2026hare_key_slave_menu_item)");
        return item;
    }
    
    // Reactivation is offered for pre-deactivated, emergency-mode and deactivated devices.
    private final boolean shouldShowReactivate(UserSlot sharedSlot) {
        // A slot without a current device never shows the item, and each branch reads the device
        // again before checking its status. For example, a device in
        // PERMISSION_EMERGENCY_MODE_ACTIVATED fails the first test, passes the second and gives
        // true.
        Device device = sharedSlot.getCurrentDevice();
        boolean showReactivate;
        if (((device != null)
               && (device.getDeviceStatus() == Device.DeviceStatus.PERMISSION_PRE_DEACTIVATION))) {
            showReactivate = true;
        } else {
            device = sharedSlot.getCurrentDevice();
            if (((device != null)
                  && (device.getDeviceStatus() == Device.DeviceStatus.PERMISSION_EMERGENCY_MODE_ACTIVATED))) {
                showReactivate = true;
            } else {
                device = sharedSlot.getCurrentDevice();
                if (((device != null)
                      && (device.getDeviceStatus() == Device.DeviceStatus.PERMISSION_DEACTIVATED))) {
                    showReactivate = true;
                } else {
                    showReactivate = false;
                }
            }
        }
        return showReactivate;
    }
    
    public SskSharedSlotViewHolder(@NotNull SmartAccessController viewModel,
                                   UserSlot masterSlot,
                                   @NotNull SmartAccessStringProvider stringProvider,
                                   @NotNull View itemView) {
        // Java requires the super call first, so the null checks run only after the base
        // constructor has received the arguments.
        super(viewModel, masterSlot, stringProvider, itemView);
        Intrinsics.checkParameterIsNotNull(viewModel, "viewModel");
        Intrinsics.checkParameterIsNotNull(stringProvider, "stringProvider");
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
    }
}
