package com.sysalio.connected.car.app;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import com.sysalio.remoting.core.AppSession;
import com.sysalio.connected.car.app.player.PlayerApplicationListener;
import com.sysalio.connected.car.internal.SdkManager;
import com.sysalio.connected.car.internal.app.InternalApplication;
import com.sysalio.connected.car.internal.app.InternalPlayerApplication;
import com.sysalio.connected.car.util.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * The ApplicationManager handles the application registration.
 */
public enum ApplicationManager {
    /**
     * Singleton instance
     */
    INSTANCE;

    private static final Logger sLogger = Logger.getLogger("connected.car.sdk");

    private Application mApplication;

    private String mDisconnectReceiverAction;

    private String mAppId;

    /**
     * Returns the current instance of {@link Application}.
     *
     * Calling this method before an application has been created returns {@code null}.
     *
     * @return {@code null} if no application exists or an instance of {@link Application}
     */
    public Application getApplication() {
        return mApplication;
    }

    /**
     * Returns the instance of {@link Application}, creating it if necessary, and registers the
     * disconnect receiver. Requires a previous call to <code>register</code>.
     *
     * @param applicationContext
     *            the context used to create the application
     * @param appListener
     *            the listener of the application
     * @return the application, or {@code null} if <code>register</code> was not called before
     * @throws IllegalArgumentException
     *             if the context or the listener is {@code null}
     */
    public Application getApplication(Context applicationContext, ApplicationListener appListener) throws IllegalArgumentException {
        if (applicationContext == null) {
            throw new IllegalArgumentException("Context shouldn't be null!");
        }
        if (appListener == null) {
            throw new IllegalArgumentException("ApplicationListener shouldn't be null!");
        }

        // The disconnect action is known only after register has run. Without it no application is
        // created and no receiver is registered, so the method returns whatever mApplication
        // already holds, null on a first call.
        if (mDisconnectReceiverAction != null) {
            // The application is built once and reused. A later call with a different listener
            // does not replace it until terminateApplication clears the field.
            if (mApplication == null) {
                // The listener's runtime type picks the implementation, so a
                // PlayerApplicationListener always gets an InternalPlayerApplication. The cast to
                // InternalApplication on the next line depends on that player class extending it.
                if (appListener instanceof PlayerApplicationListener) {
                    mApplication = new InternalPlayerApplication(applicationContext, appListener);
                } else {
                    mApplication = new InternalApplication(applicationContext, appListener);
                }
                ((InternalApplication)mApplication).init();
            }
            // The package id is refreshed here because the disconnect receiver reads mAppId to
            // find the session to close.
            mAppId = applicationContext.getPackageName();
            try {
                // Registering a receiver that is already registered throws, so a second call to
                // getApplication only re-reads the package id and keeps the one receiver in place.
                IntentFilter disconnectFilter = new IntentFilter(mDisconnectReceiverAction);
                applicationContext.registerReceiver(mDisconnectReceiver, disconnectFilter);
            } catch (Exception e) {
                // nothing to do if we try to register it twice
            }
        } else {
            sLogger.e("DisconnectReceiverAction == null. Call register before getApplication");
        }

        return mApplication;
    }

    /**
     * Terminates current {@link Application}.
     *
     * To get a new instance of {@link Application} call {@link #getApplication(Context, ApplicationListener)}
     */
    public void terminateApplication() {
        // The SDK state is reset before the reference is dropped, so the next getApplication call
        // builds a fresh instance on a clean manager.
        SdkManager.INSTANCE.reset();
        mApplication = null;
    }

    /**
     * This method registers the application with the given parameters for use with the SDK.
     *
     * @param applicationContext
     *            the context to get the Resources from
     * @param connectReceiverAction
     *            The action the IntentReceiver listens to for the connect.
     * @param disconnectReceiverAction
     *            The action the IntentReceiver listens to for the disconnect.
     * @param category
     *            The {@link ApplicationType} this app belongs to.
     * @param applicationTitleResourceId
     *            The app's title.
     * @param applicationIconResourceId
     *            The resource holding the app's icon.
     */
    @SuppressLint("DefaultLocale")
    public void register(final Context applicationContext,
            String connectReceiverAction,
            String disconnectReceiverAction,
            final ApplicationType category,
            final int applicationTitleResourceId,
            final int applicationIconResourceId) {
        if (applicationContext == null) {
            throw new IllegalArgumentException("context must not be null");
        }
        mAppId = applicationContext.getPackageName();
        registerInternal(applicationContext, applicationTitleResourceId, applicationIconResourceId,
                category, connectReceiverAction, disconnectReceiverAction, BrandType.ALL);
    }

