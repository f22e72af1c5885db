package com.sysalio.connected.ui.widget;

import com.sysalio.connected.internal.ui.OnActionListener;
import com.sysalio.connected.internal.ui.RhmiActionDispatcher;
import com.sysalio.connected.internal.ui.RhmiAdapterWrapper;
import com.sysalio.connected.internal.ui.RhmiParameterType;
import com.sysalio.connected.internal.ui.Services;
import com.sysalio.connected.internal.ui.util.RhmiHelper;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * A widget that presents a classical month picker-view. To be notified when the
 * user wants to set a date or changes a month, set a
 * {@link CarCalendarMonthView.OnClickListener OnClickListener} and
 * {@link CarCalendarMonthView.OnMonthChangedListener OnMonthChangedListener}
 * with {@link CarCalendarMonthView#setOnClickListener(OnClickListener)
 * setOnClickListener(OnClickListener)} and
 * {@link CarCalendarMonthView#setOnMonthChangedListener(OnMonthChangedListener)
 * setOnMonthChangedListener(OnMonthChangedListener)} respectively. To set a
 * specific date call {@link CarCalendarMonthView#setDate(Calendar)
 * setDate(Calendar)} and to mark specific dates call
 * {@link CarCalendarMonthView#setHighlightedDays(List)
 * setHighlightedDays(List&lt;Calendar&gt;)}
 *
 * @see CarView
 * @see OnClickListener
 * @see OnMonthChangedListener
 * @see CarCalendarMonthView.Builder
 */
public class CarCalendarMonthView extends CarView {

    /**
     * Holds the highlighted days already converted to HMI day integers.
     */
    private final IntegerCarListAdapter mAdapter;

    /**
     * One listener serves both the click action and the month-changed action; in both cases the
     * event value is decoded as a date.
     */
    private final OnActionListener mOnActionListener = new OnActionListener() {

        private Calendar convertIntoDate(Map<Byte, Object> theEventMap) {

            return RhmiHelper.RhmiCalendarConverter.convertIntToDate((Integer)
                (theEventMap.get(RhmiParameterType.PARAM_VALUE.toByte())));
        }

        @Override
        public void onAction(int theActionId,
            Map<Byte, Object> theEventMap) {

            // Any action that is not a click, or a click while no click listener is set, goes to
            // the month-changed listener. A click with only a month listener therefore reports as
            // a month change.
            if (theActionId == mOnClickActionId && mClickListener != null) {
                mClickListener.onClick(convertIntoDate(theEventMap));
            } else if (mMonthChangedListener != null) {
                mMonthChangedListener.onMonthChanged(convertIntoDate(theEventMap));
            }
        }
    };

    /**
     * This interface is used to be notified when the user clicks on a
     * {@link com.sysalio.connected.ui.widget.CarCalendarMonthView}.
     *
     */
    public interface OnClickListener {

        /**
         * This callback method is called after a user clicks on a
         * {@link com.sysalio.connected.ui.widget.CarCalendarMonthView}.
         *
         * @param theSelectedDay The day that was selected via currently
         *            displayed month view
         */
        public void onClick(Calendar theSelectedDay);
    }

    /**
     * This interface is used to be notified when the month was changed.
     *
     * @see CarCalendarMonthView#setOnMonthChangedListener(OnMonthChangedListener)
     * @see CarCalendarMonthView#setOnClickListener(OnClickListener)
     */
    public interface OnMonthChangedListener {

        /**
         * The contract for receiving a callback when the month changes
         *
         * @param theMonth The newly changed month
         */
        public void onMonthChanged(Calendar theMonth);
    }

    int mDateModelId;
    int mHighlightListModelId;
    private final int mOnClickActionId;
    private final int mOnMonthChangedActionId;
    private OnClickListener mClickListener;
    private OnMonthChangedListener mMonthChangedListener;
    private Calendar mDate;


    /**
     * This method is used to set a listener so that upon click interaction with
     * the widget, the callback method is invoked
     *
     * @param theClickListener The listener which defines the click callback
     * @throws IllegalStateException if the underlying car service is not
     *             initialized.
     */
    public void setOnClickListener(OnClickListener theClickListener) throws IllegalStateException {

        // Each call registers the shared listener again with the dispatcher; a null listener
        // clears the callback but leaves the registration in place.
        mClickListener = theClickListener;

        ((RhmiActionDispatcher) Services.getInstance(getAppName(),
            "RhmiActionDispatcher"))
            .addActionListener(mOnClickActionId, mOnActionListener);
    }

