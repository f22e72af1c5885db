package com.sysalio.connected.internal.ui;

import com.sysalio.connected.CarApplication;
import com.sysalio.connected.internal.ui.action.Action;
import com.sysalio.connected.internal.ui.action.ActionType;
import com.sysalio.connected.internal.ui.action.CombinedAction;
import com.sysalio.connected.internal.ui.action.HmiAction;
import com.sysalio.connected.internal.ui.action.LinkAction;
import com.sysalio.connected.internal.ui.event.ActionEvent;
import com.sysalio.connected.internal.ui.event.Event;
import com.sysalio.connected.internal.ui.event.FocusEvent;
import com.sysalio.connected.internal.ui.event.MultimediaInfoEvent;
import com.sysalio.connected.internal.ui.event.NotificationEvent;
import com.sysalio.connected.internal.ui.event.NotificationIconEvent;
import com.sysalio.connected.internal.ui.event.StatusbarEvent;
import com.sysalio.connected.internal.ui.model.FormatDataModel;
import com.sysalio.connected.internal.ui.model.Model;
import com.sysalio.connected.internal.ui.model.ModelType;
import com.sysalio.connected.internal.ui.resource.Parser;
import com.sysalio.connected.internal.ui.resource.ParserException;
import com.sysalio.connected.internal.ui.widget.CarLocationInputView;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.ui.CarActivity;
import com.sysalio.connected.ui.CarUiException;
import com.sysalio.connected.ui.widget.CarEntryButton;
import com.sysalio.connected.ui.widget.CarInstrumentCluster;
import com.sysalio.connected.ui.widget.CarNotification;
import com.sysalio.connected.ui.widget.CarPadView;
import com.sysalio.connected.ui.widget.CarWidget;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * WidgetManager is holding the objects generated out of the description file.
 * CarWidgets are the visual widgets that can be displayed on the different CarScreens
 * Model holds the data needed to fill the CarWidgets
 * Action are the Actions which can be invoked via HMI and trigger the callbacks the developer adds to and action
 * Event are the events which can be invoked from animations, calloutfunctions and the developer to change UI states and trigger image changes for instance.
 *
 */
public class WidgetManager {

	private static final Logger logger = Logger.getLogger("connected.library.ui");

	private final RhmiObjects<CarWidget> mWidgets = new RhmiObjects<CarWidget>();
	private final RhmiObjects<Model> mModels = new RhmiObjects<Model>();
	private final RhmiObjects<Action> mActions = new RhmiObjects<Action>();
	private final RhmiObjects<Event> mEvents = new RhmiObjects<Event>();
	private final String mAppName;

	/**
	 * The WidgetManager is widgets related containers, which hold description
	 * items and their lookup methods.
	 * 
	 * @param applicationName
	 *            of the application that should use this service.
	 */
	public WidgetManager(final String applicationName) {
		mAppName = applicationName;
	}

	// ============== Widget related methods ================

	/**
	 * this method finds CarWidget object which corresponds the given widgetId
	 * In case the given widgetId and componentId are not equal the component
	 * with the componentId is taken from the list of sub components. For
	 * generated compontents like a table the componentId can be used as row id.
	 * 
	 * @param componentId
	 * @param widgetId
	 * @return CarWidget for the given widgetId
	 */
	public CarWidget findWidgetById(final int componentId, final int widgetId) {
		CarWidget retVal = null;

		// Looks up only the top-level widget for widgetId.
		retVal = this.mWidgets.findObjectById(widgetId);
		// Differing ids mean componentId addresses a child, such as a table row, inside that
		// widget.
		if (componentId != widgetId) {
			if (retVal != null && retVal.hasChildren()) {
				retVal = retVal.getChildren().get(componentId);
			} else {
				// A missing parent or one with no children yields null.
				retVal = null;
			}
		}

		return retVal;
	}

