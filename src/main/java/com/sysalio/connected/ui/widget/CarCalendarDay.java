package com.sysalio.connected.ui.widget;

import com.sysalio.connected.internal.ui.OnActionListener;
import com.sysalio.connected.internal.ui.RhmiActionDispatcher;
import com.sysalio.connected.internal.ui.RhmiAdapterWrapper;
import com.sysalio.connected.internal.ui.RhmiParameterType;
import com.sysalio.connected.internal.ui.Services;
import com.sysalio.connected.internal.ui.util.RhmiHelper;
import com.sysalio.connected.internal.ui.widget.AbstractBuilder;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * This class is a widget which displays the day value and contains a list of
 * appointments which can be interacted to list appointment details.<br>
 * Clicking on the widget can be supported. To obtain the click event and the
 * clicked appointment any of the following Listener can be installed
 * <ul>
 * <li>{@link CarCalendarDay.OnAppointmentClickListener
 * OnAppointmentClickListener} or</li>
 * <li>{@link CarCalendarDay.OnClickListener OnClickListener}</li>
 * </ul>
 * And the setter methods are
 * <ul>
 * <li>{@link CarCalendarDay#setOnAppointmentClickListener(OnAppointmentClickListener)
 * setOnAppointmentClickListener(OnAppointmentClickListener)} or</li>
 * <li>{@link CarCalendarDay#setOnClickListener(OnClickListener)
 * setOnClickListener(OnClickListener)}.</li>
 * </ul>
 * </p>
 * @see CarWidget
 * @see CarCalendarDay.OnClickListener
 */
public class CarCalendarDay extends CarWidget {

    /**
     * At most six appointments may share any point of overlap; the new appointment itself counts
     * as the first, so five existing overlaps are still accepted and a sixth is refused.
     */
    private static final int MAX_OVERLAPPING_APPOINTMENTS = 6;

    /**
     * This interface is used to be notified when the user clicks on a
     * {@link com.sysalio.connected.ui.widget.CarCalendarDay CarCalendarDay}.
     *
     */
    public interface OnClickListener {

        /**
         * This callback method is called after a user clicks on a
         * {@link com.sysalio.connected.ui.widget.CarCalendarDay CarCalendarDay}.
         *
         * @param theCalendarDay the widget that was clicked
         */
        public void onClick(CarCalendarDay theCalendarDay);
    }

    /**
     * Defines the callback method when an appointment is clicked
     */
    public interface OnAppointmentClickListener {

        /**
         * This method is called after a user clicks on an appointment.
         *
         * The contract can also be used to detect a clicked day. When
         * <code>theClickedAppointment</code> is <code>null</code> then the
         * whole day was clicked
         *
         * @param theClickedAppointment the appointment that was clicked
         */
        public void onClick(CarCalendarAppointment theClickedAppointment);
    }

    /**
     * Holds the appointments in display order; the HMI reports clicks as a 1-based index into this
     * list.
     */
    private final AppointmentCarListAdapter mAdapter;

    private final OnActionListener mOnActionListener = new OnActionListener() {

        @Override
        public void onAction(int theActionId,
            Map<Byte, Object> theEventMap) {

            // Both listener setters register this one listener under the same click action id, so
            // one dispatch serves both kinds of listener.
            if (theActionId == mOnClickActionId) {

                try {

                    CarCalendarAppointment aClickedAppointment = getClickedIndex(theEventMap);

                    // A null appointment means the day itself was clicked; if no day listener is
                    // set, the appointment listener is called with null instead, as its contract
                    // allows.
                    if (aClickedAppointment == null && mClickListener != null) {

                        // The day was clicked
                        mClickListener.onClick(CarCalendarDay.this);

                    } else if (mAppointmentClickListener != null) {

                        // An appointment was clicked
                        mAppointmentClickListener.onClick(aClickedAppointment);

                    }
                } catch (IndexOutOfBoundsException theE) {

                    // Raised by getClickedIndex when index 1 arrives with an empty list; the click
                    // is dropped and no listener is called.
                    sLogger.d("No appointments today");
                }
            }
        }

        private CarCalendarAppointment getClickedIndex(Map<Byte, Object> theEventMap) throws IndexOutOfBoundsException {

            // The HMI sends the index as a Byte; a missing value would fail on unboxing here
            // rather than be treated as a day click.
            byte aClickedIndex = (Byte) theEventMap.get(RhmiParameterType.PARAM_VALUE.toByte());

            CarCalendarAppointment aCalendarAppointment = null;

            // Index 0, or any index above the list size other than 1, means the whole day. For
            // example, with 3 appointments, index 2 maps to list position 1 and index 4 yields
            // null.
            if (aClickedIndex > 0 && aClickedIndex <= mAdapter.size()) {
                aCalendarAppointment = mAdapter.getItem(aClickedIndex - 1);
            } else if (aClickedIndex == 1) {
                // index 1 was reported although the list holds no appointments

                throw new IndexOutOfBoundsException();
            }

            // the whole day was clicked otherwise
            return aCalendarAppointment;
        }
    };

