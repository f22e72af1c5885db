package com.sysalio.connected.ui.widget;

/**************************************************************************************************
 * Representation of an calendar overview in the application model.
 *
 * Can be filled with {@link CarCalendarDay} elements.
 **************************************************************************************************/
public class CarCalendar extends CarView {

    public interface OnDayClickListener {
        void onClick(CarCalendarDay calendarDay);
    }

    public interface OnAppointmentClickListener {
        void onClick(CarCalendarAppointment calendarAppointment);
    }

    private OnDayClickListener mDayClickListener;
    private OnAppointmentClickListener mAppointmentClickListener;

    /**
     * Forwards day clicks from children to whatever listener is set at click time, so replacing
     * the listener needs no re-registration.
     */
    private final CarCalendarDay.OnClickListener mCDClickListener = new CarCalendarDay.OnClickListener() {

        @Override
        public void onClick(CarCalendarDay calendarDay) {
            if (mDayClickListener != null) {
                mDayClickListener.onClick(calendarDay);
            }
        }
    };

    private final CarCalendarDay.OnAppointmentClickListener mCDAppointmentClickListener = new CarCalendarDay.OnAppointmentClickListener() {

        @Override
        public void onClick(CarCalendarAppointment appointment) {
            if (mAppointmentClickListener != null) {
                mAppointmentClickListener.onClick(appointment);
            }
        }
    };

    /**
     * Registers a callback to be invoked when a CarCalendarDay is clicked.
     *
     * @param listener The callback that will run
     * @throws IllegalStateException if the listener can't be set at this time.
     */
    public void setOnDayClickListener(OnDayClickListener listener) throws IllegalStateException {
        mDayClickListener = listener;
        // Only children present now get the forwarder; days added later are not wired up by this
        // call.
        addDaysClickListener();
    }

    /**
     * Registers a callback to be invoked when an CarCalendarAppointment is clicked.
     *
     * @param listener The callback that will run
     * @throws IllegalStateException if the listener can't be set at this time.
     */
    public void setOnAppointmenClickListener(OnAppointmentClickListener listener)
            throws IllegalStateException {
        mAppointmentClickListener = listener;
        // Appointment clicks are forwarded the same way, and likewise only reach days already
        // added.
        addAppointmentsClickListener();
    }

    /**
     * Adds the day click listener to child {@link CarCalendarDay}s.
     */
    private void addDaysClickListener() {
        for (CarWidget widget : getChildren().values()) {
            if (widget instanceof CarCalendarDay) {
                ((CarCalendarDay) widget).setOnClickListener(mCDClickListener);
            }
        }
    }

    /**
     * Adds the appointment click listener to child {@link CarCalendarDay}s.
     */
    private void addAppointmentsClickListener() {
        // Non-day children are skipped.
        for (CarWidget widget : getChildren().values()) {
            if (widget instanceof CarCalendarDay) {
                ((CarCalendarDay) widget).setOnAppointmentClickListener(mCDAppointmentClickListener);
            }
        }
    }

    private CarCalendar(Builder builder) {
        super(builder);
    }

    public static class Builder extends CarView.Builder {
        @Override
        public CarCalendar build() {
            return new CarCalendar(this);
        }

        @Override
        protected Builder getThis() {
            return this;
        }
    }
}
