/*
 * Row model for a registered tag that stores the tag's identifier and its JSON text; the
 * no-argument constructor leaves both fields null.
 */
package de.torvatec.connected.lib.database.tables;

import com.raizlabs.android.dbflow.structure.BaseModel;

import de.torvatec.connected.lib.find_mate.tag.Tag;

public class DbFindMateRegisteredTag extends BaseModel {

    String tagId;

    String tagSerialized;

    public DbFindMateRegisteredTag() {
    }

    /**
     * Needs a non-null tag. Both values are copied as strings at construction, so later changes to
     * the tag do not show here.
     */
    public DbFindMateRegisteredTag(Tag tag) {
        this.tagId = tag.getIdentifier();
        this.tagSerialized = tag.toJson();
    }

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public String getTagSerialized() {
        return tagSerialized;
    }

    public void setTagSerialized(String tagSerialized) {
        this.tagSerialized = tagSerialized;
    }
}