    int mDateModelId;
    int mAppointmentListModelId;
    private final int mOnClickActionId;
    private OnClickListener mClickListener;
    private OnAppointmentClickListener mAppointmentClickListener;
    private Calendar mDate;


    /**
     * This method is used to set a listener so that upon click interaction
     * with the widget, the callback method is invoked
     *
     * @param theClickListener on click listener
     * @throws IllegalStateException if the underlying car service is not initialized.
     */
    public void setOnClickListener(OnClickListener theClickListener) throws IllegalStateException {

        // Only the first click listener is kept; later calls are ignored until the field is
        // cleared, which this class never does.
        if (mClickListener == null) {

            mClickListener = theClickListener;

            // Registers with the dispatcher only if the appointment listener has not done so
            // already, so the shared action listener is added once.
            if (mAppointmentClickListener == null) {

                ((RhmiActionDispatcher) Services.getInstance(getAppName(),
                    "RhmiActionDispatcher"))
                    .addActionListener(mOnClickActionId, mOnActionListener);
            }
        }
    }

    /**
     * This method is used to set a listener so that upon click interaction with the widget, the
     * callback method is invoked with the clicked appointment.
     *
     * @param theAppointmentClickListener on click listener
     * @throws IllegalStateException if the underlying car service is not initialized.
     */
    public void setOnAppointmentClickListener(
        OnAppointmentClickListener theAppointmentClickListener) throws IllegalStateException {

        // As with setOnClickListener, only the first appointment listener is kept, and
        // registration happens once across both setters.
        if (mAppointmentClickListener == null) {

            mAppointmentClickListener = theAppointmentClickListener;

            if (mClickListener == null) {

                ((RhmiActionDispatcher) Services.getInstance(getAppName(),
                    "RhmiActionDispatcher"))
                    .addActionListener(mOnClickActionId, mOnActionListener);
            }
        }
    }

    /**
     * Sets the date
     *
     * @param theDate The date to display
     */
    public void setDate(Calendar theDate) {

        // The date is converted to the HMI integer form and pushed at once, so this call needs the
        // car service to be running.
        mDate = theDate;

        ((RhmiAdapterWrapper) Services.getInstance(getAppName(),
            "RhmiAdapterWrapper")).updateIntModel(mDateModelId,
            RhmiHelper.RhmiCalendarConverter.convertDateToInt(mDate));
    }

    /**
     * Gets the set date
     *
     * @return The date shown
     */
    public Calendar getDate() {
        return mDate;
    }

    /**
     * add Appointment to calendar view. The list of appointments is managed
     * by this object. Appointments that overlap too many others are not
     * added.
     *
     * @param theAppointment the appointment
     */
    public void addAppointment(CarCalendarAppointment theAppointment) {

        // Rejected appointments are only logged; the caller gets no indication that nothing was
        // added.
        if (checkOverlapping(theAppointment)) {
            mAdapter.addItem(theAppointment);
            updateAppointmentsList();
        } else {
            sLogger.w("The appointment " + theAppointment.toString()
                + " overlaps %d other appointments", MAX_OVERLAPPING_APPOINTMENTS);
        }
    }

    /**
     * add Appointments to calendar view. The list of appointments is managed
     * by this object.
     *
     * @param theAppointmentList the list of appointments
     */
    public void addAppointments(List<CarCalendarAppointment> theAppointmentList) {

        // Each appointment is checked against those already added, including earlier entries from
        // this same list, so the order of the list decides which ones are dropped.
        for (CarCalendarAppointment anAppointment : theAppointmentList) {
            if (checkOverlapping(anAppointment)) {
                mAdapter.addItem(anAppointment);
            } else {
                sLogger.w("The appointment " + anAppointment.toString()
                    + " overlaps %d other appointments", MAX_OVERLAPPING_APPOINTMENTS);
            }
        }

        // The sort and the HMI update run once after the whole batch, even when every entry was
        // rejected or the list was empty.
        updateAppointmentsList();

    }

    /**
     * remove Appointment from calendar view. If the appointment is found, the
     * displayed list is updated.
     *
     * @param theAppointment the appointment
     */
    public void removeAppointment(CarCalendarAppointment theAppointment) {

        // Lookup uses equals on the appointment; if none matches, nothing is sent to the HMI.
        int anIndex = mAdapter.getAll().indexOf(theAppointment);

        if (anIndex != -1) {
            mAdapter.removeItem(anIndex);

            updateAppointmentsList();
        }
    }

    /**
     * This method removes all appointments.
     */
    public void clear() {
        mAdapter.clear();

        updateAppointmentsList();
    }

