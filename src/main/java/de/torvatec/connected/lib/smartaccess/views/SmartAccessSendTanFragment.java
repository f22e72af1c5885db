/*
 * Shows the TAN for one user slot and lets the user share it or send a meeting message. onCreate
 * reads the slot id from the fragment arguments and builds a slot-scoped injector that fills the
 * fields, which onDestroy releases. While resumed, one subscription to the presenter's state
 * stream maps each state to a UI reaction: banner visibility, TAN text, a share chooser or an
 * error snackbar, and onPause drops it. Button clicks and the permission banner only call back
 * into the presenter or the permission request, and their effects return through that stream or
 * onRequestPermissionsResult. Views are looked up through a cache that lives until onDestroyView.
 */
package de.torvatec.connected.lib.smartaccess.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.common.extensions.ViewExtensionsKt;
import de.torvatec.connected.lib.common.widgets.banner.RequestPermissionBanner;
import de.torvatec.connected.lib.common.widgets.banner.smartaccess.EnableNfcBanner;
import de.torvatec.connected.lib.common.widgets.banner.smartaccess.NoNfcAvailableDeviceNotSupportedBanner;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.errors.GenericException;
import de.torvatec.connected.lib.permission.SessionController;
import de.torvatec.connected.lib.smartaccess.access.helpers.SnackbarHelper;
import de.torvatec.connected.lib.smartaccess.activation.SmartAccessPresenter;
import de.torvatec.connected.lib.smartaccess.route.SmartAccessSendTanRoute;
import de.torvatec.connected.lib.smartaccess.route.SmartAccessState;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class SmartAccessSendTanFragment extends BaseSmartAccessFragment implements RequestPermissionBanner.ActionButtonListener {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Maps view ids to looked-up views; created lazily on first lookup and emptied when the view
     * hierarchy is destroyed.
     */
    private HashMap _$_findViewCache;
    /**
     * Set by injection in onCreate; reads before that throw an
     * UninitializedPropertyAccessException through the explicit null checks below.
     */
    public CompositeDisposable disposables;
    public SmartAccessPresenter viewModel;
    public SessionController permissionHandler;

    /**
     * Returns the injected presenter, throwing instead of returning null if onCreate has not
     * injected it yet; the click handlers go through here.
     */
    public final SmartAccessPresenter getViewModel() {
        SmartAccessPresenter smartAccessPresenter = this.viewModel;
        if (smartAccessPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        return smartAccessPresenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Arguments lack this key unless the fragment was created through Companion.newInstance or
        // given the same key another way.
        String userSlotId = arguments != null ? arguments.getString("EXTRA_USER_SLOT_ID_ARGUMENTS") : null;
        if (userSlotId == null) {
            // Fails before injection, so a fragment without a slot id never gets its dependencies.
            throw new IllegalArgumentException("Cannot open smart access tan activity if userSlotId is null".toString());
        }
        // Injection runs after super.onCreate and before any view callbacks, so all fields are set
        // by the time onViewCreated and onResume use them; the injector stays registered until
        // onDestroy clears it.
        AppComponentHolder.getInstance().createSmartAccessInjector(userSlotId, null, false).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_smart_access_send_tan, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so getView() is non-null and the cached lookups find the
        // buttons and the banner.
        setupButtons();
        ((RequestPermissionBanner) _$_findCachedViewById(R.id.smart_access_phone_state_permission_banner)).setActionButtonListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        CompositeDisposable compositeDisposable = this.disposables;
        if (compositeDisposable == null) {
            Intrinsics.throwUninitializedPropertyAccessException("disposables");
        }
        // A new subscription is added on every resume; paired with clear in onPause, this keeps at
        // most one live subscription and stops UI updates while paused.
        compositeDisposable.add(observeRoutes());
    }

    @Override
    public void onPause() {
        super.onPause();
        CompositeDisposable compositeDisposable = this.disposables;
        if (compositeDisposable == null) {
            Intrinsics.throwUninitializedPropertyAccessException("disposables");
        }
        // clear disposes the current subscription but leaves the container usable, which the next
        // onResume needs; dispose would make later add calls dispose their argument immediately.
        compositeDisposable.clear();
    }

    @Override
    public void onDestroy() {
        // Releases the slot-scoped injector created in onCreate; a later fragment builds its own
        // in its onCreate.
        AppComponentHolder.getInstance().clearSmartAccessInjector();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkParameterIsNotNull(permissions, "permissions");
        Intrinsics.checkParameterIsNotNull(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only results carrying request code 2003 are handled here; all other codes are left to
        // the superclass call above.
        if (requestCode == 2003) {
            SessionController sessionController = this.permissionHandler;
            if (sessionController == null) {
                Intrinsics.throwUninitializedPropertyAccessException("permissionHandler");
            }
            // The permission name, requested permissions and grant results go to the
            // SessionController; when it returns true, the TAN text is replaced by the
            // placeholder.
            if (sessionController.register("android.permission.READ_PHONE_STATE", ArraysKt.toList(permissions), ArraysKt.asList(grantResults))) {
                showPlaceholderTan();
            }
        }
    }

    private final void showPlaceholderTan() {
        TextView textView = (TextView) _$_findCachedViewById(R.id.smart_access_send_tan_decrypted_tan);
        Intrinsics.checkExpressionValueIsNotNull(textView, "smart_access_send_tan_decrypted_tan");
        // Replaces whatever TAN text is shown with the double_dash string.
        textView.setText(getString(R.string.double_dash));
    }

    @Override
    public void onActionClicked() {
        // Called by the phone-state permission banner, which is registered as this listener in
        // onViewCreated.
        requestPhonePermission();
    }

    private final void setupButtons() {
        // Clicks are only forwarded to the presenter; any resulting share or message action
        // arrives later as a state in observeRoutes.
        InstrumentationCallbacks.setOnClickListenerCalled((TextView) _$_findCachedViewById(R.id.smart_access_send_tan_share_button), new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                getViewModel().onShareButtonClicked();
            }
        });
        InstrumentationCallbacks.setOnClickListenerCalled((TextView) _$_findCachedViewById(R.id.smart_access_send_tan_send_message_button), new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                getViewModel().onSendMessageButtonClicked();
            }
        });
    }

    private final Disposable observeRoutes() {
        SmartAccessPresenter smartAccessPresenter = this.viewModel;
        if (smartAccessPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        // No scheduler is applied here, so the handlers run on the thread the presenter emits on,
        // and since they touch views, that must be the main thread.
        Disposable disposable = smartAccessPresenter.observeState().subscribe(new Consumer<SmartAccessState>() {
            @Override
            public void accept(SmartAccessState route) {
                // States are checked in order and only the first matching branch runs; a state
                // type not listed is ignored.
                if (route instanceof SmartAccessSendTanRoute.GenericError) {
                    SnackbarHelper.companion.showDefaultError((LinearLayout) _$_findCachedViewById(R.id.smart_access_send_tan_main_layout));
                } else if (route instanceof SmartAccessState.NfcBannerShownState) {
                    EnableNfcBanner banner = (EnableNfcBanner) _$_findCachedViewById(R.id.smart_access_enable_nfc_banner);
                    Intrinsics.checkExpressionValueIsNotNull(banner, "smart_access_enable_nfc_banner");
                    // Banner visibility follows the boolean carried by the state, with the
                    // helper's remaining parameter left at its default; the two banner branches
                    // below work the same way.
                    ViewExtensionsKt.showOnlyIf$default((View) banner, ((SmartAccessState.NfcBannerShownState) route).getNfcBannerShown(), false, 2, null);
                } else if (route instanceof SmartAccessState.NfcNotSupportedBannerShownState) {
                    NoNfcAvailableDeviceNotSupportedBanner banner = (NoNfcAvailableDeviceNotSupportedBanner) _$_findCachedViewById(R.id.smart_access_nfc_not_supported_banner);
                    Intrinsics.checkExpressionValueIsNotNull(banner, "smart_access_nfc_not_supported_banner");
                    ViewExtensionsKt.showOnlyIf$default((View) banner, ((SmartAccessState.NfcNotSupportedBannerShownState) route).getNfcNotSupportedBannerShown(), false, 2, null);
                } else if (route instanceof SmartAccessState.PhoneStatePermissionBannerShownState) {
                    RequestPermissionBanner banner = (RequestPermissionBanner) _$_findCachedViewById(R.id.smart_access_phone_state_permission_banner);
                    Intrinsics.checkExpressionValueIsNotNull(banner, "smart_access_phone_state_permission_banner");
                    ViewExtensionsKt.showOnlyIf$default((View) banner, ((SmartAccessState.PhoneStatePermissionBannerShownState) route).getPermissionBannerShown(), false, 2, null);
                } else if (route instanceof SmartAccessSendTanRoute.ShareWithFriend) {
                    SmartAccessSendTanRoute.ShareWithFriend shareTan = (SmartAccessSendTanRoute.ShareWithFriend) route;
                    // The TAN and vehicle model from the state are passed on to build the share
                    // text.
                    shareTanWithFriend(shareTan.getTan(), shareTan.getVehicleModel());
                } else if (route instanceof SmartAccessSendTanRoute.MeetWithFriend) {
                    meetWithFriend(((SmartAccessSendTanRoute.MeetWithFriend) route).getModel());
                } else if (route instanceof SmartAccessSendTanRoute.PlaceholderTan) {
                    showPlaceholderTan();
                } else if (route instanceof SmartAccessSendTanRoute.ShareWithFriend) {
                    SmartAccessSendTanRoute.ShareWithFriend shareWithFriend = (SmartAccessSendTanRoute.ShareWithFriend) route;
                    shareTanWithFriend(shareWithFriend.getTan(), shareWithFriend.getVehicleModel());
                } else if (route instanceof SmartAccessSendTanRoute.DecryptedTan) {
                    TextView textView = (TextView) _$_findCachedViewById(R.id.smart_access_send_tan_decrypted_tan);
                    Intrinsics.checkExpressionValueIsNotNull(textView, "smart_access_send_tan_decrypted_tan");
                    // Inserts the decrypted TAN into the label resource's format argument.
                    textView.setText(getString(R.string.smart_access_send_tan_tan_label, ((SmartAccessSendTanRoute.DecryptedTan) route).getTan()));
                } else if (route instanceof SmartAccessState.SmartAccessErrorState) {
                    // Precondition errors for the banners are only logged at debug level and
                    // change nothing on screen.
                    getLogger().debug("Error happened while trying to get precondition information for banners", ((SmartAccessState.SmartAccessErrorState) route).getError());
                } else if (route instanceof SmartAccessSendTanRoute.NoTanAvailable) {
                    showNoTanAvailable();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable error) {
                // An error ends this subscription, so no further states are handled until the next
                // onResume subscribes again; the error itself is only logged.
                getLogger().debug("Something went wrong when trying to handle next SmartAccessSendTanRoute", error);
            }
        });
        // Throws if subscribe returned null; the message text is only a label for that check.
        Intrinsics.checkExpressionValueIsNotNull(disposable, "viewModel.nextRoute().su\u2026oute\", error) }\n        )");
        return disposable;
    }

    /**
     * Logs a warning, then shows the no-TAN message with letter spacing reset to 0; neither
     * showPlaceholderTan nor the DecryptedTan branch sets the spacing again, so it stays 0 for
     * later text on this view.
     */
    private final void showNoTanAvailable() {
        getLogger().warn("No tan available for Master");
        ((TextView) _$_findCachedViewById(R.id.smart_access_send_tan_decrypted_tan)).setText(R.string.smart_access_send_tan_no_tan);
        TextView textView = (TextView) _$_findCachedViewById(R.id.smart_access_send_tan_decrypted_tan);
        Intrinsics.checkExpressionValueIsNotNull(textView, "smart_access_send_tan_decrypted_tan");
        textView.setLetterSpacing(0.0f);
    }

    private final void shareTanWithFriend(String tan, String vehicleModel) {
        try {
            // The message arguments are passed in the order vehicle model, then TAN; a
            // GenericException while building or starting the intent shows the default error
            // snackbar instead.
            startActivity(getExternalRouter().shareTextIntent(
                    getString(R.string.smart_access_send_tan_share_with_friend_title),
                    getString(R.string.smart_access_send_tan_share_with_friend_message, vehicleModel, tan)));
        } catch (GenericException e) {
            SnackbarHelper.companion.showDefaultError((LinearLayout) _$_findCachedViewById(R.id.smart_access_send_tan_main_layout));
        }
    }

    /**
     * Same flow as shareTanWithFriend, using the meeting title and message, formatted with the
     * model only.
     */
    private final void meetWithFriend(String model) {
        try {
            startActivity(getExternalRouter().shareTextIntent(
                    getString(R.string.smart_access_send_tan_meet_with_friend_title),
                    getString(R.string.smart_access_send_tan_meet_with_friend, model)));
        } catch (GenericException e) {
            SnackbarHelper.companion.showDefaultError((LinearLayout) _$_findCachedViewById(R.id.smart_access_send_tan_main_layout));
        }
    }

    /**
     * On a cache miss, returns null without caching when the fragment has no view; otherwise looks
     * the id up and caches it. A null from findViewById is stored too, but reads back as a miss,
     * so the lookup repeats next time.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache after the hierarchy is gone keeps a recreated view from being served
        // the old view objects.
        _$_clearFindViewByIdCache();
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Stores the slot id under the argument key that onCreate reads; the framework restores
         * arguments on recreation, so the id survives it.
         */
        public final SmartAccessSendTanFragment newInstance(String userSlotId) {
            Intrinsics.checkParameterIsNotNull(userSlotId, "userSlotId");
            SmartAccessSendTanFragment smartAccessSendTanFragment = new SmartAccessSendTanFragment();
            Bundle bundle = new Bundle();
            bundle.putString("EXTRA_USER_SLOT_ID_ARGUMENTS", userSlotId);
            smartAccessSendTanFragment.setArguments(bundle);
            return smartAccessSendTanFragment;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
