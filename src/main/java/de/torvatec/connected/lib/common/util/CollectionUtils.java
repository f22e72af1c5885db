package de.torvatec.connected.lib.common.util;

import androidx.annotation.Nullable;

import java.util.Collection;

/**
 * Null-tolerant collection checks.
 */
public class CollectionUtils
{

    /**
     * Checks if collection is not empty and not null.
     *
     * @param collection - the collection to check.
     * @return true if collection is not empty and not null, false otherwise
     */
    @SuppressWarnings("WeakerAccess")
    public static boolean isNotEmpty(@Nullable Collection<?> collection)
    {
        // Null and empty are both treated as empty.
        return collection != null && !collection.isEmpty();
    }
}
