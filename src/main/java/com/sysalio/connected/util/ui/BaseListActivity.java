/*
 * ListActivity version of BaseActivity. It registers for accessory-info broadcasts in onResume,
 * queries the current accessory state, and starts the lock activity when a connection state is
 * reported. The receiver is removed again in onPause. Each lifecycle, touch and configuration
 * callback reports to InstrumentationCallbacks before delegating to super, so overriding
 * subclasses must call super.
 */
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

import com.appdynamics.eumagent.runtime.InstrumentationFlags;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.sysalio.connected.util.app.ConnectedAppHelper;

/**
 * Basic helper class that provides a list activity base class.
 * 
 */
public class BaseListActivity extends ListActivity {

    static {
        // Sets the shared instrumentation flag once at class load. Any Throwable is swallowed so
        // that loading the class does not fail.
        try {
            if (!InstrumentationFlags.initialized) {
                InstrumentationFlags.initialized = true;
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
            // Fewer states are excluded than in BaseActivity. GOT_HANDSHAKE, SELECT_PROTOCOL and
            // WORKING are not in this list, so with no service mode those states start the lock
            // activity here but not there. A null state also starts it, because
            // equalsIgnoreCase(null) is false for every entry.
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
        InstrumentationCallbacks.onCreateCalled(this, savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        InstrumentationCallbacks.onResumeCalled(this);
        super.onResume();
        // Paired with the unregister in onPause; removing a receiver that was never registered
        // would throw.
        registerReceiver(mAccessoryInfoReceiver,
                new IntentFilter("com.sysalio.connected.accessory.ACTION_CAR_ACCESSORY_INFO"));
        // Sent only after the receiver is registered, so the reply to this query is not lost.
        sendBroadcast(new Intent("com.sysalio.connected.accessory.ACTION_CAR_ACCESSORY_QUERY"));
    }

    @Override
    protected void onPause() {
        InstrumentationCallbacks.onPauseCalled(this);
        super.onPause();
        unregisterReceiver(mAccessoryInfoReceiver);
    }

    /**
     * Starts the lock activity when a car connection state is detected
     */
    private void startLockActivity() {
        Intent intent = new Intent(ConnectedAppHelper.getLockActivityAction(this));
        // CLEAR_TOP closes activities stacked above an existing lock activity instead of creating
        // another instance.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // If no activity handles the lock action, the exception is ignored and the list stays on
        // screen.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // ignored exception
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The touch is reported before normal dispatch, and super's result is returned unchanged,
        // so the view tree alone decides whether the event is consumed.
        InstrumentationCallbacks.dispatchTouchEventCalled(this, event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        InstrumentationCallbacks.onConfigurationChangedCalled(this, configuration);
        super.onConfigurationChanged(configuration);
    }

    @Override
    protected void onDestroy() {
        InstrumentationCallbacks.onDestroyCalled(this);
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        InstrumentationCallbacks.onRestartCalled(this);
        super.onRestart();
    }

    @Override
    protected void onStart() {
        InstrumentationCallbacks.onStartCalled(this);
        super.onStart();
    }

    @Override
    protected void onStop() {
        InstrumentationCallbacks.onStopCalled(this);
        super.onStop();
    }
}
