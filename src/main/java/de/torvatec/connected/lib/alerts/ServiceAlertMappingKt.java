/*
 * Maps CbsDatum records and CbsType values onto the persisted ServiceAlert types and statuses.
 * serviceAlertStatus settles a datum's status through a fixed order of checks. Its last check is
 * isDueDateOverdue, which compares the datum's year-month due date against a Calendar built from
 * the injected TimeSource. toServiceAlertType is a separate one-to-one enum translation.
 */
package de.torvatec.connected.lib.alerts;

import com.torvatec.remote.remoteCommunication.vehicle3.CbsDatum;
import com.torvatec.remote.remoteCommunication.vehicle3.CbsState;
import com.torvatec.remote.remoteCommunication.vehicle3.CbsType;

import de.torvatec.connected.lib.common.util.time.TimeSource;
import de.torvatec.connected.lib.vehicle_alerts.persistence.ServiceAlert;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class ServiceAlertMappingKt {
    // The due date only carries year and month; it is overdue once that month lies before the current one.
    public static final boolean isDueDateOverdue(CbsDatum cbsDatum, Calendar currentDate) {
        Intrinsics.checkParameterIsNotNull(cbsDatum, "$this$isDueDateOverdue");
        Intrinsics.checkParameterIsNotNull(currentDate, "currentDate");
        String cbsDueDate = cbsDatum.getCbsDueDate();
        // A null or empty due date falls through to the final return false, so a missing date
        // never marks an item overdue.
        if (cbsDueDate != null) {
            if (!(((CharSequence) cbsDueDate).length() > 0)) {
                cbsDueDate = null;
            }
            if (cbsDueDate != null) {
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
                // A due date not matching the yyyy-MM pattern makes parse throw, and the catch
                // reports not overdue instead of propagating the error.
                try {
                    Calendar dueDateCalendar = Calendar.getInstance();
                    Intrinsics.checkExpressionValueIsNotNull(dueDateCalendar, "dueDateCalendar");
                    dueDateCalendar.setTime(dateFormat.parse(cbsDueDate));
                    // Calendar fields 1 and 2 are YEAR and MONTH.
                    int dueDateYear = dueDateCalendar.get(1);
                    int currentYear = currentDate.get(1);
                    int dueDateMonth = dueDateCalendar.get(2);
                    int currentMonth = currentDate.get(2);
                    // Year is compared first. A due month in an earlier year is overdue even if
                    // its month number is higher than the current one. A due date in the current
                    // month is not overdue, because only a strictly earlier month returns true.
                    if (dueDateYear < currentYear) {
                        return true;
                    }
                    if (dueDateYear == currentYear) {
                        if (dueDateMonth < currentMonth) {
                            return true;
                        }
                    }
                } catch (Exception e) {
                    return false;
                }
            }
        }
        return false;
    }

    public static final ServiceAlert.AlertType toServiceAlertType(CbsType cbsType) {
        Intrinsics.checkParameterIsNotNull(cbsType, "$this$toServiceAlertType");
        // Each listed CbsType maps to the AlertType of the same name. Any other constant throws
        // NoWhenBranchMatchedException rather than defaulting.
        switch (cbsType) {
            case VEHICLE_CHECK:
                return ServiceAlert.AlertType.VEHICLE_CHECK;
            case OIL:
                return ServiceAlert.AlertType.OIL;
            case BRAKE_FLUID:
                return ServiceAlert.AlertType.BRAKE_FLUID;
            case BRAKE_PADS_FRONT:
                return ServiceAlert.AlertType.BRAKE_PADS_FRONT;
            case BRAKE_PADS_REAR:
                return ServiceAlert.AlertType.BRAKE_PADS_REAR;
            case VEHICLE_TUV:
                return ServiceAlert.AlertType.VEHICLE_TUV;
            case EMISSION_CHECK:
                return ServiceAlert.AlertType.EMISSION_CHECK;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public static final ServiceAlert.AlertStatus serviceAlertStatus(CbsDatum cbsDatum, TimeSource clock) {
        Intrinsics.checkParameterIsNotNull(cbsDatum, "$this$serviceAlertStatus");
        Intrinsics.checkParameterIsNotNull(clock, "clock");
        // Checks run in priority order and the first match wins: a PENDING state returns PENDING
        // even if mileage or date would say overdue, then an OVERDUE state, then negative
        // remaining mileage, then the due date.
        if (cbsDatum.getCbsState() == CbsState.PENDING) {
            return ServiceAlert.AlertStatus.PENDING;
        }
        if (cbsDatum.getCbsState() == CbsState.OVERDUE) {
            return ServiceAlert.AlertStatus.OVERDUE;
        }
        Integer cbsRemainingMileage = cbsDatum.getCbsRemainingMileage();
        // Only a strictly negative remaining mileage counts; zero remaining mileage, or a null
        // value, leaves the decision to the due date.
        boolean overdue = cbsRemainingMileage != null && cbsRemainingMileage.intValue() < 0;
        if (overdue) {
            return ServiceAlert.AlertStatus.OVERDUE;
        }
        overdue = isDueDateOverdue(cbsDatum, currentCalendar(clock));
        if (overdue) {
            return ServiceAlert.AlertStatus.OVERDUE;
        }
        return ServiceAlert.AlertStatus.OK;
    }

    private static final Calendar currentCalendar(TimeSource clock) {
        // The current time comes from the TimeSource rather than the system clock. The Calendar
        // uses the default time zone, which decides the year and month used in the comparison.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(clock.getCurrentTimeMillis());
        Intrinsics.checkExpressionValueIsNotNull(calendar, "Calendar.getInstance().a…ock.currentTimeMillis() }");
        return calendar;
    }
}
