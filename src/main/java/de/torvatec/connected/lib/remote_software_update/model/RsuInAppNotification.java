package de.torvatec.connected.lib.remote_software_update.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Main class used for dialogs during the RSU process.
 *
 * @param action The action of the dialog.
 * @param title The title displayed on the dialog.
 * @param description The description displayed on the dialog.
 */
public final class RsuInAppNotification {

    private final RsuDialogAction action;
    private final String title;
    private final String description;

    /**
     * Gets the action of the dialog.
     *
     * @return The action of the dialog that describes if the dialog must be shown or not.
     */
    public final RsuDialogAction getAction() {
        return this.action;
    }

    /**
     * Gets the title displayed on the dialog.
     *
     * @return The title of the dialog.
     */
    public final String getTitle() {
        return this.title;
    }

    /**
     * Gets the description displayed on the dialog.
     *
     * @return The description of the dialog.
     */
    public final String getDescription() {
        return this.description;
    }

    /**
     * Main class used for dialogs during the RSU process.
     *
     * @param action The action of the dialog.
     * @param title The title displayed on the dialog.
     * @param description The description displayed on the dialog.
     */
    public RsuInAppNotification(RsuDialogAction action, String title,
                                String description) {
        // All three parameters must be non-null. Use the defaulting constructor to get empty
        // strings instead.
        Intrinsics.checkParameterIsNotNull(action, "action");
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(description, "description");
        this.action = action;
        this.title = title;
        this.description = description;
    }

    /**
     * Main class used for dialogs during the RSU process.
     *
     * @param action The action of the dialog.
     * @param title The title displayed on the dialog.
     * @param description The description displayed on the dialog.
     */
    public RsuInAppNotification(RsuDialogAction rsuDialogAction, String title,
                                String description, int i,
                                DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 replaces the title with "" and bit 4 replaces the description with "". The action
        // never takes a default, and bit 1 is ignored.
        this(rsuDialogAction, (i & 2) != 0 ? "" : title, (i & 4) != 0 ? "" : description);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if ((o instanceof RsuInAppNotification)) {
            RsuInAppNotification rsuInAppNotification = (RsuInAppNotification) o;
            if (!Intrinsics.areEqual(this.action, rsuInAppNotification.action)
                    || !Intrinsics.areEqual(this.title, rsuInAppNotification.title)
                    || !Intrinsics.areEqual(this.description, rsuInAppNotification.description)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        RsuDialogAction rsuDialogAction = this.action;
        int i = (rsuDialogAction != null ? rsuDialogAction.hashCode() : 0) * 31;
        String str = this.title;
        int hashCode = (i + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.description;
        return hashCode + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "RsuInAppNotification(action=" + this.action + ", title=" + this.title
                + ", description=" + this.description + ")";
    }
}
