/*
 * Debug menu entry screen that shows the account's user name and vehicle name from the injected
 * DebugAccountInfo, then wires each section row of the overview layout to open another debug or
 * feature screen. onCreate must inject before bindVehicleInfo runs, because binding reads
 * viewModel and throws if injection has not filled it. The debug injector is fetched from
 * AppComponentHolder in onCreate, and onDestroy calls clearDebugInjector on it. All view access
 * goes through a per-activity map from view id to View.
 */
package de.torvatec.connected.lib.bender.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.bender.BenderActivity;
import de.torvatec.connected.lib.bender.debug.DebugAccountInfo;
import de.torvatec.connected.lib.beta_testing.views.BetaTestingActivity;
import de.torvatec.connected.lib.common.extensions.EnvironmentUtils;
import de.torvatec.connected.lib.connected_command.view.DebugConnectedCommandEntryActivity;
import de.torvatec.connected.lib.connected_command.views.ConnectedCommandWebActivity;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.lavoko.model.ActionType2;
import de.torvatec.connected.lib.lavoko.view.LavokoActivity;
import de.torvatec.connected.lib.preparevehicle.model.PrepareVehicleFeatureName;
import de.torvatec.connected.lib.preparevehicle.model.PrepareVehicleFeatureStatus;
import de.torvatec.connected.lib.preparevehicle.views.PrepareVehicleActivity;
import de.torvatec.connected.lib.ridehistory.views.TripSummaryActivity;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class DebugActivity extends BenderActivity {


    /**
     * The Companion has no members here; this single shared instance is all there is to it.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * The debug injector fills this in onCreate; until then it is null, and any read in
     * bindVehicleInfo throws an UninitializedPropertyAccessException naming viewModel.
     */
    public DebugAccountInfo viewModel;
    /**
     * Map from view id to View behind _$_findCachedViewById; it stays null until the first lookup
     * creates it.
     */
    private HashMap _$_findViewCache;


    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker argument is ignored; this constructor only delegates to the private one,
         * which is how the static Companion field gets built.
         */
        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come first, since bindVehicleInfo, two lines below, reads viewModel.
        AppComponentHolder.getInstance().getDebugInjector().inject(this);
        // The layout must be set before any view lookup, otherwise findViewById finds nothing and
        // the not-null checks in bindVehicleInfo throw.
        setContentView(ResourceIds.LayoutResources.activity_debug_overview);
        bindVehicleInfo();
        // Listeners are attached after the text fields are filled; the rows only start activities,
        // so this order does not change the result.
        setupSectionClickListeners();
    }

    /**
     * Puts the user name into debug_usid and the vehicle name into debug_vin. viewModel is re-read
     * and null-checked before each use, so a missing injection fails at the first field.
     */
    private final void bindVehicleInfo() {
        TextView textView = (TextView) _$_findCachedViewById(de.torvatec.connected.lib.ResourceIds.IdResources.debug_usid);
        // Throws right here with the view's name in the message if the layout has no view with
        // this id, rather than failing later on setText.
        Intrinsics.checkExpressionValueIsNotNull(textView, "debug_usid");
        DebugAccountInfo debugViewModel = viewModel;
        if (debugViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        textView.setText(debugViewModel.getUserName());
        textView = (TextView) _$_findCachedViewById(de.torvatec.connected.lib.ResourceIds.IdResources.debug_vin);
        Intrinsics.checkExpressionValueIsNotNull(textView, "debug_vin");
        debugViewModel = viewModel;
        if (debugViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        textView.setText(debugViewModel.getVehicleName());
    }

    @Override
    protected void onDestroy() {
        // The injector is cleared before the superclass teardown runs.
        AppComponentHolder.getInstance().clearDebugInjector();
        super.onDestroy();
    }

    /**
     * Each section row is a LinearLayout whose click starts exactly one screen. Many rows build
     * their intent with EnvironmentUtils.intentFor and a target class. Others use the target's own
     * intent factory, which may add extras. A new section needs a matching id in
     * activity_debug_overview, because the cast and listener setup act on whatever the cached
     * lookup returns.
     */
    private final void setupSectionClickListeners() {
        InstrumentationCallbacks.setOnClickListenerCalled((LinearLayout) _$_findCachedViewById(de.torvatec.connected.lib.ResourceIds.IdResources.debug_section_active_vehicle), new android.view.View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DebugActivity.this.startActivity(EnvironmentUtils.intentFor(DebugActivity.this, DebugActiveVehicleActivity.class));
            }
        });
        InstrumentationCallbacks.setOnClickListenerCalled((LinearLayout) _$_findCachedViewById(de.torvatec.connected.lib.ResourceIds.IdResources.debug_section_carcloud), new android.view.View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DebugActivity.this.startActivity(EnvironmentUtils.intentFor(DebugActivity.this, DebugCarCloudActivity.class));
            }
        });
        InstrumentationCallbacks.setOnClickListenerCalled((LinearLayout) _$_findCachedViewById(de.torvatec.connected.lib.ResourceIds.IdResources.debug_section_onboard), new android.view.View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DebugActivity.this.startActivity(EnvironmentUtils.intentFor(DebugActivity.this, DebugOnboardActivity.class));
            }
        });
        InstrumentationCallbacks.setOnClickListenerCalled((LinearLayout) _$_findCachedViewById(de.torvatec.connected.lib.ResourceIds.IdResources.debug_section_vehicle), new android.view.View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DebugActivity.this.startActivity(EnvironmentUtils.intentFor(DebugActivity.this, DebugVehicleActivity.class));
            }
        });
        InstrumentationCallbacks.setOnClickListenerCalled((LinearLayout) _$_findCachedViewById(de.torvatec.connected.lib.ResourceIds.IdResources.debug_section_security), new android.view.View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DebugActivity.this.startActivity(EnvironmentUtils.intentFor(DebugActivity.this, DebugSecurityActivity.class));
            }
        });
        InstrumentationCallbacks.setOnClickListenerCalled((LinearLayout) _$_findCachedViewById(de.torvatec.connected.lib.ResourceIds.IdResources.debug_section_smart_access), new android.view.View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DebugActivity.this.startActivity(EnvironmentUtils.intentFor(DebugActivity.this, DebugSmartAccessActivity.class));
            }
        });
        InstrumentationCallbacks.setOnClickListenerCalled((LinearLayout) _$_findCachedViewById(de.torvatec.connected.lib.ResourceIds.IdResources.debug_section_remote_software_update), new android.view.View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DebugActivity.this.startActivity(EnvironmentUtils.intentFor(DebugActivity.this, DebugRemoteSoftwareUpdateActivity.class));
            }
        });
        InstrumentationCallbacks.setOnClickListenerCalled((LinearLayout) _$_findCachedViewById(de.torvatec.connected.lib.ResourceIds.IdResources.debug_section_mgu_connection), new android.view.View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DebugActivity.this.startActivity(EnvironmentUtils.intentFor(DebugActivity.this, DebugMguConnectivityActivity.class));
            }
        });
        InstrumentationCallbacks.setOnClickListenerCalled((LinearLayout) _$_findCachedViewById(de.torvatec.connected.lib.ResourceIds.IdResources.debug_section_graph_library), new android.view.View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DebugActivity.this.startActivity(EnvironmentUtils.intentFor(DebugActivity.this, DebugGraphLibraryActivity.class));
            }
        });
        InstrumentationCallbacks.setOnClickListenerCalled((LinearLayout) _$_findCachedViewById(de.torvatec.connected.lib.ResourceIds.IdResources.debug_section_web_apps), new android.view.View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Web apps and feature toggles get their intents from helper functions instead of
                // a bare class, so any extras those screens need are set in one place.
                DebugActivity.this.startActivity(DebugWebAppsIntentKt.debugWebAppsIntent(DebugActivity.this));
            }
        });
        InstrumentationCallbacks.setOnClickListenerCalled((LinearLayout) _$_findCachedViewById(de.torvatec.connected.lib.ResourceIds.IdResources.debug_section_feature_toggles), new android.view.View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DebugActivity.this.startActivity(DebugFeatureTogglesIntentKt.debugFeatureTogglesIntent(DebugActivity.this));
            }
        });
        InstrumentationCallbacks.setOnClickListenerCalled((LinearLayout) _$_findCachedViewById(de.torvatec.connected.lib.ResourceIds.IdResources.debug_section_streaming), new android.view.View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DebugActivity.this.startActivity(EnvironmentUtils.intentFor(DebugActivity.this, DebugStreamingActivity.class));
            }
        });
        InstrumentationCallbacks.setOnClickListenerCalled((LinearLayout) _$_findCachedViewById(de.torvatec.connected.lib.ResourceIds.IdResources.debug_section_notifications), new android.view.View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DebugActivity.this.startActivity(EnvironmentUtils.intentFor(DebugActivity.this, DebugNotificationsActivity.class));
            }
        });
        InstrumentationCallbacks.setOnClickListenerCalled((LinearLayout) _$_findCachedViewById(de.torvatec.connected.lib.ResourceIds.IdResources.debug_section_poi_refactor), new android.view.View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DebugActivity.this.startActivity(PoiRefactorIntentKt.poiRefactorIntent(DebugActivity.this));
            }
        });
        InstrumentationCallbacks.setOnClickListenerCalled((LinearLayout) _$_findCachedViewById(de.torvatec.connected.lib.ResourceIds.IdResources.debug_section_remote_status_refactor), new android.view.View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The remote status screen builds its own intent through its
                // COMPANION.createIntent.
                DebugActivity.this.startActivity(DebugRemoteStatusRefactorActivity.COMPANION.createIntent(DebugActivity.this));
            }
        });

        InstrumentationCallbacks.setOnClickListenerCalled((LinearLayout) _$_findCachedViewById(de.torvatec.connected.lib.ResourceIds.IdResources.debug_section_lavoko_settings), new android.view.View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Opens the Lavoko screen with a hard-coded deep-link URI and
                // ActionType2.NOTIFICATION, so it runs the notification entry path without a real
                // notification arriving.
                DebugActivity.this.startActivity(LavokoActivity.Companion.createIntent(DebugActivity.this,
                        "bmw://connected/intelligentlavoko?vin=WBA7J01080A462827&departureTime=2018-" +
                                "09-18T10%3A46Z&creationDate=2018-09-18T10%3A46%3A17Z&notificationId=123&tripId=" +
                                "db40cf83-f056-4796-a5c0-c17a32f2773a",
                        ActionType2.NOTIFICATION));
            }
        });
        InstrumentationCallbacks.setOnClickListenerCalled((LinearLayout) _$_findCachedViewById(de.torvatec.connected.lib.ResourceIds.IdResources.debug_section_prepare_vehicle), new android.view.View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Passes a one-element list that marks feature AMH with status true, and null as
                // the last argument.
                DebugActivity.this.startActivity(PrepareVehicleActivity.createIntent(DebugActivity.this, kotlin.collections.CollectionsKt.arrayListOf(new PrepareVehicleFeatureStatus[]{new PrepareVehicleFeatureStatus(PrepareVehicleFeatureName.AMH, true)}), null));
            }
        });
        InstrumentationCallbacks.setOnClickListenerCalled((LinearLayout) _$_findCachedViewById(de.torvatec.connected.lib.ResourceIds.IdResources.debug_section_trip_summary), new android.view.View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // In this default-argument call, the mask 4 (binary 100) marks the third parameter
                // as defaulted. The null passed in that slot is therefore ignored, and only the
                // context and the ride-history URI are supplied.
                DebugActivity.this.startActivity(TripSummaryActivity.Companion.createIntent$default(TripSummaryActivity.Companion, DebugActivity.this, "bmw://connected/ridehistory?tripId=db40cf83-f056-4796-a5c0-c17a32f2773a", null, 4, null));
            }
        });
        InstrumentationCallbacks.setOnClickListenerCalled((LinearLayout) _$_findCachedViewById(de.torvatec.connected.lib.ResourceIds.IdResources.debug_section_internal_router), new android.view.View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The internal router screen needs no extras, so a plain explicit Intent is
                // enough.
                DebugActivity.this.startActivity(new Intent(DebugActivity.this, DebugInternalRouterActivity.class));
            }
        });
        InstrumentationCallbacks.setOnClickListenerCalled((LinearLayout) _$_findCachedViewById(de.torvatec.connected.lib.ResourceIds.IdResources.debug_section_connected_command), new android.view.View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DebugActivity.this.startActivity(DebugConnectedCommandEntryActivity.Companion.createIntent(DebugActivity.this));
            }
        });
        InstrumentationCallbacks.setOnClickListenerCalled((LinearLayout) _$_findCachedViewById(de.torvatec.connected.lib.ResourceIds.IdResources.debug_section_connected_command_webview), new android.view.View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Opens the Connected Command web view with a hard-coded identifier string as its
                // second argument.
                DebugActivity.this.startActivity(ConnectedCommandWebActivity.companion.createIntent(DebugActivity.this, "31a2aeb0-4fd3-4d5b-9cb2-49976f3e4051"));
            }
        });
        InstrumentationCallbacks.setOnClickListenerCalled((LinearLayout) _$_findCachedViewById(de.torvatec.connected.lib.ResourceIds.IdResources.debug_section_beta_testing), new android.view.View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The intent comes from BetaTestingActivity's launcher object rather than a
                // companion factory.
                Intent intent = BetaTestingActivity.launcher.createIntent(DebugActivity.this);
                DebugActivity.this.startActivity(intent);
            }
        });
    }


    // Looks each view up once and caches it by id.
    @Override
    public View _$_findCachedViewById(int i) {
        // The map is created on first use, not at construction.
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        // A missing key and a stored null are treated alike. Either one leads to a fresh
        // findViewById, so an id that was not found is tried again on the next call rather than
        // staying cached as absent.
        View view = (View) _$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            // Only the result of a real lookup is stored, so a later call with the same id skips
            // findViewById whenever a view was found.
            _$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
