/*
 * Maps a TagIconType to the drawable shown for it and loads that drawable through ContextCompat,
 * so callers only pass a context and a type.
 */
package de.torvatec.connected.lib.find_mate.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.find_mate.tag.TagIconType;

/**
 * The icon shown for each tag type.
 */
public final class TagIconDrawables
{
    /**
     * Private because the class holds only a static helper and is never meant to be instantiated.
     */
    private TagIconDrawables()
    {
    }

    public static Drawable getDrawable(Context context, TagIconType iconType)
    {
        int id;
        // A null type is treated as CUSTOM. CUSTOM has no case of its own, so like any other
        // unlisted value it gets the generic tag icon.
        switch (iconType == null ? TagIconType.CUSTOM : iconType)
        {
            case BACKPACK:
                id = R.drawable.ic_findmate_backpack;
                break;
            case BRIEFCASE:
                id = R.drawable.ic_findmate_briefcase;
                break;
            case HANDBAG:
                id = R.drawable.ic_findmate_handbag;
                break;
            case KEY:
                id = R.drawable.ic_findmate_key;
                break;
            case WALLET:
                id = R.drawable.ic_findmate_wallet;
                break;
            default:
                id = R.drawable.ic_find_mate_tag;
                break;
        }
        return ContextCompat.getDrawable(context, id);
    }
}
