/*
 * Connects a CarApplication to the remote HMI and drives it on the application's behalf.
 * initializeRhmi registers service providers under the application's name, takes the activity
 * manager, widget manager, adapter wrapper and notification center from them, then wires
 * activities, entry buttons, pad views and the LUM listener. The public trigger, select and target
 * methods then look up activities, widgets or events through the two managers and push model
 * updates and events through the adapter wrapper, skipping that work while the wrapper field is
 * null. terminate shuts down the activity manager and wrapper and nulls both, while the widget
 * manager stays set, so findWidgetById and getCarInstrumentCluster still query it afterwards.
 */
package com.sysalio.connected.internal.ui;

import android.content.Intent;
import android.os.Bundle;

import com.sysalio.connected.CarApplication;
import com.sysalio.connected.Version;
import com.sysalio.connected.car.CarDataManager;
import com.sysalio.connected.internal.remoting.PermissionDeniedException;
import com.sysalio.connected.internal.ui.action.Action;
import com.sysalio.connected.internal.ui.action.ActionType;
import com.sysalio.connected.internal.ui.action.CombinedAction;
import com.sysalio.connected.internal.ui.action.HmiAction;
import com.sysalio.connected.internal.ui.event.ActionEvent;
import com.sysalio.connected.internal.ui.event.MultimediaInfoEvent;
import com.sysalio.connected.internal.ui.event.NotificationIconEvent;
import com.sysalio.connected.internal.ui.event.PopupEvent;
import com.sysalio.connected.internal.ui.event.StatusbarEvent;
import com.sysalio.connected.internal.ui.model.DataModel;
import com.sysalio.connected.internal.ui.model.TextIdModel;
import com.sysalio.connected.internal.ui.resource.ICarAssetManager;
import com.sysalio.connected.internal.ui.widget.CarLocationInputView;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.ui.CarActivity;
import com.sysalio.connected.ui.CarUiException;
import com.sysalio.connected.ui.widget.CarButton;
import com.sysalio.connected.ui.widget.CarEntryButton;
import com.sysalio.connected.ui.widget.CarInstrumentCluster;
import com.sysalio.connected.ui.widget.CarWidget;
import com.sysalio.connected.ui.widget.adapter.TextCarListAdapter;

import java.io.IOException;
import java.util.List;

public class InternalApplication {
    private static final Logger sLogger = Logger.getLogger("connected.library.ui");

    /**
     * The four public managers stay null until initializeRhmi assigns them; terminate resets only
     * the activity manager and the adapter wrapper.
     */
    public ActivityManager mActivityManager;
    public RhmiAdapterWrapper mRhmiAdapterWrapper;
    public WidgetManager mWidgetManager;
    public NotificationCenter mNotificationCenter;

    private final CarApplication mCarApplication;
    /**
     * Tri-state cache of the replay flag: -1 means not yet queried, 1 replaying, 0 not replaying.
     * It is filled on the first status event and never refreshed afterwards.
     */
    private int mIsCdsReplayingActive = -1;

    /**
     * Installed by registerLUMEvent. Only the first state in the array is opened, an empty array
     * is ignored, and a CarUiException from openHMIState for an unknown state propagates out of
     * the callback.
     */
    private final RhmiEventDispatcher.OnLumListener mOnLumListener = new RhmiEventDispatcher.OnLumListener() {

        @Override
        public void onLum(Integer[] hmiStates) {
            if (hmiStates.length > 0) {
                if (mCarApplication.allowApplicationLum()) {
                    openHMIState(hmiStates[0]);
                }
            }
        }
    };

    public InternalApplication(CarApplication carApplication) {
        mCarApplication = carApplication;
    }

    /**
     * In a combined context the class and its running instance are both required and their absence
     * throws; otherwise a null or unknown class is silently skipped and onPreview is not called.
     */
    public void updateCarActivityPreview(Class<? extends CarActivity> clazz, Bundle data) {
        if (mRhmiAdapterWrapper != null) {
            CarActivity targetActivity = null;
            if (clazz != null) {
                targetActivity = mActivityManager.findActivityForName(clazz.getName());
            }

            if (mRhmiAdapterWrapper.isCombinedContext()) {
                if (clazz == null) {
                    throw new NullPointerException("Target CarActivity shouldn't be null");
                }

                if (targetActivity == null) {
                    throw new CarUiException("Target class not found: " + clazz.getName());
                }

            }
            if (targetActivity != null) {
                targetActivity.onPreview(data);
            }
        }
    }

