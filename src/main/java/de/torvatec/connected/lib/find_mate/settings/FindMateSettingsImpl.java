/*
 * Reads and writes the DBFlow table directly. On load, each row is converted to a Tag with
 * Tag.fromJson; on save, a row is built from the Tag.
 */
package de.torvatec.connected.lib.find_mate.settings;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import de.torvatec.connected.lib.database.tables.DbFindMateRegisteredTag;
import de.torvatec.connected.lib.database.tables.DbFindMateRegisteredTag_Table;
import de.torvatec.connected.lib.find_mate.tag.Tag;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps each registered tag as one DbFindMateRegisteredTag row holding the tag's JSON form.
 */
public final class FindMateSettingsImpl implements FindMateSettings
{
    @Override
    public List<Tag> loadTags()
    {
        // An empty table yields an empty list, never null.
        List<Tag> tags = new ArrayList<>();
        for (DbFindMateRegisteredTag row : SQLite.select().from(DbFindMateRegisteredTag.class).queryList())
        {
            tags.add(Tag.fromJson(row.getTagSerialized()));
        }
        return tags;
    }

    @Override
    public void saveTag(Tag tag)
    {
        new DbFindMateRegisteredTag(tag).save();
    }

    @Override
    public void deleteTag(String tagId)
    {
        // Removes every row whose tagId equals the given id; an unknown id deletes nothing.
        SQLite.delete().from(DbFindMateRegisteredTag.class)
                .where(DbFindMateRegisteredTag_Table.tagId.eq(tagId))
                .execute();
    }
}
