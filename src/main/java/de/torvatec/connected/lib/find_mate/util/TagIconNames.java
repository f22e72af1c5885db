/*
 * Maps a TagIconType to the string resource of its default name and resolves that string through
 * the given context, so the text matches the context's language.
 */
package de.torvatec.connected.lib.find_mate.util;

import android.content.Context;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.find_mate.tag.TagIconType;

/**
 * The name a tag gets from its type until the user names it.
 */
public final class TagIconNames
{
    private TagIconNames()
    {
    }

    public static String getDefaultName(Context context, TagIconType iconType)
    {
        int id;
        // Null is read as CUSTOM and falls to the default branch. For example, WALLET resolves
        // findmate_tag_type_wallet, while null and CUSTOM both resolve findmate_tag_type_custom.
        switch (iconType == null ? TagIconType.CUSTOM : iconType)
        {
            case BACKPACK:
                id = R.string.findmate_tag_type_backpack;
                break;
            case BRIEFCASE:
                id = R.string.findmate_tag_type_briefcase;
                break;
            case HANDBAG:
                id = R.string.findmate_tag_type_handbag;
                break;
            case KEY:
                id = R.string.findmate_tag_type_key;
                break;
            case WALLET:
                id = R.string.findmate_tag_type_wallet;
                break;
            default:
                id = R.string.findmate_tag_type_custom;
                break;
        }
        return context.getString(id);
    }
}
