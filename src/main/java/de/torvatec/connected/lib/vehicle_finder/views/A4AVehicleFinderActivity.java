/*
 * Shows a map screen for locating a vehicle. On creation the activity loads its layout, gets its
 * view model, router and disposable container injected, starts the map view and wires four
 * floating buttons to view-model commands. Once the map object is ready, it limits the map
 * gestures to scroll and zoom and subscribes to three view-model streams: map actions, the
 * last-updated text and the location-permission flag. handleRoute turns each map action into a
 * camera move, a vehicle marker, an external walking route or a map-type toggle. The MapView is
 * forwarded the activity's create, resume, pause and destroy calls, and onDestroy disposes the
 * subscriptions and releases the injector scope.
 */
package de.torvatec.connected.lib.vehicle_finder.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.velmeto.api.common.OnVelmeToReadyCallback;
import com.velmeto.api.maps.VelmeTo;
import com.velmeto.api.maps.CameraUpdate;
import com.velmeto.api.maps.CameraUpdateFactory;
import com.velmeto.api.maps.MapView;
import com.velmeto.api.maps.UiSettings;
import com.velmeto.api.maps.model.BitmapDescriptorFactory;
import com.velmeto.api.maps.model.LatLng;
import com.velmeto.api.maps.model.MarkerOptions;
import com.velmeto.api.services.OnMapNotInstalledListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.common.LoginAwareActivity;
import de.torvatec.connected.lib.common.util.DimensionHelper;
import de.torvatec.connected.lib.common.util.DrawableConverter;
import de.torvatec.connected.lib.common.widgets.snackbar.SnackbarFactory;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.ah.intent.IntentFactory;
import de.torvatec.connected.lib.vehicle_finder.action.MapAction;
import de.torvatec.connected.lib.vehicle_finder.presenter.VehicleFinderView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The activity is itself the map-ready callback, so getVelmeToAsync in initMapView hands the map
 * object back to onMapReady on this instance.
 */
public final class A4AVehicleFinderActivity extends LoginAwareActivity implements OnVelmeToReadyCallback {
   /**
    * Created on first use by getCachedView and maps a view id to its view, so findViewById runs
    * once per id that resolves to a view.
    */
   private HashMap viewCache;
   private final Logger logger = LoggerFactory.getLogger("a4a");
   /**
    * The last snackbar shown, kept so that showSnackbar can dismiss it before showing a new one;
    * it is null until the first message.
    */
   private Snackbar snackbar;
   /**
    * Static holder for createIntent, which builds an explicit intent that starts this activity.
    */
   public static final A4AVehicleFinderActivity.Companion Companion = new A4AVehicleFinderActivity.Companion((DefaultConstructorMarker)null);
   /**
    * These public fields are set by the members injector during onCreate. Reading any of them
    * before injection throws the uninitialized-property exception seen in the getters below.
    */
   public CompositeDisposable disposables;
   public VehicleFinderView viewModel;
   public IntentFactory externalRouter;

   /**
    * These static accessors let the anonymous listener classes reach private members of the
    * activity, and they add no logic of their own.
    */
   public static final Logger accessLogger(A4AVehicleFinderActivity activity) {
      return activity.logger;
   }

   public static final void accessHandleRoute(A4AVehicleFinderActivity activity, MapAction intentAction, VelmeTo velmeTo) {
      activity.handleRoute(intentAction, velmeTo);
   }

   public static final void accessShowSnackbar(A4AVehicleFinderActivity activity, String message) {
      activity.showSnackbar(message);
   }

   /**
    * Returns the injected view model, or throws an uninitialized-property exception if injection
    * has not run yet.
    */
   public final VehicleFinderView getViewModel() {
      VehicleFinderView viewModel = this.viewModel;
      if(this.viewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
      }

      return viewModel;
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The layout must be set before initMapView and bindButtons, because both look up views by
      // id in it.
      this.setContentView(ResourceIds.layout.activity_a4a_vehicle_finder);
      // Injection fills viewModel, externalRouter and disposables. It has to happen before the
      // button listeners and onMapReady use those fields.
      AppComponentHolder.getInstance().getVehicleFinderInjector().inject(this);
      this.initMapView(savedInstanceState);
      this.bindButtons();
   }

   @Override
   protected void onResume() {
      // The map view resumes after the activity does, and onPause pauses it before calling super.
      super.onResume();
      ((MapView)this.getCachedView(ResourceIds.IdResources.a4a_vehicle_finder_map_view)).onResume();
   }

   @Override
   protected void onPause() {
      ((MapView)this.getCachedView(ResourceIds.IdResources.a4a_vehicle_finder_map_view)).onPause();
      super.onPause();
   }

