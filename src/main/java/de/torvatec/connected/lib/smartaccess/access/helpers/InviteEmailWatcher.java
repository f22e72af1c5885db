package de.torvatec.connected.lib.smartaccess.access.helpers;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import kotlin.collections.CollectionsKt;
import kotlin.text.Regex;
import kotlin.text.RegexOption;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Email Watcher for the invite field and the selected name preview
 */
public final class InviteEmailWatcher implements TextWatcher, InviteView {
    /**
     * TextView which shall get the input from the email field
     */
    public TextView aliasTextView;

    /**
     * Button which shall be enabled, if the input is a validated email
     */
    public Button sendInviteButton;

    /**
     * Expression to validate the email provided in the text field
     */
    private final Regex emailPattern = new Regex("[a-z0-9!#$%&'*+/=?^_`{|}~-]+(?:\\.[a-z0-9!#$%&'*+/=?^_`{|}~-]+)*@(?:[a-z0-9](?:[a-z0-9-]*[a-z0-9])?\\.)+[a-z0-9](?:[a-z0-9-]*[a-z0-9])?", RegexOption.IGNORE_CASE);

    public TextView getAliasTextView() {
        return aliasTextView;
    }

    @Override
    public void setAliasTextView(TextView view) {

        this.aliasTextView = view;

    }

    @Override
    public void setSendInviteButton(Button button) {

        this.sendInviteButton = button;

    }

    public Button getSendInviteButton() {
        return sendInviteButton;
    }

    @Override
    public void attach(EditText editText) {
        editText.addTextChangedListener(this);
    }

    @Override
    public void detach(EditText editText) {
        editText.removeTextChangedListener(this);
    }

    /**
     * If there is an aliasTextView to display, an alias derived from the new email input will be
     * written into it.
     * In addition, the sendInviteButton will be enabled depending on the validation of the email
     * address.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


        // The alias preview keeps only the part before the first "@" and turns dots, hyphens and
        // underscores into spaces before splitting on spaces. It is skipped while no alias view is
        // set.
        if (aliasTextView != null) {
            Iterable parts = (Iterable) StringsKt.split((CharSequence) StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.substringBefore(String.valueOf(charSequence), "@", String.valueOf(charSequence)), ".", " ", false), "-", " ", false), "_", " ", false), new String[]{" "}, false, 0);
            // The list is pre-sized to the part count, so it needs no growth while it is filled.
            Collection aliasParts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parts, 10));
            for (String part : (Iterable<String>) parts) {
                aliasParts.add(StringsKt.capitalize(part));
            }
            // The parts are joined back with single spaces, so an input without "@" is still
            // shown, just with its separators replaced.
            getAliasTextView().setText((CharSequence) CollectionsKt.joinToString((Iterable) (List) aliasParts, (CharSequence) " ", "", "", -1, "...", null));

        }

        // The button stays as it is until a view is set. After that it follows the pattern on
        // every keystroke, so a deleted character can disable it again.
        if (sendInviteButton != null) {
            getSendInviteButton().setEnabled(isValidEmail(charSequence));
        }

    }

    /**
     * A null sequence counts as invalid, so the button is never enabled for it.
     */
    private boolean isValidEmail(final CharSequence charSequence) {
        return (charSequence != null) ? emailPattern.matches(charSequence) : false;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
