/*
 * Connects one car application to the car core over its remoting session and turns the core's
 * events into calls on the application's listeners. init opens or reuses the session, registers
 * the CarCore sender and this object as the CarSdk receiver, starts the session, records itself in
 * SdkManager and listens for the core's init broadcast; terminate undoes the broadcast
 * registration and the SdkManager entry. Outgoing calls go through getCore, which asks SdkManager
 * for the proxy on each call. Screens are told apart by ident: the entry screen has the package
 * name, and a popup takes the ident of the first onCreate after openPopupScreen.
 */
package com.sysalio.connected.car.internal.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import com.sysalio.connected.car.ScreenListener;
import com.sysalio.connected.car.ToolbarScreenListener;
import com.sysalio.connected.car.app.Application;
import com.sysalio.connected.car.app.ApplicationListener;
import com.sysalio.connected.car.app.feature.Feature;
import com.sysalio.connected.car.app.feature.FeatureListener;
import com.sysalio.connected.car.app.feature.geolocation.GeolocationFeature;
import com.sysalio.connected.car.app.feature.geolocation.GeolocationFeatureListener;
import com.sysalio.connected.car.app.feature.geolocation.data.Location;
import com.sysalio.connected.car.internal.SdkManager;
import com.sysalio.connected.car.internal.list.InternalBaseList;
import com.sysalio.connected.car.internal.popup.InternalPopupScreen;
import com.sysalio.connected.car.internal.remoting.CarCore;
import com.sysalio.connected.car.internal.remoting.CarSdk;
import com.sysalio.connected.car.internal.remoting.SyncBroadcaster;
import com.sysalio.connected.car.internal.remoting.gen.CarCoreSender;
import com.sysalio.connected.car.internal.remoting.gen.CarSdkReceiver;
import com.sysalio.connected.car.list.ListScreenListener;
import com.sysalio.connected.car.player.PlayerScreenListener;
import com.sysalio.connected.car.popup.PopupScreenListener;
import com.sysalio.connected.car.util.Logger;
import com.sysalio.connected.car.widget.Item;
import com.sysalio.remoting.core.AppSession;

/**
 * The SDK side of a car application: it talks to the car core through the remoting session of
 * the application (its calls go out through {@link CarCoreSender}, the core's events come in
 * through {@link CarSdkReceiver}) and hands the events to the application's listeners.
 */
public class InternalApplication implements Application, CarSdk {

    private static final Logger sLogger = Logger.getLogger("connected.car.sdk");

    /** The key of the core's initialization request (see CarCoreCarApplication). */
    private static final String INIT_REQUEST = "EXTRA_REMOTING_INITIALIZATION";

    /**
     * Used to register the init receiver and, when no session exists yet, to open one.
     */
    protected final Context mContext;

    /**
     * The package name. It names the remoting session and the init broadcast action, and it is the
     * ident the core gives the entry screen (see onCreate and getScreenListener).
     */
    protected final String mAppId;

    private final ApplicationListener mListener;

    /**
     * Set by setEntryScreenListener; while it is null, onCreate ignores the entry ident.
     */
    private ScreenListener mEntryScreenListener;

    /**
     * Created in onCreate for the entry ident; for a list screen listener it is an
     * InternalListScreen, which lets onClick map a click to a row.
     */
    private InternalScreen mEntryScreen;

    /**
     * One popup at a time: openPopupScreen replaces it, and its ident stays null until the core's
     * next onCreate.
     */
    private InternalPopupScreen mPopupScreen;

    /**
     * Stored by getFeature when a geolocation listener asks for the feature.
     */
    private GeolocationFeatureListener mGeolocationListener;

