/*
 * Drives a screen that shows a departure time received through a push action URL, lets the user
 * change it, and then asks a RemoteServiceExecutor to run the request. The URL is parsed once,
 * during construction, into an ActionData. init() seeds the departure relay from that data and
 * emits the first route, or emits Cancel when parsing failed. User callbacks update the departure
 * BehaviorRelay, push navigation targets into the route PublishRelay and send analytics events,
 * while confirm() checks the lead time before requesting execution. The route, formatted-time,
 * send-enabled and service-status streams are built once in the constructor, and the same
 * instances are returned to every caller.
 */
package de.torvatec.connected.lib.lavoko.viewmodel;

import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;
import de.torvatec.connected.lib.analytics.common.ParamKey;
import de.torvatec.connected.lib.analytics.common.ToggleState;
import de.torvatec.connected.lib.common.extensions.RxUtilsKt;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.common.util.UrlParser;
import de.torvatec.connected.lib.lavoko.model.ActionData;
import de.torvatec.connected.lib.lavoko.model.ActionType2;
import de.torvatec.connected.lib.ae.b.executor.RemoteServiceExecutor;
import de.torvatec.connected.lib.ae.remoteactions.ClimateTimerAwareAction;
import de.torvatec.connected.lib.ae.remoteactions.RemoteFunctionAction;
import de.torvatec.connected.lib.ae.state.ServiceState;
import de.torvatec.connected.lib.settings.datetime.DateTimeFormatter;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.BiPredicate;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function4;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.TimeZone;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Concrete definitions of the lavoko departure time action.
 */
public final class DepartureTimePresenter implements ActionPresenter {

    public static final Companion Companion = new Companion();
    private final String actionUrl;
    private final UrlParser uriParser;
    private final DateTimeFormatter dateFormatter;
    private final RemoteServiceExecutor remoteServiceExecutor;
    /**
     * This is the number of milliseconds by which a confirmed departure must lie after the current
     * minute. It is also passed on to the ShowInvalidTime route.
     */
    private final long minLeadTime;
    private final Analytics analyticsSender;
    private final Logger logger;
    /**
     * Caches the result of parseActionUrl, including a null result, so the URL is parsed and any
     * parse error is logged at most once per presenter.
     */
    private final Lazy lazyActionData;
    /**
     * A PublishRelay keeps no value, so a route reaches only subscribers that are present when it
     * is accepted. A view that subscribes to observeRoute after init() misses the Initial or
     * Cancel route.
     */
    private final PublishRelay<Route2> nextRouteRelay;
    /**
     * Holds the latest selected departure. getValue() returns null until the first accept, which
     * is why currentDepartureMillis and formattedDeparture fall back to the current time.
     */
    private final BehaviorRelay<Calendar> departureTimeRelay;
    /**
     * Set when the picker is shown and cleared by the first OK or cancel, so each picker session
     * produces at most one picker-result analytics event.
     */
    private boolean pickerOpen;
    private final ActionData actionData;
    private final Observable<Route2> routeStream;
    private final Observable<String> formattedTimeStream;
    private final Observable<Boolean> sendEnabledStream;
    private final Observable<ServiceState> serviceStatusStream;

