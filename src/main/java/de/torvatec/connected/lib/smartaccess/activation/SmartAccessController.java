/*
 * Callers report user actions through the on-methods and read the resulting screen states from
 * routes(). The can-methods return their answer directly as a boolean.
 */
package de.torvatec.connected.lib.smartaccess.activation;

import de.torvatec.connected.lib.smartaccess.model.UserSlot;
import de.torvatec.connected.lib.smartaccess.route.SmartAccessState;
import io.reactivex.Observable;

/**
 * Commands of the smart access details screen (removing, sharing and reactivating keys, purchase
 * and confirmation dialogs), with one observable state.
 */
public interface SmartAccessController {

	void onRemoveOwnKeyClicked();

	void onRemoveOwnKeyCanceled();

	void onRemoveSharedKeyClicked();

	void onRemoveSharedKeyCanceled();

	void onShareKeyCanceled();

	void onShareKeyRecipientCanceled();

	void onRevokeInvitationCanceled();

	void onShareKeyClicked();

	/**
	 * Takes the whole slot, whereas deactivating a slave slot and revoking an invitation take only
	 * an id.
	 */
	void onUserSlotClicked(UserSlot userSlot);

	void onDeactivateSlaveSlotClicked(String userSlotId);

	void onPurchaseNowClicked();

	void onRevokeInvitationClicked(String pendingUserSlotId);

	void onOwnerNameChanged(String ownerName);

	Observable<SmartAccessState> routes();

	void onSlotIdSelected(String slotId);

	void onPurchaseDialogDismissed();

	void onReactivateUserSlotClicked(UserSlot userSlot);

	void onDeactivateSharedSlotClicked(UserSlot sharedSlot);

	/**
	 * The caller supplies the slot and whether the emergency-mode reminder should be shown, and
	 * gets a yes/no answer.
	 */
	boolean canDeactivateUserSlot(UserSlot userSlot, boolean showEnsureEmergencyModeReminder);

	boolean canReactivateUserSlot(UserSlot userSlot, boolean showEnsureEmergencyModeReminder);

	/**
	 * Answers the region question directly instead of through the state stream.
	 */
	boolean isUserNotInSupportedRegion();

}
