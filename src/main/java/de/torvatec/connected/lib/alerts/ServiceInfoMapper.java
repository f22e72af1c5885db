/*
 * Turns a vehicle status report and climate settings into display items and stored alerts for the
 * vehicle alert screens. Condition based service entries are filtered and typed. Each gets a due
 * text built from its remaining distance and due month, and is flagged overdue or pending against
 * the current calendar; the same text feeds the stored ServiceAlert records. Check control
 * messages become coloured warning items, joined by engine oil and tire pressure placeholders when
 * no message from those code lists is present, and are then sorted with ColorPriorityComparator.
 * Climate settings yield up to three habit items; the steering wheel item and the intelligent seat
 * modes depend on feature toggles.
 */
package de.torvatec.connected.lib.alerts;

import android.content.res.Resources;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.alerts.items.AlertItem;
import de.torvatec.connected.lib.alerts.items.AlertItem.CcmItem.CcmWarningLevel;
import de.torvatec.connected.lib.apis.settings.model.Climatisation;
import de.torvatec.connected.lib.apis.settings.model.Heating;
import de.torvatec.connected.lib.apis.settings.model.Intelligent;
import de.torvatec.connected.lib.apis.settings.model.SeatHeating;
import de.torvatec.connected.lib.apis.settings.model.SeatHeatingTrigger;
import de.torvatec.connected.lib.apis.settings.model.SeatVentilation;
import de.torvatec.connected.lib.apis.settings.model.SeatVentilationTrigger;
import de.torvatec.connected.lib.apis.settings.model.Settings2;
import de.torvatec.connected.lib.apis.settings.model.SteeringWheelHeatingTrigger;
import de.torvatec.connected.lib.apis.settings.model.Ventilation;
import de.torvatec.connected.lib.automate_my_habits.views.ClimateFeature;
import de.torvatec.connected.lib.common.extensions.DateUtilsKt;
import de.torvatec.connected.lib.common.util.calendar.CalendarProvider;
import de.torvatec.connected.lib.common.util.time.TimeSource;
import de.torvatec.connected.lib.featuretoggle.ToggleRepository;
import de.torvatec.connected.lib.feature_toggles.model.FeatureToggle;
import de.torvatec.connected.lib.units.distance.DistanceFormatterFactory;
import de.torvatec.connected.lib.units.distance.DistanceRounding;
import de.torvatec.connected.lib.settings.temperature.TemperatureFormatter;
import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle_alerts.persistence.ServiceAlert;
import com.torvatec.remote.remoteCommunication.vehicle.VehicleData;
import com.torvatec.remote.remoteCommunication.model.VehicleStatus;
import com.torvatec.remote.remoteCommunication.vehicle3.CbsDatum;
import com.torvatec.remote.remoteCommunication.vehicle3.CbsState;
import com.torvatec.remote.remoteCommunication.vehicle3.CbsType;
import com.torvatec.remote.remoteCommunication.vehicle3.CheckControlMessage;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Converts {@link VehicleStatus} data and climate settings into {@link AlertItem} objects.
 */
public final class ServiceInfoMapper implements ServiceAlertDataSource {
    /**
     * Creates a distance formatter for a rounding mode; formatDistance asks it for a new formatter
     * on every call.
     */
    @NotNull
    private final DistanceFormatterFactory distanceConverterFactory;
    /**
     * Source of the localized templates and fallback texts, including the double dash shown when a
     * distance can't be formatted.
     */
    @NotNull
    private final Resources resources;
    /**
     * Supplies the current calendar that isServiceOverdue checks due dates against.
     */
    @NotNull
    private final CalendarProvider calendarFactory;
    /**
     * Formats the threshold temperature of each climate trigger for the habit items.
     */
    @NotNull
    private final TemperatureFormatter temperatureConverter;
    /**
     * Read through isFeatureEnabled to gate the steering wheel item and the intelligent seat
     * heating and ventilation texts.
     */
    @NotNull
    private final ToggleRepository featureToggleManager;
    /**
     * Passed to serviceAlertStatus to decide the status of each stored service alert; the
     * on-screen overdue check uses calendarFactory instead.
     */
    @NotNull
    private final TimeSource clock;

