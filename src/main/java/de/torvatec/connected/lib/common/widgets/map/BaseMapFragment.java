/*
 * A base fragment that hosts a map view supplied by a subclass. After the fragment's view is
 * created, it takes the view from createMapView and restores the map's saved state. It forwards
 * each lifecycle event to the map view and requests the map object once the first layout pass has
 * run. The map arrives in onMapReady, which turns on the my-location display only when fine
 * location permission is granted.
 */
package de.torvatec.connected.lib.common.widgets.map;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.fragment.app.Fragment;

import com.velmeto.api.common.OnVelmeToReadyCallback;
import com.velmeto.api.maps.VelmeTo;
import com.velmeto.api.maps.MapView;

public abstract class BaseMapFragment extends Fragment implements OnVelmeToReadyCallback {

  /**
   * Set in onViewCreated; each later lifecycle method uses it directly and relies on that step
   * having run.
   */
  private MapView mapView;

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    mapView = createMapView();
    if(mapView == null) {
      // Fails early, because every lifecycle method below calls into mapView.
      throw new IllegalStateException("Child Fragment must provide a non-null MapView when it calls super.onCreateView");
    }

    // The map's state is stored in a nested bundle under this key by onSaveInstanceState; on first
    // creation there is none, so null is passed.
    Bundle mapViewSavedInstanceState = savedInstanceState != null ? savedInstanceState.getBundle("mapViewSavedState") : null;
    mapView.onCreate(mapViewSavedInstanceState);

    // Postpone creating map
    // until MapView will be measured
    mapView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        // This fragment is the callback, so the map object is delivered to onMapReady.
        mapView.getVelmeToAsync(BaseMapFragment.this);
        // Removing the listener after the first layout pass means getVelmeToAsync is requested only
        // once.
        mapView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
      }
    });
  }

  @Override
  public void onResume() {
    super.onResume();
    mapView.onResume();
  }

  @Override
  public void onPause() {
    // The map is paused before the fragment and resumed after it, mirroring the order of the
    // fragment callbacks.
    mapView.onPause();
    super.onPause();
  }

  @Override
  public void onLowMemory() {
    mapView.onLowMemory();
    super.onLowMemory();
  }

  @Override
  public void onDestroyView() {
    // Destroyed together with the view, since each new view creates a new map view.
    mapView.onDestroy();
    super.onDestroyView();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    // The map writes into a copy of outState, and that copy is then stored as one nested entry.
    Bundle mapViewSaveState = new Bundle(outState);
    mapView.onSaveInstanceState(mapViewSaveState);
    outState.putBundle("mapViewSavedState", mapViewSaveState);
    super.onSaveInstanceState(outState);
  }

  @Override
  public void onMapReady(final VelmeTo velmeTo) {
    // Without the permission, the my-location display stays off, and no permission request is made
    // here.
    if(androidx.core.content.ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED){
      velmeTo.setMyLocationEnabled(true);
    }
  }
  /***
   * Subclasses must implement this method
   * to create non-null MapView object
   * @return MapView object
   */
  public abstract MapView createMapView();
}
