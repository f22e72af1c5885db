/*
 * Shows the signed-in user's first name and four click targets (portal link, logout, change PIN,
 * reset password), and turns routes emitted by the view model into dialogs, activity starts, a
 * loading dialog or an opened link. Click listeners only forward to the view model; the fragment
 * reacts only to the route stream it subscribes to in onViewCreated. Injection in onCreate must
 * run before the view is created, because onViewCreated reads the injected view model and
 * disposable container. Views are found through a per-view cache that is emptied with the view,
 * and the route subscription is cleared in both onDestroyView and onDestroy.
 */
package de.torvatec.connected.lib.profile.view;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.google.android.material.snackbar.Snackbar;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.actions.WebsiteAction;
import de.torvatec.connected.lib.ah.intent.IntentFactory;
import de.torvatec.connected.lib.common.widgets.loading.LoadingDialog;
import de.torvatec.connected.lib.common.widgets.snackbar.SnackbarFactory;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.errors.GenericException;
import de.torvatec.connected.lib.navigation_drawer.views.BaseNavigationDrawerFragment;
import de.torvatec.connected.lib.pin.model.PinStep;
import de.torvatec.connected.lib.pin.views.ManagePinActivity;
import de.torvatec.connected.lib.profile.viewmodel.ProfileContract;
import de.torvatec.connected.lib.reset_password.views.ResetPasswordDialog;
import de.torvatec.connected.lib.reset_password_cn.views.ResetPasswordCNActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The profile fragment.
 */
public final class ProfileFragment extends BaseNavigationDrawerFragment {
    /**
     * Logger named "app"; its only use is logging errors from the route stream.
     */
    private final Logger logger = LoggerFactory.getLogger("app");

    /**
     * The view model of the profile.
     */
    public ProfileContract viewModel;
    /**
     * Holds the route subscription; cleared in onDestroyView and onDestroy.
     */
    public CompositeDisposable compositeDisposable;
    /**
     * Injected; builds the intent that opens the portal URL, and may throw GenericException, which
     * handleRoute turns into a snackbar.
     */
    public IntentFactory externalRouter;

    /**
     * Created on first use, so a context is needed only once a route shows or dismisses the
     * dialog; the same instance is then reused, so dismiss closes the dialog that show opened.
     */
    private final Lazy loadingDialog
            = LazyKt.lazy(new Function0() {
        /**
         * {@inheritDoc}
         */
        public final Object invoke() {
            return createLoadingDialog();
        }

        public final LoadingDialog createLoadingDialog() {
            // requireContext throws if the fragment is not attached, so the first access to the
            // lazy value must happen while attached.
            Context context = ProfileFragment.this.requireContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
            String loadingText = ProfileFragment.this.getString(ResourceIds.StringResources.loading);
            return new LoadingDialog(context, loadingText);
        }

    });

    public static final Companion Companion = new Companion();

    /**
     * ProfileFragment companion.
     */
    public static final class Companion {

        private Companion() {
        }

        /**
         * Creates a new instance of this fragment.
         */
        public final ProfileFragment newInstance() {
            return new ProfileFragment();
        }

    }

    /**
     * Used by the click listeners and dialog callbacks; returns the injected field, which is still
     * null before onCreate has run the injection.
     */
    public final ProfileContract getViewModel() {
        return viewModel;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills viewModel, compositeDisposable and externalRouter; this must happen before
        // onViewCreated, and the injector is cleared again in onDestroy.
        AppComponentHolder.getInstance().getClimateInjector().inject(this);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                       Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(ResourceIds.layout.fragment_profile, container, false);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Listeners are bound before the view model; both rely on getView returning the view just
        // created, which holds from this callback on.
        bindClickListeners();
        bindViewModel();
        // Goes through the same view cache as every other lookup here.
        TextView toolbarTitle = (TextView) findViewById(ResourceIds.IdResources.toolbar_title);
        Intrinsics.checkExpressionValueIsNotNull(toolbarTitle, "toolbar_title");
        toolbarTitle.setText(getString(ResourceIds.StringResources.profile));
    }

    @Override
    public Toolbar getToolbar() {
        // Resolved through the cached findViewById, so it returns null before the view exists.
        return (Toolbar) findViewById(ResourceIds.IdResources.profile_toolbar);
    }

