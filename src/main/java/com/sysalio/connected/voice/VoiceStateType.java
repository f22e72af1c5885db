package com.sysalio.connected.voice;

import android.annotation.SuppressLint;

import java.util.HashMap;
import java.util.Map;

public enum VoiceStateType {
    /** The session has successfully been established. */
    VOICE_SESSION_STATE_ESTABLISHED(0x00),
    /** The session has been terminated. */
    VOICE_SESSION_STATE_TERMINATED(0x01),
    /** The session request has been rejected from the system. */
    VOICE_SESSION_STATE_REJECTED(0x02);

    /**
     * Built once at class load; toEnum returns null for a value that no constant has.
     */
    @SuppressLint("UseSparseArrays")
    private static final Map<Integer, VoiceStateType> REVERSE_LOOKUP = new HashMap<Integer, VoiceStateType>(
            VoiceStateType.values().length);

    static {
        final VoiceStateType[] items = VoiceStateType.values();
        for (VoiceStateType item : items) {
            REVERSE_LOOKUP.put(item.mValue, item);
        }
    }

    final int mValue;

    VoiceStateType(final int value) {
        mValue = value;
    }

    /**
     * A null key yields null.
     */
    static VoiceStateType toEnum(final Integer key) {
        return REVERSE_LOOKUP.get(key);
    }
}
