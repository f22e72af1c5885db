/*
 * Immutable snapshot of one TTS engine update parsed from car data: the state, the current block
 * index, the total block count, the engine type string and whether the language is available. All
 * fields are public and final and are set once in the constructor; toString serves debug logging.
 */
package com.sysalio.connected.core.speech;

import com.sysalio.connected.internal.speech.SpeechManager;

public class SpeechEngineInformation {

    public final SpeechManager.SpeechEngineState state;

    public final int currentBlock;

    public final int blocks;

    public final String type;

    public final boolean languageavailable;

    public SpeechEngineInformation(SpeechManager.SpeechEngineState state, int currentBlock, int blocks,
            String type, boolean languageavailable) {
        this.state = state;
        this.currentBlock = currentBlock;
        this.blocks = blocks;
        this.type = type;
        this.languageavailable = languageavailable;
    }

    @Override
    public String toString() {
        return "SpeechEngineInformation [state="
                + state
                + ", currentBlock="
                + currentBlock
                + ", blocks="
                + blocks
                + ", type="
                + type
                + ", languageavailable=" + languageavailable + "]";
    }
}