	/**
	 * This method tries to find a CarWidget object which corresponds to the
	 * given widget ID. If the ID is not the ID of a top-level widget, then we
	 * try to find a child which matches the ID. This is mostly for generated
	 * components like a table, for which the id parameter is the row id.
	 * 
	 * @param id
	 *            of the Widget item to find
	 * @return CarWidget for the given ID, null if it wasn't found
	 */
	public CarWidget findWidgetById(final int id) {
		// Searches top-level widgets in iteration order, checking each one's own id and then its
		// children, and stops at the first match.
		CarWidget retVal = null;

		Iterator<CarWidget> iterator = this.mWidgets.iterator();
		while (iterator.hasNext() && retVal == null) {
			CarWidget widget = iterator.next();
			if (widget.getId() == id) {
				retVal = widget;
			} else if (widget.hasChildren()) {
				// A miss leaves retVal null, so the loop moves on to the next widget.
				retVal = widget.getChildren().get(id);
			}
		}

		return retVal;
	}

	/**
	 * @return see function name
	 */
	public List<CarEntryButton> findEntryButtons() {

		// Besides collecting entry buttons, this loop also hands the application name to every pad
		// view.
		List<CarEntryButton> retVal = new ArrayList<CarEntryButton>();

		Iterator<CarWidget> iterator = this.mWidgets.iterator();

		while (iterator.hasNext()) {
			CarWidget widget = iterator.next();
			if (widget instanceof CarEntryButton) {
				retVal.add((CarEntryButton) widget);
			} else if (widget instanceof CarPadView) {
				((CarPadView) widget).setCarApplication(mAppName);
			}
		}
		return retVal;
	}

	/**
	 * Sets the application name on all {@link CarPadView} widgets.
	 */
	public void setPadViewsAppName() {

		Iterator<CarWidget> iterator = this.mWidgets.iterator();

		while (iterator.hasNext()) {
			CarWidget widget = iterator.next();
			if (widget instanceof CarPadView) {
				((CarPadView) widget).setCarApplication(mAppName);
			}

		}
	}

	/**
	 *
	 * @param identifier
	 *            Identifier which is the name of the {@link CarPadView} in the
	 *            rhmi database file.
	 * @return the corresponding cad view
	 */
	public CarPadView getPadViewByIdent(final String identifier) {
		CarPadView retVal = null;

		// A null identifier logs a warning and returns null without searching.
		if (identifier != null) {

			Iterator<CarWidget> iterator = this.mWidgets.iterator();

			while (iterator.hasNext()) {
				CarWidget widget = iterator.next();
				if (widget instanceof CarPadView) {
					CarPadView padView = (CarPadView) widget;

					// Matches either the widget name or the UUID and returns the first hit.
					if (identifier.equals(padView.getWidgetName()) || identifier.equals(padView.getUUId())) {
						retVal = padView;
						break;
					}
				}
			}
		} else {
			logger.w("identifier should not be NULL!");
		}

		return retVal;
	}

	/**
	 * @return see function name
	 */
	public CarNotification findCarNotification() {
		CarNotification car = null;

		// No break, so when several notifications exist the last one wins.
		for (CarWidget widget : this.mWidgets) {
			if (widget instanceof CarNotification) {
				car = (CarNotification) widget;
			}
		}

		return car;
	}

	/**
	 * @return see function name
	 */
	public CarInstrumentCluster findCarInstrumentCluster() {

		CarInstrumentCluster retVal = null;

		Iterator<CarWidget> iterator = this.mWidgets.iterator();

		// Stops at the first cluster, which also receives the application name.
		while (iterator.hasNext() && retVal == null) {
			CarWidget widget = iterator.next();
			if (widget instanceof CarInstrumentCluster) {
				retVal = (CarInstrumentCluster) widget;
				retVal.setCarApplication(mAppName);
			}
		}

		return retVal;
	}

	// ============== Add functionality ================

	/**
	 * @param action
	 *            see function name
	 */
	public void addAction(final Action action) {

		this.mActions.addObject(action);
	}

	/**
	 * @param event
	 *            see function name
	 */
	public void addEvent(final Event event) {

		this.mEvents.addObject(event);
		// ActionEvents are linked right away, so their action and its model must already be added,
		// or the event stays unlinked or a CarUiException is thrown.
		if (event instanceof ActionEvent) {
			linkActionEvent((ActionEvent) event);
		}

	}

