/*
 * Connects a FindMateTagSettingsFragment to the views of its inflated layout and routes their
 * events back to it. The constructor looks up each required view by id and casts it into the
 * fragment's field. It attaches a text watcher to the tag name field, and debounced click
 * listeners to five icon buttons, the custom image and its button, and the delete and save
 * buttons. It keeps its own references to the views that got listeners so unbind can remove them,
 * null every bound field of the fragment, and mark the binding cleared. The fragment must not use
 * those fields after unbind.
 */
package de.torvatec.connected.lib.find_mate.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FindMateTagSettingsFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bound. unbind sets it to null and uses that to refuse a second call.
     */
    private FindMateTagSettingsFragment target;
    /**
     * Kept with tagNameWatcher because removing a TextWatcher needs the exact instance that was
     * added.
     */
    private View tagNameView;
    private TextWatcher tagNameWatcher;
    /**
     * Each view that gets a listener is held here, separate from the fragment's typed field, so
     * unbind can clear its listener after the fragment fields are nulled.
     */
    private View backpackFabView;
    private View customImageView;
    private View customFabView;
    private View briefcaseFabView;
    private View keysFabView;
    private View purseFabView;
    private View walletFabView;
    private View deleteButtonView;
    private View saveButtonView;

    /**
     * Must run after the fragment's layout is inflated, since view is the root searched for every
     * id. A missing or wrong-typed view aborts binding partway and leaves the earlier fields set.
     */
    public FindMateTagSettingsFragment_ViewBinding(final FindMateTagSettingsFragment target, View view) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type. The quoted text names the field in that error.
        target.inMiniSwitch = Utils.findRequiredViewAsType(view, de.torvatec.connected.lib.ResourceIds.IdResources.find_mate_settings_in_mini_switch, "field 'inMiniSwitch'", Switch.class);
        target.onPhoneSwitch = Utils.findRequiredViewAsType(view, de.torvatec.connected.lib.ResourceIds.IdResources.find_mate_settings_on_phone_switch, "field 'onPhoneSwitch'", Switch.class);
        target.withSoundSwitch = Utils.findRequiredViewAsType(view, de.torvatec.connected.lib.ResourceIds.IdResources.find_mate_settings_with_sound_switch, "field 'withSoundSwitch'", Switch.class);
        target.phoneFinderSwitch = Utils.findRequiredViewAsType(view, de.torvatec.connected.lib.ResourceIds.IdResources.find_mate_settings_phone_finder_switch, "field 'phoneFinderSwitch'", Switch.class);
        target.withSoundOptionsLayout = Utils.findRequiredViewAsType(view, de.torvatec.connected.lib.ResourceIds.IdResources.find_mate_settings_with_sound_options_layout, "field 'withSoundOptionsLayout'", LinearLayout.class);
        // temp is looked up once and reused both for the typed field and for the listener. The
        // same pattern repeats for each clickable view below.
        View temp = Utils.findRequiredView(view, de.torvatec.connected.lib.ResourceIds.IdResources.find_mate_settings_tag_name_edit_text, "field 'tagNameEditText' and method 'tagNameChanged'");
        target.tagNameEditText = Utils.castView(temp, de.torvatec.connected.lib.ResourceIds.IdResources.find_mate_settings_tag_name_edit_text, "field 'tagNameEditText'", EditText.class);
        tagNameView = temp;
        // Only onTextChanged forwards, on every text change. The text is cast to Editable, which
        // holds because an EditText's text is an Editable.
        tagNameWatcher = new TextWatcher() {
            public void afterTextChanged(Editable p0) {
            }

            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.tagNameChanged(Utils.castParam(p0, "onTextChanged", 0, "tagNameChanged", 0, Editable.class));
            }
        };
        ((TextView) temp).addTextChangedListener(tagNameWatcher);
        temp = Utils.findRequiredView(view, de.torvatec.connected.lib.ResourceIds.IdResources.find_mate_settings_backpack_icon_fab, "field 'backpackFab' and method 'onFabClicked'");
        target.backpackFab = Utils.castView(temp, de.torvatec.connected.lib.ResourceIds.IdResources.find_mate_settings_backpack_icon_fab, "field 'backpackFab'", FloatingActionButton.class);
        backpackFabView = temp;
        // The listener is registered through InstrumentationCallbacks.setOnClickListenerCalled
        // rather than a direct setOnClickListener. DebouncingOnClickListener ignores a further
        // click that arrives before the re-enable step posted by the previous click has run.
        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(backpackFabView, new DebouncingOnClickListener() {
            public void doClick(View arg1) {
                // Each icon button passes the clicked view to the shared onFabClicked, so the
                // fragment tells backpack, briefcase, keys, purse and wallet apart by that view.
                target.onFabClicked(arg1);
            }
        });
        temp = Utils.findRequiredView(view, de.torvatec.connected.lib.ResourceIds.IdResources.find_mate_settings_custom_icon_image_view, "field 'customImage' and method 'onCustomImageClicked'");
        target.customImage = Utils.castView(temp, de.torvatec.connected.lib.ResourceIds.IdResources.find_mate_settings_custom_icon_image_view, "field 'customImage'", ImageView.class);
        customImageView = temp;
        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(customImageView, new DebouncingOnClickListener() {
            public void doClick(View arg1) {
                // Both customImage and customFab call onCustomImageClicked with no argument, so
                // the fragment cannot tell which of the two was tapped.
                target.onCustomImageClicked();
            }
        });
        temp = Utils.findRequiredView(view, de.torvatec.connected.lib.ResourceIds.IdResources.find_mate_settings_custom_icon_fab, "field 'customFab' and method 'onCustomImageClicked'");
        target.customFab = Utils.castView(temp, de.torvatec.connected.lib.ResourceIds.IdResources.find_mate_settings_custom_icon_fab, "field 'customFab'", FloatingActionButton.class);
        customFabView = temp;
        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(customFabView, new DebouncingOnClickListener() {
            public void doClick(View arg1) {
                target.onCustomImageClicked();
            }
        });
        temp = Utils.findRequiredView(view, de.torvatec.connected.lib.ResourceIds.IdResources.find_mate_settings_briefcase_icon_fab, "field 'briefcaseFab' and method 'onFabClicked'");
        target.briefcaseFab = Utils.castView(temp, de.torvatec.connected.lib.ResourceIds.IdResources.find_mate_settings_briefcase_icon_fab, "field 'briefcaseFab'", FloatingActionButton.class);
        briefcaseFabView = temp;
        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(briefcaseFabView, new DebouncingOnClickListener() {
            public void doClick(View arg1) {
                target.onFabClicked(arg1);
            }
        });
        temp = Utils.findRequiredView(view, de.torvatec.connected.lib.ResourceIds.IdResources.find_mate_settings_keys_icon_fab, "field 'keysFab' and method 'onFabClicked'");
        target.keysFab = Utils.castView(temp, de.torvatec.connected.lib.ResourceIds.IdResources.find_mate_settings_keys_icon_fab, "field 'keysFab'", FloatingActionButton.class);
        keysFabView = temp;
        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(keysFabView, new DebouncingOnClickListener() {
            public void doClick(View arg1) {
                target.onFabClicked(arg1);
            }
        });
        temp = Utils.findRequiredView(view, de.torvatec.connected.lib.ResourceIds.IdResources.find_mate_settings_purse_icon_fab, "field 'purseFab' and method 'onFabClicked'");
        target.purseFab = Utils.castView(temp, de.torvatec.connected.lib.ResourceIds.IdResources.find_mate_settings_purse_icon_fab, "field 'purseFab'", FloatingActionButton.class);
        purseFabView = temp;
        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(purseFabView, new DebouncingOnClickListener() {
            public void doClick(View arg1) {
                target.onFabClicked(arg1);
            }
        });
        temp = Utils.findRequiredView(view, de.torvatec.connected.lib.ResourceIds.IdResources.find_mate_settings_wallet_icon_fab, "field 'walletFab' and method 'onFabClicked'");
        target.walletFab = Utils.castView(temp, de.torvatec.connected.lib.ResourceIds.IdResources.find_mate_settings_wallet_icon_fab, "field 'walletFab'", FloatingActionButton.class);
        walletFabView = temp;
        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(walletFabView, new DebouncingOnClickListener() {
            public void doClick(View arg1) {
                target.onFabClicked(arg1);
            }
        });
        // Delete and save each call their own handler on the fragment without passing the view.
        temp = Utils.findRequiredView(view, de.torvatec.connected.lib.ResourceIds.IdResources.find_mate_settings_delete_button, "field 'deleteButton' and method 'onFindMateDeleteButtonClicked'");
        target.deleteButton = Utils.castView(temp, de.torvatec.connected.lib.ResourceIds.IdResources.find_mate_settings_delete_button, "field 'deleteButton'", Button.class);
        deleteButtonView = temp;
        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(deleteButtonView, new DebouncingOnClickListener() {
            public void doClick(View arg1) {
                target.onFindMateDeleteButtonClicked();
            }
        });
        temp = Utils.findRequiredView(view, de.torvatec.connected.lib.ResourceIds.IdResources.find_mate_settings_save_button, "field 'saveButton' and method 'onSaveButtonClicked'");
        target.saveButton = Utils.castView(temp, de.torvatec.connected.lib.ResourceIds.IdResources.find_mate_settings_save_button, "field 'saveButton'", Button.class);
        saveButtonView = temp;
        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(saveButtonView, new DebouncingOnClickListener() {
            public void doClick(View arg1) {
                target.onSaveButtonClicked();
            }
        });
    }

    /**
     * Unbinding is one-shot. It throws if called again, clears the fragment's fields, then
     * detaches the watcher and every click listener and drops the views.
     */
    public void unbind() {
        FindMateTagSettingsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before anything else, so a failure further down still leaves the
        // binding marked as unbound.
        this.target = null;
        // Only the fragment's references are nulled here; the views themselves stay in the
        // hierarchy.
        target.inMiniSwitch = null;
        target.onPhoneSwitch = null;
        target.withSoundSwitch = null;
        target.phoneFinderSwitch = null;
        target.withSoundOptionsLayout = null;
        target.tagNameEditText = null;
        target.backpackFab = null;
        target.customImage = null;
        target.customFab = null;
        target.briefcaseFab = null;
        target.keysFab = null;
        target.purseFab = null;
        target.walletFab = null;
        target.deleteButton = null;
        target.saveButton = null;
        ((TextView) tagNameView).removeTextChangedListener(tagNameWatcher);
        tagNameWatcher = null;
        tagNameView = null;
        // Listeners are removed with a plain setOnClickListener(null), not through the
        // instrumentation call used to add them.
        backpackFabView.setOnClickListener(null);
        backpackFabView = null;
        customImageView.setOnClickListener(null);
        customImageView = null;
        customFabView.setOnClickListener(null);
        customFabView = null;
        briefcaseFabView.setOnClickListener(null);
        briefcaseFabView = null;
        keysFabView.setOnClickListener(null);
        keysFabView = null;
        purseFabView.setOnClickListener(null);
        purseFabView = null;
        walletFabView.setOnClickListener(null);
        walletFabView = null;
        deleteButtonView.setOnClickListener(null);
        deleteButtonView = null;
        saveButtonView.setOnClickListener(null);
        saveButtonView = null;
    }
}