   @Override
   protected void onDestroy() {
      CompositeDisposable disposables = this.disposables;
      if(this.disposables == null) {
         Intrinsics.throwUninitializedPropertyAccessException("disposables");
      }

      // Clearing the container disposes every subscription first, so no view-model emission
      // reaches the map or the views while they are torn down.
      disposables.clear();
      // Releases the vehicle finder injector scope; the fragment base class does the same in
      // onDetach.
      AppComponentHolder.getInstance().clearVehicleFinderInjector();
      ((MapView)this.getCachedView(ResourceIds.IdResources.a4a_vehicle_finder_map_view)).onDestroy();
      super.onDestroy();
   }

   @Override
   public void onMapReady(VelmeTo velmeTo) {
      Intrinsics.checkParameterIsNotNull(velmeTo, "velmeTo");
      // UI settings are fixed before the streams are bound, so the first action already runs on
      // the restricted map.
      this.configureUiSettings(velmeTo);
      this.bindObservables(velmeTo);
   }

   /**
    * Wires each floating button to one view-model command. The visible results come back as map
    * actions through the stream bound in bindObservables, not through these listeners.
    */
   private final void bindButtons() {
      // Listeners are registered through a runtime helper instead of setOnClickListener directly,
      // and each one only forwards to the view model.
      com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled((FloatingActionButton)this.getCachedView(ResourceIds.IdResources.click_switch_map_view), (View.OnClickListener)(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            A4AVehicleFinderActivity.this.getViewModel().toggleMapView();
         }
      }));
      com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled((FloatingActionButton)this.getCachedView(ResourceIds.IdResources.click_locate_car), (View.OnClickListener)(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            A4AVehicleFinderActivity.this.getViewModel().locateCar();
         }
      }));
      com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled((FloatingActionButton)this.getCachedView(ResourceIds.IdResources.click_navigate_to_car), (View.OnClickListener)(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            A4AVehicleFinderActivity.this.getViewModel().navigateToCar();
         }
      }));
      com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled((FloatingActionButton)this.getCachedView(ResourceIds.IdResources.click_locate_me), (View.OnClickListener)(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            A4AVehicleFinderActivity.this.getViewModel().locateMe();
         }
      }));
   }

   /**
    * Only scroll and zoom gestures stay enabled. Rotation, tilt, zoom buttons, the toolbar, the
    * indoor picker and the built-in my-location button are all off, because locating the user has
    * its own floating button.
    */
   private final void configureUiSettings(VelmeTo velmeTo) {
      UiSettings uiSettings = velmeTo.getUiSettings();
      uiSettings.setIndoorLevelPickerEnabled(false);
      uiSettings.setMapToolbarEnabled(false);
      uiSettings.setMyLocationButtonEnabled(false);
      uiSettings.setRotateGesturesEnabled(false);
      uiSettings.setScrollGesturesEnabled(true);
      uiSettings.setTiltGesturesEnabled(false);
      uiSettings.setZoomControlsEnabled(false);
      uiSettings.setZoomGesturesEnabled(true);
   }

   /**
    * The MapView must receive onCreate with the saved state before the asynchronous map request;
    * onMapReady later receives the map object.
    */
   private final void initMapView(Bundle savedInstanceState) {
      ((MapView)this.getCachedView(ResourceIds.IdResources.a4a_vehicle_finder_map_view)).onCreate(savedInstanceState);
      ((MapView)this.getCachedView(ResourceIds.IdResources.a4a_vehicle_finder_map_view)).getVelmeToAsync((OnVelmeToReadyCallback)this);
   }

   /**
    * Subscribes the three view-model streams, and each callback captures the map object passed in
    * here.
    */
   private final void bindObservables(final VelmeTo velmeTo) {
      CompositeDisposable disposables = this.disposables;
      if(this.disposables == null) {
         Intrinsics.throwUninitializedPropertyAccessException("disposables");
      }

      // Clearing first disposes any subscriptions left from an earlier onMapReady, so a repeated
      // callback does not leave two handlers on one stream.
      disposables.clear();
      disposables = this.disposables;
      if(this.disposables == null) {
         Intrinsics.throwUninitializedPropertyAccessException("disposables");
      }

      VehicleFinderView viewModel = this.viewModel;
      if(this.viewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
      }

      // Each emitted map action goes to handleRoute together with the captured map. An error is
      // logged, and after an error that stream delivers no further actions.
      disposables.add(viewModel.observeViewState().subscribe((Consumer)(new Consumer() {
         @Override
         public void accept(Object o) {
            onRoute((MapAction)o);
         }

         public final void onRoute(MapAction route) {
            A4AVehicleFinderActivity activity = A4AVehicleFinderActivity.this;
            Intrinsics.checkExpressionValueIsNotNull(route, "route");
            A4AVehicleFinderActivity.accessHandleRoute(activity, route, velmeTo);
         }
      }), (Consumer)(new Consumer() {
         @Override
         public void accept(Object o) {
            onError((Throwable)o);
         }

         public final void onError(Throwable throwable) {
            A4AVehicleFinderActivity.accessLogger(A4AVehicleFinderActivity.this).error("Unable to handle A4A vehicle finder intent route", throwable);
         }
      })));
      disposables = this.disposables;
      if(this.disposables == null) {
         Intrinsics.throwUninitializedPropertyAccessException("disposables");
      }

      viewModel = this.viewModel;
      if(this.viewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
      }

      // Writes each emitted string into the updated-at text view unchanged.
      disposables.add(viewModel.getLastUpdatedText().subscribe((Consumer)(new Consumer() {
         @Override
         public void accept(Object o) {
            onUpdatedAt((String)o);
         }

         public final void onUpdatedAt(String updatedAt) {
            TextView textView = (TextView)A4AVehicleFinderActivity.this.getCachedView(ResourceIds.IdResources.updated_at_text_view);
            Intrinsics.checkExpressionValueIsNotNull(textView, "updated_at_text_view");
            textView.setText((CharSequence)updatedAt);
         }
      }), (Consumer)(new Consumer() {
         @Override
         public void accept(Object o) {
            onError((Throwable)o);
         }

         public final void onError(Throwable throwable) {
            A4AVehicleFinderActivity.accessLogger(A4AVehicleFinderActivity.this).error("Unable to get last time updated", throwable);
         }
      })));
      disposables = this.disposables;
      if(this.disposables == null) {
         Intrinsics.throwUninitializedPropertyAccessException("disposables");
      }

      viewModel = this.viewModel;
      if(this.viewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
      }

      // The permission flag drives both the locate-me button and the map's own location layer.
      disposables.add(viewModel.observeLocationPermissionGranted().subscribe((Consumer)(new Consumer() {
         @Override
         public void accept(Object o) {
            onShouldShowUserLocation((Boolean)o);
         }

         public final void onShouldShowUserLocation(Boolean shouldShowUserLocation) {
            FloatingActionButton button = (FloatingActionButton)A4AVehicleFinderActivity.this.getCachedView(ResourceIds.IdResources.click_locate_me);
            Intrinsics.checkExpressionValueIsNotNull(button, "click_locate_me");
            Intrinsics.checkExpressionValueIsNotNull(shouldShowUserLocation, "shouldShowUserLocation");
            // True makes the button VISIBLE (0) and enables the location layer; false makes it
            // GONE (8) and disables the layer.
            button.setVisibility(shouldShowUserLocation.booleanValue() ? 0 : 8);
            velmeTo.setMyLocationEnabled(shouldShowUserLocation);
         }
      }), (Consumer)(new Consumer() {
         @Override
         public void accept(Object o) {
            onError((Throwable)o);
         }

         public final void onError(Throwable throwable) {
            A4AVehicleFinderActivity.accessLogger(A4AVehicleFinderActivity.this).error("Unable to set user location button", throwable);
         }
      })));
   }

   /**
    * Animates the camera to the location without clearing the map, so a vehicle marker already
    * drawn stays in place.
    */
   private final void animateToLocation(VelmeTo velmeTo, LatLng location) {
      CameraUpdate update = CameraUpdateFactory.newLatLng(location);
      velmeTo.animateCamera(update);
   }

   /**
    * Clears the map before adding the marker, so repeated CenterOnVehicle actions do not pile up
    * markers, then animates the camera to the vehicle.
    */
   private final void showVehicleMarker(VelmeTo velmeTo, LatLng location) {
      CameraUpdate update = CameraUpdateFactory.newLatLng(location);
      velmeTo.clear();
      // The anchor is set from the fractions read from dimension resources.
      MarkerOptions options = (new MarkerOptions()).position(location).anchor(DimensionHelper.getFloat(this.getBaseContext(), ResourceIds.DimenIds.map_marker_anchor_u), DimensionHelper.getFloat(this.getBaseContext(), ResourceIds.DimenIds.map_marker_anchor_v)).icon(BitmapDescriptorFactory.fromBitmap(DrawableConverter.getBitmapFromResource(this.getBaseContext(), ResourceIds.DrawableIds.ic_center_vehicle)));
      velmeTo.addMarker(options);
      velmeTo.animateCamera(update);
   }

   /**
    * Dispatches one map action by its subtype. CenterOnUser animates to the user, CenterOnVehicle
    * redraws the vehicle marker, ShowWalkingDirectionsToVehicle asks the external router for a
    * walking route, and ToggleMapView switches the map type. Any other subtype throws
    * NoWhenBranchMatchedException inside the subscriber, which reaches the stream's error handler
    * and is logged.
    */
   private final void handleRoute(MapAction intentAction, VelmeTo velmeTo) {
      if(intentAction instanceof MapAction.CenterOnUser) {
         this.animateToLocation(velmeTo, ((MapAction.CenterOnUser)intentAction).getUserLocation());
      } else if(intentAction instanceof MapAction.CenterOnVehicle) {
         this.showVehicleMarker(velmeTo, ((MapAction.CenterOnVehicle)intentAction).getVehicleLocation());
      } else if(intentAction instanceof MapAction.ShowWalkingDirectionsToVehicle) {
         IntentFactory router = this.externalRouter;
         if(this.externalRouter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("externalRouter");
         }

         // If no map app can take the route, the router passes back a message, and that message is
         // shown in a snackbar over the map.
         router.startWalkingRoute(((MapAction.ShowWalkingDirectionsToVehicle)intentAction).getVehicleLocation(), (OnMapNotInstalledListener)(new OnMapNotInstalledListener() {
            @Override
            public final void onMapNotInstalled(String errorMessage) {
               A4AVehicleFinderActivity activity = A4AVehicleFinderActivity.this;
               Intrinsics.checkExpressionValueIsNotNull(errorMessage, "errorMessage");
               A4AVehicleFinderActivity.accessShowSnackbar(activity, errorMessage);
            }
         }));
      } else {
         if(!(intentAction instanceof MapAction.ToggleMapView)) {
            throw new NoWhenBranchMatchedException();
         }

         this.toggleMapType(velmeTo);
      }

   }

   /**
    * Flips between map types 1 and 2 and sets the button icon to match. From 1 it goes to 2 and
    * shows ic_map_layer. From 2 or any other value it goes to 1 and shows ic_map_satellite, so a
    * map at type 3 also ends at type 1.
    */
   private final void toggleMapType(VelmeTo velmeTo) {
      // Nothing changes if the map view is not found in the layout.
      if((MapView)this.getCachedView(ResourceIds.IdResources.a4a_vehicle_finder_map_view) != null) {
         switch(velmeTo.getMapType()) {
         case 1:
            ((FloatingActionButton)this.getCachedView(ResourceIds.IdResources.click_switch_map_view)).setImageResource(ResourceIds.DrawableIds.ic_map_layer);
            velmeTo.setMapType(2);
            break;
         case 2:
            ((FloatingActionButton)this.getCachedView(ResourceIds.IdResources.click_switch_map_view)).setImageResource(ResourceIds.DrawableIds.ic_map_satellite);
            velmeTo.setMapType(1);
            break;
         default:
            ((FloatingActionButton)this.getCachedView(ResourceIds.IdResources.click_switch_map_view)).setImageResource(ResourceIds.DrawableIds.ic_map_satellite);
            velmeTo.setMapType(1);
         }
      }

   }

   /**
    * Keeps at most one of its snackbars on screen: the previous one is dismissed, then a new one
    * is created, anchored on the map view, and shown.
    */
   private final void showSnackbar(String message) {
      // close the snackbar shown before, if any
      Snackbar previous = this.snackbar;
      if(previous != null) {
         previous.dismiss();
      }

      SnackbarFactory factory = SnackbarFactory.INSTANCE;
      MapView mapView = (MapView)this.getCachedView(ResourceIds.IdResources.a4a_vehicle_finder_map_view);
      Intrinsics.checkExpressionValueIsNotNull(mapView, "a4a_vehicle_finder_map_view");
      this.snackbar = factory.createSnackbar((View)mapView, message, 0);
      Snackbar current = this.snackbar;
      if(current != null) {
         current.show();
      }

   }

   /**
    * Looks up each view once and caches it by id. A failed lookup stores null, which reads back as
    * a miss, so the next call searches again.
    */
   @Override
   public View getCachedView(int id) {
      if(this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View)this.viewCache.get(Integer.valueOf(id));
      if(view == null) {
         view = this.findViewById(id);
         this.viewCache.put(Integer.valueOf(id), view);
      }

      return view;
   }

   public static final class Companion {
      /**
       * Builds an explicit intent for this activity; a null context throws at once.
       */
      public final Intent createIntent(Context packageContext) {
         Intrinsics.checkParameterIsNotNull(packageContext, "packageContext");
         return new Intent(packageContext, A4AVehicleFinderActivity.class);
      }

      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