    /**
     * The data reaches the activity manager before the state update and even when no adapter
     * wrapper exists, so it is handed over regardless of whether the IHU is notified.
     */
    public void startCarActivity(Class<? extends CarActivity> clazz, Bundle data)
            throws CarUiException, NullPointerException {
        mActivityManager.onDataSent(data);
        updateTargetState(clazz);
    }

    /**
     * Notifies the IHU about the current HMI state.
     * 
     * @param clazz
     *            the CarActivity class
     */
    public void updateTargetState(Class<? extends CarActivity> clazz)
            throws CarUiException, NullPointerException {
        if (mRhmiAdapterWrapper != null) {

            // The activity is resolved by fully qualified class name, so a class without a
            // registered instance yields null here.
            CarActivity targetActivity = null;
            if (clazz != null) {
                targetActivity = mActivityManager.findActivityForName(clazz.getName());
            }

            // Only a combined context insists on a target; elsewhere a null or unknown class just
            // means no started event is sent.
            if (mRhmiAdapterWrapper.isCombinedContext()) {
                if (clazz == null) {
                    throw new NullPointerException("Target activityClazz shouldn't be null");
                }

                if (targetActivity == null) {
                    throw new CarUiException("Target CarActivity instance not found for class "
                            + clazz.getName());
                }

                int stateId = targetActivity.getStateId();

                // A failed acknowledgement is logged rather than rethrown, so the activity's state
                // machine still receives onStarted below.
                try {
                    mRhmiAdapterWrapper.acknowledgeCombinedAction(stateId);
                } catch (CarUiException | PermissionDeniedException e) {
                    sLogger.e(e,
                            "An exception occurred during acknowledgeCombinedAction(%s) call",
                            stateId);
                }
            }

            // Runs in both contexts whenever an instance was found, and after the acknowledgement
            // in the combined case.
            sendStartedEvent(targetActivity);

        }
    }

    /**
     * Writes the target activity's state id into the integer model referenced by the action bound
     * to componentId. For example, an HmiAction with model id 42 and an activity with state id 7
     * leads to updateIntModel(42, 7).
     */
    public void setTargetStateForClickable(int componentId,
            Class<? extends CarActivity> activityClazz)
            throws CarUiException, NullPointerException {
        if (mRhmiAdapterWrapper != null) {
            if (activityClazz == null) {
                throw new NullPointerException("Target activityClazz shouldn't be null");
            }

            CarActivity targetActivity = mActivityManager.findActivityForName(activityClazz
                    .getName());
            if (targetActivity == null) {
                throw new CarUiException("Target CarActivity instance not found for class "
                        + activityClazz.getName());
            }

            int targetStateId = targetActivity.getStateId();
            // Zero marks "no model"; it stays zero when no action is found or the action is
            // neither an HmiAction nor a CombinedAction.
            int targetModelId = 0;
            final Action action = mWidgetManager.findActionById(componentId);
            if (action != null) {
                if (action instanceof HmiAction) {
                    HmiAction hmiAction = (HmiAction) action;
                    targetModelId = hmiAction.getModelId();
                } else if (action instanceof CombinedAction) {
                    CombinedAction combinedAction = (CombinedAction) action;
                    targetModelId = combinedAction.getTargetModelId();
                }
            } else {
                sLogger.w("setTargetStateForClickable(%d, %s). No action found for the given id",
                        componentId, activityClazz.getSimpleName());
            }

            // A missing model only produces a warning, so a bad component id never throws here;
            // only a null or unregistered activity class does.
            if (targetModelId != 0) {
                mRhmiAdapterWrapper.updateIntModel(targetModelId, targetStateId);
            } else {
                sLogger.w(
                        "setTargetStateForClickable(%d, %s). No target model found for the given actionId",
                        componentId, activityClazz.getSimpleName());
            }
        }
    }

    private void sendStartedEvent(CarActivity targetActivity) {
        if (targetActivity != null) {
            targetActivity.getStatemachine().onStarted();
        }
    }