    /**
     * This method is used to set a listener so that upon month change
     * interaction with the widget, the callback method is invoked
     *
     * @param theListener the listener which defines the month changed callback
     * @throws IllegalStateException if the underlying car service is not
     *             initialized.
     */
    public void setOnMonthChangedListener(OnMonthChangedListener theListener)
        throws IllegalStateException {

        // Registers under the month-changed action id, which is separate from the click id.
        mMonthChangedListener = theListener;

        ((RhmiActionDispatcher) Services.getInstance(getAppName(),
            "RhmiActionDispatcher"))
            .addActionListener(mOnMonthChangedActionId, mOnActionListener);
    }

    /**
     * Sets the date that should be displayed by the
     * {@link CarCalendarMonthView}
     *
     * @param theDate The date to set
     */
    public void setDate(Calendar theDate) {
        // The date is pushed to the HMI right away, so the car service must be initialised.
        mDate = theDate;

        ((RhmiAdapterWrapper) Services.getInstance(getAppName(),
            "RhmiAdapterWrapper")).updateIntModel(mDateModelId,
            RhmiHelper.RhmiCalendarConverter.convertDateToInt(mDate));
    }

    /**
     * Sets the highlighted Days to be marked.
     *
     * @param theHighlightedDays The days which should be marked
     */
    public void setHighlightedDays(List<Calendar> theHighlightedDays) {

        // The list is replaced rather than appended to; passing an empty list clears every
        // highlight.
        mAdapter.clear();
        mAdapter.addItems(RhmiHelper.RhmiCalendarConverter.convertDayListToIntList(theHighlightedDays));

        ((RhmiAdapterWrapper) Services.getInstance(getAppName(),
            "RhmiAdapterWrapper")).updateListModel(mHighlightListModelId,
            mAdapter,
            0,
            mAdapter.size(),
            false);
    }

    // ctor
    CarCalendarMonthView(CarCalendarMonthView.Builder theBuilder) {

        super(theBuilder);

        mDateModelId = theBuilder.mDateModelId;
        mHighlightListModelId = theBuilder.mHighlightListModelId;
        mOnClickActionId = theBuilder.mOnClickActionId;
        mOnMonthChangedActionId = theBuilder.mOnMonthChangedActionId;

        mAdapter = new IntegerCarListAdapter();
    }

    /**
     * Has a single column, one packed integer per highlighted day as produced by the converter.
     */
    private final class IntegerCarListAdapter extends CarListAdapter<Integer> {


        @Override
        public int getColumnCount() {
            return 1;
        }

        @Override
        public CarListItemCell.ItemCellType[] getItemCellTypes() {
            return new CarListItemCell.ItemCellType[] {
                CarListItemCell.ItemCellType.CELLTYPE_OBJECT, // Integer having the day, month, year value
            };
        }

        @Override
        public Object[] itemToArray(int thePosition) {
            return new Object[] {
                getItem(thePosition)
            };
        }
    }

    /**
     * Builder-Pattern
     */
    public static class Builder extends CarView.Builder {

        int mDateModelId;
        int mHighlightListModelId;
        private int mOnClickActionId;
        private int mOnMonthChangedActionId;

        /**
         * Set the date model id to this builder
         *
         * @param theDateModelId the date model id
         *
         * @return the MonthView.Builder instance
         */
        public Builder dateModel(int theDateModelId) {
            mDateModelId = theDateModelId;
            return this;
        }

        /**
         * Sets highlightedListModel id to this builder
         *
         * @param theHighlightedListModelId the highlightedListModel id
         *
         * @return the MonthView.Builder instance
         */
        public Builder highlightListModel(int theHighlightedListModelId) {
            mHighlightListModelId = theHighlightedListModelId;
            return this;
        }

        /**
         * Sets the action id to this builder
         *
         * @param theActionId the action id
         *
         * @return the MonthView.Builder instance
         */
        public Builder action(int theActionId) {
            mOnClickActionId = theActionId;
            return this;
        }

        /**
         * the method to implement the month changed action id
         *
         * @param theActionId the action id
         *
         * @return the calendar month view Builder instance
         */
        public Builder changeAction(int theActionId) {
            mOnMonthChangedActionId = theActionId;
            return this;
        }

        /**
         * the MonthView.Builder instance
         *
         * @return the MonthView.Builder instance
         */
        @Override
        protected Builder getThis() {
            return this;
        }

        /**
         * The call to build the MonthView instance
         *
         * @return The widget MonthView instance
         */
        @Override
        public CarCalendarMonthView build() {
            return new CarCalendarMonthView(this);
        }
    }
}
