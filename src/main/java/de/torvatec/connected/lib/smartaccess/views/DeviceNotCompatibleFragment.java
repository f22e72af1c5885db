/*
 * Shows the screen that explains why the device cannot act as a digital key, and keeps its banners
 * in step with the states that ExtendScreenPresenter emits. onCreate injects the fields.
 * onViewCreated dismisses the presenter when the fragment was opened from a notification, then
 * wires the link. onResume subscribes to observeScreens, and each state either opens the
 * compatible-devices website or sets the visibility of the phone-state permission, enable-NFC or
 * NFC-not-supported banner. The subscription lives only from onResume to onPause, and view lookups
 * go through a per-id cache that onDestroyView empties. Companion.newInstance writes the
 * notification flag that onViewCreated reads.
 */
package de.torvatec.connected.lib.smartaccess.views;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.common.connectivity.ConnectivityStatus;
import de.torvatec.connected.lib.common.extensions.ViewExtensionsKt;
import de.torvatec.connected.lib.common.widgets.banner.RequestPermissionBanner;
import de.torvatec.connected.lib.common.widgets.banner.smartaccess.EnableNfcBanner;
import de.torvatec.connected.lib.common.widgets.banner.smartaccess.NoNfcAvailableDeviceNotSupportedBanner;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.ah.intent.IntentFactory;
import de.torvatec.connected.lib.smartaccess.access.helpers.ExternalUrlOpener;
import de.torvatec.connected.lib.smartaccess.route.NavigationEffect;
import de.torvatec.connected.lib.smartaccess.route.SmartAccessState;
import de.torvatec.connected.lib.smartaccess.route.SmartAccessState.NfcBannerShownState;
import de.torvatec.connected.lib.smartaccess.route.SmartAccessState.NfcNotSupportedBannerShownState;
import de.torvatec.connected.lib.smartaccess.route.SmartAccessState.PhoneStatePermissionBannerShownState;
import de.torvatec.connected.lib.smartaccess.route.SmartAccessState.PhoneStatePermissionState;
import de.torvatec.connected.lib.smartaccess.route.SmartAccessState.SmartAccessErrorState;
import de.torvatec.connected.lib.smartaccess.storage.SmartAccessStorage;
import de.torvatec.connected.lib.smartaccess.activation.ExtendScreenPresenter;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The DeviceNotCompatible section helps in informing the user as to why his device can not be used as a
 * digital key for the vehicle.
 */
