package de.torvatec.connected.lib.smartaccess.access.helpers;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

/**
 * This is the contract used to wire an invite text watcher to its preview view, its send button
 * and the watched input field.
 */
public interface InviteView {
    /**
     * Setter for the view which is responsible to show the input, scanned from the
     * {@link android.widget.EditText}
     *
     * @param view View responsible to show the input
     */
    void setAliasTextView(TextView view);

    /**
     * Setter for the button to send the invite
     *
     * @param button Button to send the invite
     */
    void setSendInviteButton(Button button);

    /**
     * Attach current text watcher to the EditText
     *
     * @param editText EditText to watch
     */
    void attach(EditText editText);


    /**
     * Detach current text watcher from the EditText
     *
     * @param editText EditText to stop watching
     */
    void detach(EditText editText);
}
