/*
 * Connects a contact search row holder to its layout: it looks up the three text views by id and
 * stores them in the holder's fields. It also sends clicks on the card view to the holder's click
 * method. unbind reverses the field assignments, and it can run only once per binding.
 */
package de.torvatec.connected.lib.destinations.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import de.torvatec.connected.lib.R;

public class ContactDestinationsSearchAdapter$ContactDestinationsSearchViewHolder_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind; a null value means this binding has already been cleared.
     */
    private ContactDestinationsSearchAdapter.ContactDestinationsSearchViewHolder target;
    /**
     * Kept only so unbind can drop the reference to the clicked view.
     */
    private View cardView;

    public ContactDestinationsSearchAdapter$ContactDestinationsSearchViewHolder_ViewBinding
            (ContactDestinationsSearchAdapter.ContactDestinationsSearchViewHolder target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type makes ButterKnife throw, and the quoted
        // description names the field in that error.
        target.contactNameTextView =
                Utils.findRequiredViewAsType(source,
                        R.id.contact_search_contact_name_text,
                        "field 'contactNameTextView'",
                        TextView.class);
        target.contactAddressTextView = Utils.findRequiredViewAsType(source,
                R.id.contact_search_contact_address_text, "field 'contactAddressTextView'",
                TextView.class);
        target.contactAddressCategoryTextView = Utils.findRequiredViewAsType(source,
                R.id.contact_search_contact_address_category_text,
                "field 'contactAddressCategoryTextView'", TextView.class);

        View view;
        // The description names the click method, so a missing card view reports which handler
        // could not be wired.
        view = Utils.findRequiredView(source, R.id.contact_search_card_view, "method " +
                "'onContactSearchCardViewClicked'");
        cardView = view;
        // The DebouncingOnClickListener ignores rapid repeat taps, so one tap selects the
        // destination only once.
        InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onContactSearchCardViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ContactDestinationsSearchAdapter.ContactDestinationsSearchViewHolder target =
                this.target;
        // A second unbind call fails here instead of silently clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before the holder's views, so a later unbind call sees null and
        // stops at the check above.
        this.target = null;

        target.contactNameTextView = null;
        target.contactAddressTextView = null;
        target.contactAddressCategoryTextView = null;

        cardView = null;
    }
}
