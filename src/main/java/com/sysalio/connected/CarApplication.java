/*
 * Holds the state of one car application. Its name, security service settings and Android context
 * are set through CarContext; it also keeps a version string, an optional required RHMI version,
 * an asset manager bound to the application id, and an InternalApplication linked to it. The HMI,
 * navigation and contacts managers exist only between beforeOnCreate and terminateInternalApp, so
 * their getters return null outside that span. The speech manager is built on first request.
 * Subclasses override the empty hooks and callbacks to react to the head unit.
 */
package com.sysalio.connected;

import android.content.Context;
import android.os.Bundle;

import com.sysalio.connected.internal.remoting.etch.HMIInfo;
import com.sysalio.connected.internal.speech.InternalSpeechManager;
import com.sysalio.connected.internal.speech.SpeechManager;
import com.sysalio.connected.internal.ui.InternalApplication;
import com.sysalio.connected.internal.ui.InternalContactsManager;
import com.sysalio.connected.internal.ui.InternalHmiManager;
import com.sysalio.connected.internal.ui.InternalNavigationManager;
import com.sysalio.connected.internal.ui.NotificationCenter;
import com.sysalio.connected.internal.ui.resource.CarAssetManagerAndroid;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.ui.CarActivity;
import com.sysalio.connected.ui.CarAssetManager;
import com.sysalio.connected.ui.ContactsManager;
import com.sysalio.connected.ui.HmiManager;
import com.sysalio.connected.ui.NavigationManager;
import com.sysalio.connected.ui.widget.CarEntryButton;

import de.torvatec.idrive.BMWRemoting;

/**
 * A car application: an application whose screens (its {@link CarActivity}s, described by the
 * RHMI resources of its assets) are shown by the head unit. The {@link
 * com.sysalio.connected.app.CarApplicationLauncher} creates it on a thread of its own, connects
 * it (which logs in and, through {@link #beforeOnCreate()}, brings up the RHMI application) and
 * then calls {@link #create()}, which runs {@link #onCreate()}.
 */
public class CarApplication extends CarContext {

    /**
     * One logger with a fixed tag, shared by every instance.
     */
    private static final Logger sLogger = Logger.getLogger("connected.library.app");

    private final String mAppVersion;

    private final BMWRemoting.RHMIVersion mRhmiVersion;

    /**
     * Built in the constructor from the Android context and the application id, so it is never
     * null.
     */
    private final CarAssetManagerAndroid mCarAssetManager;

    /**
     * Created in the constructor with this object and kept for the object's whole life, unlike the
     * managers.
     */
    private final InternalApplication mInternalApplication;

    /**
     * Set by beforeOnCreate and cleared by terminateInternalApp; null outside that span, as are
     * the navigation and contacts managers.
     */
    private HmiManager mHmiManager;

    private NavigationManager mNavigationManager;

    private ContactsManager mContactsManager;

    /**
     * Built lazily by getSpeechManager and cleared on termination, so the next request after
     * termination builds a new one.
     */
    private SpeechManager mSpeechManager;

    /**
     * @param applicationId the id of the application, also its name towards the car
     * @param appVersion the version of the application
     * @param securityServicePkgName the package of the security service that signs its login
     * @param securityServiceAction the action that binds the security service
     * @param androidContext the Android context
     * @param rhmiVersion the RHMI version the application requires, may be null
     */
    public CarApplication(String applicationId, String appVersion, String securityServicePkgName,
            String securityServiceAction, Context androidContext,
            BMWRemoting.RHMIVersion rhmiVersion) {
        // The CarContext setters run first, so InternalApplication receives this object with its
        // name and context already set.
        setApplicationName(applicationId);
        setSecurityServicePkgName(securityServicePkgName);
        setSecurityServiceAction(securityServiceAction);
        setAndroidContext(androidContext);
        mAppVersion = appVersion;
        mRhmiVersion = rhmiVersion;
        // The asset manager takes the context and id directly as arguments, not from the
        // CarContext getters.
        mCarAssetManager = new CarAssetManagerAndroid(androidContext, applicationId);
        mInternalApplication = new InternalApplication(this);
    }

    public CarApplication(String applicationId, String appVersion, Context androidContext) {
        // Leaves the security service package, action and required RHMI version all null.
        this(applicationId, appVersion, null, null, androidContext, null);
    }