public final class DeviceNotCompatibleFragment
        extends BaseSmartAccessFragment
        implements RequestPermissionBanner.ActionButtonListener
{

    /**
     * Static factory holder. Its public constructor takes a marker argument it ignores, which is
     * why null is passed here.
     */
    public static final Companion Companion = new Companion( null );

    /**
     * Set by the injector during onCreate. onViewCreated, the link listener and subscribeToRoutes
     * all use it without a null check, so it must be injected before the view is created.
     */
    public ExtendScreenPresenter viewModel;

    public ConnectivityStatus connectivityStatus;

    public SmartAccessStorage smartAccessStorage;

    /**
     * Maps a view id to the View found under getView(). It is created on the first lookup and
     * emptied in onDestroyView, so views from a destroyed hierarchy are never handed out.
     */
    private HashMap viewCache;
    /**
     * Holds the screen subscription from onResume to onPause. onPause calls clear, not dispose, so
     * the container still accepts the subscription added on the next onResume.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Used by the anonymous link listener; returns null until injection has run.
     */
    public final ExtendScreenPresenter getViewModel()
    {
        return this.viewModel;
    }

    @Override
    public void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        // Injection runs right after super.onCreate, so viewModel is set before onViewCreated and
        // onResume read it.
        AppComponentHolder.getInstance().getSmartAccessScreensInjector().inject( this );
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
    {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        return inflater.inflate( ResourceIds.layout.device_not_compatible_fragment, container, false );
    }

    @Override
    public void onViewCreated( View view, Bundle savedInstanceState )
    {
        super.onViewCreated( view, savedInstanceState );
        // The flag is passed in the fragment arguments by Companion.newInstance
        Bundle arguments = this.getArguments();
        // arguments is null when newInstance was called with false, because no Bundle is set then.
        // getBoolean also yields false if the key is absent.
        Boolean openedFromNotification = arguments != null ?
                Boolean.valueOf( arguments.getBoolean( "extra_opened_from_notification" ) ) : null;
        // Only a true flag calls dismiss; both null and false skip it.
        if ( openedFromNotification != null && openedFromNotification.booleanValue() )
        {
            ExtendScreenPresenter viewModel = this.viewModel;
            viewModel.dismiss();
        }

        this.getLogger().info( "DeviceNotCompatibleFragment shown to user" );

        // getView() already holds the inflated layout at this point, so this lookup succeeds and
        // stores the link in the cache.
        TextView compatibleDevicesLink = ( TextView )this.findViewCached( ResourceIds.IdResources
                .smart_access_device_not_compatible_compatible_devices_link );
        // The listener is registered through an instrumentation helper that sets it on the view. A
        // click calls refresh on the presenter.
        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled( compatibleDevicesLink, ( View.OnClickListener )( new View.OnClickListener()
        {
            @Override
            public final void onClick( View it )
            {
                DeviceNotCompatibleFragment.this.getViewModel().refresh();
            }
        } ) );
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // A new subscription is added on each resume. onPause clears it, so at most one is active
        // at a time.
        this.disposables.add( this.subscribeToRoutes() );
    }

    @Override
    public void onPause()
    {
        // Clearing before super.onPause stops state callbacks from touching banners once the
        // fragment leaves the resumed state. clear disposes every held subscription.
        this.disposables.clear();
        super.onPause();
    }

    @Override
    public void onActionClicked()
    {
        // The permission banner's action button delegates to the inherited requestPhonePermission.
        this.requestPhonePermission();
    }

    /**
     * Subscribes to the presenter's screen stream with one consumer for states and one for errors.
     * It returns the Disposable so onResume can store it in disposables.
     */
    private final Disposable subscribeToRoutes()
    {
        ExtendScreenPresenter viewModel = this.viewModel;

        Disposable disposable = viewModel.observeScreens().subscribe( ( ( Consumer )( new Consumer()
                {
                    @Override
                    public void accept( Object o )
                    {
                        // The raw Consumer receives Object, so each item is cast to
                        // SmartAccessState; an item of any other type throws ClassCastException
                        // here.
                        onStateChanged( ( SmartAccessState )o );
                    }

                    public final void onStateChanged( SmartAccessState it )
                    {
                        // This check runs first: a website navigation opens its URL and touches no
                        // banner. A state that matches none of the branches is ignored.
                        if ( it instanceof NavigationEffect.CompatibleDevicesWebsiteNavigation )
                        {
                            ExternalUrlOpener.Companion urlOpener = ExternalUrlOpener.companion;
                            Context context = DeviceNotCompatibleFragment.this.getContext();
                            IntentFactory externalRouter = DeviceNotCompatibleFragment.this.getExternalRouter();
                            String url = ( (NavigationEffect.CompatibleDevicesWebsiteNavigation)it ).getUrl();
                            LinearLayout mainLayout = ( LinearLayout )DeviceNotCompatibleFragment.this
                                    .findViewCached( ResourceIds.IdResources
                                    .smart_access_device_not_compatible_main_layout );
                            // If getView() is null at this moment, findViewCached returns null and
                            // null is passed as the layout.
                            urlOpener.openExternalWebsite( context, externalRouter, url, ( View )mainLayout );
                        }
                        else
                        {
                            // Shared by the three banner branches; each assigns it from its own
                            // state before using it.
                            boolean bannerShown;
                            if ( it instanceof PhoneStatePermissionState )
                            {
                                DeviceNotCompatibleFragment fragment = DeviceNotCompatibleFragment.this;
                                PhoneStatePermissionState permissionState = ( PhoneStatePermissionState )it;
                                // Passes whether the permission is granted and whether
                                // don't-ask-again is checked, in that order.
                                fragment.resolvePermissionState( permissionState.getPermissionGranted(),
                                        permissionState.getPhoneStatePermissionDontAskAgainChecked() );
                            }
                            else if ( it instanceof SmartAccessErrorState )
                            {

                                // An error delivered as a state is only logged at debug level, and
                                // the subscription stays active.
                                DeviceNotCompatibleFragment.this.getLogger().debug(
                                        "Error happened while trying to get precondition information for banners",
                                        ( ( SmartAccessErrorState )it ).getError() );

                            }
                            else if ( it instanceof PhoneStatePermissionBannerShownState )
                            {
                                RequestPermissionBanner permissionBanner = ( RequestPermissionBanner )DeviceNotCompatibleFragment
                                        .this.findViewCached( ResourceIds.IdResources
                                        .smart_access_phone_state_permission_banner );

                                bannerShown = ( ( PhoneStatePermissionBannerShownState )it )
                                        .getPermissionBannerShown();
                                // The permission banner is looked up through the cache, and the
                                // state's flag is passed to showOnlyIf. The two NFC branches below
                                // repeat this with their own view and flag.
                                ViewExtensionsKt.showOnlyIf$default( ( View )permissionBanner, bannerShown, false, 2, null );
                            } else if( it instanceof NfcBannerShownState )
                            {
                                EnableNfcBanner nfcBanner = ( EnableNfcBanner )DeviceNotCompatibleFragment.this.findViewCached(
                                        ResourceIds.IdResources.smart_access_enable_nfc_banner );
                                bannerShown = ( ( NfcBannerShownState )it ).getNfcBannerShown();
                                ViewExtensionsKt.showOnlyIf$default( ( View )nfcBanner, bannerShown, false, 2, null );
                            } else if( it instanceof NfcNotSupportedBannerShownState )
                            {
                                NoNfcAvailableDeviceNotSupportedBanner nfcNotSupportedBanner = (
                                        NoNfcAvailableDeviceNotSupportedBanner )DeviceNotCompatibleFragment.this.findViewCached(
                                                ResourceIds.IdResources.smart_access_nfc_not_supported_banner );
                                bannerShown = ( ( NfcNotSupportedBannerShownState )it ).getNfcNotSupportedBannerShown();
                                ViewExtensionsKt.showOnlyIf$default( ( View )nfcNotSupportedBanner, bannerShown, false, 2, null );
                            }

                        }

                    }
                } ) ), ( Consumer )( new Consumer()
                {
                    @Override
                    public void accept( Object o )
                    {
                        onError( ( Throwable )o );
                    }

                    public final void onError( Throwable it )
                    {
                        // Reaching this consumer ends the subscription, so no further states
                        // arrive until the next onResume subscribes again.
                        DeviceNotCompatibleFragment.this.getLogger()
                                .debug( "Error subscribing to DeviceNotCompatibleRoute", it );
                    }
                } ) );
        return disposable;
    }

    /**
     * Returns the view with this id under getView() and caches it. For example, the first call for
     * an id creates the map, misses, finds the view and stores it, and a second call returns it
     * from the map. When getView() is null, nothing is stored and null is returned. When
     * findViewById finds nothing, null is stored; that reads as a miss, so the next call searches
     * again.
     */
    public View findViewCached( int id )
    {
        if ( this.viewCache == null )
        {
            this.viewCache = new HashMap();
        }

        View view = ( View )this.viewCache.get( Integer.valueOf( id ) );
        if ( view == null )
        {
            View root = this.getView();
            if ( root == null )
            {
                return null;
            }

            View found = root.findViewById( id );
            this.viewCache.put( Integer.valueOf( id ), found );
            return found;
        }
        else
        {
            return view;
        }
    }

    /**
     * Does nothing if no lookup has created the map yet.
     */
    public void clearViewCache()
    {
        if ( this.viewCache != null )
        {
            this.viewCache.clear();
        }

    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Emptying the cache here means a recreated view never receives View objects from the
        // destroyed one.
        this.clearViewCache();
    }


    public static final class Companion
    {
        /**
         * Only a true flag attaches an arguments Bundle. With false the fragment has no arguments,
         * which onViewCreated treats as not opened from a notification.
         */
        public final DeviceNotCompatibleFragment newInstance( boolean openedFromNotification )
        {
            DeviceNotCompatibleFragment f = new DeviceNotCompatibleFragment();
            if ( openedFromNotification )
            {
                Bundle args = new Bundle();
                args.putBoolean( "extra_opened_from_notification", true );
                f.setArguments( args );
            }
            return f;
        }

        /**
         * Bit 1 of mask replaces the given flag with false before delegating. For example, mask 1
         * with true still yields a fragment without arguments, while mask 0 keeps the passed
         * value.
         */
        public static DeviceNotCompatibleFragment newInstance$default( Companion companion, boolean openedFromNotification, int
                mask, Object unused )
        {
            if ( ( mask & 1 ) != 0 )
            {
                openedFromNotification = false;
            }

            return companion.newInstance( openedFromNotification );
        }

        private Companion()
        {
        }

        /**
         * Used by the static Companion field; the marker argument is ignored.
         */
        public Companion( DefaultConstructorMarker $constructor_marker )
        {
            this();
        }
    }
}
