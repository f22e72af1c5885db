/*
 * Base for the lock screen shown while a car connection is active. It listens for accessory-info
 * broadcasts from onStart to onStop. Each time it resumes, it sends a query and arms a two-second
 * timer. A reply marks mQueryResponse and goes to onAccessoryStateChange, which closes the screen
 * on detach or when a service mode is reported. If no reply arrives, the timer closes the screen.
 * Back moves the whole task to the background instead of closing the lock.
 */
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

import com.appdynamics.eumagent.runtime.InstrumentationFlags;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

/**
 * Basic helper class that provides an Activity base class for the lock
 * activity.
 * 
 */
public class BaseLockActivity extends Activity {

    static {
        try {
            if (!InstrumentationFlags.initialized) {
                InstrumentationFlags.initialized = true;
            }
        } catch (Throwable e) {
        }
    }

    /**
     * time in milliseconds after which activity is closed automatically, if
     * there is no response to the accessory query
     */
    private static final int MAX_QUERY_RESPONSE_TIME_MS = 2000;

    /**
     * Created on the thread that constructs the activity, the main thread. The timeout Runnable
     * therefore runs on the main looper, the same thread the receiver uses, so mQueryResponse is
     * read and written from one thread.
     */
    private final Handler mHandler = new Handler();

    /**
     * Cleared in every onResume and set by any accessory-info broadcast. The timeout reads it to
     * decide whether the query went unanswered.
     */
    private boolean mQueryResponse;

    /**
     * Broadcast receiver of car accessory state information
     */
    public final BroadcastReceiver mAccessoryInfoReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            String protocols = intent.getExtras().getString("EXTRA_SERVICE_MODE");
            String state = intent.getExtras().getString("EXTRA_STATE");
            // Set before the callback so that any reply counts as an answer, even one that leaves
            // the screen open.
            mQueryResponse = true;
            onAccessoryStateChange(state, protocols);
        }
    };

    /**
     * Subclasses can override this to react to other states. By default, DETACHED finishes the
     * activity, and otherwise any non-null service mode finishes it. Everything else, including a
     * null state with no service mode, keeps the lock shown.
     */
    protected void onAccessoryStateChange(String state, String protocols) {
        if ("DETACHED".equalsIgnoreCase(state)) {
            finish();
        } else if (protocols != null) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        InstrumentationCallbacks.onCreateCalled(this, savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        InstrumentationCallbacks.onStartCalled(this);
        super.onStart();
        // Registering in onStart, before onResume sends the query, means the receiver already
        // exists when the reply comes.
        registerReceiver(mAccessoryInfoReceiver,
                new IntentFilter("com.sysalio.connected.accessory.ACTION_CAR_ACCESSORY_INFO"));
    }

    @Override
    protected void onResume() {
        InstrumentationCallbacks.onResumeCalled(this);
        super.onResume();
        // Example: resume at 0 ms and a reply at 300 ms sets the flag, so the check at 2000 ms
        // does nothing; with no reply, the activity finishes at 2000 ms. A reply received before
        // this reset is discarded, which is why a new query follows right after.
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
        InstrumentationCallbacks.onStopCalled(this);
        super.onStop();
        unregisterReceiver(mAccessoryInfoReceiver);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed: the task goes to the background and the lock stays alive, so the user
        // cannot close it with back. Other keys take the normal path.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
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
    protected void onPause() {
        InstrumentationCallbacks.onPauseCalled(this);
        super.onPause();
    }

    @Override
    protected void onRestart() {
        InstrumentationCallbacks.onRestartCalled(this);
        super.onRestart();
    }
}