    /**
     * Plain delegation with no adapter wrapper check, so it still answers after terminate.
     */
    public CarWidget findWidgetById(int widgetId, int parentId) throws CarUiException {
        return mWidgetManager.findWidgetById(widgetId, parentId);
    }

    /**
     * Throws instead of returning null, so callers can use the result directly.
     */
    public CarInstrumentCluster getCarInstrumentCluster() {
        CarInstrumentCluster instrumentCluster = mWidgetManager.findCarInstrumentCluster();
        if (instrumentCluster == null) {
            throw new CarUiException("CarInstrumentCluster could not be found!");
        }
        return instrumentCluster;
    }

    /**
     * Notifies the IHU about the selected HMI widget
     * 
     * @param widgetId
     *            the target widget
     */
    public void selectWidget(int widgetId, int parentId) throws CarUiException {
        // The widget is verified under its parent state before focusing, but the focus event
        // itself carries only the widget id.
        if (mRhmiAdapterWrapper != null) {
            final CarWidget wiki = findWidgetById(widgetId, parentId);
            if (wiki == null) {
                throw new CarUiException("No widget with id = " + widgetId
                        + " found on the HMI state with id = " + parentId);
            }
            mRhmiAdapterWrapper.triggerFocusEvent(widgetId);
        }
    }

    /**
     * Opens an HMI state
     * 
     * @param hmiStateId
     *            the target HMI state identifier
     */
    public void openHMIState(int hmiStateId) throws CarUiException {
        if (mRhmiAdapterWrapper != null) {
            // An HMI state is looked up as its own parent, with both ids set to hmiStateId.
            final CarWidget wiki = findWidgetById(hmiStateId, hmiStateId);
            if (wiki == null) {
                throw new CarUiException("No HMI state found with id = " + hmiStateId);
            }
            mRhmiAdapterWrapper.triggerFocusEvent(hmiStateId);
        }
    }

    /**
     * The event lookup happens before the wrapper check, so the widget manager is queried even
     * when no wrapper exists. The string is written unchanged into the link model; callers pass
     * either a number or a name.
     */
    public void triggerActionEvent(ActionType type, String phoneNumber) throws CarUiException {
        final ActionEvent actionEvent = mWidgetManager.findActionEvent(type);
        if (mRhmiAdapterWrapper != null) {
            if (actionEvent == null) {
                throw new CarUiException("No actionEvent defined for actionType = "
                        + type.toString());
            }
            // Assumes every action event carries a link action with a link model; the chain is
            // dereferenced without checks.
            int modelId = actionEvent.getLinkAction().getLinkModel().getId();
            mRhmiAdapterWrapper.updateTextModel(modelId, phoneNumber);
            mRhmiAdapterWrapper.triggerEvent(actionEvent.getId(), null);
        }
    }

    /**
     * Updates the record list
     * 
     * @param adapter
     *            list with updated items
     * @throws CarUiException
     *             if no record event could be found
     */
    public void triggerRecordEvent(TextCarListAdapter adapter) throws CarUiException {
        final ActionEvent actionEvent = mWidgetManager.findActionEvent(ActionType.RECORD);
        if (mRhmiAdapterWrapper != null) {
            if (actionEvent == null) {
                throw new CarUiException("No actionEvent defined for actionType = "
                        + ActionType.RECORD);
            }
            int modelId = actionEvent.getLinkAction().getLinkModel().getId();
            // The whole adapter is written into the record event's linked list model, then the
            // event is fired with no argument so the IHU picks up the new list.
            mRhmiAdapterWrapper.updateListModel(modelId, adapter, 0, 2, false);
            mRhmiAdapterWrapper.triggerEvent(actionEvent.getId(), null);
        }
    }

