/*
 * Drives text-to-speech readout on the car head unit through two READOUT action events found at
 * construction. One event's linked list model receives the text to read plus its context, and
 * triggering that event starts speech. The other event's list model receives a command string
 * (pause, stop, block navigation) before that event is triggered. Long text is split by
 * SpeechHelper into parts kept here, and only one part at a time is written to the readout list
 * model. Engine status arrives as a broadcast, registered when the first listener is set, and is
 * turned into events on SpeechManagerStatemachine, which also receives start, pause and stop
 * requests and reports the engine state.
 */
package com.sysalio.connected.internal.speech;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.sysalio.connected.CarApplication;
import com.sysalio.connected.internal.speech.lifecycle.SpeechManagerStatemachine;
import com.sysalio.connected.internal.ui.RhmiAdapterWrapper;
import com.sysalio.connected.internal.ui.Services;
import com.sysalio.connected.internal.ui.WidgetManager;
import com.sysalio.connected.internal.ui.action.ActionType;
import com.sysalio.connected.internal.ui.event.ActionEvent;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.internal.util.Preconditions;
import com.sysalio.connected.ui.CarUiException;

import java.util.List;

public class InternalSpeechManager implements SpeechManager {

    /**
     * Command strings that prepareCommand places in the command list model before the command
     * event is triggered.
     */
    private static final String READOUT_STOP = "STR_READOUT_STOP";
    private static final String READOUT_PAUSE = "STR_READOUT_PAUSE";
    private static final String READOUT_JUMP_TO_BEGIN = "STR_READOUT_JUMP_TO_BEGIN";
    private static final String READOUT_NEXT_BLOCK = "STR_READOUT_NEXT_BLOCK";
    private static final String READOUT_PREV_BLOCK = "STR_READOUT_PREV_BLOCK";
    private static final Logger sLogger = Logger.getLogger("connected.library.speech");
    /**
     * Format string shared by the log calls below; each fills %s with a command name or value.
     */
    private static final String sSpeechCommand = "Speech command: %s";

    private final SpeechCarListAdapter mReadoutAdapter;
    private final SpeechCarListAdapter mCommandAdapter;
    private final SpeechManagerStatemachine mSpeechManagerStatemachine;
    private final RhmiAdapterWrapper mRhmiAdapterWrapper;
    private final WidgetManager mWidgetManager;
    private final CarApplication mCarApplication;

    /**
     * Set by initEvents: the id of the event to trigger and the id of the list model linked to it,
     * which prepareReadout fills.
     */
    private int mStartEventId, mStartListModelId; // events for start readout
    /**
     * Same pair for the command event, whose list model prepareCommand fills.
     */
    private int mCommandEventId, mCommandListModelId; // events for commands (forward/backward/etc.)

    private TtsEventListener mTtsEventListener;
    /**
     * Parts of the current text as split by SpeechHelper; null until setReadoutText runs.
     */
    private List<String> mReadoutTextParts;

    private String mReadoutText;
    private String mReadoutContext;
    /**
     * Index into mReadoutTextParts of the part now in the readout list model; resetReadout sets it
     * to -1 only until skipReadoutFwd moves it to 0.
     */
    private int mCurrentReadoutPartIndex;

    /**
     * Block count and index from the engine's last ACTIVE broadcast; both start at 0 and are not
     * reset when another part is loaded.
     */
    private int mBlocksCount;
    private int mCurrentBlock;

    public InternalSpeechManager(CarApplication carApplication) {
        mCarApplication = carApplication;
        mReadoutAdapter = new SpeechCarListAdapter();
        mCommandAdapter = new SpeechCarListAdapter();
        // Both collaborators are looked up by application name and cast; initEvents below needs
        // mWidgetManager to be set already.
        mRhmiAdapterWrapper = (RhmiAdapterWrapper) Services.getInstance(carApplication
                .getApplicationName(), "RhmiAdapterWrapper");
        mWidgetManager = (WidgetManager) Services.getInstance(carApplication.getApplicationName(),
                "WidgetManager");
        // Event ids are set before the state machine, which is given this instance, is created; a
        // wrong READOUT event count makes the constructor throw.
        initEvents();
        mSpeechManagerStatemachine = new SpeechManagerStatemachine(this);
    }

