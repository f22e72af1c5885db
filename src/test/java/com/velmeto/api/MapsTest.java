/*
 * Tests the maps API through both ways an app gets a map: a map view placed in a plain activity,
 * and a support map fragment added to a fragment activity. awaitMap asks for the map
 * asynchronously, runs the main looper until idle, and returns whatever map the ready callback
 * stored. Each test adds markers and moves the camera. Both tests end with cameraMovesAsAsked,
 * which checks zoom steps, pixel scrolling and zooming about a focus pixel against the map's
 * projection between screen pixels and coordinates.
 */
package com.velmeto.api;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.velmeto.api.maps.CameraUpdateFactory;
import com.velmeto.api.maps.MapView;
import com.velmeto.api.maps.SupportMapFragment;
import com.velmeto.api.maps.VelmeTo;
import com.velmeto.api.maps.model.BitmapDescriptorFactory;
import com.velmeto.api.maps.model.CameraPosition;
import com.velmeto.api.maps.model.LatLng;
import com.velmeto.api.maps.model.LatLngBounds;
import com.velmeto.api.maps.model.Marker;
import com.velmeto.api.maps.model.MarkerOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The map view and the map fragment, as the app uses them: the map they hand out takes markers and
 * camera moves, over the Google Play services stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class MapsTest {
    private static final LatLng MUNICH = new LatLng(48.137, 11.575);

    /**
     * If the callback has not run by the time the looper is idle, this returns null, and the
     * caller's first call on the map fails.
     */
    private static VelmeTo awaitMap(java.util.function.Consumer<com.velmeto.api.common.OnVelmeToReadyCallback> request) {
        AtomicReference<VelmeTo> ready = new AtomicReference<>();
        request.accept(ready::set);
        // Runs the work queued on the main looper, so a callback delivered through it has fired
        // before the reference is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ready.get();
    }

    /** Each camera move of the API moves the camera of the map, which fills its view, as asked. */
    private static void cameraMovesAsAsked(VelmeTo map) {
        // Sets a known start, with the target at MUNICH, zoom 10 and no tilt or bearing, so the
        // zoom steps below have fixed numbers.
        map.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(MUNICH, 10, 0, 0)));
        assertEquals(MUNICH, map.getCameraPosition().target);
        map.moveCamera(CameraUpdateFactory.zoomIn());
        assertEquals(11f, map.getCameraPosition().zoom, 0f);
        map.moveCamera(CameraUpdateFactory.zoomOut());
        map.moveCamera(CameraUpdateFactory.zoomTo(14));
        map.moveCamera(CameraUpdateFactory.zoomBy(-2));
        // Zoom traced: 10, then zoomIn to 11, zoomOut back to 10, zoomTo 14, and zoomBy −2 to 12.
        assertEquals(12f, map.getCameraPosition().zoom, 0f);

        // scrolled by pixels, the point that was there comes to the middle of the view
        Point center = map.getProjection().toScreenLocation(MUNICH);
        assertTrue(center.x > 0 && center.y > 0);
        // Reads the coordinate 100 px right of and 50 px below the centre before scrolling;
        // scrollBy(100, 50) must bring exactly this point to the centre.
        LatLng there = map.getProjection().fromScreenLocation(new Point(center.x + 100, center.y + 50));
        map.moveCamera(CameraUpdateFactory.scrollBy(100, 50));
        // The 1e-6 degree tolerance allows for rounding through the pixel projection.
        assertEquals(there.latitude, map.getCameraPosition().target.latitude, 1e-6);
        assertEquals(there.longitude, map.getCameraPosition().target.longitude, 1e-6);

        // zoomed about a focus pixel, the point under it stays there
        Point focus = new Point(center.x + 40, center.y - 30);
        // The focus is 40 px right of and 30 px above the centre.
        LatLng focused = map.getProjection().fromScreenLocation(focus);
        map.moveCamera(CameraUpdateFactory.zoomBy(1, focus));
        // Zoom goes from 12 to 13, with the focused coordinate meant to stay under the focus
        // pixel.
        assertEquals(13f, map.getCameraPosition().zoom, 0f);
        Point after = map.getProjection().toScreenLocation(focused);
        // One pixel of slack covers the rounding of projected points to whole pixels.
        assertEquals(focus.x, after.x, 1);
        assertEquals(focus.y, after.y, 1);
    }

    @Test
    public void mapViewTakesMarkersAndCameraMoves() {
        // setup() takes the activity through create, start and resume, so it can host the view.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MapView mapView = new MapView(activity);
        activity.setContentView(mapView);
        // Passes the create step on to the view before the map is requested, as a hosting activity
        // would.
        mapView.onCreate(null);
        VelmeTo map = awaitMap(mapView::getVelmeToAsync);

        // A 4×4 bitmap is enough to give the marker its own icon.
        Marker marker = map.addMarker(new MarkerOptions().position(MUNICH)
                .icon(BitmapDescriptorFactory.fromBitmap(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888))));
        assertEquals(MUNICH, marker.getPosition());
        // The tag is any object carried on the marker and handed back unchanged.
        marker.setTag("poi");
        assertEquals("poi", marker.getTag());

        map.moveCamera(CameraUpdateFactory.newLatLngZoom(MUNICH, 12));
        CameraPosition camera = map.getCameraPosition();
        assertEquals(MUNICH, camera.target);
        assertEquals(12f, camera.zoom, 0f);
        Point center = map.getProjection().toScreenLocation(MUNICH);
        // With the camera on MUNICH, that point must project to the horizontal middle of the view,
        // within one pixel.
        assertEquals(mapView.getWidth() / 2.0, center.x, 1);
        // Projecting the whole-pixel centre back must land within 1e-3 degrees of the original
        // latitude.
        assertEquals(MUNICH.latitude, map.getProjection().fromScreenLocation(center).latitude, 1e-3);

        LatLng southWest = new LatLng(48.0, 11.0);
        LatLng northEast = new LatLng(48.2, 11.6);
        LatLngBounds bounds = LatLngBounds.builder().include(southWest).include(northEast).build();
        AtomicBoolean finished = new AtomicBoolean();
        // The assertion right after this call expects onFinish to have run before animateCamera
        // returns, with no looper idling in between.
        map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 20), new VelmeTo.CancelableCallback() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onFinish() {
                finished.set(true);
            }
        });
        assertTrue(finished.get());
        // The latitudes of the bounds, 48.0 and 48.2, put the target at their midpoint, 48.1.
        assertEquals(48.1, map.getCameraPosition().target.latitude, 1e-9);
        Point corner = map.getProjection().toScreenLocation(southWest);
        // With 20 px padding, the south-west corner must sit at least 19 px in from the left and
        // bottom edges; the missing pixel is allowed for rounding.
        assertTrue(corner.x >= 19 && corner.y <= mapView.getHeight() - 19);

        map.getUiSettings().setCompassEnabled(false);
        assertFalse(map.getUiSettings().isCompassEnabled());
        cameraMovesAsAsked(map);
    }

    @Test
    public void mapFragmentHandsOutItsMap() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SupportMapFragment fragment = new SupportMapFragment();
        // commitNow attaches the fragment at once, so its map can be requested straight after,
        // without running the looper for the transaction.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        VelmeTo map = awaitMap(fragment::getVelmeToAsync);

        Marker marker = map.addMarker(new MarkerOptions().position(MUNICH));
        // Centres the camera on the position the marker reports, which also checks that the marker
        // kept where it was placed.
        map.moveCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
        assertEquals(MUNICH, map.getCameraPosition().target);
        cameraMovesAsAsked(map);
    }
}
