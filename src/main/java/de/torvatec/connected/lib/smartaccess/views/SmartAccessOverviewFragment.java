/*
 * Runs the smart access overview screen: while the fragment is resumed it subscribes to the view
 * model's result stream and turns each emitted state or route into a banner visibility change, a
 * list update in one of three adapters, a fragment replacement in the navigation drawer container,
 * or an activity launch. User clicks on banners and list rows go the other way, forwarded to the
 * view model. The subscription and the adapters are rebuilt on every onResume and the subscription
 * is disposed in onPause. Views are looked up through a small id cache that is emptied when the
 * view is destroyed.
 */
package de.torvatec.connected.lib.smartaccess.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.common.extensions.FragmentUtils;
import de.torvatec.connected.lib.common.extensions.ViewExtensionsKt;
import de.torvatec.connected.lib.common.widgets.banner.RequestPermissionBanner;
import de.torvatec.connected.lib.common.widgets.banner.smartaccess.EnableNfcBanner;
import de.torvatec.connected.lib.common.widgets.banner.smartaccess.NoDigitalKeyUsageBanner;
import de.torvatec.connected.lib.common.widgets.banner.smartaccess.NoNfcAvailableDeviceNotSupportedBanner;
import de.torvatec.connected.lib.common.widgets.banner.smartaccess.SwapDeviceBanner;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.settings.datetime.DateTimeFormatter;
import de.torvatec.connected.lib.smartaccess.slots.BannerType;
import de.torvatec.connected.lib.smartaccess.slots.ExtraInformationClickListener;
import de.torvatec.connected.lib.smartaccess.slots.SmartAccessStringProvider;
import de.torvatec.connected.lib.smartaccess.slots.SmartAccessVehicleDisplayItem;
import de.torvatec.connected.lib.smartaccess.slots.UserSlotAdapter;
import de.torvatec.connected.lib.smartaccess.slots.UserSlotDisplayItem;
import de.torvatec.connected.lib.smartaccess.slots.VehicleListAdapter;
import de.torvatec.connected.lib.smartaccess.model.UserSlot;
import de.torvatec.connected.lib.smartaccess.route.SmartAccessRoute;
import de.torvatec.connected.lib.smartaccess.route.SmartAccessState;
import de.torvatec.connected.lib.smartaccess.access.helpers.SnackbarHelper;
import de.torvatec.connected.lib.smartaccess.activation.SmartAccessFileStore;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A screen which functions as a central point in the smart access feature to show the different entry points to the
 * available digital keys.
 */