    /**
     * This method registers the application. The registration
     * needs information about the {@link Context}, the application
     * category and the title. These parameters help the car to
     * categorize and present the app on the car.
     *
     * @param applicationContext
     *            the context to get the Resources from
     * @param connectReceiverAction
     *            The action the IntentReceiver listens to for the connect.
     * @param disconnectReceiverAction
     *            The action the IntentReceiver listens to for the disconnect.
     * @param category
     *            The {@link ApplicationType} this app belongs to.
     * @param applicationTitleResourceId
     *            The app's title.
     * @param applicationIconResourceId
     *            The resource holding the app's icon.
     * @param brandType
     *            Indicates whether this application is for all brands or for a specific brand;
     *            {@code null} means all brands.
     */
    @SuppressLint("DefaultLocale")
    public void register(final Context applicationContext,
            String connectReceiverAction,
            String disconnectReceiverAction,
            final ApplicationType category,
            final int applicationTitleResourceId,
            final int applicationIconResourceId,
            final BrandType brandType) {
        if (applicationContext == null) {
            throw new IllegalArgumentException("context must not be null");
        }
        mAppId = applicationContext.getPackageName();
        registerInternal(applicationContext, applicationTitleResourceId, applicationIconResourceId,
                category, connectReceiverAction, disconnectReceiverAction, (brandType == null) ? BrandType.ALL : brandType);
    }

    private void registerInternal(final Context applicationContext,
            final int applicationTitleResourceId,
            final int applicationIconResourceId,
            final ApplicationType category,
            final String connectReceiverAction,
            final String disconnectReceiverAction,
            final BrandType brandType) {
        if (applicationContext == null) {
            throw new IllegalArgumentException("ApplicationContext is null!");
        }
        if (connectReceiverAction == null) {
            throw new IllegalArgumentException("ConnectReceiverAction is null!");
        }
        if (disconnectReceiverAction == null) {
            throw new IllegalArgumentException("DisconnectReceiverAction is null!");
        }

        // This is stored before any work is posted, so getApplication can run immediately after
        // register even though the broadcast itself goes out later.
        mDisconnectReceiverAction = disconnectReceiverAction;

        // The Handler binds to the calling thread's looper, so register must be called on a thread
        // that has one, such as the main thread. The resource reads and the broadcast are deferred
        // to that looper.
        Handler handler = new Handler();

        handler.post(new Runnable() {
            @Override
            public void run() {

                final String title = getString(applicationContext, applicationTitleResourceId);
                final byte[] appIcon = getRawIcon(applicationContext, applicationIconResourceId);

                // Registration broadcast
                Intent registrationIntent = new Intent(
                        "com.sysalio.connected.app.action.ACTION_CAR_APPLICATION_REGISTERING");
                // The category goes out as its display string, for example RADIO is sent as
                // "Radio", because ApplicationType overrides toString.
                registrationIntent.putExtra("EXTRA_APPLICATION_CATEGORY", category.toString());
                registrationIntent.putExtra("EXTRA_APPLICATION_TITLE", title);
                registrationIntent.putExtra("EXTRA_APPLICATION_VERSION", "v4");
                registrationIntent.putExtra("EXTRA_APPLICATION_CONNECT_RECEIVER_ACTION",
                        connectReceiverAction);
                registrationIntent.putExtra("EXTRA_APPLICATION_DISCONNECT_RECEIVER_ACTION",
                        disconnectReceiverAction);
                // The brand goes in as a Serializable enum, so the receiving side must know
                // BrandType to read it. Both public register methods replace a null brand with ALL
                // before this point.
                registrationIntent.putExtra("EXTRA_APPLICATION_BRAND", brandType);
                registrationIntent.putExtra("EXTRA_APPLICATION_APP_ICON", appIcon);
                // mAppId is read when the runnable runs, not when register is called, so a later
                // write by getApplication before then is what gets sent.
                registrationIntent.putExtra("EXTRA_APPLICATION_ID", mAppId);
                sendExplicitBroadcast(applicationContext, registrationIntent);
            }
        });

    }

