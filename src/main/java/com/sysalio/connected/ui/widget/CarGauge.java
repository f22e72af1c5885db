package com.sysalio.connected.ui.widget;

import com.sysalio.connected.internal.ui.OnActionListener;
import com.sysalio.connected.internal.ui.RhmiActionDispatcher;
import com.sysalio.connected.internal.ui.RhmiAdapterWrapper;
import com.sysalio.connected.internal.ui.RhmiParameterType;
import com.sysalio.connected.internal.ui.Services;
import com.sysalio.connected.internal.ui.model.GaugeModel;
import com.sysalio.connected.internal.ui.model.Model;
import com.sysalio.connected.internal.ui.model.ModelType;
import com.sysalio.connected.internal.ui.widget.AbstractBuilder;
import com.sysalio.connected.internal.util.Preconditions;
import com.sysalio.connected.ui.CarUiException;

import java.io.InputStream;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Map;

/**
 * A gauge used to select a value within a finite range.
 * The position in the range is presented either as a dial position
 * or slide bar depending on the head unit. The user is allowed to select a position
 * in the range. This component is not designed to set or get a value,
 * position or percentage within the given range.
 *
 * <h3>Gauge types</h3>
 *
 * A gauge may have different interpretations based on its type. If the gauge
 * has the type 'date' or 'time', the value is given in milliseconds since the
 * beginning of the epoch.
 *
 * <h3>Lifecycle and location</h3>
 *
 * CarGuage are public remote widgets and may only be used as child widget of
 * a parent widget. Their lifecycle has no connection to the parent widget.
 *
 * <h3>Draw position</h3>
 *
 * The top left corner of the gauge is always aligned to the draw position.
 * The child location is limited to its parent. Out of bound positions will
 * error or exception.
 *
 * <p>
 * The origin of the coordinate system is in the top left corner of the screen.
 * Positive left values will move the child to the right.
 * All coordinates are measured in pixel. The minimum value for top
 * and left is 0. Negative values will be clipped to 0.
 * </p>
 *
 * <h3>Size</h3>
 *
 * The size of an gauge depends the type and is oriented
 * to match the most common or most native gauge components.
 * The defaults are individual for each head unit.
 *
 * <h3>Listener and animations</h3>
 *
 * Widgets that supports animation may be marked with start 'waiting animation'
 * and stop 'waiting animation'. This should animate the widget if possible.
 * If the widget does not support an animation then the button must visualize
 * that there is a running animation indirectly.
 *
 * <h3>Text</h3>
 *
 * Text may be set via constructor and is displayed if this gauge is added to a
 * parent container.
 *
 * <h3>Image</h3>
 *
 * An image may be defined. This image have width and height defined. If the
 * gauge is added to a smaller parent container then the top left corner of the
 * image is clipped at the bottom right corner of the container.
 */
public class CarGauge extends CarWidget {

    /**
     * Interface definition for a callback which receives updates to a
     * set control action.
     * <p>
     * Those action increments or decrements the value of the gauge.
     * </p>
     */
    public interface OnValueChangingListener {
        /**
         * On changing a value like increment or decrement.
         * @param carGauge reference to the gause
         * @param value new value of the gause
         */
        void onValueChanging(final CarGauge carGauge, final long value);
    }

    /**
     * Interface definition for a callback which receives notifications to a
     * confirmation action.
     * <p>
     * This notifies about the user who confirms that the current position or
     * value of the gauge is used.
     * </p>
     */
    public interface OnValueSelectedListener {
        /**
         * On value of the gause is selected, the value in the
         * button press is confirmed for the current value.
         * @param carGauge reference to the gause
         * @param value confirmed value of the gause
         */
        void onValueSelected(final CarGauge carGauge, final long value);
    }

    public static class Builder extends AbstractBuilder<Builder> {

        Model mModel;
        int mTextModelId;
        int mImageModelId;
        int mOnSelectedActionId;
        int mOnChangingActionId;


        /**
         * <p>
         * A {@link Model} of type Gauge needs to be provided.
         * Text and image data model are optional.
         * </p>
         */
        public Builder model(final Model model) {
            mModel = model;
            return this;
        }


        /**
         * Data model which contains the text to dispaly.
         *
         * @param textModelId id of the model containing the text
         * @return builder for chaining
         */
        public Builder textModel(int textModelId) {
            mTextModelId = textModelId;
            return this;
        }

