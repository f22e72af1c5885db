/*
 * Carries a folder message's id bytes and name in a serializable holder, converts to and from the
 * Folder message type, and compares by both fields.
 */
package com.sysalio.connected.sdk.remoting.tc.structs;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.messaging.HeadUnitTypes.Folder;

import java.io.Serializable;

public class FolderWrapper implements Serializable {

    private byte[] id;
    private String name;

    public FolderWrapper(Folder folder) {
        if (folder != null) {
            // The id array is assigned, not copied, so the wrapper and the source message share
            // one array and a change to its bytes shows in both.
            id = folder.id;
            name = folder.name;
        }
    }

    public FolderWrapper() {}

    @Override
    public String toString() {
        // String.format renders a byte array through its default toString, so the id appears as an
        // array identity string rather than as its contents.
        return String.format("Folder(id=%s; name=%s)", id, name); // DO_NOT_TRANSLATE
    }

    public byte[] getId() {
        return id;
    }

    public void setId(final byte[] id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public Folder unwrap() {
        final Folder folder = new Folder();
        if (id != null) {
            folder.setId(id);
        }
        if (name != null) {
            folder.setName(name);
        }

        return folder;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null)
            return false;

        if (o == this)
            return true;

        if (!(o instanceof FolderWrapper))
            return false;

        FolderWrapper folderWrapper = (FolderWrapper) o;

        // every field is compared, without short-circuiting
        boolean idEquals = EqualsUtil.equals(id, this, folderWrapper.getId(), folderWrapper);
        boolean nameEquals = EqualsUtil.equals(name, this, folderWrapper.getName(), folderWrapper);

        return idEquals && nameEquals;
    }

    @Override
    public int hashCode() {
        // The hash seeds 17 and folds in id, then name, and must stay in step with equals.
        return HashCodeUtil.hash(HashCodeUtil.hash(17, id, this), name, this);
    }
}