    /**
     * Sends a copy of the broadcast intent explicitly to each receiver that handles its action.
     * If no receiver is found, the intent is sent implicitly.
     *
     * @param context
     *            the context used to query receivers and send the broadcast
     * @param intent
     *            the intent to send
     */
    private void sendExplicitBroadcast(Context context, Intent intent) {
        PackageManager pm = context.getPackageManager();
        // Each matching receiver gets its own copy with the component set. This delivers
        // explicitly to receivers that would not get an implicit broadcast, and the original
        // intent stays untouched for the next iteration.
        List<ResolveInfo> matches = pm.queryBroadcastReceivers(intent, 0);
        // With no match the intent is still sent implicitly, so the registration is not dropped
        // just because the query came back empty.
        if ((matches == null) || matches.isEmpty()) {
            sLogger.d("sendExplicitBroadcast: no receiver found for action %s. Sending implicit",
                    intent.getAction());
            context.sendBroadcast(intent);
        } else {
            for (ResolveInfo match : matches) {
                Intent intentCopy = new Intent(intent);
                ComponentName name = new ComponentName(match.activityInfo.applicationInfo.packageName,
                        match.activityInfo.name);
                intentCopy.setComponent(name);
                sLogger.d("sendExplicitBroadcast: action %s, %s/%s", intent.getAction(),
                        name.getPackageName(), name.getClassName());
                context.sendBroadcast(intentCopy);
            }
        }
    }

    /**
     * Gets the application icon from raw resources and returns a byte array.
     *
     * @param context
     *            application context
     * @param applicationIconResourceId
     *            raw resource to read
     * @return application icon as byte array
     */
    public static byte[] getRawIcon(Context context, int applicationIconResourceId) {
        byte[] returnValue = null;
        Resources res = context.getResources();
        if (res != null) {
            InputStream in = res.openRawResource(applicationIconResourceId);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                // The stream is read one byte at a time until -1. If a read throws, the bytes
                // collected so far are still returned, and the input stream is left open in that
                // case.
                int readByte = in.read();
                while (readByte != -1) {

                    out.write(readByte);
                    readByte = in.read();
                }
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            returnValue = out.toByteArray();
        }
        return returnValue;
    }

    /**
     * Gets the application icon from drawable resources and returns it as PNG byte array.
     *
     * @param context
     *            application context
     * @param applicationIconResourceId
     *            drawable resource to get
     * @return application icon as byte array
     */
    public byte[] getIcon(Context context, int applicationIconResourceId) {
        byte[] returnValue = null;
        Resources res = context.getResources();
        if (res != null) {
            Drawable drawable = res.getDrawable(applicationIconResourceId);
            if (drawable != null) {
                // The cast assumes the resource is a bitmap drawable. Vector or other drawable
                // types throw ClassCastException here.
                Bitmap bitmap = ((BitmapDrawable)drawable).getBitmap();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                // PNG is lossless, so the quality value 100 is ignored by the encoder.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                returnValue = out.toByteArray();
            }
        }
        return returnValue;
    }

    /**
     * Returns the string represented by the resourceId for the given context.
     *
     * @param context
     *            the context to be used for resolving the resourceId.
     * @param resourceId
     *            the resource id of the string to be found
     * @return the string represented by the resourceId. Null, if the context has no resources
     */
    public static String getString(Context context, int resourceId) {
        String returnValue = null;
        Resources res = context.getResources();
        if (res != null) {
            returnValue = res.getString(resourceId);
        }
        return returnValue;
    }

    private final BroadcastReceiver mDisconnectReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The session for this package is disconnected before the application is terminated.
            // This receiver unregisters itself afterwards, so it fires once per getApplication
            // registration.
            AppSession.getInstance(mAppId).disconnect();

            if (mApplication != null) {
                ((InternalApplication)mApplication).terminate();
            }

            try {
                // Unregistering a receiver that is not registered throws, and that exception is
                // swallowed here.
                context.unregisterReceiver(this);
            } catch (Exception e) {
                // nothing to do here
            }
        }
    };
}