    /**
     * Triggers popup event to be shown on IHU.
     * 
     * @param eventId
     *            the popup event identifier
     * @param value
     *            the value passed with the event
     * @param data
     *            the application specific data to be delivered with popup info, can be null
     * @throws CarUiException
     *             if the popup event check fails
     */
    public void triggerPopupEvent(int eventId, boolean value, Bundle data)
            throws CarUiException, IllegalStateException {
        if (mRhmiAdapterWrapper != null) {
            // Validates that eventId belongs to a PopupEvent before anything else, so invalid ids
            // fail before any data is handed over.
            mWidgetManager.checkEvent(eventId, PopupEvent.class);
            if (data != null) {
                // Data is optional and is passed to the activity manager before the IHU is told to
                // show the popup.
                mActivityManager.onDataSent(data);
            }
            mRhmiAdapterWrapper.triggerEvent(eventId, value);
        }
    }

    /**
     * A String selects the status bar event bound to a DataModel and an Integer the one bound to a
     * TextIdModel. Any other type, including null (instanceof is false for null), is rejected with
     * IllegalArgumentException.
     */
    public void triggerStatusEvent(Object text) throws IllegalStateException,
            IllegalArgumentException, CarUiException {
        if (mRhmiAdapterWrapper != null) {
            boolean isStringData = text instanceof String;
            final StatusbarEvent statusBarEvent;
            if (isStringData) {
                statusBarEvent = mWidgetManager.findStatusBarEvent(DataModel.class);
            } else if (text instanceof Integer) {
                statusBarEvent = mWidgetManager.findStatusBarEvent(TextIdModel.class);
            } else {
                throw new IllegalArgumentException("Argument should be String or integer value");
            }
            if (statusBarEvent == null) {
                throw new IllegalStateException("No statusbarEvent defined in the UI description file");
            }
            int modelId = statusBarEvent.getTextModelId();

            // The replay state is queried lazily on the first status event and cached for the rest
            // of the instance's life.
            if (mIsCdsReplayingActive == -1) {
                if (isReplayingActive()) {
                    mIsCdsReplayingActive = 1;
                } else {
                    mIsCdsReplayingActive = 0;
                }
            }

            // While replaying, any String text is replaced by "Replaying", whereas Integer ids are
            // passed through unchanged.
            if (isStringData && mIsCdsReplayingActive == 1) {
                mRhmiAdapterWrapper.updateTextModel(modelId, "Replaying");
            } else {
                mRhmiAdapterWrapper.updateTextModel(modelId, text);
            }
            mRhmiAdapterWrapper.triggerEvent(statusBarEvent.getId(), null);
        }
    }

    /**
     * The icon id is written into the event's image model first, then the show flag travels as the
     * event value.
     */
    public void triggerNotificationIconEvent(int iconId, boolean show)
            throws IllegalStateException, CarUiException {
        if (mRhmiAdapterWrapper != null) {
            final NotificationIconEvent notificationIconEvent = mWidgetManager
                    .findNotificationIconEvent();
            if (notificationIconEvent == null) {
                throw new IllegalStateException(
                        "No notificationIconEvent defined in the UI description file");
            }
            int modelId = notificationIconEvent.getModelId();
            // The model must be updated before the event fires, otherwise the IHU would read the
            // previous icon.
            mRhmiAdapterWrapper.updateImageIdModel(modelId, iconId);
            mRhmiAdapterWrapper.triggerEvent(notificationIconEvent.getId(), show);
        }
    }

    /**
     * Triggers a multimediainfo event
     * 
     * @param value1
     *            the artist
     * @param value2
     *            the title
     * @throws IllegalStateException
     *             if no multimediainfo event is defined
     */
    public void triggerMultimediaInfoEvent(Object value1, Object value2)
            throws IllegalStateException,
            IllegalArgumentException, CarUiException {
        // Both text models are written before the event fires, so the IHU shows the artist and
        // title as a pair. The values are passed on as Objects without type checks here.
        if (mRhmiAdapterWrapper != null) {
            final MultimediaInfoEvent info = mWidgetManager.findMultimediaInfoEvent();
            if (info == null) {
                throw new IllegalStateException(
                        "No multimediaInfoEvent defined in the UI description file");
            }
            int modelArtist = info.getTextModelId1();
            int modelTitle = info.getTextModelId2();
            mRhmiAdapterWrapper.updateTextModel(modelArtist, value1);
            mRhmiAdapterWrapper.updateTextModel(modelTitle, value2);

            mRhmiAdapterWrapper.triggerEvent(info.getId(), null);
        }
    }