    /**
     * Only stores the collaborators; no mapping work happens until a method is called.
     */
    public ServiceInfoMapper(@NotNull DistanceFormatterFactory distanceConverterFactory,
                             @NotNull Resources resources, @NotNull CalendarProvider calendarFactory,
                             @NotNull TemperatureFormatter temperatureConverter, @NotNull ToggleRepository featureToggleManager,
                             @NotNull TimeSource clock)  {
        super();
        this.distanceConverterFactory = distanceConverterFactory;
        this.resources = resources;
        this.calendarFactory = calendarFactory;
        this.temperatureConverter = temperatureConverter;
        this.featureToggleManager = featureToggleManager;
        this.clock = clock;
    }
    /**
     * Returns null when the status has no mileage, so the caller can leave out the mileage row.
     * Otherwise the value goes through formatDistance, which multiplies it by 1000 before
     * formatting, rounded to a whole number.
     */
    @Override
    @Nullable
    public AlertItem.MileageItem getServiceAlertSummary(@NotNull VehicleStatus vehicleStatus) {
        Integer mileage = vehicleStatus.getMileage();
        if (mileage != null) {
            String formatted = formatDistance(mileage, DistanceRounding.NEAREST_INTEGER);
            return new AlertItem.MileageItem(formatted);
        } else {
            return null;
        }
    }
    /**
     * Reads only the VIN from the status; nothing else is mapped.
     */
    @Override
    @NotNull
    public AlertItem.VinItem getServiceAlertHistory(@NotNull VehicleStatus vehicleStatus) {
        return new AlertItem.VinItem(vehicleStatus.getVin());
    }
    /**
     * Delegates to buildWarningItems, which filters, adds placeholders and sorts. The sorted
     * result is returned as a mutable copy, so the caller may change it freely.
     */
    @Override
    @NotNull
    public List<AlertItem.CcmItem> getServiceAlertsForVehicle(@NotNull Vehicle vehicle,
                                                              @NotNull VehicleStatus status, @Nullable Function1<? super AlertItem.CcmItem, Unit> onClick) {
        List<AlertItem.CcmItem> checkControlAlerts = buildWarningItems(status.getCheckControlMessages(),
                vehicle, onClick);
        return CollectionsKt.toMutableList(checkControlAlerts);
    }
    /**
     * Returns a mutable copy of the items from mapServices. When onClick is given, it is asked
     * once per kept entry for that entry's click action.
     */
    @Override
    @NotNull
    public List<AlertItem.CbsItem> filterServiceAlerts(@NotNull VehicleStatus
                                                                               vehicleStatus,
                                                       @Nullable Function1<? super CbsDatum, ? extends Function0<Unit>> onClick) {
        return CollectionsKt.toMutableList(mapServices(vehicleStatus.getCbsData(), onClick));
    }
    /**
     * Get the service alert types and status of the car received from the CBS data.
     */
    @Override
    @NotNull
    public List<ServiceAlert> getServiceAlertTypes(@NotNull VehicleStatus vehicleStatus) {
        Iterable<CbsDatum> cbsData = vehicleStatus.getCbsData();
        Collection<ServiceAlert> alerts = new ArrayList<>();
        Iterator<CbsDatum> iterator = cbsData.iterator();
        ServiceAlert alert;
        while(iterator.hasNext()) {
            CbsDatum cbsDatum = iterator.next();
            // An entry for which serviceAlertStatus gives null is skipped, so the result can be
            // shorter than the CBS list or empty.
            ServiceAlert.AlertStatus alertStatus = ServiceAlertMappingKt.serviceAlertStatus(cbsDatum, clock);
            if (alertStatus != null) {
                // The text comes from buildServiceText, the same builder used for the on-screen
                // items, so stored alerts and list rows read alike.
                alert = this.toVehicleAlert(cbsDatum, alertStatus, cbsDatum.getCbsDescription());
            } else {
                alert = null;
            }
            if (alert != null) {
                alerts.add(alert);
            }
        }
        // The collection was created as an ArrayList, so this cast holds.
        return (List<ServiceAlert>) alerts;
    }
    /**
     * Builds alert items for the automate my habits climate options found in the settings.
     *
     * @param onClick passed on to each built item.
     */
    @Override
    @NotNull
    public List<AlertItem.AmhItem> getDueServiceAlerts(@Nullable Settings2 settings, @Nullable Function1<? super ClimateFeature, Unit> onClick) {
        AlertItem.AmhItem item;
        // Items are added in a fixed order: seat heating, seat ventilation, steering wheel
        // heating. A null settings object, or a null at any step of a path, skips that item, so
        // the list can be empty.
        List<AlertItem.AmhItem> items = new ArrayList<>();

        SeatHeatingTrigger driverSeatHeating;
        if (settings != null) {
            Climatisation climatisation = settings.getClimatisation();
            if (climatisation != null) {
                Heating heating = climatisation.getHeating();
                if (heating != null) {
                    SeatHeating seatHeating = heating.getSeat();
                    if (seatHeating != null) {
                        driverSeatHeating = seatHeating.getDriver();
                        if (driverSeatHeating != null) {
                            item = buildSeatHeatingItem(driverSeatHeating, onClick);
                            items.add(item);
                        }
                    }
                }
            }
        }

        SeatVentilationTrigger driverSeatVentilation;
        if (settings != null) {
            Climatisation climatisation = settings.getClimatisation();
            if (climatisation != null) {
                Ventilation ventilation = climatisation.getVentilation();
                if (ventilation != null) {
                    SeatVentilation seatVentilation = ventilation.getSeat();
                    if (seatVentilation != null) {
                        driverSeatVentilation = seatVentilation.getDriver();
                        if (driverSeatVentilation != null) {
                            item = buildSeatVentilationItem(driverSeatVentilation, onClick);
                            items.add(item);
                        }
                    }
                }
            }
        }

        SteeringWheelHeatingTrigger steeringWheelHeating;
        // The toggle is read before settings is checked for null, so it is queried even when there
        // are no settings.
        if (this.isFeatureEnabled(FeatureToggle.AmhSteeringWheelHeatingToggle.INSTANCE) && settings != null) {
            Climatisation climatisation = settings.getClimatisation();
            if (climatisation != null) {
                Heating heating = climatisation.getHeating();
                if (heating != null) {
                    steeringWheelHeating = heating.getSteeringWheel();
                    if (steeringWheelHeating != null) {
                        item = buildSteeringWheelItem(steeringWheelHeating, onClick);
                        items.add(item);
                    }
                }
            }
        }

        return items;
    }
    /**
     * The input is multiplied by 1000 before it reaches the formatter, e.g. 15 becomes 15000. A
     * null input, or a null result from the formatter, falls back to the double dash text.
     */
    @NotNull
    private String formatDistance(@Nullable Integer distance, @NotNull DistanceRounding rounding) {
        String formatted;
        if (distance != null) {
            formatted = this.distanceConverterFactory.create(rounding)
                    .formatDistance(distance * 1000);
            if (formatted != null) {
                return formatted;
            }
        }

        formatted = this.resources.getString(R.string.double_dash);
        // Throws IllegalStateException if the resource lookup returned null, so the method never
        // returns null.
        Intrinsics.checkExpressionValueIsNotNull(formatted, "resources.getString(R.string.double_dash)");
        return formatted;
    }
    /**
     * Maps each vehicle-side CBS type onto the item type one to one, with VEHICLE_TUV becoming
     * VEHICLE_INSPECTION. Switching on a null type would throw, which is why mapServices drops
     * entries without a type first.
     */
    @NotNull
    private AlertItem.CbsItem.CbsType toCbsType(CbsDatum cbsDatum) {
        AlertItem.CbsItem.CbsType type;
        switch(cbsDatum.getCbsType()) {
            case BRAKE_FLUID:
                type = AlertItem.CbsItem.CbsType.BRAKE_FLUID;
                break;
            case BRAKE_PADS_FRONT:
                type = AlertItem.CbsItem.CbsType.BRAKE_PADS_FRONT;
                break;
            case BRAKE_PADS_REAR:
                type = AlertItem.CbsItem.CbsType.BRAKE_PADS_REAR;
                break;
            case EMISSION_CHECK:
                type = AlertItem.CbsItem.CbsType.EMISSION_CHECK;
                break;
            case OIL:
                type = AlertItem.CbsItem.CbsType.OIL;
                break;
            case VEHICLE_CHECK:
                type = AlertItem.CbsItem.CbsType.VEHICLE_CHECK;
                break;
            case VEHICLE_TUV:
                type = AlertItem.CbsItem.CbsType.VEHICLE_INSPECTION;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return type;
    }
    /**
     * Picks one of five texts. Without a due date it is "service in" with the remaining distance.
     * With a due date it is one of: overdue with distance, overdue without distance, distance or
     * date, or date only.
     */
    @NotNull
    private String buildServiceText(CbsDatum cbsDatum) {
        if (cbsDatum.getCbsDueDate() == null) {
            // Without a due date the distance is used even when it is null; formatDistance then
            // supplies the double dash.
            String text = this.resources.getString(R.string.cbs_service_in, new Object[]{this.formatDistance(cbsDatum.getCbsRemainingMileage(), DistanceRounding.SIGNIFICANT_DIGITS)});
            Intrinsics.checkExpressionValueIsNotNull(text, "resources.getString(\n   …IFICANT_DIGITS)\n        )");
            return text;
        } else {
            // formatMonthYear gives an empty string if the due date can't be parsed, so the chosen
            // template then gets an empty date slot.
            String formattedDueDate = this.formatMonthYear(cbsDatum.getCbsDueDate());
            Integer mileage = cbsDatum.getCbsRemainingMileage();
            String text;
            // isServiceOverdue is evaluated again in the next branch, and it reads the current
            // calendar on each call.
            if (this.isServiceOverdue(cbsDatum) && mileage != null) {
                // Math.abs turns a negative remaining distance, such as -1200, into 1200 before
                // formatting, so the overdue text shows a positive amount.
                text = this.resources.getString(R.string.cbs_service_overdue_since_and, new Object[]{formattedDueDate, this.formatDistance(Math.abs(mileage), DistanceRounding.SIGNIFICANT_DIGITS)});
                Intrinsics.checkExpressionValueIsNotNull(text, "resources.getString(\n   …DIGITS)\n                )");
                return text;
            } else if (this.isServiceOverdue(cbsDatum) && mileage == null) {
                text = this.resources.getString(R.string.cbs_service_overdue_since, new Object[]{formattedDueDate});
            } else if (mileage != null) {
                text = this.resources.getString(R.string.cbs_service_in_or, new Object[]{this.formatDistance(mileage, DistanceRounding.SIGNIFICANT_DIGITS), formattedDueDate});
            } else {
                text = this.resources.getString(R.string.cbs_service_on, new Object[]{formattedDueDate});
            }

            Intrinsics.checkExpressionValueIsNotNull(text, "if (isServiceOverdue() &\u2026tedDueDate)\n            }");
            return text;
        }
    }
    /**
     * Overdue wins over pending: a PENDING entry that isServiceOverdue reports as overdue is
     * flagged OVERDUE. Every other entry gets no warning (null).
     */
    @Nullable
    private AlertItem.CbsItem.CbsWarning serviceStatus(CbsDatum cbsDatum) {
        AlertItem.CbsItem.CbsWarning warning;
        if (this.isServiceOverdue(cbsDatum)) {
            warning = AlertItem.CbsItem.CbsWarning.OVERDUE;
        } else if (cbsDatum.getCbsState() == CbsState.PENDING) {
            warning = AlertItem.CbsItem.CbsWarning.PENDING;
        } else {
            warning = null;
        }

        return warning;
    }
    /**
     * True as soon as the reported state is OVERDUE, without reading the calendar. For any other
     * state, the answer comes from isDueDateOverdue against the current calendar.
     */
    private boolean isServiceOverdue(CbsDatum cbsDatum) {
        boolean overdue;
        if (cbsDatum.getCbsState() != CbsState.OVERDUE) {
            Calendar calendar = this.calendarFactory.getCurrentCalendar();
            Intrinsics.checkExpressionValueIsNotNull(calendar, "calendarFactory.createCalendar()");
            if (!ServiceAlertMappingKt.isDueDateOverdue(cbsDatum, calendar)) {
                overdue = false;
                return overdue;
            }
        }

        overdue = true;
        return overdue;
    }
    /**
     * Works in two passes over cbsData, keeping input order. The first keeps entries that have a
     * type and that isServiceRelevant accepts. The second turns each kept entry into an item; when
     * onClick is null, every item gets a null action.
     */
    @NotNull
    private List<AlertItem.CbsItem> mapServices(@NotNull List<CbsDatum> cbsData, @Nullable Function1<? super CbsDatum, ? extends Function0<Unit>> onClick) {
        Collection<CbsDatum> relevant = new ArrayList<>();
        Iterator<CbsDatum> iterator = cbsData.iterator();
        while(iterator.hasNext()) {
            CbsDatum cbsDatum = iterator.next();
            boolean hasType = cbsDatum.getCbsType() != null;
            if (hasType && this.isServiceRelevant(cbsDatum)) {
                relevant.add(cbsDatum);
            }
        }

        // relevant is a Collection, so collectionSizeOrDefault returns its size and the list is
        // allocated for exactly the kept entries.
        Collection<AlertItem.CbsItem> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(relevant, 10));
        Iterator<CbsDatum> relevantIterator = relevant.iterator();
        while(relevantIterator.hasNext()) {
            CbsDatum cbsDatum = relevantIterator.next();
            AlertItem.CbsItem item = this.toServiceItem(cbsDatum, onClick != null ? onClick.invoke(cbsDatum) : null);
            items.add(item);
        }

        return (List<AlertItem.CbsItem>) items;
    }
    /**
     * Parses the due date with the pattern yyyy-MM in the default locale and reformats it as MMM
     * yyyy, an abbreviated month name followed by the year. Any exception during parsing leaves
     * the empty string as the result.
     */
    @NotNull
    private String formatMonthYear(@NotNull String dueDate) {
        String formatted = "";
        try {
            Date date = (new SimpleDateFormat("yyyy-MM", Locale.getDefault())).parse(dueDate);
            Intrinsics.checkExpressionValueIsNotNull(date, "formatter.parse(this)");
            formatted = DateUtilsKt.asFormattedString(date, "MMM yyyy");
        } catch (Exception ignored) {
        }

        return formatted;
    }
    // Brake pad entries that are OK with a remaining mileage of exactly 320000 are left out.
    private boolean isServiceRelevant(@NotNull CbsDatum cbsDatum) {
        boolean isBrakePads;
        if (cbsDatum.getCbsType() != CbsType.BRAKE_PADS_FRONT &&
                cbsDatum.getCbsType() != CbsType.BRAKE_PADS_REAR) {
            isBrakePads = false;
        } else {
            isBrakePads = true;
        }

        if (isBrakePads) {
            boolean hasDefaultMileage;
            // Only the OK state is filtered; a pending or overdue brake pad entry with the same
            // mileage is kept.
            if (cbsDatum.getCbsState() == CbsState.OK) {
                Integer mileage = cbsDatum.getCbsRemainingMileage();
                if (mileage != null && mileage == 320000) {
                    hasDefaultMileage = true;
                } else {
                    hasDefaultMileage = false;
                }

                if (hasDefaultMileage) {
                    return false;
                }
            }
        }

        return true;
    }
    /**
     * The warning from serviceStatus may be null, for entries that are neither overdue nor
     * pending.
     */
    @NotNull
    private AlertItem.CbsItem toServiceItem(CbsDatum cbsDatum, Function0<Unit> onClick) {
        return new AlertItem.CbsItem(this.toCbsType(cbsDatum), this.buildServiceText(cbsDatum), this.serviceStatus(cbsDatum), onClick);
    }
    /**
     * The stored alert takes its type from toServiceAlertType and its status from the caller,
     * rather than from serviceStatus as the on-screen item does.
     */
    @NotNull
    private ServiceAlert toVehicleAlert(CbsDatum cbsDatum, ServiceAlert.AlertStatus status, String description) {
        return new ServiceAlert(ServiceAlertMappingKt.toServiceAlertType(cbsDatum.getCbsType()), status, this.buildServiceText(cbsDatum), description);
    }
    /**
     * Messages with a null or empty short description produce no warning item.
     * buildMaintenanceWarnings still searches the full message list, so a matching code without
     * text still suppresses its placeholder.
     */
    @NotNull
    private List<AlertItem.CcmItem> buildWarningItems(@NotNull List<CheckControlMessage> messages, @NotNull Vehicle vehicle, @Nullable Function1<? super AlertItem.CcmItem, Unit> onClick) {
        Collection<CheckControlMessage> described = new ArrayList<>();
        Iterator<CheckControlMessage> iterator = messages.iterator();

        while(iterator.hasNext()) {
            CheckControlMessage message = iterator.next();
            CharSequence shortDescription = message.getCcmDescriptionShort();
            boolean isEmpty = shortDescription == null || shortDescription.length() == 0;

            if (!isEmpty) {
                described.add(message);
            }
        }

        Collection<AlertItem.CcmItem> warningItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(described, 10));
        Iterator<CheckControlMessage> describedIterator = described.iterator();