	/**
	 * @param model
	 *            see function name
	 */
	public void addModel(final Model model) {

		this.mModels.addObject(model);
	}

	/**
	 * @param widget
	 *            see function name
	 */
	public void addWidget(final CarWidget widget) {
		this.mWidgets.addObject(widget);
	}

	// ============== Check functionality ================

	/**
	 * In the events getters the callbacks should be given of the action. In
	 * general this is no problem but in the case of HmiActions we know there
	 * will be no callback given for them. So with this method we check if there
	 * is an action defined for the given actionId and if the type of this
	 * action is hmiAction we throw an exception since the developer should know
	 * that its not possible to add a callback for a hmiAction.
	 * 
	 * @param actionId
	 *            the ID of the Action to check for validity
	 * @throws IllegalStateException
	 *             if the action is defined as an HmiAction
	 */
	public void checkAction(final int actionId) throws IllegalStateException {

		// Fails when the id is unknown as well as when it belongs to an HmiAction.
		Map<Integer, Action> allActions = this.mActions.getAll();
		Action action = allActions.get(actionId);
		if (action == null) {
			throw new IllegalStateException("No action definition found with id = " + actionId);
		}
		// Exact class comparison, so subclasses of HmiAction pass this check.
		if (action.getClass().equals(HmiAction.class)) {
			throw new IllegalStateException("No callbacks are allowed on hmiActions");
		}
	}

	/**
	 * This method checks if there is a model definition for the given modelId
	 * and if there is a definition of the given modelType
	 * 
	 * @param modelId
	 * @param modelType
	 * @return the found model
	 * @throws IllegalStateException
	 */
	@SuppressWarnings("unchecked")
	public <T extends Model> T checkModel(final int modelId, final Class<?> modelType) throws IllegalStateException {

		Model retVal = null;

		// Id 0 is never accepted as a model id.
		if (modelId == 0) {
			throw new IllegalStateException("Model id " + modelId + " is not a valid id!");
		} else {
			retVal = this.findModelById(modelId);
			if (retVal == null) {
				throw new IllegalStateException("No model definition found for model id = " + modelId);
			} else {
				// Exact class match; a subclass of modelType is rejected.
				if (!retVal.getClass().equals(modelType)) {
					throw new IllegalStateException("Wrong model type defined for model id = " + modelId
							+ ". Model type is " + retVal.getClass().toString() + " andshould be "
							+ modelType.toString());
				}
			}
		}

		return (T) retVal;
	}

	/**
	 * Checks if for the given ID a FormatDataModel exists and if the
	 * formatString Model matches the required Model type
	 * 
	 * @param modelId
	 *            id of text or image model
	 * @param modelType
	 *            is the Background/Foreground/Textmodel
	 * @return retVal is the found FormatDataModel
	 */
	public FormatDataModel checkFormatDataModel(final int modelId, final Class<?> modelType)
			throws IllegalStateException {

		// First we try to find the modelId as given and then we check the type
		this.checkModel(modelId, FormatDataModel.class);
		// checkModel has already thrown unless this id holds exactly a FormatDataModel.
		FormatDataModel retVal = null;

		Map<Integer, Model> allModels = this.mModels.getAll();
		retVal = (FormatDataModel) allModels.get(modelId);

		// If formatDataModel exists, we check now if the formatStringModel is
		// given and has the
		// correct type
		if (retVal != null) {
			// The nested format string model must also exist, be nonzero and be exactly of class
			// modelType.
			this.checkModel(retVal.getFormatStringModel(), modelType);
		}

		return retVal;
	}

	/**
	 * Checks if the model specified by "id" is of type "type".
	 * 
	 * @param id
	 *            the id of the Model
	 * @param type
	 *            the type which is compared to
	 * @return true if Model with given ID exists and is of the given type
	 */
	public boolean checkModel(final int id, final ModelType type) {

		boolean retVal = false;
		// Id 0 returns false without a lookup; unlike the overload above, this one never throws.
		if (id != 0) {
			Map<Integer, Model> allModels = this.mModels.getAll();
			Model model = allModels.get(id);

			if (model != null && model.getType() == type) {
				retVal = true;
			}
		}

		return retVal;
	}