    /**
     * Every provider is registered before the first getInstance call, because lookups are keyed by
     * the same application name and service string. The wiring steps at the end run last because
     * each uses the fetched managers.
     */
    public void initializeRhmi() {
        Services.registerProvider(mCarApplication.getApplicationName(),
                "RhmiActionDispatcher", new RhmiActionDispatcherProvider());
        Services.registerProvider(mCarApplication.getApplicationName(),
                "RhmiEventDispatcher", new RhmiEventDispatcherProvider());
        Services.registerProvider(mCarApplication.getApplicationName(),
                "ActivityManager", new ActivityManagerProvider());
        Services.registerProvider(mCarApplication.getApplicationName(),
                "WidgetManager", new WidgetManagerProvider());
        Services.registerProvider(mCarApplication.getApplicationName(),
                "RhmiAdapterWrapper", new RhmiAdapterWrapperProvider());
        Services.registerProvider(mCarApplication.getApplicationName(),
                "SERVICE_NOTIFICATION_CENTER", new NotificationCenterProvider());

        mActivityManager = (ActivityManager) Services.getInstance(
                mCarApplication.getApplicationName(), "ActivityManager");

        mWidgetManager = (WidgetManager) Services.getInstance(mCarApplication.getApplicationName(),
                "WidgetManager");

        mRhmiAdapterWrapper = (RhmiAdapterWrapper) Services.getInstance(
                mCarApplication.getApplicationName(), "RhmiAdapterWrapper");

        // The return value is discarded; the call is made for its effect on the wrapper before
        // activities are initialized.
        mRhmiAdapterWrapper.getRhmiAdapter(mCarApplication);

        mNotificationCenter = (NotificationCenter) Services.getInstance(
                mCarApplication.getApplicationName(), "SERVICE_NOTIFICATION_CENTER");

        initializeActivities();
        registerEntryButtonsClickHandle();
        updateAppNameForPadViews();
        registerLUMEvent();
    }

    /**
     * Each shutdown failure is logged and ignored, and the finally blocks null the fields even on
     * failure. A second call is a no-op because of the null checks.
     */
    public void terminate() {
        if (mActivityManager != null) {
            try {
                mActivityManager.terminate();
            } catch (Exception e) {
                sLogger.w("error during activity manager termination, ignoring");
            } finally {
                mActivityManager = null;
            }
        }

        if (mRhmiAdapterWrapper != null) {
            try {
                mRhmiAdapterWrapper.finish();
            } catch (Exception e) {
                sLogger.w("error during rhmi adapter wrapper finalization, ignoring");
            } finally {
                mRhmiAdapterWrapper = null;
            }
        }
    }

    /**
     * Each activity gets its application, has its state machine registered under its state id and
     * its widgets linked, and only then is its state machine initialized. An empty activity list
     * skips everything, including the location input activity.
     */
    private void initializeActivities() {
        try {
            List<String> list = ((ICarAssetManager) mCarApplication.getCarAssetManager())
                    .getCarActivities();
            if (list.size() > 0) {
                mActivityManager.initActivities(list);
                createLocationInputActivity();
                List<CarActivity> activities = mActivityManager.getActivities();
                for (final CarActivity activity : activities) {
                    activity.setCarApplication(mCarApplication);
                    mActivityManager.addStatemachine(activity.getStateId(),
                            activity.getStatemachine());
                    linkWidgetsToActivity(activity);
                    activity.getStatemachine().init();
                }
            }
        } catch (IOException e) {
            // The IOException from reading the activity list is turned into an unchecked
            // CarUiException, so initializeRhmi fails at this point.
            throw new CarUiException("No Manifest.xml file found.");
        }
    }

    /**
     * Created only when the UI description contains a location input widget.
     */
    private void createLocationInputActivity() {
        CarLocationInputView locationInputWidget = mWidgetManager.findLocationInputWidget();
        if (locationInputWidget != null) {
            mActivityManager.createLocationInputActivity(locationInputWidget);
        }
    }

    /**
     * Only the state's widget and its direct children get the activity as parent; deeper
     * descendants are not visited.
     */
    private void linkWidgetsToActivity(CarActivity activity) {
        CarWidget widget = mWidgetManager.findWidgetById(activity.getStateId());
        if (widget != null) {
            widget.setParent(activity);
            if (widget.hasChildren()) {
                for (CarWidget child : widget.getChildren().values()) {
                    child.setParent(activity);
                }
            }
        }
    }

