package com.sysalio.connected.internal.ui;

import android.os.Bundle;

import com.sysalio.connected.internal.ui.lifecycle.ActivityStatemachine;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.internal.util.Preconditions;
import com.sysalio.connected.ui.CarActivity;
import com.sysalio.connected.ui.LocationInputCarActivity;
import com.sysalio.connected.ui.widget.CarWidget;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Class for managing contained CarActivity instances.
 */
public class ActivityManager {

    private static final Logger mLogger = Logger.getLogger("connected.library.ui");

    private final TransferDataSynchronizer mTransferDataSynchronizer;

    private final ResultDataSynchronizer mResultDataSynchronizer;

    /** Used to store our found CarActivities . */
    private final Map<String, CarActivity> mActivities;

    /** Used to save all statemachines. */
    private final Map<Integer, ActivityStatemachine> mStatemachines;

    /** Name of this application. */
    private final String mAppName;

    /**
     * The listener for focus changes.
     */
    private final RhmiEventDispatcher.OnFocusChangedListener mOnFocusChangedListener =
            new RhmiEventDispatcher.OnFocusChangedListener() {

                @Override
                public void onFocusChanged(CarWidget widget, boolean hasFocus) {
                    CarActivity activity = findActivityForWidgetId(widget.getId());
                    if (activity != null) {
                        onActivityFocusChanged(activity, hasFocus);
                    } else {
                        mLogger.d("No CarActivity class defined for state id = %d",
                                widget.getId());
                    }
                }
            };

    /**
     * The listener for visibility changes.
     */
    private final RhmiEventDispatcher.OnVisibilityChangedListener mOnVisibilityChangedListener =
            new RhmiEventDispatcher.OnVisibilityChangedListener() {

                @Override
                public void onVisibilityChanged(CarWidget widget, boolean isVisible) {
                    CarActivity activity = findActivityForWidgetId(widget.getId());
                    if (activity != null) {
                        onActivityVisibilityChanged(activity, isVisible);
                    } else {
                        mLogger.d("No CarActivity class defined for state id = %d",
                                widget.getId());
                    }
                }
            };

    /**
     * Constructs a new ActivityManager object.
     *
     * @param appName
     */
    public ActivityManager(String appName) {
        mAppName = appName;
        mActivities = new HashMap<String, CarActivity>();
        mStatemachines = new HashMap<Integer, ActivityStatemachine>();
        // The listeners are registered before the synchronizer fields are assigned; they read only
        // mActivities and mStatemachines, both set above.
        registerListeners();

        mTransferDataSynchronizer = new TransferDataSynchronizer();
        mResultDataSynchronizer = new ResultDataSynchronizer();
    }

    /**
     * Searches an added class extending {@link CarActivity} with the given id.
     *
     * @param stateId
     * @return The found {@link CarActivity}, or null.
     */
    public CarActivity findActivityForId(int stateId) {
        CarActivity result = null;
        // This is a linear scan; when several activities share a state id, the first one in
        // HashMap order wins.
        for (CarActivity carActivity : getActivities()) {
            if (carActivity.getStateId() == stateId) {
                result = carActivity;
                break;
            }
        }
        return result;
    }

    /**
     * Searches an added class extending {@link CarActivity} with the given
     * class name.
     *
     * @param className
     * @return The found {@link CarActivity}, or null.
     */
    public CarActivity findActivityForName(String className) {
        return mActivities.get(className);
    }

    /**
     * It is responsible for creating an instance of the class specified by
     * every value in the given list. This valued list should contain the class
     * names of the implemented car activities in an app. Each created car
     * activity is added to the map {@link #mActivities}, keyed by its class name.
     * <p>
     * The class name should be fully qualified, to success the instantiation.
     *
     * @param list
     *            list of strings containing the class names of the implemented
     *            car activities.
     * @throws NullPointerException
     *             if {@code list} is null.
     */
    public void initActivities(List<String> list) throws NullPointerException {
        Preconditions.checkNotNull(list);

        Class<? extends CarActivity> clazz = null;

        for (String carActivityClassName : list) {
            try {
                // clazz is declared outside the loop, so when a name fails to load or is not a
                // CarActivity, clazz still holds the previous entry's class; the containsKey check
                // in createCarActivity keeps that from creating a second instance.
                clazz = Class.forName(carActivityClassName).asSubclass(CarActivity.class);
            } catch (ClassNotFoundException e) {
                // A name that cannot be loaded is only logged, and the loop carries on with the
                // remaining names.
                mLogger.w(e.getCause(), "Class %s from manifest.json not found.",
                        carActivityClassName);
            } catch (ClassCastException e) {
                mLogger.w(e.getCause(),
                        "Defined activity class %s in manifest.json is "
                                + "not a CarActivity derived class.", carActivityClassName);
            }

            if (clazz != null) {
                // Activities are keyed by class name, so a name listed twice gives only one
                // instance.
                createCarActivity(clazz);
            }
        }
    }