	// =============== Find functionality ================

	/**
	 * Checks if the given actionId is part of the actionId's of an index-list
	 * or selectionList.
	 * 
	 * @param actionId
	 *            the id of the Action.
	 * @return the CombinedAction con
	 *         taining the given one as a concrete Action or null if the given
	 *         one was not found in any CombinedAction it is considered to be an
	 *         real Action without animation.
	 */
	public CombinedAction findCombinedActionForActionId(final int actionId) {
		CombinedAction retVal = null;
		CombinedAction tempCombinedAction = null;

		Iterator<Action> iterator = this.mActions.iterator();

		// No break out of the outer loop, so if several combined actions hold the id the last one
		// found wins.
		while (iterator.hasNext()) {
			Action action = iterator.next();
			if (action instanceof CombinedAction) {
				tempCombinedAction = (CombinedAction) action;
				Iterator<Action> actionsIterator = tempCombinedAction.getActions().iterator();
				while (actionsIterator.hasNext()) {
					Action action2 = actionsIterator.next();
					if (action2.getId() == actionId) {
						retVal = tempCombinedAction;
						break;
					}
				}
			}
		}

		return retVal;
	}

	/**
	 * @param actionId
	 *            see function name
	 */
	public Action findActionById(final int actionId) {

		return this.mActions.findObjectById(actionId);
	}

	public LinkAction findDictateAction() {
		LinkAction retVal = null;

		Iterator<Action> iterator = this.mActions.iterator();

		while (iterator.hasNext()) {
			Action action = iterator.next();
			if (action instanceof LinkAction) {
				LinkAction tempLinkAction = (LinkAction) action;
				// With several dictate link actions, the last one wins.
				if (tempLinkAction.getLinkActionType() == ActionType.DICTATE) {
					retVal = tempLinkAction;
				}
			}
		}

		return retVal;
	}

	/**
	 * @param modelId
	 *            see function name
	 */
	public Model findModelById(final int modelId) {

		Model retVal = null;

		Iterator<Model> iterator = this.mModels.iterator();

		// Top-level ids are checked first, then the sub models of each FormatDataModel, and the
		// search stops at the first match.
		while (iterator.hasNext() && retVal == null) {
			Model model = iterator.next();

			if (model.getId() == modelId) {
				retVal = model;
			} else if (model instanceof FormatDataModel) {
				FormatDataModel formatModel = (FormatDataModel) model;
				retVal = formatModel.getModel(modelId);
			}
		}

		return retVal;
	}

	/**
	 * @param eventId
	 *            see function name
	 */
	public Event findEventById(final int eventId) {

		return this.mEvents.findObjectById(eventId);
	}

	/**
	 * @return see function name
	 */
	public FocusEvent findFocusEvent() {
		FocusEvent retVal = null;

		Iterator<Event> iterator = this.mEvents.iterator();

		while (iterator.hasNext()) {
			Event event = iterator.next();
			if (event instanceof FocusEvent) {
				retVal = (FocusEvent) event;
				break;
			}
		}

		return retVal;
	}

	/**
	 * @return see function name
	 */
	public NotificationIconEvent findNotificationIconEvent() {
		NotificationIconEvent retVal = null;

		Iterator<Event> iterator = this.mEvents.iterator();
		while (iterator.hasNext()) {
			Event event = iterator.next();
			if (event instanceof NotificationIconEvent) {
				retVal = (NotificationIconEvent) event;
				break;
			}
		}

		return retVal;
	}

	/**
	 * @return see function name
	 */
	public NotificationEvent findNotificationEvent() {

		NotificationEvent retVal = null;

		Iterator<Event> iterator = this.mEvents.iterator();

		while (iterator.hasNext()) {
			Event event = iterator.next();
			if (event instanceof NotificationEvent) {
				retVal = (NotificationEvent) event;
				break;
			}
		}

		return retVal;
	}