        /**
         * Data model which contains the image to display.
         *
         * @param imageModelId id of the data model containing the image
         * @return builder for chaining
         */
        public Builder imageModel(int imageModelId) {
            mImageModelId = imageModelId;
            return getThis();
        }

        /**
         * Predefined action to this used when a confirmation action is registered.
         * The value of the gauge needs to be given as parameter.
         *
         * @param onSelectedActionId predefined id together with a parameter describing the value of the gauge
         * @return builder for chaining
         */
        public Builder action(int onSelectedActionId) {
            mOnSelectedActionId = onSelectedActionId;
            return this;
        }

        /**
         * Predefined action to this used when a change is registered.
         * The value of the gauge needs to be given as parameter.
         *
         * @param onChangingActionId predefined id together with a parameter describing the value of the gause
         * @return builder for chaining
         */
        public Builder changeAction(int onChangingActionId) {
            mOnChangingActionId = onChangingActionId;
            return this;
        }

        @Override
        public CarGauge build() {
            return new CarGauge(this);
        }

        @Override
        protected Builder getThis() {
            return this;
        }

    }

    /**
     * Shared by both the changing and the selected action ids, so the action id decides which
     * listener is notified.
     */
    private final OnActionListener mOnActionListener = new OnActionListener() {

        @Override
        public void onAction(final int actionId, final Map<Byte, Object> data) {
            // Stays 0 when the parameter has an unsupported type, so listeners still receive a
            // call with 0 in that case.
            int gaugeValue = 0;

            Byte selectedValueKey = RhmiParameterType.ACTION_PARAM_SELECTEDVALUE.toByte();
            // Without the selected-value parameter no listener is notified at all.
            if(data != null && data.containsKey(selectedValueKey)) {
                try {
                    final Object value = data.get(selectedValueKey);
                    // Byte, Short and Integer are widened to int; a Long or any other type is only
                    // logged.
                    if (value instanceof Byte) {
                        gaugeValue = (byte) value;
                    } else if (value instanceof Short) {
                        gaugeValue = (short) value;
                    } else if (value instanceof Integer) {
                        gaugeValue = (int) value;
                    } else {
                        sLogger.d("Unknown argument Type");
                    }
                } catch (ClassCastException e) {
                    sLogger.d("Unknown argument Type. Exception description: %s", e.getMessage());
                }

                sLogger.d("Gauge value: %d", gaugeValue);

                // The selected id is checked first, so if both ids are equal (for example both
                // left at 0) only the selected listener fires.
                if(actionId == mOnSelectedActionId) {
                    notifyOnValueSelected(gaugeValue);
                } else if(actionId == mOnChangingActionId) {
                    notifyOnValueChanging(gaugeValue);
                }
            }
        }
    };

    private final int mModelId;
    private final Model mModel;
    private final int mTextModelId;
    private final int mImageModelId;
    private final int mOnSelectedActionId;
    private final int mOnChangingActionId;

    private OnValueSelectedListener mOnValueSelectedListener;
    private OnValueChangingListener mOnValueChangingListener;


    /**
     * Registers a callback to be invoked when a value is applied to the current dataModel {@link Model}
     * of this gauge.
     *
     * @param listener the callback that will run
     * @throws IllegalStateException if a value {@link ModelException} is provided
     */
    public void setOnValueChangingListener(final OnValueChangingListener listener) throws IllegalStateException {
        // Registers the shared action listener for the changing action; calling this again
        // registers it again under the same id.
        final RhmiActionDispatcher actionDispatcher = (RhmiActionDispatcher) Services.getInstance(getAppName(),
                "RhmiActionDispatcher");

        actionDispatcher.addActionListener(mOnChangingActionId, mOnActionListener);
        mOnValueChangingListener = listener;
    }

    /**
     * Register a confirmation callback to be invoked when a value is selected to the current dataModel {@link Model}
     * of this gauge.
     *
     * @param listener the callback that will run
     * @throws IllegalStateException if a value {@link ModelException} is provided
     */
    public void setOnValueSelectedListener(final OnValueSelectedListener listener) throws IllegalStateException {
        final RhmiActionDispatcher actionDispatcher = (RhmiActionDispatcher) Services.getInstance(getAppName(),
                "RhmiActionDispatcher");

        actionDispatcher.addActionListener(mOnSelectedActionId, mOnActionListener);
        mOnValueSelectedListener = listener;
    }