    /**
     * This method retrieves the appointments.
     *
     * @return calendar appointment list
     */
    public List<CarCalendarAppointment> getAppointments() {

        // This is the adapter's own list, which sort() reorders in place.
        return mAdapter.getAll();
    }

    /**
     * Keeps the list sorted by the appointments' natural order before each push, then resends the
     * full range from 0 to size.
     */
    private void updateAppointmentsList() {
        if(mAdapter.size() > 1) {
            mAdapter.sort();
        }

        ((RhmiAdapterWrapper) Services.getInstance(getAppName(),
            "RhmiAdapterWrapper")).updateListModel(
            mAppointmentListModelId, // model id
            mAdapter,
            0,
            mAdapter.size(),
            false);

    }

    // ctor
    CarCalendarDay(Builder theBuilder) {

        super(theBuilder.getId(), theBuilder.getText(), theBuilder.getProperties());

        mDateModelId = theBuilder.mDateModelId;
        mAppointmentListModelId = theBuilder.mAppointmentListModelId;
        mOnClickActionId = theBuilder.mOnClickActionId;

        mAdapter = new AppointmentCarListAdapter();
    }

    /**
     * Each row has four columns: start time and end time as HMI integers, an icon id and a title,
     * matching the cell types below.
     */
    private final class AppointmentCarListAdapter extends CarListAdapter<CarCalendarAppointment> {


        @Override
        public int getColumnCount() {
            return 4;
        }

        @Override
        public CarListItemCell.ItemCellType[] getItemCellTypes() {
            return new CarListItemCell.ItemCellType[] {
                CarListItemCell.ItemCellType.CELLTYPE_OBJECT,        // calendar entry from
                CarListItemCell.ItemCellType.CELLTYPE_OBJECT,           // Calendar entry to
                CarListItemCell.ItemCellType.CELLTYPE_IMAGE_ID,      // icon ID
                CarListItemCell.ItemCellType.CELLTYPE_TEXT_STRING    // text
            };
        }

        @Override
        public Object[] itemToArray(int thePosition) {
            return new Object[] {
                RhmiHelper.RhmiCalendarConverter.convertTimeToInt(getItem(thePosition).getStartTime()),
                RhmiHelper.RhmiCalendarConverter.convertTimeToInt(getItem(thePosition).getEndTime()),
                getItem(thePosition).getIconId(),
                getItem(thePosition).getTitle()
            };
        }

        /**
         * Sorts the adapter's backing list in place, which requires CarCalendarAppointment to be
         * Comparable.
         */
        void sort() {
            Collections.sort(getAll());
        }
    }

    /**
     * Counts the new appointment plus every stored one it overlaps. It returns false once the
     * count exceeds MAX_OVERLAPPING_APPOINTMENTS: with 6 existing overlaps the count reaches 7 and
     * the appointment is refused.
     */
    private boolean checkOverlapping(CarCalendarAppointment theAppointment){

        int aNumOverlapping = 1;
        boolean isValid = true;
        for (CarCalendarAppointment anAppointment : mAdapter.getAll()) {
            if(theAppointment.overlap(anAppointment)){
                aNumOverlapping++;
                if(aNumOverlapping > MAX_OVERLAPPING_APPOINTMENTS) {
                    isValid = false;
                    break;
                }
            }
        }

        return isValid;
    }

    /**
     * Builder-Pattern
     */
    public static class Builder extends AbstractBuilder<Builder> {

        private int mDateModelId;
        private int mAppointmentListModelId;
        private int mOnClickActionId;

        /**
         * Set the dateModel id to this builder
         *
         * @param theDateModelId the date model id
         *
         * @return the CarCalendarDay.Builder
         */
        public Builder dateModel(int theDateModelId) {
            mDateModelId = theDateModelId;
            return this;
        }

        /**
         * Set the appointmentListModel id to this builder
         *
         * @param theAppointmentListModelId the appointmentListModel id
         *
         * @return the CarCalendarDay.Builder
         */
        public Builder appointmentListModel(int theAppointmentListModelId) {
            mAppointmentListModelId = theAppointmentListModelId;
            return this;
        }

        /**
         * Set the action id to this builder
         *
         * @param theActionId the action id
         *
         * @return the CarCalendarDay.Builder
         */
        public Builder action(int theActionId) {
            mOnClickActionId = theActionId;
            return this;
        }

        /**
         * The CarCalendarDay.Builder instance
         *
         * @return the CarCalendarDay.Builder instance
         */
        @Override
        protected Builder getThis() {
            return this;
        }

        /**
         * The call to build the CarCalendarDay instance
         *
         * @return The CarCalendarDay instance
         */
        @Override
        public CarCalendarDay build() {
            return new CarCalendarDay(this);
        }
    }
}
