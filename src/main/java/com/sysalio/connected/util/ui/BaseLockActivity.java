package com.sysalio.connected.util.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.appdynamics.eumagent.runtime.a_2;
import com.appdynamics.eumagent.runtime.c_2;

/**
 * Basic helper class that provides an Activity base class for the lock
 * activity.
 * 
 */
public class BaseLockActivity extends Activity {

    static {
        try {
            if (!a_2.a) {
                a_2.a = true;
            }
        } catch (Throwable e) {
        }
    }

    /**
     * time in milliseconds after which activity is closed automatically, if
     * there is no response to the accessory query
     */
    private static final int MAX_QUERY_RESPONSE_TIME_MS = 2000;

    private final Handler mHandler = new Handler();

    private boolean mQueryResponse;

    /**
     * Broadcast receiver of car accessory state information
     */
    public final BroadcastReceiver mAccessoryInfoReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            String protocols = intent.getExtras().getString("EXTRA_SERVICE_MODE");
            String state = intent.getExtras().getString("EXTRA_STATE");
            mQueryResponse = true;
            onAccessoryStateChange(state, protocols);
        }
    };

    protected void onAccessoryStateChange(String state, String protocols) {
        if ("DETACHED".equalsIgnoreCase(state)) {
            finish();
        } else if (protocols != null) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        c_2.a(this, savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        c_2.a(this);
        super.onStart();
        registerReceiver(mAccessoryInfoReceiver,
                new IntentFilter("com.sysalio.connected.accessory.ACTION_CAR_ACCESSORY_INFO"));
    }

    @Override
    protected void onResume() {
        c_2.b(this);
        super.onResume();
        mQueryResponse = false;
        sendBroadcast(new Intent("com.sysalio.connected.accessory.ACTION_CAR_ACCESSORY_QUERY"));
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!mQueryResponse) {
                    finish();
                }
            }
        }, MAX_QUERY_RESPONSE_TIME_MS);
    }

    @Override
    protected void onStop() {
        c_2.d(this);
        super.onStop();
        unregisterReceiver(mAccessoryInfoReceiver);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        c_2.a(this, event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        c_2.a(this, configuration);
        super.onConfigurationChanged(configuration);
    }

    @Override
    protected void onDestroy() {
        c_2.e(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        c_2.c(this);
        super.onPause();
    }

    @Override
    protected void onRestart() {
        c_2.f(this);
        super.onRestart();
    }
}