    /**
     * Changes the value of the data model. The value is must be in the range
     * of the gauge specified in the construction of the data model.
     *
     * <p>
     * If the current dataModel {@link Model} of this gauge isn't type of {@link GaugeModel}.
     * </p>
     *
     * @param value position in the range of the dial or slider, or a date or time in milliseconds
     * @throws IllegalArgumentException if an argument is out of range
     * @throws CarUiException if a value {@link ModelException} is provided
     */
    public void setValue(long value) throws IllegalArgumentException, IllegalStateException, CarUiException {

        // precondition checks
        Preconditions.checkArgument(mModel.getType() == ModelType.DATE ||
                                    mModel.getType() == ModelType.TIME ||
                                   (getMin() <= value && value <= getMax()),
                                                    "Value=%s is out of range [%s, %s]", value, getMin(), getMax());

        // For non-date, non-time models the long is narrowed to int; the range check above keeps
        // it within the int min and max of the gauge model.
        int wantedValue = (int) value;

        // convert back value in case the current model is a date or time.
        if(mModel.getType() == ModelType.DATE) {
            wantedValue = convertDateBack(value);
        } else if (mModel.getType() == ModelType.TIME) {
            wantedValue = convertTimeBack(value);
        }

        final RhmiAdapterWrapper adapter = (RhmiAdapterWrapper) Services.getInstance(getAppName(), "RhmiAdapterWrapper");
        adapter.updateGaugeModel(mModelId, wantedValue);
    }

    /**
     * Changes the image of the underlying image {@link Model}, {@link ImageModel} and {@link InputStream}
     *
     * @param inputStream  which should contain or contains the image to decode.
     * @throws CarUiException if a value {@link ModelException} is provided
     */
    public void setImage(final InputStream inputStream) throws CarUiException {
        final RhmiAdapterWrapper adapter = (RhmiAdapterWrapper) Services.getInstance(getAppName(), "RhmiAdapterWrapper");
        adapter.updateImageModel(mImageModelId, inputStream);
    }

    /**
     * Changes the image of the underlying image {@link Model}, {@link ImageModel}
     *
     * @param source an array which contains the image data.
     * @throws CarUiException if a value {@link ModelException} is provided
     */
    public void setImage(final byte[] source) throws CarUiException {
        final RhmiAdapterWrapper adapter = (RhmiAdapterWrapper) Services.getInstance(getAppName(), "RhmiAdapterWrapper");
        adapter.updateImageModel(mImageModelId, source);
    }

    /**
     * Changes the image of the underlying image {@link Model}, {@link ImageModel} and an id {@link ImageIdModel}
     *
     * @param imageId id of the image.
     * @throws CarUiException if a value {@link ModelException} is provided
     */
    public void setImage(final int imageId) {
        final RhmiAdapterWrapper adapter = (RhmiAdapterWrapper) Services.getInstance(getAppName(), "RhmiAdapterWrapper");
        adapter.updateImageIdModel(mImageModelId, imageId);
    }

    /**
     * Changes the 'focus', 'suggestion' or 'title' text of the underlying data {@link Model}.
     *
     * @param text set the text
     * @throws CarUiException if a value {@link ModelException} is provided
     */
    public void setText(final String text) {
        final RhmiAdapterWrapper adapter = (RhmiAdapterWrapper) Services.getInstance(getAppName(), "RhmiAdapterWrapper");
        adapter.updateDataModel(mTextModelId, text);
    }

    /**
     * Changes the 'focus', 'suggestion' or 'title' text of the underlying data {@link Model}.
     *
     * @param textId to a predefined resource id given as parameter
     * @throws CarUiException if a value {@link ModelException} is provided
     */
    public void setText(final int textId) {
        final RhmiAdapterWrapper adapter = (RhmiAdapterWrapper) Services.getInstance(getAppName(), "RhmiAdapterWrapper");
        adapter.updateTextIdModel(mTextModelId, textId);
    }

    @Override
    public String toDebugString() {
        String result = super.toDebugString();
        result += " model = " + mModelId + "\n";
        result += " textModel = " + mTextModelId + "\n";
        result += " imageModel = " + mImageModelId + "\n";
        result += " action = " + mOnSelectedActionId + "\n";
        result += " changeAction = " + mOnChangingActionId + "\n";

        return result;
    }