	/**
	 * @param modelClass
	 * @return see function name
	 * @throws CarUiException
	 *             if no StatusbarEvent with the given Model type was found
	 */
	public StatusbarEvent findStatusBarEvent(final Class<?> modelClass) throws CarUiException {
		StatusbarEvent retVal = null;

		boolean containsStatusbarEvent = false;

		Iterator<Event> iterator = this.mEvents.iterator();
		while (iterator.hasNext()) {
			// Each status bar event is kept only if its text model has exactly modelClass;
			// otherwise the search goes on.
			Event event = iterator.next();
			if (event instanceof StatusbarEvent) {
				containsStatusbarEvent = true;
				retVal = (StatusbarEvent) event;
				Model model = this.findModelById(retVal.getTextModelId());
				if (model != null) {
					if (model.getClass().equals(modelClass)) {
						break;
					}
				}
				// not matching, keep searching
				retVal = null;
			}
		}

		// Throws only when status bar events exist but none matches; with none defined at all it
		// returns null.
		if (containsStatusbarEvent && retVal == null) {
			throw new CarUiException("No statusBarEvent with the model type " + modelClass.getClass().toString()
					+ "found in the description file");
		}

		return retVal;
	}

	/**
	 * @return see function name
	 */
	public MultimediaInfoEvent findMultimediaInfoEvent() {
		MultimediaInfoEvent retVal = null;

		Iterator<Event> iterator = this.mEvents.iterator();
		while (iterator.hasNext()) {
			Event event = iterator.next();
			if (event instanceof MultimediaInfoEvent) {
				retVal = (MultimediaInfoEvent) event;
				break;
			}
		}

		return retVal;
	}

	/**
	 * @param actionType
	 *            see function name
	 */
	public ActionEvent findActionEvent(final ActionType actionType) {

		ActionEvent retVal = null;
		Iterator<Event> iterator = this.mEvents.iterator();

		while (iterator.hasNext()) {
			Event event = iterator.next();
			if (event instanceof ActionEvent) {
				ActionEvent actionEvent = (ActionEvent) event;
				LinkAction linkAction = actionEvent.getLinkAction();
				if (linkAction != null) {
					if (linkAction.getType() == actionType) {
						retVal = actionEvent;
						break;
					}
				}
			}
		}

		return retVal;
	}

	/**
	 * @param actionType
	 *            see function name
	 */
	public List<ActionEvent> findActionEvents(final ActionType actionType) {

		List<ActionEvent> retVal = new ArrayList<ActionEvent>();
		Iterator<Event> iterator = this.mEvents.iterator();

		while (iterator.hasNext()) {
			Event event = iterator.next();
			if (event instanceof ActionEvent) {
				ActionEvent actionEvent = (ActionEvent) event;
				LinkAction linkAction = actionEvent.getLinkAction();
				if (linkAction != null) {
					if (linkAction.getType() == actionType) {
						retVal.add(actionEvent);
					}
				}
			}
		}

		return retVal;
	}

	/**
	 * Looks for the LinkModel of the ActionEvent specified by eventId.
	 * 
	 * @param eventId
	 *            the ID of the event to look for the LinkAction
	 * @return the ID of the linked model, or 0 if no model was found
	 * @see #findEventById(int)
	 */
	public int findModelIdForActionEvent(final int eventId) {
		int result = 0;

		Event event = this.mEvents.findObjectById(eventId);
		// Returns 0 whenever the event, its link action or the link model is missing, so 0 means
		// not found.
		if (event != null && event instanceof ActionEvent) {
			ActionEvent actionEvent = (ActionEvent) event;
			LinkAction linkAction = actionEvent.getLinkAction();

			if (linkAction != null) {
				Model linkModel = linkAction.getLinkModel();
				if (linkModel != null) {
					result = linkModel.getId();
				}
			}
		}

		return result;
	}

	// ==================== Event related ====================