    @Override public void onDestroy() {
        // Clearing an already empty container has no effect, so repeating the onDestroyView clear
        // here changes nothing if that ran first.
        compositeDisposable.clear();

        // Pairs with the inject call in onCreate.
        AppComponentHolder.getInstance().clearClimateInjector();
        super.onDestroy();
    }

    private void bindClickListeners() {
        // Each listener only forwards the click to the view model; any resulting route comes back
        // later through observeRoutes rather than as a return value. Registration goes through
        // InstrumentationCallbacks instead of calling setOnClickListener directly.
        InstrumentationCallbacks.setOnClickListenerCalled((TextView) findViewById(ResourceIds.IdResources.connected_drive_link_text_view),
                new View.OnClickListener() {

                    public final void onClick(View it) {
                        getViewModel().onConnectedDriveLinkClick();
                    }

                });
        InstrumentationCallbacks.setOnClickListenerCalled((Button) findViewById(ResourceIds.IdResources.logout_button),
                new View.OnClickListener() {

                    public final void onClick(View it) {
                        getViewModel().onLogoutClick();
                    }

                });
        InstrumentationCallbacks.setOnClickListenerCalled((Button) findViewById(ResourceIds.IdResources.change_pin_button),
                new View.OnClickListener() {

                    public final void onClick(View it) {
                        getViewModel().onChangePinClick();
                    }

                });
        InstrumentationCallbacks.setOnClickListenerCalled((Button) findViewById(ResourceIds.IdResources.reset_password_button),
                new View.OnClickListener() {

                    public final void onClick(View it) {
                        getViewModel().onResetPasswordClick();
                    }

                });
    }

