package com.sysalio.connected.ui.widget;

import com.sysalio.connected.internal.ui.NotificationCenter;
import com.sysalio.connected.internal.ui.OnActionListener;
import com.sysalio.connected.internal.ui.RhmiActionDispatcher;
import com.sysalio.connected.internal.ui.RhmiAdapterWrapper;
import com.sysalio.connected.internal.ui.RhmiParameterType;
import com.sysalio.connected.internal.ui.util.HmiHelper;
import com.sysalio.connected.internal.ui.widget.AbstractBuilder;
import com.sysalio.connected.ui.CarUiException;

import java.io.InputStream;
import java.util.Map;

/**
 * The CarNotification class represents a CarNotification which is displayed on
 * the car that is connected to the mobile device.
 */

public class CarNotification extends CarWidget {
    /**
     * Interface definition for a callback to be invoked when the
     * {@link CarNotification} is pressed.
     */
    public interface OnNotificationClickListener {

        /**
         * handle the click event for notification.
         *
         * @param carNotification clicked CarNotification.
         * @param listIndex the list index in the list model.
         * @param category the category of the selected value.
         */
        void onNotificationClick(CarNotification carNotification,
                final int listIndex, NotificationCenter.Category category);
    }

    private final int mImageIdModelId;

    private final int mTitleTextDataModelId;

    private final int mTextDataModelId;

    private final int mCategoryTextDataModelId;

    private final int mIndexID;

    private final int mNotificationPriority;

    private final int mOptionTextId;

    private final int mOnClickActionId;

    private OnNotificationClickListener mNotificationClickListener;

    private RhmiAdapterWrapper mRhmiAdapterWrapper;


    private RhmiActionDispatcher rhmiActionDispatcher;

    /**
     * Dispatcher callback for the click action. It turns the raw HMI arguments into a list index
     * and a Category before notifying the user's listener.
     */
    private final OnActionListener mOnActionListener = new OnActionListener() {
        @Override
        public void onAction(int actionId, Map<Byte, Object> args) {
            try {
                // The argument map is keyed by the byte form of each parameter type, so every
                // lookup converts the enum key first.
                Byte listAction = RhmiParameterType.ACTION_PARAM_LISTINDEX
                        .toByte();
                int selectedIndex = HmiHelper.convertPrimitiveToInteger(args
                        .get(listAction));

                Byte valueAction = RhmiParameterType.ACTION_PARAM_SELECTEDVALUE
                        .toByte();
                // The selected value arrives as an untyped object, and its string form is what
                // getCategory resolves.
                String valueIndex = args.get(valueAction).toString();
                // convert Object to Category
                NotificationCenter.Category category = NotificationCenter
                        .getCategory(valueIndex);

                // The listener field may be null, or replaced after registration, so it is read at
                // event time.
                if (mNotificationClickListener != null) {
                    mNotificationClickListener.onNotificationClick(
                            CarNotification.this, selectedIndex, category);
                }
            } catch (ClassCastException e) {
                // Only ClassCastException is caught here, and the whole argument map is logged so
                // the unexpected payload can be inspected.
                sLogger.e(e, "An exception occurred; args: " + args.toString());
            }

        }
    };

    /**
     * set image from byte array.
     *
     * @param customImage image as byte array
     * @throws CarUiException the car ui exception
     */
    public void setImage(byte[] customImage) throws CarUiException {
        // The adapter wrapper must already have been injected through setRhmiAdapterWrapper. All
        // model setters below share this precondition.
        mRhmiAdapterWrapper.updateImageModel(mImageIdModelId, customImage);
    }

    /**
     * set image from InputStream.
     *
     * @param customImage image as InputStream
     * @throws CarUiException the car ui exception
     */
    public void setImage(InputStream customImage) throws CarUiException {
        mRhmiAdapterWrapper.updateImageModel(mImageIdModelId, customImage);
    }

    /**
     * set image from an image id.
     *
     * @param imageResourceId the image id
     */
    public void setImage(int imageResourceId) {
        mRhmiAdapterWrapper.updateImageIdModel(mImageIdModelId,
                imageResourceId);
    }

    /**
     * set text to title area.
     *
     * @param text text to show
     */
    public void setTitleText(String text) {
        mRhmiAdapterWrapper.updateDataModel(mTitleTextDataModelId, text);
    }

    /**
     * set text to text area.
     *
     * @param text text to show
     */
    public void setText(String text) {
        mRhmiAdapterWrapper.updateDataModel(mTextDataModelId, text);
    }

    /**
     * set category text to category area.
     *
     * @param title category to show
     */
    public void setCategoryText(String title) {
        mRhmiAdapterWrapper.updateDataModel(mCategoryTextDataModelId, title);
    }

    /**
     * set the index id.
     *
     * @param id generated id
     */
    public void setIndexId(int id) {
        // Writes the given id into the int model whose id was configured as indexId; it does not
        // change this widget's id.
        mRhmiAdapterWrapper.updateIntModel(mIndexID, id);
    }

    /**
     * set the priority.
     *
     * @param priority activation priority
     */
    public void setNotificationPriority(int priority) {
        // The value goes into the model configured by notificationPriority(); this field holds a
        // model id, not the priority itself.
        mRhmiAdapterWrapper.updateIntModel(mNotificationPriority, priority);
    }