    @Override
    public SpeechEngineState getState() {
        return mSpeechManagerStatemachine.getEngineState();
    }

    @Override
    public void setTtsEventListener(TtsEventListener ttsEventListener) {
        // The receiver is registered only when no listener is set yet, so replacing one listener
        // with another keeps a single registration.
        if (mTtsEventListener == null) {
            registerReceiver();
        }

        mTtsEventListener = ttsEventListener;
    }

    public TtsEventListener getTtsEventListener() {
        return mTtsEventListener;
    }

    @Override
    public void removeTtsEventListener() {
        mTtsEventListener = null;
        // After this, no engine status reaches the state machine until a listener is set again,
        // which registers the receiver anew.
        mCarApplication.unregisterReceiver(mSpeechStatusReceiver);
        mSpeechManagerStatemachine.reset();
    }

    @Override
    public void setReadoutContext(String context) {
        mReadoutContext = context;
    }

    @Override
    @SuppressLint("NewApi")
    public void setReadoutText(String text) {
        // Null or empty text is rejected; otherwise the text is split and resetReadout loads part
        // 0, sending stop and start events to the state machine.
        Preconditions.checkArgument(text != null && !text.isEmpty());
        mReadoutTextParts = SpeechHelper.splitReadoutText(text);
        resetReadout();
    }

    @Override
    public void start() {
        // Only forwards to the state machine; the *Engine methods below are the ones that trigger
        // the car-side events.
        mSpeechManagerStatemachine.startEvent();
    }

    @Override
    public void pause() {
        mSpeechManagerStatemachine.pauseEvent();
    }

    @Override
    public void stop() {
        mSpeechManagerStatemachine.stopEvent();
    }

    /**
     * The start event is triggered with null data; the text it belongs to is whatever
     * prepareReadout last put in the start list model.
     */
    public void startEngine() {
        sLogger.d(sSpeechCommand, "start");
        mRhmiAdapterWrapper.triggerEvent(mStartEventId, null);
    }

    public void pauseEngine() {
        sLogger.d(sSpeechCommand, READOUT_PAUSE);
        // The command string must be written into the command list model before the trigger,
        // because the trigger itself passes no data.
        prepareCommand(READOUT_PAUSE);
        mRhmiAdapterWrapper.triggerEvent(mCommandEventId, null);
    }

    public void resumeEngine() {
        // Resuming re-triggers the start event with the part still held in the readout list model.
        startEngine();
    }

    public void stopEngine() {
        sLogger.d(sSpeechCommand, READOUT_STOP);
        prepareCommand(READOUT_STOP);
        mRhmiAdapterWrapper.triggerEvent(mCommandEventId, null);
    }

    @Override
    public void previousParagraph() {
        sLogger.d(sSpeechCommand + " Current block = %d", READOUT_PREV_BLOCK, mCurrentBlock);

        // Inside a part the engine is told to step back one block; on block 0 (also the value
        // before any ACTIVE report) the previous part is loaded instead, which does nothing on
        // part 0.
        if (mCurrentBlock > 0) {
            prepareCommand(READOUT_PREV_BLOCK);
            mRhmiAdapterWrapper.triggerEvent(mCommandEventId, null);
        } else {
            skipReadoutBwd();
        }
    }

    @Override
    public void nextParagraph() {
        sLogger.d(sSpeechCommand, READOUT_NEXT_BLOCK);

        // Example: with 3 blocks reported, blocks 0 and 1 send NEXT_BLOCK and block 2 moves to the
        // next part; before any ACTIVE report mBlocksCount is 0, so it always moves to the next
        // part.
        if (mCurrentBlock < mBlocksCount - 1) { // more blocks left in the current readout part
            prepareCommand(READOUT_NEXT_BLOCK);
            mRhmiAdapterWrapper.triggerEvent(mCommandEventId, null);
        } else {
            skipReadoutFwd();
        }
    }