    private void bindViewModel() {
        TextView userNameView = (TextView) findViewById(ResourceIds.IdResources.user_name_text_view);
        Intrinsics.checkExpressionValueIsNotNull(userNameView, "user_name_text_view");
        userNameView.setText(viewModel.getUserName());
        // Subscribes once per created view; adding the subscription to compositeDisposable lets
        // onDestroyView end it before a later onViewCreated subscribes again. The view model
        // pushes through a PublishRelay, which does not replay, so routes emitted while no
        // subscription exists are lost.
        compositeDisposable.add(viewModel.observeRoutes().subscribe(new Consumer<WebsiteAction>() {

            public final void accept(WebsiteAction profileRoute) {
                Intrinsics.checkExpressionValueIsNotNull(profileRoute, "profileRoute");
                ProfileFragment.this.handleRoute(profileRoute);
            }

        }, new Consumer<Throwable>() {

            // An error terminates the subscription; it is only logged, and no further routes reach
            // this view until the view is recreated and bindViewModel subscribes anew.
            public final void accept(Throwable e) {
                logger.error("Unable to display loading dialog", e);
            }

        }));
        // Only ever made visible here; when the flag is false the section keeps the visibility it
        // has in the layout.
        if (viewModel.isConnectedDriveEnabled()) {
            LinearLayout portalSection = (LinearLayout) findViewById(ResourceIds.IdResources.connected_portal_section);
            Intrinsics.checkExpressionValueIsNotNull(portalSection, "connected_portal_section");
            portalSection.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Maps each route type to one UI effect and ignores any other type. Example: tapping the
     * portal link emits ReviewAction, which shows the loading dialog, and then a
     * ConnectedDriveWebsite route whose URL is opened.
     */
    private void handleRoute(WebsiteAction route) {
        if (route instanceof WebsiteAction.ShareAction) {
            showChangePinDialog();
        } else if (route instanceof WebsiteAction.CallAction) {
            showLogoutDialog();
        } else if (route instanceof WebsiteAction.ProfileAction) {
            // Opens the PIN screen at the step that asks for authentication before the PIN is
            // changed.
            startActivity(ManagePinActivity.createIntent((Context)getActivity(), PinStep.AUTHENTICATE_TO_CHANGE_PIN));
        } else if (route instanceof WebsiteAction.LocationAction) {
            ResetPasswordDialog.newInstance().show(getFragmentManager(), "ResetPasswordDialog");
        } else if (route instanceof WebsiteAction.NotificationAction) {
            startActivity(ResetPasswordCNActivity.createIntent((Context)getActivity(), false));
        } else if (route instanceof WebsiteAction.ReviewAction) {
            // Stays open while the view model fetches the portal URL; closed when the
            // ConnectedDriveWebsite route arrives.
            getLoadingDialog().show();
        } else if (route instanceof WebsiteAction.ConnectedDriveWebsite) {
            try {
                // Dismissed before the link intent is built, so the dialog also closes when
                // viewLink throws.
                getLoadingDialog().dismiss();
                startActivity(externalRouter.viewLink(((WebsiteAction.ConnectedDriveWebsite)route).getUrl()));
            } catch (GenericException e) {
                showLinkError();
            }
        }
    }

    /**
     * Returns null without showing anything when the fragment has no activity; handleRoute
     * discards the returned dialog. Confirming asks the view model for the next route through
     * onChangePinConfirmed, while cancel only closes the dialog.
     */
    private AlertDialog showChangePinDialog() {
        FragmentActivity activity = getActivity();
        return activity != null?(new AlertDialog.Builder((Context)activity)).setTitle(ResourceIds.StringResources.profile_change_pin).setMessage(ResourceIds.StringResources.profile_three_invalid_pin_attempts_message).setPositiveButton(ResourceIds.StringResources.profile_ok, new DialogInterface.OnClickListener() {

            public final void onClick(DialogInterface dialog, int which) {
                getViewModel().onChangePinConfirmed();
            }

        }).setNegativeButton(ResourceIds.StringResources.profile_cancel, (DialogInterface.OnClickListener)DoNothingClickListener.INSTANCE).show():null;
    }

    /**
     * Same pattern as the PIN dialog, but both buttons report back: yes sends the logout through
     * the view model, no is tracked as a cancellation. Dismissing the dialog any other way, such
     * as with back, calls neither.
     */
    private AlertDialog showLogoutDialog() {
        FragmentActivity activity = getActivity();
        return activity != null?(new AlertDialog.Builder((Context)activity)).setTitle(ResourceIds.StringResources.profile_logout).setMessage(ResourceIds.StringResources.profile_are_you_sure_you_want_to_logout).setPositiveButton(ResourceIds.StringResources.profile_yes, new DialogInterface.OnClickListener() {

            public final void onClick(DialogInterface dialog, int which) {
                getViewModel().onLogoutConfirmed();
            }

        }).setNegativeButton(ResourceIds.StringResources.profile_no, new DialogInterface.OnClickListener() {

            public final void onClick(DialogInterface dialog, int which) {
                getViewModel().onLogoutCancelled();
            }

        }).show():null;
    }

    /**
     * Anchors a long snackbar on the fragment's root layout; if the view does not exist the lookup
     * returns null and the not-null check throws.
     */
    private void showLinkError() {
        SnackbarFactory snackbarFactory = SnackbarFactory.INSTANCE;
        RelativeLayout parent = (RelativeLayout) findViewById(ResourceIds.IdResources.profile_fragment_layout);
        Intrinsics.checkExpressionValueIsNotNull(parent, "profile_fragment_layout");
        View view = (View)parent;
        String errorMessage = getString(ResourceIds.StringResources.link_cannot_be_opened_error_message);
        Intrinsics.checkExpressionValueIsNotNull(errorMessage, "getString(R.string.link_…_be_opened_error_message)");
        snackbarFactory.make(view, errorMessage, Snackbar.LENGTH_LONG).show();
    }

    private LoadingDialog getLoadingDialog() {
        return (LoadingDialog) loadingDialog.getValue();
    }

    /**
     * Keyed by boxed view id; holds views of the current view hierarchy only and is emptied in
     * onDestroyView.
     */
    private java.util.HashMap viewCache;

    /**
     * Looks up a view once and caches it. A null result is stored too, but because get then
     * returns null the lookup is repeated on the next call. Returns null without caching anything
     * when the fragment has no view.
     */
    public View findViewById(int id) {
        if(this.viewCache == null) this.viewCache = new java.util.HashMap();
        View inputView = (View)this.viewCache.get(id);
        if(inputView == null) {
            View rootView = this.getView();
            if(rootView == null) return null;
            inputView = rootView.findViewById(id);
            this.viewCache.put(id, inputView);
        }
        return inputView;
    }

    public void clearViewCache() {
        if(this.viewCache != null) this.viewCache.clear();
    }

    /**
     * Emptying the cache keeps views of the destroyed hierarchy from being returned after a new
     * onCreateView, and clearing the disposables ends the route subscription so it cannot reach
     * those views.
     */
    @Override public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
        compositeDisposable.clear();
    }

}
