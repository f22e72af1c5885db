/*
 * Declares the confirmation step for deleting one destination. Callers read the dialog's title and
 * message through getDialogContent, and call onDeleteConfirmed once the user agrees; DialogContent
 * is the immutable value that pairs the two strings.
 */
package de.torvatec.connected.lib.destinations.delete;

import kotlin.jvm.internal.Intrinsics;

/**
 *  ViewModel for single destination delete action.
 */

public interface DeleteDestinationViewModel {

    /**
     * Confirms the deletion of the destination.
     */
    void onDeleteConfirmed();

    /** Returns the content of the confirmation dialog. */
    DialogContent getDialogContent();

    final class DialogContent {

        private final String title;
        private final String message;

        public DialogContent(String title, String message) {
            this.title = title;
            this.message = message;
        }

        public final String getTitle() {
            return title;
        }

        public final String getMessage() {
            return message;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof DialogContent)) {
                return false;
            }
            DialogContent other = (DialogContent) o;
            // Intrinsics.areEqual compares null-safely, so two contents whose title and message
            // are both null are equal.
            return Intrinsics.areEqual(title, other.title) && Intrinsics.areEqual(message, other.message);
        }

        @Override
        public int hashCode() {
            // A null field adds 0; for example, title "a" with a null message gives 97 * 31 + 0 =
            // 3007.
            int result = title != null ? title.hashCode() : 0;
            result = result * 31 + (message != null ? message.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "DialogContent(title=" + title + ", message=" + message + ")";
        }
    }
}
