/*
 * Keeps, per car application, objects by ident, clicked idents mapped to screen types, activity
 * classes per screen type, and a stack of open screens. A click sets the pending ident and the
 * next pushActivity consumes it as the new screen's ident, so setPendingIdent must run before that
 * screen is pushed. getTargetActivity reads the top of the stack to rotate between the classes of
 * a type. The state methods synchronize on the manager, and reset clears everything except the
 * activity classes and the application.
 */
package com.sysalio.connected.core.car.remoting;

import com.sysalio.connected.car.util.Logger;
import com.sysalio.connected.core.car.hmi.CarCoreCarApplication;
import com.sysalio.connected.core.car.hmi.activity.BaseCarActivity;
import com.sysalio.connected.core.car.hmi.util.CarListUpdater;
import com.sysalio.connected.core.car.hmi.util.id5adapter.Id5PlayerAdapterCore;
import com.sysalio.connected.ui.CarActivity;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

/**
 * The state the car core keeps for one car application: its screens and widgets by ident, the
 * screens the application chose as click targets, and the stack of open screens.
 * <ul>
 * <li>A screen type (the ident of a core activity: "L", "P", "POP", ...) has one or more
 * activity classes (several where consecutive screens of the same type need different HMI
 * states).</li>
 * <li>A screen instance is known to the application by the ident of the widget whose click
 * opened it (the pending ident), the entry screen by the application id.</li>
 * <li>Widgets are registered under their screen's ident plus a suffix ("L:2" for list 2).</li>
 * </ul>
 */
public class CoreManager {

    private static final Logger sLogger = Logger.getLogger("connected.car.core");

    /**
     * One stack entry: the ident the application knows the screen by, paired with its activity.
     */
    private static final class OpenScreen {
        final String mIdent;
        final BaseCarActivity mActivity;

        OpenScreen(String ident, BaseCarActivity activity) {
            mIdent = ident;
            mActivity = activity;
        }
    }

    private final String mAppId;

    private CarCoreCarApplication mApplication;

    /**
     * Screens and widgets by ident; pushActivity also stores each opened activity here under its
     * screen ident, replacing any earlier object with that ident.
     */
    private final Map<String, Object> mObjects = new HashMap<String, Object>();

    /**
     * Clicked ident to screen type, filled by putTargetIdent.
     */
    private final Map<String, String> mTargetIdents = new HashMap<String, String>();

    /**
     * Screen type to its activity classes in rotation order; the varargs array is stored as given.
     */
    private final Map<String, Class<? extends CarActivity>[]> mActivityClasses = new HashMap<String, Class<? extends CarActivity>[]>();

    /**
     * Open screens with the current one at the head; push, peek and poll all work at the front.
     */
    private final Deque<OpenScreen> mScreens = new ArrayDeque<OpenScreen>();

    /**
     * Set by a click, then consumed and cleared by the next pushActivity.
     */
    private String mPendingIdent;

    /**
     * Receives this manager at construction.
     */
    private final CarListUpdater mCarWidgetUpdater = new CarListUpdater(this);

    private final Id5PlayerAdapterCore mId5Adapter = new Id5PlayerAdapterCore();

    public CoreManager(String appId) {
        mAppId = appId;
    }

    public synchronized void setApplication(CarCoreCarApplication application) {
        mApplication = application;
    }

    public synchronized CarCoreCarApplication getApplication() {
        return mApplication;
    }

    /** @return the protocol version of the application ("v1" ... "v4") */
    public synchronized String getVersionId() {
        // Null until setApplication has been given an application.
        return mApplication != null ? mApplication.getAppVersion() : null;
    }

    public CarListUpdater getCarWidgetUpdater() {
        return mCarWidgetUpdater;
    }

    public Id5PlayerAdapterCore getId5Adapter() {
        return mId5Adapter;
    }

    public synchronized void putObject(String ident, Object object) {
        mObjects.put(ident, object);
    }

    public synchronized Object getObject(String ident) {
        return mObjects.get(ident);
    }