    @Override
    public void jumpToBeginning() {
        sLogger.d(sSpeechCommand, READOUT_JUMP_TO_BEGIN);

        // On the first part the engine is told to restart it; on any later part resetReadout
        // reloads part 0 instead.
        if (mCurrentReadoutPartIndex == 0) {
            prepareCommand(READOUT_JUMP_TO_BEGIN);
            mRhmiAdapterWrapper.triggerEvent(mCommandEventId, null);
        } else {
            resetReadout();
        }
    }

    @Override
    public boolean isReadingFirstBlock() {
        sLogger.d("isReadingFirstBlock() mCurrentReadoutPartIndex = " + mCurrentReadoutPartIndex
                + " mCurrentBlock = " + mCurrentBlock);
        // The <= 0 test also holds before any ACTIVE broadcast, while mCurrentBlock is still 0.
        return mCurrentReadoutPartIndex == 0 && mCurrentBlock <= 0;
    }

    @Override
    public boolean isReadingLastBlock() {
        sLogger.d("isReadingLastBlock() mCurrentReadoutPartIndex = " + mCurrentReadoutPartIndex
                + " mReadoutTextParts.size() = " + mReadoutTextParts.size() + " mCurrentBlock = "
                + mCurrentBlock + " mBlocksCount = " + mBlocksCount);
        // Before any ACTIVE broadcast mBlocksCount is 0, so the block test is 0 >= -1 and only the
        // part index decides.
        return mCurrentReadoutPartIndex == mReadoutTextParts.size() - 1
               && mCurrentBlock >= mBlocksCount - 1;
    }

    /**
     * Returns true only when a later part exists; it then stops, writes that part into the readout
     * list model and starts again, so the new text is in place before the start event;
     * synchronized with skipReadoutBwd.
     */
    public synchronized boolean skipReadoutFwd() {
        boolean conntinueReadout = false;

        sLogger.d("skipReadoutFwd(index = %d, size = %d)", mCurrentReadoutPartIndex,
                mReadoutTextParts.size());

        if (mCurrentReadoutPartIndex < mReadoutTextParts.size() - 1) {
            mCurrentReadoutPartIndex++;
            mSpeechManagerStatemachine.stopEvent();
            mReadoutText = mReadoutTextParts.get(mCurrentReadoutPartIndex);
            prepareReadout();
            mSpeechManagerStatemachine.startEvent();
            conntinueReadout = true;
        }

        return conntinueReadout;
    }

    /**
     * Mirror of skipReadoutFwd toward part 0; returns false and changes nothing when already on
     * part 0.
     */
    public synchronized boolean skipReadoutBwd() {
        boolean conntinueReadout = false;

        sLogger.d("skipReadoutBwd(index = %d, size = %d)", mCurrentReadoutPartIndex,
                mReadoutTextParts.size());

        if (mCurrentReadoutPartIndex > 0) {
            mCurrentReadoutPartIndex--;
            mSpeechManagerStatemachine.stopEvent();
            mReadoutText = mReadoutTextParts.get(mCurrentReadoutPartIndex);
            prepareReadout();
            mSpeechManagerStatemachine.startEvent();
            conntinueReadout = true;
        }

        return conntinueReadout;
    }

    private void setCommandEventId(ActionEvent event) {
        mCommandEventId = event.getId();
        // The list model to fill is the one linked to the event's link action, so each event is
        // paired with its own list model.
        mCommandListModelId = event.getLinkAction().getLinkModel().getId();
        sLogger.d(sSpeechCommand, "mCommandEventId = " + mCommandEventId);
        sLogger.d(sSpeechCommand, "mCommandListModelId = " + mCommandListModelId);
    }

    private void setStartEventId(ActionEvent event) {
        mStartEventId = event.getId();
        mStartListModelId = event.getLinkAction().getLinkModel().getId();
        sLogger.d(sSpeechCommand, "mStartEventId = " + mStartEventId);
        sLogger.d(sSpeechCommand, "mStartListModelId = " + mStartListModelId);
    }

