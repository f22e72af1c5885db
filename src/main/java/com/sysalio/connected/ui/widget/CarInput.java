package com.sysalio.connected.ui.widget;

import com.sysalio.connected.internal.ui.OnActionListener;
import com.sysalio.connected.internal.ui.RhmiActionDispatcher;
import com.sysalio.connected.internal.ui.RhmiAdapterWrapper;
import com.sysalio.connected.internal.ui.RhmiParameterType;
import com.sysalio.connected.internal.ui.RhmiPropertyType;
import com.sysalio.connected.internal.ui.Services;
import com.sysalio.connected.internal.ui.util.HmiHelper;
import com.sysalio.connected.internal.ui.widget.AbstractBuilder;

import java.util.Map;

/**
 * A widget for allows the user to enter a text. The component consists of two
 * rows: the first row (upper) contains a list of suggestions. The second row
 * (lower) is the input field for the user entry.
 *
 * <h3>Lifecycle and location</h3>
 *
 * CarInput are public remote widgets and may be used to place on any other
 * remote widget that supports child widget. Their lifecycle has no connection
 * to the parent widget.
 *
 * <h3>Draw position</h3>
 *
 * The top left corner of the input is always aligned to the draw position. This
 * means {@link #setTopPosition(int)} and {@link #setLeftPosition(int)} are
 * effectively applied to both rows at the same time. The child location is
 * limited to its parent. Out of bound positions will be corrected and will
 * error or exception.
 *
 * <p>
 * The origin of the coordinate system is in the top left corner of the screen.
 * Positive left values will move the child to the right. All coordinates are
 * measured in pixel. The minimum value for top and left is 0. Negative values
 * will be clipped to 0
 * </p>
 *
 * <h3>Size</h3>
 *
 * The size of an entry component is only configured implicit by the children.
 *
 * <p>
 * The height of the upper row is calculated by the maximum height of all the
 * suggestions. If there are no suggestions this value will be 0.
 * </p>
 *
 * <p>
 * The height of the lower row is variable by configuration from 0 up to 100
 * pixel and the width of both is equal for a single entry.
 * </p>
 *
 * <h3>Listener and animations</h3>
 *
 * Widgets that supports animation may be marked with start 'waiting animation'
 * and stop 'waiting animation'. This should animate the widget if possible. If
 * the widget does not support an animation then the button must visualize that
 * there is a running animation indirectly. Both listener needs to be notified.
 * The listener will be notified about drag or swipe events and which entry was
 * hit.
 *
 * <h3>Text</h3>
 *
 * Text may be set via constructor and is displayed if this CarInput is added to
 * a parent Stage. There is always a special 'empty' suggestion which is hidden
 * in the list. A change to the text needs to be propagated optionally to the
 * view. This text will be set to all 'empty' suggestions and should be used for
 * the textfield of the lower row.
 */
public class CarInput extends CarWidget {

    /**
     * All ids default to 0 when not set; the action ids are later compared with incoming action
     * ids to route events.
     */
    public static class Builder extends AbstractBuilder<Builder> {
        private int mActionId;
        private int mResultActionId;
        private int mSuggestActionId;
        private int mModelId;
        private int mResultModelId;
        private int mSuggestModelId;
        private int mSuggestStateId;
        private int mTextModelId;

        public Builder action(final int actionId) {
            mActionId = actionId;
            return this;
        }

        public Builder resultAction(final int actionId) {
            mResultActionId = actionId;
            return this;
        }

        public Builder suggestAction(final int actionId) {
            mSuggestActionId = actionId;
            return this;
        }

        public Builder model(final int modelId) {
            mModelId = modelId;
            return this;
        }

        public Builder resultModel(final int modelId) {
            mResultModelId = modelId;
            return this;
        }

        public Builder suggestModel(final int modelId) {
            mSuggestModelId = modelId;
            return this;
        }

        public Builder suggestState(final int stateId) {
            mSuggestStateId = stateId;
            return this;
        }

        public Builder textModel(final int modelId) {
            mTextModelId = modelId;
            return this;
        }

        @Override
        public CarInput build() {
            return new CarInput(this);
        }

        @Override
        protected Builder getThis() {
            return this;
        }

    }

    /**
     * Interface definition for a callback which receives updates to a
     * suggestion list that is connected to this input field.
     * <p>
     * Those update may be a swipe or drag event on a suggestion and notify
     * changes in the position in the list.
     * </p>
     */
    public interface OnInputSuggestionListener {
        /**
         * On hit suggestion, a single suggestion of an entry is directly hit.
         * This means it will be selected.
         *
         * @param carInput
         *            reference to the CarInput
         * @param position
         *            absolute index position of the element in the list
         */
        public void onInputSuggestion(final CarInput carInput,
                final int position);
    }

    /**
     * Interface definition for a callback which receives the user input as soon
     * as the input of each key is finished.
     * <p>
     * The user input is send as string to this listener as soon as an input of
     * a character is finished or a delete action is performed.
     * </p>
     */
    public interface OnInputKeyListener {