    static final KProperty[] delegatedProperties = new KProperty[]{Reflection.property1(new
            PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DepartureTimePresenter.class)
            , "data", "getData()Lde/torvatec/connected/lib/lavoko/model/ActionData;"))};

    /**
     * Constructor.
     *
     * @param actionUrl            The action url string.
     * @param uriParserUtils       The uriParserUtils object.
     * @param dateFormatter        The dateFormatter object.
     * @param remoteServiceExecutor The remoteServiceExecutor object.
     * @param minLeadTime The minimum lead time.
     * @param analyticsSender      The analyticsSender object.
     */
    public DepartureTimePresenter(String actionUrl, UrlParser uriParserUtils, DateTimeFormatter dateFormatter, RemoteServiceExecutor remoteServiceExecutor, long minLeadTime, Analytics analyticsSender) {
        Intrinsics.checkParameterIsNotNull(actionUrl, "actionUrl");
        Intrinsics.checkParameterIsNotNull(uriParserUtils, "uriParserUtils");
        Intrinsics.checkParameterIsNotNull(dateFormatter, "dateFormatter");
        Intrinsics.checkParameterIsNotNull(remoteServiceExecutor, "remoteServiceExecutor");
        Intrinsics.checkParameterIsNotNull(analyticsSender, "analyticsSender");
        this.actionUrl = actionUrl;
        this.uriParser = uriParserUtils;
        this.dateFormatter = dateFormatter;
        this.remoteServiceExecutor = remoteServiceExecutor;
        this.minLeadTime = minLeadTime;
        this.analyticsSender = analyticsSender;
        this.logger = LoggerFactory.getLogger("app");
        // This field must be assigned before getActionDataOrNull runs a few lines below; calling
        // it any earlier would dereference a null field.
        this.lazyActionData = LazyKt.lazy((Function0) (new Function0<ActionData>() {
            @Override
            public ActionData invoke() {
                return actionDataOf(DepartureTimePresenter.this);
            }
        }));
        this.nextRouteRelay = PublishRelay.create();
        this.departureTimeRelay = BehaviorRelay.create();
        // Forces the lazy parse during construction, so actionData and getActionDataOrNull()
        // return the same instance, or both return null.
        this.actionData = this.getActionDataOrNull();
        PublishRelay<Route2> nextRouteRelay = this.nextRouteRelay;
        Intrinsics.checkExpressionValueIsNotNull(nextRouteRelay, "nextRouteRelay");
        this.routeStream = (Observable) nextRouteRelay;
        // distinctUntilChanged compares Calendar objects with equals, so selecting the same
        // instant again emits no new formatted string.
        Observable formattedTime = this.departureTimeRelay.distinctUntilChanged().map((Function) (new Function() {
            @Override
            public Object apply(Object o) {
                Calendar it = (Calendar) o;
                Intrinsics.checkParameterIsNotNull(it, "it");
                return dateFormatterOf(DepartureTimePresenter.this).formatTimeOfDay(it);
            }
        }));
        Intrinsics.checkExpressionValueIsNotNull(formattedTime, "departureTimeRelay\n     …er.getFormattedTime(it) }");
        this.formattedTimeStream = formattedTime;
        // combineLatest emits only after all four executor streams have emitted at least once, and
        // then again on every change. ActivationCombiner yields true only when every flag is true.
        Observable activation = Observable.combineLatest((ObservableSource) remoteServiceExecutor.getRemoteServicesSupported(), (ObservableSource) (remoteServiceExecutor.getRemoteServicesActivated()), (ObservableSource) (remoteServiceExecutor.getRemoteServiceSupported()), (ObservableSource) (remoteServiceExecutor.getRemoteServiceActivated()), (Function4) ActivationCombiner.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(activation, "Observable.combineLatest…Activated\n        }\n    )");
        this.sendEnabledStream = RxUtilsKt.observeOnMain(activation);
        // Drops consecutive states that isRepeatedServiceStatus reports as repeats.
        Observable<ServiceState> serviceStatus = remoteServiceExecutor.observeServiceStatus().distinctUntilChanged((BiPredicate) (new BiPredicate<ServiceState, ServiceState>() {
            @Override
            public final boolean test(ServiceState serviceStatus1, ServiceState serviceStatus2) {
                Intrinsics.checkParameterIsNotNull(serviceStatus1, "serviceStatus1");
                Intrinsics.checkParameterIsNotNull(serviceStatus2, "serviceStatus2");
                return isSameServiceStatus(DepartureTimePresenter.this, serviceStatus1, serviceStatus2);
            }
        }));
        Intrinsics.checkExpressionValueIsNotNull(serviceStatus, "remoteServiceExecutor\n  …serviceStatus2)\n        }");
        this.serviceStatusStream = RxUtilsKt.observeOnMain(serviceStatus);
    }

    /**
     * These static bridges let the anonymous classes in the constructor reach private members of
     * the presenter.
     */
    public static final ActionData actionDataOf(DepartureTimePresenter presenter) {
        return presenter.parseActionUrl();
    }

    public static final boolean isSameServiceStatus(DepartureTimePresenter presenter, ServiceState serviceStatus1, ServiceState serviceStatus2) {
        return presenter.isRepeatedServiceStatus(serviceStatus1, serviceStatus2);
    }

    public static final DateTimeFormatter dateFormatterOf(DepartureTimePresenter presenter) {
        return presenter.dateFormatter;
    }

    @Override
    public ActionData getActionData() {
        // Fixed at construction; it is null when the URL failed to parse.
        return this.actionData;
    }

    @Override
    public Observable<Route2> observeRoute() {
        return this.routeStream;
    }

    @Override
    public String getFormattedTime() {
        // Formats the creation date of the parsed action, not the selected departure. It returns
        // an empty string when parsing failed or when the formatter yields null.
        String result;
        ActionData it = this.getActionDataOrNull();
        if (it != null) {
            String formatted = this.dateFormatter.formatDate(it.getCreationDate());
            if (formatted != null) {
                result = formatted;
                return result;
            }
        }

        result = "";
        return result;
    }

    @Override
    public Observable<String> observeFormattedTime() {
        return this.formattedTimeStream;
    }

    @Override
    public Observable<Boolean> observeSendEnabled() {
        return this.sendEnabledStream;
    }

    @Override
    public Observable<ServiceState> observeServiceStatus() {
        return this.serviceStatusStream;
    }

    @Override
    public void setDepartureTime(long millis) {
        // The picker-OK event is tracked before the relay is updated, so its TIME parameter
        // carries the departure shown before this change.
        if (this.pickerOpen) {
            this.pickerOpen = false;
            this.analyticsSender.track(AnalyticsEvent.LAVOKO_DEPARTURE_TIME_PICKER_OK, new Pair(ParamKey.TIME, this.formattedDeparture()));
        }

        Calendar calendar = Calendar.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(calendar, "calendar");
        calendar.setTimeInMillis(millis);
        // Feeds formattedTimeStream and becomes the value read by confirm, back handling and the
        // next picker.
        this.departureTimeRelay.accept(calendar);
        RemoteFunctionAction action = this.remoteServiceExecutor.getGateway();
        // Only a gateway that implements ClimateTimerAwareAction receives the time; any other
        // gateway is left untouched. The Calendar passed is the same object just stored in the
        // relay.
        ClimateTimerAwareAction timerAction = (ClimateTimerAwareAction) (action instanceof ClimateTimerAwareAction ? action : null);
        if (timerAction != null) {
            timerAction.setTime(calendar);
        }

    }

    @Override
    public void onEditDepartureTime() {
        this.pickerOpen = true;
        // The picker opens at the currently selected departure, or at the current time if none has
        // been set yet.
        this.nextRouteRelay.accept(new Route2.ShowTimePicker(this.currentDepartureMillis()));
        this.analyticsSender.track(AnalyticsEvent.LAVOKO_EDIT_DEPARTURE_TIME_TAP, new Pair(ParamKey.TIME, this.formattedDeparture()));
    }

    @Override
    public void onScreenConfirm() {
        this.confirm(ConfirmSource.SCREEN);
    }

    @Override
    public boolean onBackPressed() {
        // Back taps are tracked whether or not the press is consumed.
        this.analyticsSender.track(AnalyticsEvent.LAVOKO_BACK_TAP);
        boolean consumed = false;
        // The press is consumed, and Back is routed, only when the selection differs from the
        // parsed departure or nothing was parsed. Otherwise the method returns false and the
        // caller handles back itself.
        if (this.hasDepartureChanged()) {
            consumed = true;
            this.nextRouteRelay.accept(Route2.Back.INSTANCE);
        }

        return consumed;
    }

    @Override
    public void onDialogConfirm() {
        this.confirm(ConfirmSource.DIALOG);
    }

    @Override
    public void onDialogCancel() {
        this.nextRouteRelay.accept(Route2.Cancel.INSTANCE);
        Unit unit = Unit.INSTANCE;
        this.analyticsSender.track(AnalyticsEvent.LAVOKO_SEND_CONFIRMATION_DIALOG_CANCEL);
    }


    @Override
    public void onActivityEntryTap(ActionType2 entry) {
        Intrinsics.checkParameterIsNotNull(entry, "entry");

        AnalyticsEvent event;
        switch (entry) {
            case ACTIVITY_CARD:
                event = AnalyticsEvent.LAVOKO_ACTIVITY_CARD_TAP;
                break;
            case NOTIFICATION:
                event = AnalyticsEvent.LAVOKO_NOTIFICATION_TAP;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        // The raw, unparsed action URL is sent as the ACTION parameter, and the LAVOKO toggle
        // value is sent as TYPE.
        this.analyticsSender.track(event, (java.util.List) CollectionsKt.listOf(new Pair[]{new Pair(ParamKey.TYPE, ToggleState.LAVOKO.getValue()), new Pair(ParamKey.ACTION, this.actionUrl)}));
    }

    @Override
    public void onTimePickerCancel() {
        // Ignored unless the picker was opened through onEditDepartureTime and has not already
        // been closed by setDepartureTime.
        if (this.pickerOpen) {
            this.pickerOpen = false;
            this.analyticsSender.track(AnalyticsEvent.LAVOKO_DEPARTURE_TIME_PICKER_CANCEL);
        }

    }

    @Override
    public void init() {
        // When the URL parsed, the departure is seeded first. pickerOpen is still false at that
        // point, so no picker event is tracked. Then Initial is routed and the executor is
        // refreshed. A failed parse routes Cancel and skips the service refresh.
        ActionData it = this.getActionDataOrNull();
        if (it != null) {
            this.setDepartureTime(it.getDepartureTime().getTime());
            this.nextRouteRelay.accept(Route2.Initial.INSTANCE);
            this.refreshServices();
        } else {
            this.nextRouteRelay.accept(Route2.Cancel.INSTANCE);
        }

    }

    private final ActionData getActionDataOrNull() {
        Lazy lazy = this.lazyActionData;
        KProperty property = delegatedProperties[0];
        return (ActionData) lazy.getValue();
    }

    /**
     * Reads five required query parameters and parses both dates as UTC. A missing key or a
     * malformed date is logged and yields null; any other throwable propagates to the caller,
     * which during construction means the constructor throws.
     */
    private final ActionData parseActionUrl() {
        try {

            try {
                // The raw URL is split and the parser decodes each value once.
                String url = this.actionUrl;

                UrlParser parser = this.uriParser;
                Intrinsics.checkExpressionValueIsNotNull(url, "url");
                // Mask 2 lets the boolean flag take its default value.
                Map params = parser.parseQueryParameters(url, false);
                // MapsKt.getValue throws NoSuchElementException for a key that is absent, and that
                // exception is handled below.
                String vin = (String) MapsKt.getValue(params, "vin");
                String tripId = (String) MapsKt.getValue(params, "tripId");
                // The literal 'Z' is matched as text, so both formats are set to UTC explicitly.
                SimpleDateFormat creationFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
                creationFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                // For example, "2020-01-01T07:30:15Z" parses to 07:30:15 UTC, while a value
                // without seconds throws ParseException.
                Date creationDate = creationFormat.parse((String) MapsKt.getValue(params, "creationDate"));
                Intrinsics.checkExpressionValueIsNotNull(creationDate, "SimpleDateFormat(LavokoV…URL_PARAM_CREATION_DATE))");
                String notificationId = (String) MapsKt.getValue(params, "notificationId");
                // The departure format has no seconds. For example, "2020-01-01T07:30Z" parses to
                // 07:30:00 UTC.
                SimpleDateFormat departureFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm'Z'");
                departureFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                Date departureTime = departureFormat.parse((String) MapsKt.getValue(params, "departureTime"));
                Intrinsics.checkExpressionValueIsNotNull(departureTime, "SimpleDateFormat(LavokoV…RL_PARAM_DEPARTURE_TIME))");
                return new ActionData(vin, tripId, creationDate, notificationId, departureTime);
            } catch (NoSuchElementException exception) {
                this.logger.error("Action url is not correct");
            } catch (ParseException exception) {
                this.logger.error("Format of date parameter in action url is not correct");
            }

        } catch (Throwable thrown) {
            // Every other throwable, checked or not, is rethrown unwrapped.
            throw sneakyRethrow(thrown);
        }

        // Reached only after one of the two logged failures above.
        return null;
    }

    /**
     * Rethrows any throwable, including checked ones, without wrapping it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private final long currentDepartureMillis() {
        Calendar calendar = this.departureTimeRelay.getValue();
        return calendar != null ? calendar.getTimeInMillis() : System.currentTimeMillis();
    }

    /**
     * Returns true when nothing was parsed or when the selected millis differ from the parsed
     * departure. Once handleSuccess writes the selection back, it returns false.
     */
    private final boolean hasDepartureChanged() {
        long currentDeparture = this.currentDepartureMillis();
        ActionData it = this.getActionDataOrNull();
        return it == null || currentDeparture != it.getDepartureTime().getTime();
    }

    private final boolean isDepartureValid(Calendar calendar) {
        // The clock is truncated to the start of the current minute before the comparison. For
        // example, with the clock at 10:15:42 and minLeadTime 300000, now becomes 10:15:00, and a
        // departure at 10:20:00 or later satisfies the lead-time part of the check.
        long now = 60000L * (System.currentTimeMillis() / 60000L);
        return this.minLeadTime + now <= calendar.getTimeInMillis() || now > calendar.getTimeInMillis();
    }

    /**
     * Runs only from init(), and only when the URL parsed.
     */
    private final void refreshServices() {
        this.remoteServiceExecutor.publishInitialState();
        this.remoteServiceExecutor.refreshStatus();
    }

    private final boolean isRepeatedServiceStatus(ServiceState serviceStatus1, ServiceState serviceStatus2) {
        // Equality alone does not make a state a repeat. A ServiceExecutionFailure or the Stopped
        // state counts as new even when it equals the previous state, so the view is told about
        // each of them again.
        return Intrinsics.areEqual(serviceStatus1, serviceStatus2) && !(serviceStatus1 instanceof ServiceState.ServiceExecutionFailure) && !Intrinsics.areEqual(serviceStatus1, ServiceState.Stopped.INSTANCE);
    }

    /**
     * Formats the selected departure as a time of day for analytics, using the current time when
     * nothing has been selected yet.
     */
    private final String formattedDeparture() {
        DateTimeFormatter formatter = this.dateFormatter;
        Calendar calendar = this.departureTimeRelay.getValue();
        if (calendar == null) {
            calendar = Calendar.getInstance();
            Intrinsics.checkExpressionValueIsNotNull(calendar, "Calendar.getInstance()");
        }


        return formatter.formatTimeOfDay(calendar);
    }

    /**
     * The confirm event is tracked for every attempt before validation, so an invalid attempt
     * produces both this event and the invalid-time event from handleInvalidTime.
     */
    private final void confirm(ConfirmSource source) {
        AnalyticsEvent event;
        switch (source) {
            case SCREEN:
                event = AnalyticsEvent.LAVOKO_SEND_TIMER_BUTTON_CONFIRM;
                break;
            case DIALOG:
                event = AnalyticsEvent.LAVOKO_SEND_CONFIRMATION_DIALOG_CONFIRM;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        this.analyticsSender.track(event, new Pair(ParamKey.TIME, this.formattedDeparture()));
        // Validates the relay's latest value, which is the last time accepted by setDepartureTime.
        if (!this.isDepartureValid(this.departureTimeRelay.getValue())) {
            this.handleInvalidTime(source);
        } else {
            this.handleSuccess(source);
        }

    }

    private final void handleInvalidTime(ConfirmSource source) {
        // The route carries minLeadTime in milliseconds.
        this.nextRouteRelay.accept(new Route2.ShowInvalidTime(this.minLeadTime));
        AnalyticsEvent event;
        switch (source) {
            case SCREEN:
                event = AnalyticsEvent.LAVOKO_SEND_TIMER_BUTTON_INVALID_TIME;
                break;
            case DIALOG:
                event = AnalyticsEvent.LAVOKO_SEND_CONFIRMATION_DIALOG_INVALID_TIME;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        this.analyticsSender.track(event, new Pair(ParamKey.TIME, this.formattedDeparture()));
    }

    /**
     * Both the error event and the success event for this source are chosen up front and handed to
     * requestExecution together.
     */
    private final void handleSuccess(ConfirmSource source) {
        AnalyticsEvent errorEvent;
        switch (source) {
            case SCREEN:
                errorEvent = AnalyticsEvent.LAVOKO_SEND_TIMER_BUTTON_ERROR;
                break;
            case DIALOG:
                errorEvent = AnalyticsEvent.LAVOKO_SEND_CONFIRMATION_DIALOG_ERROR;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        AnalyticsEvent successEvent;
        switch (source) {
            case SCREEN:
                successEvent = AnalyticsEvent.LAVOKO_SEND_TIMER_BUTTON_SUCCESS;
                break;
            case DIALOG:
                successEvent = AnalyticsEvent.LAVOKO_SEND_CONFIRMATION_DIALOG_SUCCESS;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        ActionData it = this.getActionDataOrNull();
        if (it != null) {
            // Writing the confirmed time into the shared ActionData makes it the new baseline:
            // hasDepartureChanged then returns false, and callers of getActionData() see the
            // updated departure.
            Calendar calendar = this.departureTimeRelay.getValue();
            long time = calendar.getTimeInMillis();
            Date departureDate = new Date(time);
            it.setDepartureTime(departureDate);
        }

        // Success is routed as soon as requestExecution returns; the presenter does not observe
        // the outcome of the request here.
        this.remoteServiceExecutor.requestExecution(errorEvent, successEvent);
        this.nextRouteRelay.accept(Route2.Success.INSTANCE);
    }

    /**
     * The presenter holds no subscriptions of its own, so there is nothing to dispose of.
     */
    @Override
    public void deinit() {
    }


    public static final class Companion {
        private Companion() {
        }
    }

    /**
     * Defines the source of time confirmation.
     */
    public enum ConfirmSource {
        /**
         * SCREEN comes from onScreenConfirm and DIALOG from onDialogConfirm. Each source selects
         * its own analytics events in confirm, handleInvalidTime and handleSuccess.
         */
        SCREEN, DIALOG
    }
}
