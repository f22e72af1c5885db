package com.sysalio.connected.util.ui;

import android.app.ListActivity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;

import com.appdynamics.eumagent.runtime.a_2;
import com.appdynamics.eumagent.runtime.c_2;
import com.sysalio.connected.util.app.ConnectedAppHelper;

/**
 * Basic helper class that provides a list activity base class.
 * 
 */
public class BaseListActivity extends ListActivity {

    static {
        try {
            if (!a_2.a) {
                a_2.a = true;
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Broadcast receiver of car accessory state information
     */
    public final BroadcastReceiver mAccessoryInfoReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            String protocols = intent.getExtras().getString("EXTRA_SERVICE_MODE");
            String state = intent.getExtras().getString("EXTRA_STATE");
            if (protocols == null
                    && !("UNKNOWN".equalsIgnoreCase(state)
                            || "INITIAL".equalsIgnoreCase(state)
                            || "SESSION_INIT_BYTES_SEND".equalsIgnoreCase(state)
                            || "HANDSHAKE_FAILED".equalsIgnoreCase(state) || "DETACHED"
                                .equalsIgnoreCase(state))) {
                startLockActivity();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        c_2.a(this, savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        c_2.b(this);
        super.onResume();
        registerReceiver(mAccessoryInfoReceiver,
                new IntentFilter("com.sysalio.connected.accessory.ACTION_CAR_ACCESSORY_INFO"));
        sendBroadcast(new Intent("com.sysalio.connected.accessory.ACTION_CAR_ACCESSORY_QUERY"));
    }

    @Override
    protected void onPause() {
        c_2.c(this);
        super.onPause();
        unregisterReceiver(mAccessoryInfoReceiver);
    }

    /**
     * Starts the lock activity when a car connection state is detected
     */
    private void startLockActivity() {
        Intent intent = new Intent(ConnectedAppHelper.getLockActivityAction(this));
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // ignored exception
        }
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
    protected void onRestart() {
        c_2.f(this);
        super.onRestart();
    }

    @Override
    protected void onStart() {
        c_2.a(this);
        super.onStart();
    }

    @Override
    protected void onStop() {
        c_2.d(this);
        super.onStop();
    }
}