        /**
         * On input of a character is finished and the character may be used in
         * the UI. It is recommended to update the input field after this event.
         *
         * @param carInput
         *            reference to the CarInput
         * @param input
         *            The input string is the character, represented as string.
         */
        public void onInputKey(final CarInput carInput, final String input);

        /**
         * On this event the last entered char in the input field should be
         * deleted.
         *
         * <p>
         * The input field loses its focus.
         * </p>
         *
         * @param carInput
         *            reference to the CarInput
         */
        public void onInputDelete(final CarInput carInput);

        /**
         * On this event all entered chars in the input field should be deleted.
         *
         * <p>
         * The input field loses its focus.
         * </p>
         *
         * @param carInput
         *            reference to the CarInput
         */
        public void onInputDeleteAll(final CarInput carInput);
    }

    public interface OnInputSelectedListener {
        public void onInputSelected(final CarInput carInput);
    }

    private final int mActionId;

    private final int mResultActionId;

    private final int mSuggestActionId;

    private final int mModelId;

    private final int mResultModelId;

    private final int mSuggestModelId;

    private final int mSuggestStateId;

    private final int mTextModelId;

    private boolean mIsWaitingAnimation;

    private OnInputKeyListener mOnInputKeyListener;

    private OnInputSuggestionListener mOnInputSuggestionListener;

    private OnInputSelectedListener mOnInputSelectedListener;

    /**
     * Speller input equal to this string is reported as a single delete rather than as a key.
     */
    private final String INPUT_DELETE = "del";

    private final String INPUT_DELETE_ALL = "delall";

    /**
     * One listener serves the key, suggestion and result actions; the action id selects the
     * handler and unknown ids are ignored.
     */
    private final OnActionListener mOnActionListener = new OnActionListener() {

        @Override
        public void onAction(final int actionId,
                final Map<Byte, Object> padArguments) {

            String input;
            int index;

            if (padArguments != null) {
                if (actionId == mActionId) {
                    // A missing speller parameter yields null, and handleOnInput would then fail
                    // on equals when a key listener is set.
                    input = (String) padArguments
                            .get(RhmiParameterType.ACTION_PARAM_SPELLER_INPUT
                                    .toByte());
                    handleOnInput(input);
                } else if (actionId == mSuggestActionId) {
                    // The list index may arrive as any primitive wrapper, so it is converted to
                    // int before use.
                    index = HmiHelper
                            .convertPrimitiveToInteger(padArguments
                                    .get(RhmiParameterType.ACTION_PARAM_LISTINDEX
                                            .toByte()));
                    handleOnInputSuggestion(index);
                } else if (actionId == mResultActionId) {
                    handleOnInputSelected();
                }
            } else {
                sLogger.d("onAction() called with null argument");
            }
        }
    };

    /**
     * Registers a callback to be invoked when the user inputs a character.
     *
     * @param listener
     *            the callback that will run
     */
    public void setOnInputKeyListener(final OnInputKeyListener listener)
            throws IllegalStateException {
        final RhmiActionDispatcher actionDispatcher = (RhmiActionDispatcher) Services.getInstance(
                getAppName(),
                "RhmiActionDispatcher");

        // Registration happens on every call, even with a null listener; events then reach
        // handleOnInput but are dropped.
        actionDispatcher.addActionListener(mActionId, mOnActionListener);
        mOnInputKeyListener = listener;
    }

    /**
     * Register a callback to be invoked when a suggestion is selected by wheel
     * or touch move.
     *
     * @param listener
     *            the callback that will run
     */
    public void setOnInputSuggestionListener(
            final OnInputSuggestionListener listener)
            throws IllegalStateException {
        final RhmiActionDispatcher actionDispatcher = (RhmiActionDispatcher) Services.getInstance(
                getAppName(),
                "RhmiActionDispatcher");

        actionDispatcher.addActionListener(mSuggestActionId, mOnActionListener);

        mOnInputSuggestionListener = listener;
    }

    /**
     * Register a callback to be invoked when the result of the input is
     * selected.
     *
     * @param listener
     *            the callback that will run
     */
    public void setOnInputSelectedListener(
            final OnInputSelectedListener listener)
            throws IllegalStateException {
        final RhmiActionDispatcher actionDispatcher = (RhmiActionDispatcher) Services.getInstance(
                getAppName(),
                "RhmiActionDispatcher");

        actionDispatcher.addActionListener(mResultActionId, mOnActionListener);

        mOnInputSelectedListener = listener;
    }

    /**
     * Sets the state {@link RhmiPropertyType#LABEL_WAITINGANIMATION} of the
     * underlying widget to true in order to start an animation in the associated
     * part in the user interface.
     */
    public void startWaitingAnimation() {
        mIsWaitingAnimation = true;
        final RhmiAdapterWrapper adapter = (RhmiAdapterWrapper) Services.getInstance(getAppName(),
                "RhmiAdapterWrapper");
        adapter.setProperty(getId(), RhmiPropertyType.LABEL_WAITINGANIMATION,
                mIsWaitingAnimation);
    }