        while(describedIterator.hasNext()) {
            CheckControlMessage message = describedIterator.next();
            AlertItem.CcmItem warningItem = this.toWarningItem(message, onClick);
            warningItems.add(warningItem);
        }

        List<AlertItem.CcmItem> allItems = CollectionsKt.plus(warningItems, (Iterable<AlertItem.CcmItem>) this.buildMaintenanceWarnings(messages, vehicle));
        // Placeholders have no warning level, so ColorPriorityComparator ranks them 0 and they
        // come after the real warnings. sortedWith is stable, so items of equal level keep their
        // input order.
        return this.sortByPriority(CollectionsKt.toList(allItems));
    }
    /**
     * Null descriptions become empty text. The alert codes are checked first, so an id found in
     * both the alert and recall lists becomes RED rather than WHITE.
     */
    @NotNull
    private AlertItem.CcmItem toWarningItem(CheckControlMessage message, Function1<? super AlertItem.CcmItem, Unit> onClick) {
        String shortDescription = message.getCcmDescriptionShort();
        if (shortDescription == null) {
            shortDescription = "";
        }

        String longDescription = message.getCcmDescriptionLong();
        if (longDescription == null) {
            longDescription = "";
        }

        int ccmId = message.getCcmId();
        CcmWarningLevel warning = ArraysKt.contains(IdLists.getAlertCodes(), ccmId) ?
                CcmWarningLevel.RED : (ArraysKt.contains(IdLists.getRecallCodes(),
                ccmId) ? CcmWarningLevel.WHITE : CcmWarningLevel.YELLOW);
        return new AlertItem.CcmItem(shortDescription, longDescription, warning, onClick);
    }
    // Adds placeholder items for engine oil (non-electric vehicles) and tire pressure when no matching message is present.
    @NotNull
    private List<AlertItem.CcmItem> buildMaintenanceWarnings(@NotNull List<CheckControlMessage>
                                                                             messages, @NotNull Vehicle vehicle) {
        List<AlertItem.CcmItem> items = new ArrayList<>();
        Object match;
        String text;
        // Drivetrains BEV and BEV_REX skip the engine oil search and never get its placeholder.
        if (vehicle.getDriveTrain() != VehicleData.DriveTrain.BEV && vehicle.getDriveTrain() != VehicleData.DriveTrain.BEV_REX) {
            Iterator<CheckControlMessage> iterator = messages.iterator();

            // Finds the first message whose id is in the warning codes; match stays null only when
            // no message has such an id.
            while(true) {
                if (iterator.hasNext()) {
                    CheckControlMessage message = iterator.next();
                    if (!ArraysKt.contains(IdLists.getWarningCodes(),
                            message.getCcmId())) {
                        continue;
                    }

                    match = message;
                    break;
                }

                match = null;
                break;
            }

            if (match == null) {
                text = this.resources.getString(R.string.ccm_engine_oil);
                Intrinsics.checkExpressionValueIsNotNull(text, "resources.getString(R.string.ccm_engine_oil)");
                // Placeholders carry an empty long text, no warning level and no click action, so
                // they can't be tapped.
                items.add(new AlertItem.CcmItem(text, "", (CcmWarningLevel)null, (Function1)null));
            }
        }

        // The tire pressure search runs for every drivetrain. It reuses match, which is always
        // reassigned in the loop below before it is read.
        Iterator<CheckControlMessage> iterator = messages.iterator();

        while(true) {
            if (iterator.hasNext()) {
                CheckControlMessage message = iterator.next();
                if (!ArraysKt.contains(IdLists.getServiceCodes(),
                        message.getCcmId())) {
                    continue;
                }

                match = message;
                break;
            }

            match = null;
            break;
        }

        if (match == null) {
            text = this.resources.getString(R.string.ccm_tire_pressure);
            Intrinsics.checkExpressionValueIsNotNull(text, "resources.getString(R.string.ccm_tire_pressure)");
            items.add(new AlertItem.CcmItem(text, "", (CcmWarningLevel)null, (Function1)null));
        }

        return items;
    }
    /**
     * The raw Comparator cast lets the generic ColorPriorityComparator sort CcmItem values.
     * sortedWith returns a new list and leaves the input unchanged.
     */
    @NotNull
    private List<AlertItem.CcmItem> sortByPriority(@NotNull Iterable<AlertItem.CcmItem> items) {
        return CollectionsKt.sortedWith(items, (Comparator)(new ColorPriorityComparator()));
    }
    /**
     * Intelligent mode wins only when its feature toggle is on and the trigger's intelligent
     * setting is activated. Otherwise an activated trigger shows the threshold temperature and
     * level, and an inactive one shows the switched-off text.
     */
    @NotNull
    private AlertItem.AmhItem buildSeatHeatingItem(SeatHeatingTrigger trigger, Function1<? super ClimateFeature, Unit> onClick) {
        String formattedTemperature = this.temperatureConverter.formatTemperature(trigger.getThreshold());
        Intrinsics.checkExpressionValueIsNotNull(formattedTemperature, "temperatureConverter.get\u2026redTemperature(threshold)");
        boolean intelligent = false;
        if (this.isFeatureEnabled(FeatureToggle.AmhIntelligentSeatHeatingToggle.INSTANCE)) {
            Intelligent intelligentSetting = trigger.getIntelligent();
            // A missing intelligent setting counts as not activated.
            intelligent = intelligentSetting != null ? intelligentSetting.isActivated() : false;
        }

        String text;
        if (intelligent) {
            text = this.resources.getString(R.string.intelligent_seat_heating_on);
        } else if (trigger.isActivated()) {
            text = this.resources.getString(R.string.settings_value, new Object[]{formattedTemperature, trigger.getLevel()});
        } else {
            text = this.resources.getString(R.string.switch_off_value);
        }

        Intrinsics.checkExpressionValueIsNotNull(text, "when {\n            intel\u2026itch_off_value)\n        }");
        return new AlertItem.AmhItem(R.string.seat_heating, text, R.drawable.ic_amh_seat_heating, ClimateFeature.SEAT_HEATING, onClick);
    }
    /**
     * Uses the same order of precedence as the seat heating item, but is gated by the ventilation
     * toggle and has its own title, icon and climate feature.
     */
    @NotNull
    private AlertItem.AmhItem buildSeatVentilationItem(SeatVentilationTrigger trigger, Function1<? super ClimateFeature, Unit> onClick) {
        String formattedTemperature = this.temperatureConverter.formatTemperature(trigger.getThreshold());
        Intrinsics.checkExpressionValueIsNotNull(formattedTemperature, "temperatureConverter.get\u2026redTemperature(threshold)");
        boolean intelligent = false;
        if (this.isFeatureEnabled(FeatureToggle.AmhIntelligentSeatVentilationToggle.INSTANCE)) {
            Intelligent intelligentSetting = trigger.getIntelligent();
            intelligent = intelligentSetting != null ? intelligentSetting.isActivated() : false;
        }

        String text;
        if (intelligent) {
            text = this.resources.getString(R.string.intelligent_seat_ventilation_on);
        } else if (trigger.isActivated()) {
            text = this.resources.getString(R.string.settings_value, new Object[]{formattedTemperature, trigger.getLevel()});
        } else {
            text = this.resources.getString(R.string.switch_off_value);
        }

        Intrinsics.checkExpressionValueIsNotNull(text, "when {\n            intel\u2026itch_off_value)\n        }");
        return new AlertItem.AmhItem(R.string.seat_ventilation, text, R.drawable.ic_amh_seat_ventilation, ClimateFeature.SEAT_VENTILATION, onClick);
    }
    /**
     * Has no intelligent mode: an activated trigger shows only the formatted threshold, with no
     * level, and an inactive one shows the switched-off text.
     */
    @NotNull
    private AlertItem.AmhItem buildSteeringWheelItem(SteeringWheelHeatingTrigger trigger, Function1<? super ClimateFeature, Unit> onClick) {
        String formattedTemperature = this.temperatureConverter.formatTemperature(trigger.getThreshold());
        Intrinsics.checkExpressionValueIsNotNull(formattedTemperature, "temperatureConverter.get\u2026redTemperature(threshold)");
        String text;
        if (trigger.getActivated()) {
            text = String.valueOf(formattedTemperature);
        } else {
            text = this.resources.getString(R.string.switch_off_value);
            Intrinsics.checkExpressionValueIsNotNull(text, "resources.getString(R.string.switch_off_value)");
        }

        return new AlertItem.AmhItem(R.string.steering_wheel_heating, text, R.drawable.ic_amh_steering_wheel_heating, ClimateFeature.STEERING_WHEEL_HEATING, onClick);
    }
    /**
     * Reads the toggle's current value from the repository on each call. The value is unboxed to
     * boolean, so it must not be null.
     */
    private boolean isFeatureEnabled(FeatureToggle<Boolean> featureToggle) {
        return (Boolean) this.featureToggleManager.store(featureToggle).getValue();
    }

    /**
     * Returns the given update unchanged; no mapping is applied.
     */
    @Override
    public AlertItem.RsuInfoUpdate updateServiceAlert(AlertItem.RsuInfoUpdate alert) {
        return alert;
    }
}