	/**
	 * This method checks if a event definition with the given event id and the
	 * given event class could be found in the description file.
	 * 
	 * @param eventId
	 *            see function name
	 * @param eventClass
	 *            see function name
	 * @throws IllegalStateException
	 */
	public void checkEvent(final int eventId, final Class<?> eventClass) throws IllegalStateException {
		// Id 0 is rejected just like an unknown id.
		if (eventId == 0) {
			throw new IllegalStateException("No event definition found for event id = " + eventId);
		} else {
			Event event = this.findEventById(eventId);
			if (event == null) {
				throw new IllegalStateException("No event definition found for event id = " + eventId);
			} else {
				if (!event.getClass().equals(eventClass)) {
					throw new IllegalStateException("Wrong event type defined for event id = " + eventId
							+ ". Event class is " + event.getClass().toString() + " and should be "
							+ eventClass.toString());
				}
			}
		}
	}

	/**
	 * Parse the UI description for this application and collect all UI components
	 * 
	 * @param application
	 */
	public void initWidgets(final CarApplication application) {
		Parser parser = new Parser();
		try {
			// Parse errors are only logged, which can leave the manager partly filled.
			parser.parseResource(application, this);
		} catch (ParserException pe) {
			logger.w("Widgets initialization for CarApplication %s caused error while parsing UI description: %s",
					mAppName, pe.getMessage());
		}
	}

	/**
	 * Find the first widget of type {@link CarLocationInputView} needed for
	 * navigation.
	 *
	 * @return the widget or null if no {@link CarLocationInputView} is
	 *         declared.
	 */
	CarLocationInputView findLocationInputWidget() {
		CarLocationInputView retVal = null;
		for (CarWidget widget : mWidgets) {
			if (widget instanceof CarLocationInputView) {
				retVal = (CarLocationInputView) widget;
				break;
			}
		}
		return retVal;
	}

	/**
	 * We need some debug logging via logcat
	 */
	public void log() {
		/* Log actions, models and widgets */
		logger.d("********** ACTIONS (%d)**********", mActions.size());
		Iterator<Action> iterator = mActions.iterator();
		while (iterator.hasNext()) {
			logger.d(iterator.next().toString());
		}
		logger.d("********** MODELS (%d)**********", mModels.size());
		for (Model mModel : mModels) {
			logger.d(mModel.toString());
		}
		logger.d("********** WIDGETS (%d)**********", mWidgets.size());
		for (CarWidget widget : mWidgets) {
			logger.d(widget.toDebugString());
			if (widget.hasChildren()) {
				for (CarWidget subWidget : widget.getChildren().values()) {
					logger.d(subWidget.toDebugString());
				}
			}
		}
	}

	/**
	 * Gets the corresponding CarActivity of an action.
	 *
	 * @param actionId
	 *            the hmiAction id
	 * @return the carActivity to activate.
	 */
	public CarActivity getCarActivityForActionId(final int actionId) {
		CarActivity activity = null;
		// The cast throws ClassCastException when the id belongs to a non-HmiAction.
		HmiAction action = (HmiAction) findActionById(actionId);
		if (action != null) {
			final int viewId = action.getTargetId();
			// The ActivityManager is fetched under this application's name, so it has to be
			// registered first.
			final ActivityManager am = (ActivityManager) Services.getInstance(mAppName,
					Services.SERVICE_ACTIVITY_MANAGER);
			activity = am.findActivityForId(viewId);
		}
		return activity;
	}

	private void linkActionEvent(final ActionEvent actionEvent) {
		LinkAction linkAction = (LinkAction) findActionById(actionEvent.getActionId());
		// Exact class check, so subclasses of LinkAction are left unlinked.
		if (linkAction != null && linkAction.getClass() == LinkAction.class) {
			// find the linked model and assign it to the action
			Model linkModel = findModelById(linkAction.getModelId());
			if (linkModel != null) {
				linkAction.setLinkModel(linkModel);
				// add the linked action to the actionEvent
				actionEvent.setLinkAction(linkAction);
			} else {
				// A link action without its model fails at once instead of failing later during
				// dispatch.
				throw new CarUiException("No linkModel defined for the linkAction = " + linkAction.getId());
			}

		}
	}
}