    CarGauge(final Builder builder) {
        super(builder.getId(), builder.getText(), builder.getProperties());

        // A missing model gives model id 0; setValue and the notify methods still dereference
        // mModel and will fail in that case.
        mModelId = builder.mModel == null ? 0 : builder.mModel.getId();
        mModel = builder.mModel;
        mTextModelId = builder.mTextModelId;
        mImageModelId = builder.mImageModelId;
        mOnSelectedActionId = builder.mOnSelectedActionId;
        mOnChangingActionId = builder.mOnChangingActionId;
    }

    /**
     * Converts the raw head-unit value back to epoch milliseconds for date and time models before
     * handing it to the listener.
     */
    private void notifyOnValueSelected(int value) {
        long retValue = (long) value;
        if(mOnValueSelectedListener != null) {

            if(mModel.getType() == ModelType.DATE) {
                retValue = convertDate(value);
            } else if (mModel.getType() == ModelType.TIME){
                retValue = convertTime(retValue);
            }

            mOnValueSelectedListener.onValueSelected(this, retValue);
        }
    }

    private void notifyOnValueChanging(int value) {
        long retValue = (long) value;
        if(mOnValueChangingListener != null) {

            if(mModel.getType() == ModelType.DATE) {
                retValue = convertDate(value);
            } else if (mModel.getType() == ModelType.TIME){
                retValue = convertTime(retValue);
            }

            mOnValueChangingListener.onValueChanging(this, retValue);
        }
    }

    /**
     * Decodes year from the upper 16 bits, month from bits 8 to 15 and day from the low 8 bits;
     * month is passed as the zero-based Calendar month.
     */
    private long convertDate(int encodedDate)
    {
        // Example: 0x07E50305 gives year 2021, month 3 and day 5, evaluated in the default time
        // zone at midnight.
        return new GregorianCalendar((short) ((0xffff0000 & encodedDate) >> 16), (byte) ((0xff00 & encodedDate) >> 8), (byte) (0xff & encodedDate)).getTimeInMillis();
    }

    /**
     * Inverse of convertDate: packs year << 16, zero-based month << 8 and day, using the default
     * time zone. Example: year 2021, month 3, day 5 gives 0x07E50305.
     */
    private int convertDateBack(long wanted)
    {
        Calendar cal = new GregorianCalendar();
        cal.setTimeInMillis(wanted);

        int day = cal.get(Calendar.DAY_OF_MONTH);
        int month = cal.get(Calendar.MONTH);
        int year = cal.get(Calendar.YEAR);

        return (year << 16) | (month << 8) | (day);
    }

    /**
     * Hours are taken from the low byte and minutes from the second byte; the date part is fixed
     * by the calendar arguments, not by the encoded value.
     */
    private long convertTime(long encodedTime)
    {
        return new GregorianCalendar(1970, 1, 1, (byte) (0xff & (encodedTime)), (byte) ((0xff00L & (encodedTime)) >> 8), 0).getTimeInMillis();
    }

    private int convertTimeBack(long wanted)
    {
        Calendar cal = new GregorianCalendar();
        cal.setTimeInMillis(wanted);

        // hour of day, matching the hour decoded in convertTime
        int hours = cal.get(Calendar.HOUR_OF_DAY);
        int minutes = cal.get(Calendar.MINUTE);

        // Minutes go in the second byte and hours in the low byte, the same layout convertTime
        // decodes. Example: 14:30 gives (30 << 8) | 14 = 7694.
        return minutes << 8 | hours;
    }

    private int getMin() {
        checkModel();
        return ((GaugeModel) mModel).getMin();
    }

    private int getMax() {
        checkModel();
        return ((GaugeModel) mModel).getMax();
    }

    /**
     * Called before every min or max lookup, so a missing or non-gauge model surfaces as
     * CarUiException instead of a cast failure.
     */
    private void checkModel() throws CarUiException {
        if (mModel == null) {
            throw new CarUiException("No model defined for the CarGauge component. Component id = " + getId());
        }

        if(!(mModel instanceof GaugeModel)) {
            throw new CarUiException("Wrong model type defined for a CarGauge component. Component id = " + getId()
                                                     + " Model id = " + mModelId);
        }
    }

}