public final class SmartAccessOverviewFragment extends BaseSmartAccessFragment implements
RequestPermissionBanner.ActionButtonListener,
ExtraInformationClickListener,
VehicleListAdapter.VehicleClickListener,
UserSlotAdapter.UserSlotClickListener
{

    /**
     * Read only when intents or labels need formatting; set together with the other public fields
     * by the inject call in onCreate.
     */
    public DateTimeFormatter dateTimeFormatter;
    /**
     * Source of every route and state handled by this screen and the target of every forwarded
     * click. It must be set before onResume, which subscribes to it; onCreate's inject call runs
     * first in the lifecycle.
     */
    public SmartAccessFileStore viewModel;
    public SmartAccessStringProvider smartAccessStringProvider;
    /**
     * Recreated on every resume by setUpAdapters, so its items stay empty until the stream emits
     * vehicles again.
     */
    private VehicleListAdapter myDigitalKeysAdapter;
    private UserSlotAdapter pendingInvitationsAdapter;
    private UserSlotAdapter digitalKeysSharedWithMeAdapter;
    /**
     * Holds the route subscription and is also handed to each adapter, so clearing it in onPause
     * ends both.
     */
    public CompositeDisposable disposables;
    private final Logger logger = LoggerFactory.getLogger("smart_access");
    /**
     * Raw map from view id, autoboxed to Integer, to the view found under the current root; filled
     * lazily by findViewCached and emptied in onDestroyView so views of a destroyed layout are not
     * returned.
     */
    private HashMap viewCache;

	/**
	 * Single shared factory instance; its private constructor means callers go through this field.
	 */
	public static final Factory factory = new Factory();
	public static final class Factory {
		private Factory(){

		}

		/**
		 * Returns a new fragment with no arguments; every dependency arrives by injection in
		 * onCreate.
		 */
		public final SmartAccessOverviewFragment create(){
			return new SmartAccessOverviewFragment();
		}
	}

@Override
public void onCreate(Bundle savedInstanceState)
{
	super.onCreate(savedInstanceState);
	// Injection happens right after super.onCreate and before any view or resume callback, since
	// those read viewModel, disposables and the string provider.
	AppComponentHolder.getInstance().getSmartAccessScreensInjector().inject(this);
}

@Override
public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
{
	// attachToRoot is false because the fragment manager adds the returned view to the container
	// itself.
	return inflater.inflate(R.layout.fragment_smartaccess_overview,container,false);
}

@Override
public void onViewCreated(View view, Bundle savedInstanceState)
{
	super.onViewCreated(view,savedInstanceState);

	// The cache resolves through getView, which already holds the inflated layout at this point in
	// the lifecycle.
	RequestPermissionBanner permissionBanner = (RequestPermissionBanner)findViewCached(R.id.smart_access_phone_state_permission_banner);
	permissionBanner.setActionButtonListener((RequestPermissionBanner.ActionButtonListener)this);

	SwapDeviceBanner swapDeviceBanner = (SwapDeviceBanner)findViewCached(R.id.smart_access_swap_device_banner);
	// The swap banner gets a method reference, while the permission banner gets the fragment
	// itself through onActionClicked.
	swapDeviceBanner.setActionButtonListener((SwapDeviceBanner.SwapDeviceActionListener)this::onSwapDeviceClicked);
}

@Override
public void onResume()
{
	super.onResume();
	// A new subscription is added on each resume; the matching clear in onPause means at most one
	// is alive while the screen is in front.
	this.disposables.add(this.observeNextRoute());
	// Adapters are rebuilt here rather than in onViewCreated, so lists shown after returning to
	// the screen come only from fresh emissions.
	this.setUpAdapters();
}

@Override
public void onPause()
{
	// clear disposes every subscription but keeps the container usable, which the next onResume
	// relies on when it adds to it again.
	this.disposables.clear();
	super.onPause();
}

@Override
public void onDestroy(){
	// Releases the smart access screen injector that onCreate used.
	AppComponentHolder.getInstance().clearSmartAccessScreensInjector();
	super.onDestroy();
}

@Override
public void onActionClicked(){
	// The phone state permission banner's button triggers the base class permission request; the
	// outcome comes back as a PhoneStatePermissionState emission.
	this.requestPhonePermission();
}

/**
 * Handed to the swap device banner as its listener; the permission banner uses onActionClicked.
 */
public void onSwapDeviceClicked(){
	// Passes no argument and leaves any follow up to the view model.
	this.viewModel.clear();
}

@Override
public void onVehicleClicked(String vin){
	// The VIN is passed through unchanged; this method does not navigate by itself.
	this.viewModel.onVehicleClicked(vin);
}

@Override
public void onUserSlotClicked(String userSlotId){
	this.viewModel.onUserSlotClicked(userSlotId);
}

@Override
public void onExtraInformationClicked(String vin, String slotUserName, boolean pending, BannerType bannerType){
	// All four values come straight from the adapter that raised the click.
	this.viewModel.onBannerAction(vin,slotUserName,pending,bannerType);
}

private final void setUpAdapters(){
	// Two separate UserSlotAdapter instances are used, one for pending invitations and one for
	// keys shared with me, so each keeps its own items; isBenderEnabled is queried once per
	// adapter.
	this.pendingInvitationsAdapter = new UserSlotAdapter(this.viewModel,this.disposables,this.viewModel.isBenderEnabled(),this.smartAccessStringProvider);
	this.myDigitalKeysAdapter = new VehicleListAdapter(this.viewModel,this.disposables,this.viewModel.isBenderEnabled(),this.smartAccessStringProvider);
	this.digitalKeysSharedWithMeAdapter = new UserSlotAdapter(this.viewModel,this.disposables,this.viewModel.isBenderEnabled(),this.smartAccessStringProvider);

	// The fragment is the single click handler for all three lists, so a row click from any list
	// ends in the same view model calls.
	this.pendingInvitationsAdapter.setUserSlotClickListener((UserSlotAdapter.UserSlotClickListener)this);
	this.pendingInvitationsAdapter.setExtraInformationClickListener((ExtraInformationClickListener)this);
	this.myDigitalKeysAdapter.setVehicleClickListener((VehicleListAdapter.VehicleClickListener)this);
	this.myDigitalKeysAdapter.setExtraInformationClickListener((ExtraInformationClickListener)this);
	this.digitalKeysSharedWithMeAdapter.setUserSlotClickListener((UserSlotAdapter.UserSlotClickListener)this);
	this.digitalKeysSharedWithMeAdapter.setExtraInformationClickListener((ExtraInformationClickListener)this);

	// One local variable is reused to attach each adapter to its own RecyclerView by id.
	RecyclerView recyclerView = (RecyclerView)this.findViewCached(R.id.smart_access_overview_user_slots_with_pending_invitations_recycler_view);
	recyclerView.setAdapter((RecyclerView.Adapter)this.pendingInvitationsAdapter);
	recyclerView = (RecyclerView)this.findViewCached(R.id.smart_access_overview_my_digital_keys_recycler_view);
	recyclerView.setAdapter((RecyclerView.Adapter)this.myDigitalKeysAdapter);
	recyclerView = (RecyclerView)this.findViewCached(R.id.smart_access_overview_digital_keys_shared_with_me_recycler_view);
	recyclerView.setAdapter((RecyclerView.Adapter)this.digitalKeysSharedWithMeAdapter);
}

/**
 * Subscribes with a value consumer and an error consumer and returns the resulting Disposable for
 * onResume to store.
 */
private final Disposable observeNextRoute(){
	return this.viewModel.observeResults().subscribe(new Consumer() {

		@Override
		public void accept(Object t) {
			// The raw Consumer receives Object, so every emission is cast to SmartAccessState
			// before dispatch.
			this.handleRoute((SmartAccessState)t);
		}

		public final void handleRoute(SmartAccessState route) {
			// Checks run in order and the first matching type wins; an emission matching none of
			// the branches is ignored.
			if(route instanceof SmartAccessRoute.ActivationScreenRoute) {
				SmartAccessOverviewFragment.this.navigateToRoute((SmartAccessRoute.ActivationScreenRoute) route);
			} else if(route instanceof SmartAccessRoute.DeviceSwappingScreenRoute) {
				// getFragmentManager is null once the fragment is detached, in which case the
				// navigation is skipped instead of failing.
				FragmentManager fragmentManager = SmartAccessOverviewFragment.this.getFragmentManager();
				if(fragmentManager != null) {
					SmartAccessRoute.DeviceSwappingScreenRoute deviceSwappingRoute = (SmartAccessRoute.DeviceSwappingScreenRoute)route;
					// Kotlin default-argument bridge: the passed flag is ignored and its default value is used
					FragmentUtils.replaceFragmentInContainer$default(fragmentManager, R.id.navigation_drawer_content_frame_layout, (Fragment)SmartAccessActivationFragment.Factory.newInstance(deviceSwappingRoute.getUserSlotId(), deviceSwappingRoute.getSingleDigitalKey()), false, 4, null);
				}
			} else if(route instanceof SmartAccessRoute.EmergencyModeScreenRoute) {
				Intent intent;
				// The intent is built only when a context is available and is null otherwise.
				Context context = SmartAccessOverviewFragment.this.getContext();
				if(context != null) {
					intent = ServicePackageExpiredIntentKt.servicePackageExpiredActivityIntent(context, ((SmartAccessRoute.EmergencyModeScreenRoute)route).getMaster());
				} else {
					intent = null;
				}

				SmartAccessOverviewFragment.this.startActivity(intent);
			} else if(route instanceof SmartAccessState.NfcBannerShownState) {
				EnableNfcBanner banner = (EnableNfcBanner)SmartAccessOverviewFragment.this.findViewCached(R.id.smart_access_enable_nfc_banner);
				// Banner states carry a boolean that shows or hides the banner, so the same state
				// type both reveals and removes it.
				ViewExtensionsKt.showOnlyIf$default((View)banner, ((SmartAccessState.NfcBannerShownState)route).getNfcBannerShown(), false, 2, null);
			} else if(route instanceof SmartAccessState.NfcNotSupportedBannerShownState) {
				NoNfcAvailableDeviceNotSupportedBanner banner = (NoNfcAvailableDeviceNotSupportedBanner)SmartAccessOverviewFragment.this.findViewCached(R.id.smart_access_nfc_not_supported_banner);
				ViewExtensionsKt.showOnlyIf$default((View)banner, ((SmartAccessState.NfcNotSupportedBannerShownState)route).getNfcNotSupportedBannerShown(), false, 2, null);
			} else if(route instanceof SmartAccessRoute.OpenGetPackageExtensionRoute) {
				Intent intent = null;
				Context context = SmartAccessOverviewFragment.this.getContext();
				if(context != null) {
					SmartAccessRoute.OpenGetPackageExtensionRoute packageExtensionRoute = (SmartAccessRoute.OpenGetPackageExtensionRoute)route;
					intent = EmergencyPeriodInformationIntentKt.emergencyPeriodInformationActivityIntent(context, packageExtensionRoute.getVin(), packageExtensionRoute.getUserSlotType());
				}

				SmartAccessOverviewFragment.this.startActivity(intent);
			} else if(route instanceof SmartAccessState.PhoneStatePermissionBannerShownState) {
				RequestPermissionBanner banner = (RequestPermissionBanner)SmartAccessOverviewFragment.this.findViewCached(R.id.smart_access_phone_state_permission_banner);
				ViewExtensionsKt.showOnlyIf$default((View)banner, ((SmartAccessState.PhoneStatePermissionBannerShownState)route).getPermissionBannerShown(), false, 2, null);
			} else if(route instanceof SmartAccessState.PhoneStatePermissionState) {
				SmartAccessState.PhoneStatePermissionState permissionState = (SmartAccessState.PhoneStatePermissionState)route;
				// Both the granted flag and the don't ask again flag are handed to the base class
				// to decide how to react.
				SmartAccessOverviewFragment.this.resolvePermissionState(permissionState.getPermissionGranted(), permissionState.getPhoneStatePermissionDontAskAgainChecked());
			} else if(route instanceof SmartAccessRoute.EmptyRoute) {
				FragmentManager fragmentManager = SmartAccessOverviewFragment.this.getFragmentManager();
				if(fragmentManager != null) {
					// An empty route replaces the overview with the device not compatible screen.
					FragmentUtils.replaceFragmentInContainer$default(fragmentManager, R.id.navigation_drawer_content_frame_layout, (Fragment)DeviceNotCompatibleFragment.Companion.newInstance$default(DeviceNotCompatibleFragment.Companion, false, 1, null), false, 4, null);
				}
			} else if(route instanceof SmartAccessRoute.ShowSmartAccessVehiclesRoute) {
				// Each of the three list routes feeds one section, and each call hides the
				// progress bar.
				SmartAccessOverviewFragment.this.showMyDigitalKeys(((SmartAccessRoute.ShowSmartAccessVehiclesRoute)route).getVehicles());
			} else if(route instanceof SmartAccessRoute.ShowSlaveSlotsWithPendingInvitationRoute) {
				SmartAccessOverviewFragment.this.showPendingInvitations(((SmartAccessRoute.ShowSlaveSlotsWithPendingInvitationRoute)route).getSlaveSlots());
			} else if(route instanceof SmartAccessRoute.ShowSlaveSlotsWithoutPendingInvitationRoute) {
				SmartAccessOverviewFragment.this.showSharedDigitalKeys(((SmartAccessRoute.ShowSlaveSlotsWithoutPendingInvitationRoute)route).getSlaveSlots());
			} else if(route instanceof SmartAccessRoute.ShowDeviceSwappingBannerRoute) {
				SwapDeviceBanner banner = (SwapDeviceBanner)SmartAccessOverviewFragment.this.findViewCached(R.id.smart_access_swap_device_banner);
				ViewExtensionsKt.showOnlyIf$default((View)banner, ((SmartAccessRoute.ShowDeviceSwappingBannerRoute)route).getShowBanner(), false, 2, null);
			} else if(route instanceof SmartAccessState.NoDigitalKeyUsagePossibleBannerShownState) {
				NoDigitalKeyUsageBanner banner = (NoDigitalKeyUsageBanner)SmartAccessOverviewFragment.this.findViewCached(R.id.smart_access_no_digital_key_usage_banner);
				ViewExtensionsKt.showOnlyIf$default((View)banner, ((SmartAccessState.NoDigitalKeyUsagePossibleBannerShownState)route).getShowBanner(), false, 2, null);
			} else if(route instanceof SmartAccessState.SmartAccessErrorState || route instanceof SmartAccessRoute.SmartAccessErrorRoute) {
				// Both error kinds are logged with their throwable, picked by whichever type
				// matched, and shown as a default snackbar; the screen itself stays.
				SmartAccessOverviewFragment.this.logger.error("An error occurred on the overview screen." , route instanceof SmartAccessRoute.SmartAccessErrorRoute ? ((SmartAccessRoute.SmartAccessErrorRoute)route).getError() : ((SmartAccessState.SmartAccessErrorState)route).getError());
				SnackbarHelper.companion.showDefaultError(SmartAccessOverviewFragment.this.getView());
			} else if(route instanceof SmartAccessRoute.SmartAccessOverviewDataLoadingErrorRoute) {
				// A data loading error is logged and, unlike the errors above, replaces the whole
				// overview with the loading error screen.
				SmartAccessOverviewFragment.this.logger.error("DataLoadingError: Could not load SmartAccessVehicles or UserSlots." , ((SmartAccessRoute.SmartAccessOverviewDataLoadingErrorRoute)route).getError());
				FragmentManager fragmentManager = SmartAccessOverviewFragment.this.getFragmentManager();
				if(fragmentManager != null) {
					// Called without the default-argument bridge, so every argument, including
					// false, is passed explicitly.
					FragmentUtils.replaceFragmentInContainer(fragmentManager, R.id.navigation_drawer_content_frame_layout, (Fragment)SmartAccessDataLoadingErrorFragment.Companion.create(), false);
				}
			} else if(route instanceof SmartAccessRoute.SmartAccessVehicleDetailsScreenRoute) {
				FragmentManager fragmentManager = SmartAccessOverviewFragment.this.getFragmentManager();
				if(fragmentManager != null) {
					// Vehicle details are opened by VIN, while user slot details below are opened
					// by slot id.
					FragmentUtils.replaceFragmentInContainer$default(fragmentManager, R.id.navigation_drawer_content_frame_layout, (Fragment)SmartAccessDetailsFragment.Companion.newVehicleDetailsInstance(((SmartAccessRoute.SmartAccessVehicleDetailsScreenRoute)route).getVin()), false, 4, null);
				}
			} else if(route instanceof SmartAccessRoute.UserSlotDetailsScreenRoute) {
				FragmentManager fragmentManager = SmartAccessOverviewFragment.this.getFragmentManager();
				if(fragmentManager != null) {
					FragmentUtils.replaceFragmentInContainer$default(fragmentManager, R.id.navigation_drawer_content_frame_layout, (Fragment)SmartAccessDetailsFragment.Companion.newUserSlotDetailsInstance(((SmartAccessRoute.UserSlotDetailsScreenRoute)route).getUserSlotId()), false, 4, null);
				}
			}
		}
	}, new Consumer() {

		@Override
		public void accept(Object t) {
			// The raw Consumer delivers the stream's error as Object, so it is cast to Throwable.
			this.handleError((Throwable)t);
		}

		public final void handleError(Throwable error) {
			// An error ends the RxJava subscription, so no further routes arrive until the next
			// onResume subscribes again.
			SmartAccessOverviewFragment.this.logger.error("An error occurred while getting the next route.", error);
			SnackbarHelper.companion.showDefaultError(SmartAccessOverviewFragment.this.getView());
		}
	});
}

/**
 * Chooses the activation screen variant from the route's slot type; both variants receive the
 * route's data request identifier.
 */
private final void navigateToRoute(SmartAccessRoute.ActivationScreenRoute route){
	UserSlot.SlotType slotType = route.getUserSlotType();
	switch(slotType) {
		case MASTER: {
			FragmentManager fragmentManager = this.getFragmentManager();
			if(fragmentManager != null) {
				FragmentUtils.replaceFragmentInContainer$default(fragmentManager, R.id.navigation_drawer_content_frame_layout, (Fragment)SmartAccessActivationFragment.Factory.newMasterInstance(route.getDataRequestIdentifier()), false, 4, null);
			}
			break;
		}
		case SLAVE: {
			FragmentManager fragmentManager = this.getFragmentManager();
			if(fragmentManager != null) {
				FragmentUtils.replaceFragmentInContainer$default(fragmentManager, R.id.navigation_drawer_content_frame_layout, (Fragment)SmartAccessActivationFragment.Factory.newSlaveInstance(route.getDataRequestIdentifier()), false, 4, null);
			}
			break;
		}
		// Any other slot type leaves the screen unchanged.
		default:
			break;
	}

}

private final void showMyDigitalKeys(List<SmartAccessVehicleDisplayItem> vehicleDisplayItems){
	// The progress bar disappears as soon as any one of the three lists arrives, even an empty
	// one.
	this.hideProgressBar();
	LinearLayout layout = (LinearLayout)this.findViewCached(R.id.smart_access_overview_my_digital_keys_layout);
	// The layout also holds the keys shared with me, so it stays visible while either list has items
	boolean show = !vehicleDisplayItems.isEmpty();
	// Example: no vehicles but two shared keys already in digitalKeysSharedWithMeAdapter gives
	// show true, so the layout stays visible.
	if(!show) {
		show = !this.digitalKeysSharedWithMeAdapter.getUserSlotItems().isEmpty();
	}

	ViewExtensionsKt.showOnlyIf$default((View)layout, show, false, 2, null);
	// Items are set after the visibility decision, which therefore reads the other adapter's
	// previous items.
	this.myDigitalKeysAdapter.setVehicleDisplayItems(vehicleDisplayItems);
}

private final void showPendingInvitations(List<UserSlotDisplayItem> pendingInvitations){
	this.hideProgressBar();
	LinearLayout layout = (LinearLayout)this.findViewCached(R.id.smart_access_overview_user_slots_with_pending_invitations_layout);
	// Pending invitations have their own layout, so only their own list decides its visibility.
	ViewExtensionsKt.showOnlyIf$default((View)layout, !pendingInvitations.isEmpty(), false, 2, null);
	this.pendingInvitationsAdapter.setUserSlotItems(pendingInvitations);
}

private final void showSharedDigitalKeys(List<UserSlotDisplayItem> sharedDigitalKeys){
	this.hideProgressBar();
	// Same layout as showMyDigitalKeys, mirrored: two shared keys give show true at once, while an
	// empty list still shows the layout if the vehicle adapter holds any item.
	LinearLayout layout = (LinearLayout)this.findViewCached(R.id.smart_access_overview_my_digital_keys_layout);
	boolean show = !sharedDigitalKeys.isEmpty();
	if(!show) {
		show = !this.myDigitalKeysAdapter.getVehicleDisplayItems().isEmpty();
	}

	ViewExtensionsKt.showOnlyIf$default((View)layout, show, false, 2, null);
	this.digitalKeysSharedWithMeAdapter.setUserSlotItems(sharedDigitalKeys);
}

private final void hideProgressBar(){
	ProgressBar progressBar = (ProgressBar)this.findViewCached(R.id.smart_access_overview_progressbar);
	// GONE rather than INVISIBLE, so the bar no longer takes up space above the lists.
	progressBar.setVisibility(View.GONE);
}

/**
 * Returns the view with the given id under the current root, searching only on a cache miss;
 * returns null without caching anything when there is no root view yet or any more.
 */
public View findViewCached(int i) {
	if (viewCache == null) {
		viewCache = new HashMap();
	}
	// A missing entry and a cached null look the same here, so an id not found earlier is searched
	// again on the next call.
	View view = (View) viewCache.get(i);
	if (view == null) {
		View rootView = getView();
		if (rootView != null) {
			view = rootView.findViewById(i);
			// The result of findViewById is stored even when it is null.
			viewCache.put(i, view);
		} else {
			return null;
		}
	}
	return view;
}

/**
 * Emptying the map, rather than dropping it, lets findViewCached reuse it for the next layout.
 */
public void clearViewCache() {
	if (viewCache != null) {
		viewCache.clear();
	}
}

@Override
public void onDestroyView() {
	super.onDestroyView();
	// Runs after super.onDestroyView so lookups made after this point search the next inflated
	// layout instead of returning stale views.
	clearViewCache();
}
}