    void createLocationInputActivity(final CarWidget widget) {
        LocationInputCarActivity locActivity =
                (LocationInputCarActivity) createCarActivity(LocationInputCarActivity.class);
        if (locActivity != null) {
            // A newly created location input activity takes the widget id as its state id; when
            // one already exists, createCarActivity returns null and the existing state id is
            // kept.
            locActivity.setStateId(widget.getId());
        }
    }

    /**
     * Will prepare the stack to be ready to receive result data back.
     *
     * @param stateId
     * @param requestCode
     * @param bundle
     */
    public void initStartForResult(int stateId, int requestCode, Bundle bundle) {
        // The placeholder result entry carries no data, result code 0 and ready false;
        // handleResult later fills in the stack head through updateStackHead.
        mResultDataSynchronizer.push(new ResultData(stateId, null, requestCode, 0, false));
        // One transfer entry is pushed for each result entry, so a later popTransferDataFromStack
        // returns this bundle.
        mTransferDataSynchronizer.push(new TransferData(bundle));
    }

    /**
     * Will set the result of the given activity, copy the result to all
     * preceding activities and notify the {@link ActivityStatemachine} that the
     * results have been set.
     *
     * @param activityClass    class extending {@link CarActivity}
     * @param resultCode
     * @param bundle
     */
    public void handleResult(final Class<? extends CarActivity> activityClass, final int resultCode,
            final Bundle bundle) {
        // The stack head is written before the activity is looked up, so the result reaches the
        // head even when activityClass is null or unknown.
        updateStackHead(resultCode, bundle);
        CarActivity activity = null;

        if (null != activityClass) {
            activity = findActivityForName(activityClass.getName());
        }

        if (null != activity) {
            // With no entry for this state on the stack, the activity is treated as paused; a
            // ready entry with request code -1 goes just below the head so the head stays on top.
            if (!mResultDataSynchronizer.containsState(activity.getStateId())) {
                mLogger.d("handleResult(%s, %d) for an activity in pause state",
                        activityClass.getName(), resultCode);
                mResultDataSynchronizer.insertBeforeHead(
                        new ResultData(activity.getStateId(), bundle, -1, resultCode, true));
            } else {
                copyResultDataForStateId(activity.getStateId());
            }
            // The statemachine is notified only after the result data is in place, and only when
            // the activity was found.
            activity.getStatemachine().onSettingResult();
        }
    }

    /**
     * Write the result code and data to the top of the stack.
     *
     * @param resultCode The results identifier
     * @param data       The data that was set by the result
     */
    private void updateStackHead(int resultCode, Bundle data) {
        mResultDataSynchronizer.setResultCode(resultCode);
        mResultDataSynchronizer.setData(data);
        mResultDataSynchronizer.setReady(true);
    }

    /**
     * Writes transfer-{@link Bundle} to the stack.
     *
     * @param bundle
     */
    public void onDataSent(Bundle bundle) {
        mTransferDataSynchronizer.push(new TransferData(bundle));
    }

    /**
     * Pops the top transfer data and removes it from the stack.
     *
     * @return A {@link Bundle} or null if no data available.
     */
    public Bundle popTransferDataFromStack() {
        TransferData transferData = mTransferDataSynchronizer.pop();
        return transferData != null ? transferData.getData() : null;
    }

    /**
     * Pops result data from the stack until an entry for the given state id is found.
     *
     * @param stateId The id of the {@link ActivityStatemachine} {@link ResultData} is requested by.
     * @return A {@link ResultData} or null if no data available.
     */
    public ResultData popResultDataFromStack(int stateId) {
        ResultData ret = mResultDataSynchronizer.pop();
        // Entries for other state ids above the match are discarded; with no match the whole stack
        // is emptied and null is returned.
        while ((ret != null)
                && (ret.getStateId() != stateId)) {
            ret = mResultDataSynchronizer.pop();
        }
        return ret;
    }

    /**
     * Will copy the result data to a newly added data on the stack for the given state.
     *
     * @param stateId
     */
    public void copyResultDataForStateId(int stateId) {
        mResultDataSynchronizer.copyToId(stateId);
    }