    /**
     * Register a callback to be invoked when this CarNotification is
     * clicked.
     *
     * @param listener the callback that will run
     * @throws IllegalStateException the illegal state exception
     */
    public void setOnNotificationClickListener(
            OnNotificationClickListener listener) throws IllegalStateException {
        // Registers with the dispatcher on every call. The dispatcher must be injected first, and
        // repeated calls add the same listener again under this action id.
        rhmiActionDispatcher.addActionListener(mOnClickActionId,
                mOnActionListener);
        // Assigned after registration; the callback reads this field lazily, so the new listener
        // takes effect for later clicks.
        mNotificationClickListener = listener;
    }


    /**
     * Internal method used to set an Adapter.
     * 
     * @param rhmiAdapterWrapper An Adapter.
     */
    public void setRhmiAdapterWrapper(RhmiAdapterWrapper rhmiAdapterWrapper) {
        // Injected after construction rather than through the Builder. It must be set before any
        // set* call that updates a model.
        mRhmiAdapterWrapper = rhmiAdapterWrapper;
    }

    /**
     * Internal methods used to set an ActionDispatcher.
     * 
     * @param rhmiActionDispatcher An ActionDispatcher.
     */
    public void setRhmiActionDispatcher(RhmiActionDispatcher rhmiActionDispatcher) {
        // Used only by setOnNotificationClickListener, so it must be set before that call.
        this.rhmiActionDispatcher = rhmiActionDispatcher;
    }

    /**
     * It is {@link Builder} used to construct a {@link CarNotification}.
     */
    public static class Builder extends AbstractBuilder<Builder> {

        /**
         * Builder fields default to 0 when their setter is never called, and that 0 is passed
         * through to the widget as a model id.
         */
        private int mImageIdModelId;

        private int mTitleTextDataModelId;

        private int mTextDataModelId;

        private int mCategoryTextDataModelId;

        private int mIndexID;

        private int mNotificationPriority;

        private int mOptionTextId;

        private int mOnClickActionId;

        /**
         * Sets the Id of the imageModel which is used for this notification.
         *
         * @param imageIdModelId
         *            the imageIdModelId of the image model.
         * @return the same builder object for which this method is called.
         */
        public Builder imageIdModel(int imageIdModelId) {
            mImageIdModelId = imageIdModelId;
            return getThis();
        }

        /**
         * Sets the Id of the TextModel which is used as Title.
         *
         * @param titleTextDataModelId
         *            the id of the TextModel.
         * @return the same builder object for which this method is called.
         */
        public Builder titleTextDataModel(int titleTextDataModelId) {
            mTitleTextDataModelId = titleTextDataModelId;
            return getThis();
        }

        /**
         * Sets the Id of the TextModel which is used as text.
         *
         * @param textDataModelId
         *            the id of the TextModel.
         * @return the same builder object for which this method is called.
         */
        public Builder textDataModel(int textDataModelId) {
            mTextDataModelId = textDataModelId;
            return getThis();
        }

        /**
         * Sets the Id of the TextModel which is used as category.
         *
         * @param categoryTextDataModelId
         *            the id of the TextModel.
         * @return the same builder object for which this method is called.
         */
        public Builder categoryTextDataModel(int categoryTextDataModelId) {
            mCategoryTextDataModelId = categoryTextDataModelId;
            return getThis();
        }

        /**
         * Sets the Id of the Model which is used as index.
         *
         * @param indexID
         *             id of the model.
         * @return the same builder object for which this method is called.
         */
        public Builder indexId(int indexID) {
            mIndexID = indexID;
            return getThis();
        }

        /**
         * Sets the Id of the Model which is used as notification priority.
         *
         * @param notificationPriority
         *             id of the priority model.
         * @return the same builder object for which this method is called.
         */
        public Builder notificationPriority(int notificationPriority) {
            mNotificationPriority = notificationPriority;
            return getThis();
        }

        /**
         * Sets the Id of the PropertyText which is used as option text.
         *
         * @param optionTextId
         *            the optionTextId of the PropertyText.
         * @return the same builder object for which this method is called.
         */
        public Builder optionTextId(int optionTextId) {
            mOptionTextId = optionTextId;
            return getThis();
        }

        /**
         * Sets the action.
         *
         * @param onClickActionId
         *            the actionId.
         * @return the same builder object for which this method is called.
         */
        public Builder action(int onClickActionId) {
            mOnClickActionId = onClickActionId;
            return getThis();
        }

        /**
         * Create a CarNotification with the previously set parameters.
         *
         * @return instance of type CarNotification.
         */
        @Override
        public CarNotification build() {
            // Copies the builder's current values. Changing the builder afterwards does not affect
            // the created widget.
            return new CarNotification(this);
        }



        @Override
        protected Builder getThis() {
            return this;
        }

    }

    /**
     * Model and action ids are fixed at construction; only listeners and injected collaborators
     * change later.
     */
    private CarNotification(Builder builder) {
        super(builder.getId(), builder.getText(), builder.getProperties());
        mImageIdModelId = builder.mImageIdModelId;
        mTitleTextDataModelId = builder.mTitleTextDataModelId;
        mTextDataModelId = builder.mTextDataModelId;
        mCategoryTextDataModelId = builder.mCategoryTextDataModelId;
        mIndexID = builder.mIndexID;
        mNotificationPriority = builder.mNotificationPriority;
        mOptionTextId = builder.mOptionTextId;
        mOnClickActionId = builder.mOnClickActionId;
    }
}
