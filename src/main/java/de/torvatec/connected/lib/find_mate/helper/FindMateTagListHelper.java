/*
 * Static utility with a single sort whose comparator puts undated tags after dated ones.
 */
package de.torvatec.connected.lib.find_mate.helper;

import de.torvatec.connected.lib.find_mate.tag.Tag;

import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Orders tag lists for display.
 */
public final class FindMateTagListHelper
{
    private FindMateTagListHelper()
    {
    }

    /**
     * Sorts the list in place by registration date, oldest first; tags without a date come last.
     */
    public static void sort(List<Tag> tags)
    {
        Collections.sort(tags, new Comparator<Tag>()
        {
            @Override
            public int compare(Tag first, Tag second)
            {
                Date a = first.getRegistrationDate();
                Date b = second.getRegistrationDate();
                if (a == null || b == null)
                {
                    // Example: a null and b set gives 1, so a goes after b. Two nulls give 0, and
                    // because Collections.sort is stable they keep their order.
                    return a == b ? 0 : (a == null ? 1 : -1);
                }
                return a.compareTo(b);
            }
        });
    }
}