    /**
     * Returns the added CarActivities.
     */
    public List<CarActivity> getActivities() {
        return new ArrayList<CarActivity>(mActivities.values());
    }

    /**
     * Used for saving the references to the statemachines in
     * {@link CarActivity}.
     *
     * @param stateId
     * @param statemachine
     */
    public void addStatemachine(int stateId, ActivityStatemachine statemachine) {
        mStatemachines.put(stateId, statemachine);
    }

    /**
     * Destroys all activities and removes them from the cache.
     */
    public void terminate() {
        for (CarActivity activity : mActivities.values()) {
            destroyActivity(activity);
        }
        // The map is cleared only after every statemachine has been told onDestroy.
        mActivities.clear();
    }

    /**
     * Adds listeners to the RhmiEventDispatcher.
     */
    private void registerListeners() {
        ((RhmiEventDispatcher) Services.getInstance(mAppName, "RhmiEventDispatcher"))
                .addOnFocusChangedListener(mOnFocusChangedListener);
        ((RhmiEventDispatcher) Services.getInstance(mAppName, "RhmiEventDispatcher"))
                .addOnVisibilityChangedListener(mOnVisibilityChangedListener);
    }

    /**
     * Returns the {@link CarActivity} that belongs to the given state id, or
     * null.
     *
     * @param id Id of the RHMI component state
     * @return CarActivity, or null
     */
    private CarActivity findActivityForWidgetId(int id) {
        CarActivity activity = null;
        for (CarActivity a : mActivities.values()) {
            if (id == a.getStateId()) {
                activity = a;
                break;
            }
        }
        return activity;
    }

    /**
     * Informs the statemachine of the corresponding activity about the new
     * focus state.
     *
     * @param activity
     * @param isFocused
     */
    private void onActivityFocusChanged(CarActivity activity, boolean isFocused) {
        if (isFocused) {
            // Throws NullPointerException when no statemachine was added for this state id through
            // addStatemachine.
            mStatemachines.get(activity.getStateId()).onFocus();
        } else {
            mStatemachines.get(activity.getStateId()).onFocusLost();
        }
    }

    /**
     * Informs the statemachine of the corresponding activity about the new
     * visibility state.
     *
     * @param activity
     * @param isVisible
     */
    private void onActivityVisibilityChanged(CarActivity activity, boolean isVisible) {
        if (isVisible) {
            mStatemachines.get(activity.getStateId()).onShow();
        } else {
            mStatemachines.get(activity.getStateId()).onHide();
        }
    }

    /**
     * Show the given activity.
     *
     * @param activity
     */
    private void showActivity(CarActivity activity) {
        mStatemachines.get(activity.getStateId()).onShow();
    }

    /**
     * Hides the given activity.
     *
     * @param activity
     */
    private void hideActivity(CarActivity activity) {
        mStatemachines.get(activity.getStateId()).onHide();
    }

    /**
     * Destroys the given activity.
     *
     * @param activity
     */
    private void destroyActivity(CarActivity activity) {
        // This needs a registered statemachine, or terminate stops with a NullPointerException
        // partway through the map.
        mStatemachines.get(activity.getStateId()).onDestroy();
    }

    /**
     * Instantiates a {@link CarActivity} with the given class and stores it
     * into the internal map. Returned value can be null if an {@link CarActivity} for
     * the given clazz was already created.
     *
     * @param clazz          Must extend {@link CarActivity}
     * @return A {@link CarActivity} instance, may be null.
     */
    private CarActivity createCarActivity(Class<? extends CarActivity> clazz) {
        CarActivity carActivity = null;
        if (clazz != null) {
            String className = clazz.getName();
            // A class that already has an instance returns null instead of the existing instance.
            if (!mActivities.containsKey(className)) {
                carActivity = instantiateCarActivity(clazz);

                if (carActivity != null) {
                    mActivities.put(className, carActivity);
                }
            }
        }

        return carActivity;
    }

    /**
     * Creates an instance of the given {@link CarActivity} class.
     *
     * @param clazz
     * @return CarActivity, or null
     */
    private CarActivity instantiateCarActivity(Class<? extends CarActivity> clazz) {
        CarActivity carActivity = null;
        try {
            // newInstance needs an accessible no-argument constructor; without one the failure is
            // logged and null is returned.
            carActivity = clazz.newInstance();
        } catch (InstantiationException e) {
            mLogger.w(e.getCause(), "Class %s not found.", clazz.getName());
        } catch (IllegalAccessException e) {
            mLogger.w(e.getCause(), "Class %s not found.", clazz.getName());
        }
        return carActivity;
    }

}