    /**
     * Runs after the login, before {@link #onCreate()}: brings up the RHMI application and the
     * managers that work on it.
     */
    void beforeOnCreate() {
        sLogger.d("beforeOnCreate(): %s", getApplicationName());
        // the RHMI set-up asks the HMI manager for the head unit's version
        mHmiManager = new InternalHmiManager(mInternalApplication, getAndroidContext());
        // All three managers are set before initializeRhmi runs.
        mNavigationManager = new InternalNavigationManager(mInternalApplication);
        mContactsManager = new InternalContactsManager(mInternalApplication);
        mInternalApplication.initializeRhmi();
    }

    /**
     * Creates the application: runs {@link #onCreate()} and reports the start.
     */
    public void create() {
        sLogger.d("create(): %s", getApplicationName());
        onCreate();
        // Runs after onCreate, so the start is reported only once the subclass has set itself up;
        // if onCreate throws, no broadcast is sent.
        mInternalApplication.sendOnCreateBroadcast();
    }

    /**
     * Shuts the RHMI application down; called by {@link #disconnect(int)} after
     * {@link #onTerminate()}.
     */
    void terminateInternalApp() {
        // The terminate broadcast goes out while the RHMI application is still up; the managers
        // are dropped only after terminate.
        mInternalApplication.sendOnTerminateBroadcast();
        mInternalApplication.terminate();
        mHmiManager = null;
        mNavigationManager = null;
        mContactsManager = null;
        mSpeechManager = null;
    }

    @Override
    protected void onCreate() {
    }

    @Override
    protected void onTerminate() {
    }

    @Override
    public void onTerminating() {
    }

    /**
     * Called when an entry button of the application was clicked on the head unit.
     */
    public void onEntryButtonClicked(CarEntryButton button) {
        sLogger.d("onEntryButtonClicked(%d)", button.getId());
    }

    /**
     * Called when an entry button of the application was selected on the head unit.
     */
    public void onEntryButtonSelected(CarEntryButton button) {
        sLogger.d("onEntryButtonSelected(%d)", button.getId());
    }

    /** Told that the car application with the id has started. */
    public void onApplicationStarted(String id) {
    }

    /** Told that the car application with the id has stopped. */
    public void onApplicationStopped(String id) {
    }

    /** Told the audio last-user-mode state of the car application with the id. */
    public void onApplicationAudioLum(String id, String audioLum) {
    }

    /**
     * @return whether a last-user-mode request of the head unit may open the application's
     *         state
     */
    public boolean allowApplicationLum() {
        // Allowed by default; a subclass returns false to refuse.
        return true;
    }

    /**
     * Starts a car activity of this application.
     */
    public void startCarActivity(Class<? extends CarActivity> carActivityClass, Bundle data)
            throws com.sysalio.connected.ui.CarUiException, NullPointerException {
        // The class and data are passed on unchanged.
        mInternalApplication.startCarActivity(carActivityClass, data);
    }

    /** @return the link to the RHMI layer (an InternalApplication) */
    public Object getInternal() {
        return mInternalApplication;
    }

    /** Stores the kind of head unit, which decides the resources the asset manager picks. */
    public void setHmiInfo(HMIInfo hmiInfo) {
        mCarAssetManager.setHmiInfo(hmiInfo);
    }

    public CarAssetManager getCarAssetManager() {
        return mCarAssetManager;
    }

    public String getAppVersion() {
        return mAppVersion;
    }

    public BMWRemoting.RHMIVersion getRHMIVersion() {
        return mRhmiVersion;
    }

    /** @return the HMI manager, null before the application is connected */
    public HmiManager getHmiManager() {
        return mHmiManager;
    }

    public NavigationManager getNavigationManager() {
        return mNavigationManager;
    }

    public ContactsManager getContactsManager() {
        return mContactsManager;
    }

    public NotificationCenter getNotificationCenter() {
        // Reads the InternalApplication field directly on each call; nothing is stored here.
        return mInternalApplication.mNotificationCenter;
    }

    /** @return the speech manager of the application, created on first use */
    public SpeechManager getSpeechManager() {
        // After terminateInternalApp clears the field, the next call builds a fresh
        // InternalSpeechManager.
        if (mSpeechManager == null) {
            mSpeechManager = new InternalSpeechManager(this);
        }
        return mSpeechManager;
    }
}
