/*
 * Connects the confirmation dialog's five view fields and two click handlers to an inflated root
 * view, and undoes that in unbind. The constructor looks up each view by id, casts it to the
 * field's type, and keeps both button views so that unbind can later remove their listeners. Each
 * click handler is a debouncing wrapper that calls the dialog's cancel or confirm method. unbind
 * may run only once; a second call throws.
 */
package de.torvatec.connected.lib.remote_services.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.torvatec.connected.lib.ResourceIds;

public class RemoteConfirmationDialog_ViewBinding implements Unbinder {
    private RemoteConfirmationDialog target;

    private View cancelRemoteActionView;
    private View executeRemoteActionView;

    public RemoteConfirmationDialog_ViewBinding(final RemoteConfirmationDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if source has no view with this id or the view has another
        // type; the quoted text names the field in that error.
        target.remoteActionImageView = Utils.findRequiredViewAsType(source, ResourceIds.IdResources.remote_action_image_view, "field 'remoteActionImageView'", ImageView.class);
        target.remoteActionTextView = Utils.findRequiredViewAsType(source, ResourceIds.IdResources.remote_action_text_view, "field 'remoteActionTextView'", TextView.class);
        target.remoteActionDescriptionTextView = Utils.findRequiredViewAsType(source, ResourceIds.IdResources.remote_action_description_text_view, "field 'remoteActionDescriptionTextView'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, ResourceIds.IdResources.cancel_remote_action_button, "field 'cancelRemoteActionButton' and method 'onClickCancelRemoteActionButton'");
        target.cancelRemoteActionButton = Utils.castView(view, ResourceIds.IdResources.cancel_remote_action_button, "field 'cancelRemoteActionButton'", Button.class);
        cancelRemoteActionView = view;
        // The listener is registered through an instrumentation callback;
        // DebouncingOnClickListener drops repeat clicks that arrive before its reset, so one tap
        // triggers one cancel.
        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickCancelRemoteActionButton();
            }
        });
        view = Utils.findRequiredView(source, ResourceIds.IdResources.execute_remote_action_button, "field 'executeRemoteActionButton' and method 'onClickRemoteActionConfirmButton'");
        target.executeRemoteActionButton = Utils.castView(view, ResourceIds.IdResources.execute_remote_action_button, "field 'executeRemoteActionButton'", Button.class);
        executeRemoteActionView = view;
        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickRemoteActionConfirmButton();
            }
        });
    }

    @Override
    public void unbind() {
        RemoteConfirmationDialog target = this.target;
        // Nulling target first marks the binding as released, so a later unbind fails at this
        // check instead of touching cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.remoteActionImageView = null;
        target.remoteActionTextView = null;
        target.remoteActionDescriptionTextView = null;
        target.cancelRemoteActionButton = null;
        target.executeRemoteActionButton = null;

        // The anonymous listeners capture target, so removing them from the kept button views
        // drops the buttons' reference to the dialog.
        cancelRemoteActionView.setOnClickListener(null);

        cancelRemoteActionView = null;
        executeRemoteActionView.setOnClickListener(null);
        executeRemoteActionView = null;

    }
}
