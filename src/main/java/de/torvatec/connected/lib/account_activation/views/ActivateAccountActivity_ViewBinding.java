/*
 * Binds the activation activity's four views by id onto its fields, and attaches debounced click
 * listeners to the two buttons that call its click handlers. The constructor must run after the
 * layout is set, because every lookup is required. unbind undoes the bindings once and throws if
 * called again.
 */
package de.torvatec.connected.lib.account_activation.views;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.torvatec.connected.lib.ResourceIds;

public class ActivateAccountActivity_ViewBinding implements Unbinder {

    private ActivateAccountActivity target;

    private View view;
    private View activateButtonView;

    public ActivateAccountActivity_ViewBinding(final ActivateAccountActivity
            activity, View view) {
        this.target = activity;
        // The description string is only used in the exception that ButterKnife throws when the id
        // is missing or has the wrong view type.
        activity.phoneNumberTextView = Utils.findRequiredViewAsType(view, ResourceIds
                .id.phone_number_text_view,
                "field 'phoneNumberTextView'", TextView.class);
        View findRequiredView2 = Utils.findRequiredView(view, ResourceIds.id.resend_sms_button, "field " +
                "'resendSMSButton' and method 'onResendSmsButtonClicked'");
        activity.resendSMSButton = Utils.castView(findRequiredView2, ResourceIds
                .id.resend_sms_button, "field 'resendSMSButton'", Button.class);
        // Kept so unbind can remove the listener later.
        this.view = findRequiredView2;
        // The listener is set through the instrumentation callback helper.
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // current one, so a double tap triggers only one resend.
        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.view, new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                activity.onResendSmsButtonClicked();
            }
        });
        activity.smsTokenEditText = Utils.findRequiredViewAsType(view, ResourceIds.id
                .verification_code_edit_text,
                "field 'smsTokenEditText'", EditText.class);
        View findRequiredView3 = Utils.findRequiredView(view, ResourceIds.id.activate_account_button, "field "
                + "'activateAccountButton' and method 'onActivateAccountButtonClicked'");
        activity.activateAccountButton = Utils.castView(findRequiredView3, ResourceIds
                .id.activate_account_button, "field 'activateAccountButton'", Button
                .class);
        // Kept for the same reason as the resend button view: unbind clears its listener.
        this.activateButtonView = findRequiredView3;
        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.activateButtonView, new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                activity.onActivateAccountButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ActivateAccountActivity activity = this.target;
        // A second unbind call throws instead of silently passing.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        activity.phoneNumberTextView = null;
        activity.resendSMSButton = null;
        activity.smsTokenEditText = null;
        activity.activateAccountButton = null;
        // Removing the listeners releases the anonymous listeners, which hold a reference to the
        // activity.
        this.view.setOnClickListener(null);
        this.view = null;
        this.activateButtonView.setOnClickListener(null);
        this.activateButtonView = null;
    }
}
