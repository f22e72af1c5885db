package de.torvatec.connected.lib.smartaccess.activation;

import de.torvatec.connected.lib.smartaccess.model.UserSlot;
import de.torvatec.connected.lib.smartaccess.route.SmartAccessState;
import io.reactivex.Observable;

/**
 * Commands for managing slots, swaps, vehicle selection, refresh and dialogs, with one observable
 * state.
 */
public interface SmartAccessController {

	void showConfirmation();

	void hideConfirmation();

	void clearSlots();

	boolean hasPendingSwap();

	void startSwap(UserSlot slot);

	/**
	 * Returns a boolean result whose meaning is set by the implementation.
	 */
	boolean setSlotEnabled(UserSlot slot, boolean isUsingSkippedSlot);

	void removeSlot(UserSlot slot);

	void deleteSlot(String badgeName);

	boolean updateSlotEnabled(UserSlot slot, boolean enable);

	void confirmSwap(UserSlot newSlot);

	void cancelSwap(String slotBadgeName);

	void loadVehicle(String vin);

	void selectVehicle(String vin);

	Observable<SmartAccessState> observeState();

	void startRefresh();

	void stopRefresh();

	void showRetry();

	void hideRetry();

	void showSwapDialog();

	void hideSwapDialog();

	void restartService();

}
