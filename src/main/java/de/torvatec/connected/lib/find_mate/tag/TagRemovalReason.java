/*
 * Pairs each tag removal reason with a fixed integer and rebuilds the reason from that integer
 * through a lookup filled once at class load.
 */
package de.torvatec.connected.lib.find_mate.tag;

import android.util.SparseArray;

/**
 * Reasons why a tag was removed.
 */
public enum TagRemovalReason
{
    USER_DEREGISTER_TAG(0), EXCLUSIVENESS(1), TAG_ALREADY_DELETED(2);

    private static final SparseArray<TagRemovalReason> map = new SparseArray<>();

    static
    {
        for(TagRemovalReason tr : TagRemovalReason.values())
        {
            map.put(tr.value, tr);
        }
    }

    private final int value;

    TagRemovalReason(int value)
    {
        this.value = value;
    }

    public final int toIntValue()
    {
        return value;
    }

    public static TagRemovalReason fromIntValue(int i)
    {
        // Codes outside 0 to 2 find no entry and return null.
        return map.get(i);
    }

}