    /**
     * Sets the state {@link RhmiPropertyType#LABEL_WAITINGANIMATION} of the
     * underlying widget to false in order to stop an animation in the associated
     * part in the user interface.
     */
    public void stopWaitingAnimation() {
        mIsWaitingAnimation = false;
        final RhmiAdapterWrapper adapter = (RhmiAdapterWrapper) Services.getInstance(getAppName(),
                "RhmiAdapterWrapper");
        adapter.setProperty(getId(), RhmiPropertyType.LABEL_WAITINGANIMATION,
                mIsWaitingAnimation);
    }

    /**
     * Sets the text data object of the underlying {@link RhmiDataModel} with
     * the given value (textt). The text of this model is mapped to the field
     * just above the input.
     *
     * @param text
     *            the textual representation of this widget.
     */
    public void setText(final String text) {
        final RhmiAdapterWrapper adapter = (RhmiAdapterWrapper) Services.getInstance(getAppName(),
                "RhmiAdapterWrapper");
        adapter.updateDataModel(mTextModelId, text);
    }

    /**
     * Sets the text data object of the underlying {@link RhmiDataModel} with
     * the value (textId) described by the given (textId) by checking the
     * resource list. The text of this model is mapped to the field just above
     * the input.
     *
     * @param textId
     *            the id of a textual representation as reference to the
     *            resource list of this application.
     */
    public void setText(final int textId) {
        final RhmiAdapterWrapper adapter = (RhmiAdapterWrapper) Services.getInstance(getAppName(),
                "RhmiAdapterWrapper");
        adapter.updateTextIdModel(mTextModelId, textId);
    }

    /**
     * Updates the suggestion list of the underlying {@link ListModel} with all
     * entries of the given adapter.
     */
    public <T> void setInputSuggestions(final CarListAdapter<T> adapter) {
        final RhmiAdapterWrapper wrapper = (RhmiAdapterWrapper) Services.getInstance(getAppName(),
                "RhmiAdapterWrapper");
        // Sends the whole adapter from position 0 to its size in one update.
        wrapper.updateListModel(mSuggestModelId, adapter, 0, adapter.size(), true);
    }

    @Override
    public String toDebugString() {
        String result = super.toDebugString();

        result += " model = " + mModelId + "\n";
        result += " resultModel = " + mResultModelId + "\n";
        result += " suggestModel = " + mSuggestModelId + "\n";

        result += " action = " + mActionId + "\n";
        result += " resultAction = " + mResultActionId + "\n";
        result += " suggestAction = " + mSuggestActionId + "\n";

        result += " suggestState = " + mSuggestStateId + "\n";

        result += " textModel = " + mTextModelId + "\n";

        return result;
    }

    CarInput(final Builder builder) {
        super(builder.getId(), builder.getText(), builder.getProperties());

        mActionId = builder.mActionId;
        mResultActionId = builder.mResultActionId;
        mSuggestActionId = builder.mSuggestActionId;

        mModelId = builder.mModelId;
        mResultModelId = builder.mResultModelId;
        mSuggestModelId = builder.mSuggestModelId;

        mSuggestStateId = builder.mSuggestStateId;

        mTextModelId = builder.mTextModelId;
    }

    /**
     * Each handler does nothing while its listener is null, so events before registration are
     * silently lost.
     */
    protected void handleOnInputSelected() {
        if (mOnInputSelectedListener != null) {
            mOnInputSelectedListener.onInputSelected(this);
        }
    }

    protected void handleOnInputSuggestion(final int position) {
        if (mOnInputSuggestionListener != null) {
            mOnInputSuggestionListener.onInputSuggestion(this, position);
        }
    }

    protected void handleOnInput(final String input) {
        if (mOnInputKeyListener != null) {
            // On delete, inform deletion listener and exit
            if (input.equals(INPUT_DELETE)) {
                mOnInputKeyListener.onInputDelete(this);
            } else if (input.equals(INPUT_DELETE_ALL)) {
                mOnInputKeyListener.onInputDeleteAll(this);
            } else {
                mOnInputKeyListener.onInputKey(this, input);
            }
        }
    }

    /**
     * Package-private; writes the possible input characters into the main model rather than the
     * result model.
     */
    void setInputPossibilities(final String possibilities) {
        final RhmiAdapterWrapper adapter = (RhmiAdapterWrapper) Services.getInstance(getAppName(),
                                                    "RhmiAdapterWrapper");

        adapter.updateDataModel(mModelId, possibilities);
    }

    /**
     * Sets the text of the result data model of the input.
     */
    public void setInputText(final String text) {
        final RhmiAdapterWrapper adapter = (RhmiAdapterWrapper) Services.getInstance(getAppName(),
                "RhmiAdapterWrapper");
        adapter.updateDataModel(mResultModelId, text);
    }
}