    /**
     * A null or empty button list only logs. An IllegalStateException from setting listeners is
     * logged per button, and if setOnClickListener throws, the selected listener for that button
     * is never set.
     */
    private void registerEntryButtonsClickHandle() {
        List<CarEntryButton> entryButtons = ((WidgetManager) Services.getInstance(
                mCarApplication.getApplicationName(), "WidgetManager"))
                .findEntryButtons();
        if (entryButtons != null && entryButtons.size() > 0) {
            for (CarEntryButton entryButton : entryButtons) {
                entryButton.setCarApplication(mCarApplication);
                sLogger.d("Register entryButton.setOnClickListenerfor CarEntryButton id = %d",
                        entryButton.getId());
                try {
                    entryButton.setOnClickListener(new CarButton.OnClickListener() {
                        @Override
                        public void onClick(CarButton button) {
                            // The cast holds because the listener is only attached to
                            // CarEntryButton instances in this loop.
                            mCarApplication.onEntryButtonClicked((CarEntryButton) button);
                        }
                    });

                    entryButton.setOnSelectedListener(new CarButton.OnSelectedListener() {
                        @Override
                        public void onSelected(CarButton button) {
                            mCarApplication.onEntryButtonSelected((CarEntryButton) button);
                        }
                    });
                } catch (IllegalStateException e) {
                    sLogger.d("No callbacks allowed for the Entry Button.");
                }
            }
        } else {
            sLogger.d("No Entry Button defined.");
        }
    }

    /**
     * Fetches the widget manager from the service registry again and has it stamp the application
     * name onto its pad views.
     */
    private void updateAppNameForPadViews() {
        WidgetManager widgetManager = ((WidgetManager) Services.getInstance(
                mCarApplication.getApplicationName(), "WidgetManager"));
        widgetManager.setPadViewsAppName();
    }

    /**
     * Until this runs, LUM events from the dispatcher never reach openHMIState.
     */
    private void registerLUMEvent() {
        RhmiEventDispatcher eventDispenser = (RhmiEventDispatcher) Services.getInstance(
                mCarApplication.getApplicationName(), "RhmiEventDispatcher");
        eventDispenser.setOnLumListener(mOnLumListener);
    }

    /**
     * Both broadcasts carry the application name as EXTRA_APPLICATION_ID so receivers can tell
     * which car application started or stopped.
     */
    public void sendOnCreateBroadcast() {
        sLogger.d("Sending broadcast intent %s %s", "com.sysalio.connected.app.ACTION_CAR_APPLICATION_STARTED",
                mCarApplication.getApplicationName());
        Intent intent = new Intent("com.sysalio.connected.app.ACTION_CAR_APPLICATION_STARTED");
        intent.putExtra("EXTRA_APPLICATION_ID", mCarApplication.getApplicationName());
        mCarApplication.getAndroidContext().sendBroadcast(intent);
    }

    public void sendOnTerminateBroadcast() {
        sLogger.d("Sending broadcast intent %s %s", "com.sysalio.connected.app.ACTION_CAR_APPLICATION_STOPPED",
                mCarApplication.getApplicationName());
        Intent intent = new Intent("com.sysalio.connected.app.ACTION_CAR_APPLICATION_STOPPED");
        intent.putExtra("EXTRA_APPLICATION_ID", mCarApplication.getApplicationName());
        mCarApplication.getAndroidContext().sendBroadcast(intent);
    }

    public Version getVersion() {
        return mCarApplication.getCarConnection().getVersion();
    }

    /**
     * Any failure, a missing data service, a null value or a value that is not a Boolean (the cast
     * throws inside the try) yields false, so status updates never fail because of the replay
     * query.
     */
    private boolean isReplayingActive() {
        boolean replayingState = false;
        try {
            Object value = ((CarDataManager) mCarApplication.getService("CAR_DATA_SERVICE"))
                    .getValue(0, 500);
            replayingState = value != null ? (Boolean) value : false;
        } catch (Exception e) {
            replayingState = false;
        }
        return replayingState;
    }
}
