/*
 * FrameLayout that hosts a provider-specific IMapView as its child and forwards lifecycle, layout
 * and measure events and getVelmeToAsync to it. Each constructor initializes the shared
 * VelmeToAPIManager with the context, then creates the child through MapViewFactory. The view
 * system does not call the lifecycle methods here; the hosting screen must call onCreate,
 * onResume, onPause, onDestroy, onLowMemory and onSaveInstanceState itself.
 */
package com.velmeto.api.maps;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.velmeto.api.VelmeToAPIManager;
import com.velmeto.api.common.OnVelmeToReadyCallback;

public class MapView extends FrameLayout {
	
    private IMapView mMapView;

	public MapView(Context context) {
        super(context);
        // The cast throws ClassCastException when the context is not an Activity, for example an
        // application context.
        initMapView((Activity) context, null);
	}
	
    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initMapView((Activity) context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initMapView((Activity) context, attrs);
    }
    
    public void onCreate(Bundle savedInstanceState) {
    	mMapView.onCreateBMW(savedInstanceState);
    }

    public void onResume() {
    	mMapView.onResumeBMW();
    }

    public void onPause() {
    	mMapView.onPauseBMW();
    }

    public void onDestroy() {
    	mMapView.onDestroyBMW();
    }

    public void onLowMemory() {
    	mMapView.onLowMemoryBMW();
    }

    public void onSaveInstanceState(Bundle outState) {
        mMapView.onSaveInstanceStateBMW(outState);
    }
    
    public void getVelmeToAsync(OnVelmeToReadyCallback callback) {
        mMapView.getVelmeToAsync(callback);
    }

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// The superclass lays out the child first, then the child receives the same bounds.
		mMapView.onLayoutBMW(changed, l, t, r, b);
	}

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    	super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    	mMapView.onMeasureBMW(widthMeasureSpec, heightMeasureSpec);
    }

	private void initMapView(Activity context, AttributeSet attrs) {
		if (mMapView == null) {
			// The manager is initialized before the factory runs because the factory reads the API
			// type from it.
			VelmeToAPIManager.INSTANCE.initVelmeToAPIManager(context);
			mMapView = MapViewFactory.generateMapView(context, attrs);
			addView((View) mMapView);
		}
	}
}