    /** Answers the core's initialization request once the session is up. */
    private final BroadcastReceiver mInitReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Answers the sync broadcast with success under INIT_REQUEST. The receiver is
            // registered only at the end of init, after the session has started, so a request that
            // arrives before then gets no reply from here.
            SyncBroadcaster.reply(context, intent, INIT_REQUEST, "success");
        }
    };

    /**
     * The app id is the package name, so every instance in one process shares the same session and
     * the same SdkManager entry.
     */
    public InternalApplication(Context context, ApplicationListener listener) {
        mContext = context;
        mListener = listener;
        mAppId = context.getPackageName();
    }

    /** Opens the remoting session of the application and registers it with the SDK. */
    public void init() {
        AppSession session;
        // The catch shows that getInstance throws IllegalStateException when no session exists for
        // the id; the session is then created here and fetched again.
        try {
            // the car core of the application runs in this process and has opened the session
            session = AppSession.getInstance(mAppId);
        } catch (IllegalStateException e) {
            AppSession.init(mContext, mAppId, null);
            session = AppSession.getInstance(mAppId);
        }
        // Registers the outgoing CarCore calls and this object as the target of the incoming
        // CarSdk calls, both under the app id, before the session is started.
        session.registerSender(CarCore.class, CarCoreSender.class, mAppId);
        session.registerReceiver(CarSdk.class, CarSdkReceiver.class, CarSdk.class, this, mAppId);
        session.start();
        // From here on getCore finds the session; before this SdkManager holds no id to look it up
        // by.
        SdkManager.INSTANCE.setApplication(mAppId, this);
        // Listens for the action [package name]#init, the core's initialization request that
        // mInitReceiver answers; the receiver is registered as exported.
        ContextCompat.registerReceiver(mContext, mInitReceiver, new IntentFilter(mAppId + "#init"),
                ContextCompat.RECEIVER_EXPORTED);
    }

    /** The car disconnected: the application ends. */
    public void terminate() {
        // Unregistering throws IllegalArgumentException when init never registered the receiver or
        // terminate runs twice; it is swallowed so that SdkManager is reset in every case.
        try {
            mContext.unregisterReceiver(mInitReceiver);
        } catch (IllegalArgumentException e) {
            // not registered
        }
        // After this, SdkManager no longer reaches this application; the session itself is not
        // closed here.
        SdkManager.INSTANCE.reset();
    }

    /**
     * Fetched anew on every call, not cached, so it follows whatever SdkManager holds at that
     * moment.
     */
    protected CarCore getCore() {
        return SdkManager.INSTANCE.getCore();
    }

    @Override
    public void setStatusBarText(String statustext) {
        getCore().setStatusBarText(statustext);
    }

    @Override
    public void setStatusBarTextId(int id) {
        getCore().setStatusBarTextId(id);
    }

    @Override
    public ApplicationListener getListener() {
        return mListener;
    }

    /** @return the geolocation feature for a geolocation listener, else null */
    @Override
    public Feature getFeature(FeatureListener listener) {
        // Any other kind of listener gets null and is not stored.
        if (listener instanceof GeolocationFeatureListener) {
            mGeolocationListener = (GeolocationFeatureListener) listener;
            // The feature passes only the latitude and longitude of the location to the core.
            return new GeolocationFeature() {
                @Override
                public void navigateTo(Location location) {
                    getCore().navigateTo(location.getLatitude(), location.getLongitude());
                }
            };
        }
        return null;
    }

    @Override
    public void openPopupScreen(PopupScreenListener listener) {
        // Replaces any earlier popup; the new one has no ident until the core answers with
        // onCreate, which then binds it.
        mPopupScreen = new InternalPopupScreen(listener);
        getCore().openPopup();
    }

    @Override
    public ScreenListener getEntryScreenListener() {
        return mEntryScreenListener;
    }

    /** Sets the listener of the entry screen; its type tells the core which screen to show. */
    @Override
    public void setEntryScreenListener(ScreenListener entryScreenListener) {
        mEntryScreenListener = entryScreenListener;
        // The core learns the screen type for the entry ident; for example, a ListScreenListener
        // sends L.
        getCore().setTarget(mAppId, getScreenType(entryScreenListener));
    }

    /** @return the core's screen type for a screen listener */
    static String getScreenType(ScreenListener listener) {
        // The order of the checks decides for a listener that implements several interfaces: one
        // that is both a player and a list listener gets P. null fails every instanceof and gets
        // D.
        if (listener instanceof PlayerScreenListener) {
            return "P";
        } else if (listener instanceof PopupScreenListener) {
            return "POP";
        } else if (listener instanceof ListScreenListener) {
            return "L";
        }
        return "D";
    }

    /** @return the listener of the screen with the ident */
    private ScreenListener getScreenListener(String ident) {
        // A popup matches only after onCreate has given it an ident. Any ident other than the
        // popup's or the app id gives null, and the callers then drop the event.
        if (mPopupScreen != null && ident.equals(mPopupScreen.getIdent())) {
            return mPopupScreen.getListener();
        }
        return mAppId.equals(ident) ? mEntryScreenListener : null;
    }

    // ---- events of the car core

    @Override
    public void onInit(String[] keys, String[] values) {
        // Only the number of feature keys is logged; the keys and values go no further.
        sLogger.d("onInit(%d features)", keys != null ? keys.length : 0);
        mListener.onInit(this);
    }

    @Override
    public void onInit(String[] keys, String[] values, boolean isId5) {
        // The isId5 flag is dropped, so both variants end in the same listener call.
        onInit(keys, values);
    }

    @Override
    public void onVehicleLanguageChanged(String locale) {
        mListener.onVehicleLanguageChanged(locale);
    }

    @Override
    public void onCreate(String ident) {
        // A popup still waiting for an ident takes the next onCreate whatever ident arrives, even
        // the app id, so the entry screen is created only once no popup is unbound.
        if (mPopupScreen != null && mPopupScreen.getIdent() == null) {
            // the popup opened last is the screen the core creates now
            mPopupScreen.setIdent(ident);
            mPopupScreen.getListener().onCreate(mPopupScreen);
        } else if (mAppId.equals(ident) && mEntryScreenListener != null) {
            // The entry screen is built anew on every onCreate for the app id, so clicks and the
            // last clicked item refer to the newest instance.
            mEntryScreen = mEntryScreenListener instanceof ListScreenListener
                    ? new InternalListScreen(ident, null) : new InternalScreen(ident, null);
            mEntryScreenListener.onCreate(mEntryScreen);
        }
    }

    @Override
    public void onEnter(String ident) {
        ScreenListener listener = getScreenListener(ident);
        if (listener != null) {
            listener.onEnter();
        }
    }

    @Override
    public void onExit(String ident) {
        ScreenListener listener = getScreenListener(ident);
        if (listener != null) {
            listener.onExit();
        }
    }

    @Override
    public void onDestroy(String ident) {
        ScreenListener listener = getScreenListener(ident);
        if (listener != null) {
            // A destroyed popup is dropped, so its later events no longer match and the next
            // openPopupScreen starts fresh; the entry screen is kept and passed to its listener.
            if (mPopupScreen != null && ident.equals(mPopupScreen.getIdent())) {
                listener.onDestroy(mPopupScreen);
                mPopupScreen = null;
            } else {
                listener.onDestroy(mEntryScreen);
            }
        }
    }

    @Override
    public void onWaitingAnimationCanceled(String ident) {
        ScreenListener listener = getScreenListener(ident);
        if (listener != null) {
            listener.onWaitingAnimationCanceled();
        }
    }

    @Override
    public void onPopupActionClick(String ident) {
        // The ident goes to the popup unchanged; with no popup open the click is lost.
        if (mPopupScreen != null) {
            mPopupScreen.onActionClick(ident);
        }
    }

    /**
     * A click on the entry screen: on a list screen [screen]:[list]:[row] is a row of a list, on a
     * toolbar screen [screen]:[slot] a toolbar button.
     */
    @Override
    public void onClick(String ident) {
        sLogger.d("onClick(%s)", ident);
        // Clicks before the entry screen exists, or on idents outside it, are ignored; the colon
        // after the ident keeps app2:1 from matching a screen app.
        if (mEntryScreen == null || !ident.startsWith(mEntryScreen.getIdent() + ":")) {
            return;
        }
        // Example: with the entry ident app, the click app:1:4 gives indexes [1, 4], which is list
        // 1, row 4, and app:2 gives [2], toolbar slot 2.
        String[] indexes = ident.substring(mEntryScreen.getIdent().length() + 1).split(":");
        try {
            if (indexes.length == 2 && mEntryScreen instanceof InternalListScreen) {
                int list = Integer.parseInt(indexes[0]);
                int row = Integer.parseInt(indexes[1]);
                // A row outside the items last set by setItems yields a null item, which is
                // recorded as last clicked and passed to the listener as it is.
                Item item = ((InternalBaseList) ((InternalListScreen) mEntryScreen).getList(list)).getItem(row);
                mEntryScreen.setLastClicked(item);
                ((ListScreenListener) mEntryScreenListener).onItemClick(list, row, item);
            } else if (indexes.length == 1 && mEntryScreenListener instanceof ToolbarScreenListener) {
                ((ToolbarScreenListener) mEntryScreenListener).onToolbarButtonClick(Integer.parseInt(indexes[0]));
            }
        } catch (NumberFormatException e) {
            // A part that is not a number, as in app:x, ends here without any listener being
            // called.
            sLogger.w("onClick(%s): not a row or toolbar button", ident);
        }
    }

    /**
     * The events from here to the end of the class are only logged or accepted and dropped;
     * InternalPlayerApplication overrides play, pause, next and previous.
     */
    @Override
    public void onSelect(String ident) {
        sLogger.d("onSelect(%s)", ident);
    }

    /**
     * Updates of car data are only logged, at verbose level.
     */
    @Override
    public void onCDSUpdate(int type, String[] values) {
        sLogger.v("onCDSUpdate(%d)", type);
    }

    @Override
    public void onRawCdsUpdate(String name, String hmiId) {
        sLogger.v("onRawCdsUpdate(%s, %s)", name, hmiId);
    }

    @Override
    public void onInput(String ident, String input) {
        sLogger.d("onInput(%s)", ident);
    }

    @Override
    public void onInputResult(String ident, String input) {
        sLogger.d("onInputResult(%s)", ident);
    }

    @Override
    public void onSuggestionSelected(String ident, int index) {
        sLogger.d("onSuggestionSelected(%s, %d)", ident, index);
    }

    @Override
    public void onOptionsSelected(String ident, int[] selected) {
        sLogger.d("onOptionsSelected(%s)", ident);
    }

    @Override
    public void onPlaylistClick(int index) {
        sLogger.d("onPlaylistClick(%d)", index);
    }

    @Override
    public void onRequestPlaylist() {
    }

    @Override
    public void onRecording() {
    }

    /**
     * Recording and data transfer events are accepted and ignored, along with their packets.
     */
    @Override
    public void onTransferring(int packetNumber, byte[] data) {
    }

    @Override
    public void onTransferringDone() {
    }

    @Override
    public void onTransferringError() {
    }

    @Override
    public void onPlay() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onPlayerNext() {
    }

    @Override
    public void onPlayerPrev() {
    }

    /**
     * The fast forward and fast backward events stay empty in InternalPlayerApplication too.
     */
    @Override
    public void onFastForward() {
    }

    @Override
    public void onFastForwardStopped() {
    }

    @Override
    public void onFastBackward() {
    }

    @Override
    public void onFastBackwardStopped() {
    }
}