    private void initEvents() {
        List<ActionEvent> actionEvents = mWidgetManager.findActionEvents(ActionType.READOUT);
        // Exactly two READOUT events are required; the first found is used for commands and the
        // second for starting, so the order findActionEvents returns decides their roles.
        if (actionEvents.size() != 2) {
            throw new CarUiException("Invalid event definition. To support TTS, there have to be"
                                     + " defined exactly two actionEvents linked to two linkActions"
                                     + " of type readout");
        }

        setCommandEventId(actionEvents.get(0));
        setStartEventId(actionEvents.get(1));
    }

    private void prepareReadout() {
        sLogger.d("prepareReadout: %s", mReadoutText);
        mReadoutAdapter.clear();
        // Always a single row of text and context, because the previous row is cleared first.
        mReadoutAdapter.addItem(new SpeechCarListAdapter.DoubleString(mReadoutText, mReadoutContext));
        mRhmiAdapterWrapper.updateListModel(mStartListModelId, mReadoutAdapter, 0, 1, false);
    }

    private void prepareCommand(String command) {
        mCommandAdapter.clear();
        mCommandAdapter.addItem(new SpeechCarListAdapter.DoubleString(command, mReadoutContext));
        mRhmiAdapterWrapper.updateListModel(mCommandListModelId, mCommandAdapter, 0, 1, false);
    }

    private void resetReadout() {
        // -1 lets skipReadoutFwd reach part 0 by its normal path, which works for any non-empty
        // part list.
        mCurrentReadoutPartIndex = -1;
        skipReadoutFwd();
    }

    private void registerReceiver() {
        mCarApplication.registerReceiver(mSpeechStatusReceiver,
                new IntentFilter(getBroadcastReceiverAction()));
        sLogger.d("Register TTS Status changed receiver a = %s", getBroadcastReceiverAction());
    }

    private String getBroadcastReceiverAction() {
        // Suffixing the application name makes the filter match only notifications meant for this
        // app.
        return ACTION_TTS_ENGINE_NOTIFICATION + "_" + mCarApplication.getApplicationName();
    }

    private final BroadcastReceiver mSpeechStatusReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String a = intent.getAction();
            // Missing extras default to 0, and state 0 maps to UNDEFINED, which the switch
            // ignores.
            int s = intent.getIntExtra(EXTRA_TTS_NOTIFICATION_STATE, 0);
            int blocks = intent.getIntExtra(EXTRA_TTS_NOTIFICATION_BLOCKS_COUNT, 0);
            int idx = intent.getIntExtra(EXTRA_TTS_NOTIFICATION_BLOCK_INDEX, 0);

            sLogger.d("onReceive() TTS status changed: a = %s, s = %d, idx = %d, Blocks = %d", a,
                    s, idx, blocks);

            // Rechecks the action against the filtered one, ignoring case.
            if (a.equalsIgnoreCase(getBroadcastReceiverAction())) {

                SpeechEngineState eState = SpeechEngineState.fromInteger(s);

                switch (eState) {
                    case ACTIVE:
                        // Only ACTIVE updates the block fields that previousParagraph,
                        // nextParagraph and the is-reading checks rely on.
                        mBlocksCount = intent.getIntExtra(EXTRA_TTS_NOTIFICATION_BLOCKS_COUNT, 0);
                        mCurrentBlock = intent.getIntExtra(EXTRA_TTS_NOTIFICATION_BLOCK_INDEX, 0);
                        mSpeechManagerStatemachine.onActiveEvent(mCurrentBlock, mBlocksCount);
                        break;
                    case BUSY:
                        mSpeechManagerStatemachine.onBusyEvent();
                        break;
                    case IDLE:
                        mSpeechManagerStatemachine.onIdleEvent();
                        break;
                    case PAUSED:
                        mSpeechManagerStatemachine.onPausedEvent();
                        break;
                    default:
                        break;
                }

            }
        }
    };
}
