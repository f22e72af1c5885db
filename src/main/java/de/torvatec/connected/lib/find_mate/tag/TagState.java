package de.torvatec.connected.lib.find_mate.tag;

import com.cyletro.findmate.FindMateManager.DistanceRange;

/**
 * Current state of tag.
 */
public enum TagState
{
    UNKNOWN,
    OUT_OF_CONNECTION,
    IN_CONNECTION,
    IN_RANGE;

    /**
     * Creates the tag state from find mate state
     *
     * @param fmState a find mate state
     * @return a corresponding app tag state
     */
    public static TagState fromFindMateState(DistanceRange fmState)
    {
        TagState tagState = UNKNOWN;

        // A null input gives UNKNOWN rather than failing in the switch.
        if (fmState == null)
        {
            return tagState;
        }
        switch (fmState)
        {
            case IN_RANGE:
                tagState = IN_RANGE;
                break;
            // OUT_OF_RANGE from the library still means a live connection, so it becomes
            // IN_CONNECTION, not OUT_OF_CONNECTION.
            case OUT_OF_RANGE:
                tagState = IN_CONNECTION;
                break;
            case OUT_OF_CONNECTION:
                tagState = OUT_OF_CONNECTION;
                break;
            case UNKNOWN:
                tagState = UNKNOWN;
                break;
            default:
                break;
        }

        return tagState;

    }

    public boolean isInConnectionState()
    {
        // True for IN_CONNECTION and IN_RANGE only.
        return this != OUT_OF_CONNECTION && this != UNKNOWN;
    }

}