    /** Registers the activity classes of a screen type. */
    @SafeVarargs
    public final synchronized void putActivityClasses(String screenType,
            Class<? extends CarActivity>... classes) {
        // A later call for the same type replaces the earlier classes.
        mActivityClasses.put(screenType, classes);
    }

    /** @return the (first) activity class of the screen type, or null */
    public synchronized Class<? extends CarActivity> getActivityClass(String screenType) {
        // Ignores the screen stack and always gives the first class, unlike getTargetActivity.
        Class<? extends CarActivity>[] classes = screenType != null ? mActivityClasses.get(screenType) : null;
        return classes != null && classes.length > 0 ? classes[0] : null;
    }

    /**
     * @return the activity class to open for the screen type: with several classes the one after
     *         the class of the current screen, so that consecutive screens of a type use
     *         different HMI states; null for an unknown type
     */
    public synchronized Class<? extends CarActivity> getTargetActivity(String screenType) {
        Class<? extends CarActivity>[] classes = screenType != null ? mActivityClasses.get(screenType) : null;
        if (classes == null || classes.length == 0) {
            return null;
        }
        // With classes [A, B], a current A gives B and a current B wraps to A; a current screen of
        // another class, or an empty stack, gives A. Classes are compared by exact class, so a
        // subclass of A does not match.
        OpenScreen current = mScreens.peek();
        if (current != null) {
            for (int i = 0; i < classes.length; i++) {
                if (classes[i] == current.mActivity.getClass()) {
                    return classes[(i + 1) % classes.length];
                }
            }
        }
        return classes[0];
    }

    /** Remembers the screen type the click on the ident opens. */
    public synchronized void putTargetIdent(String ident, String screenType) {
        mTargetIdents.put(ident, screenType);
    }

    /** @return the screen type the click on the ident opens, or null */
    public synchronized String getTargetIdent(String ident) {
        return mTargetIdents.get(ident);
    }

    /** Sets the ident of the clicked widget that the next opened screen belongs to. */
    public synchronized void setPendingIdent(String ident) {
        mPendingIdent = ident;
    }

    /**
     * A screen was opened: it becomes the current one. Its ident is the pending ident (the
     * clicked widget that opened it), else the ident it had when it was last open, else the
     * application id (the entry screen).
     */
    public synchronized void pushActivity(String screenType, BaseCarActivity activity,
            String lastIdent) {
        // Precedence is pending ident, then lastIdent, then application id; with pending "L:2:5"
        // the screen is "L:2:5" whatever lastIdent is.
        String ident = mPendingIdent != null ? mPendingIdent : (lastIdent != null ? lastIdent : mAppId);
        // Cleared at once so that a later screen opened without a click does not inherit it.
        mPendingIdent = null;
        mScreens.push(new OpenScreen(ident, activity));
        // Registers the screen under its ident so getObject finds it; popActivity removes only the
        // stack entry, not this one.
        mObjects.put(ident, activity);
        sLogger.d("pushActivity(%s, %s) -> %s", screenType, activity.getClass().getSimpleName(), ident);
    }

    /** The current screen was closed. */
    public synchronized void popActivity() {
        // poll rather than pop, so closing with no open screen does nothing instead of throwing.
        mScreens.poll();
    }

    /** @return the ident of the current screen, or null if none is open */
    public synchronized String getCurrentIdent() {
        OpenScreen current = mScreens.peek();
        return current != null ? current.mIdent : null;
    }

    public synchronized BaseCarActivity getCurrentActivity() {
        OpenScreen current = mScreens.peek();
        return current != null ? current.mActivity : null;
    }

    /** The language of the vehicle changed: the widgets show the application's texts, which it sends again. */
    public void onVehicleLanguageChanged() {
        // Only logs; no state of the manager changes.
        sLogger.d("onVehicleLanguageChanged()");
    }

    /** Forgets the screens, widgets and targets of the application. */
    public synchronized void reset() {
        // The activity classes, the application, the list updater and the ID5 adapter survive a
        // reset.
        mObjects.clear();
        mTargetIdents.clear();
        mScreens.clear();
        mPendingIdent = null;
    }
}
