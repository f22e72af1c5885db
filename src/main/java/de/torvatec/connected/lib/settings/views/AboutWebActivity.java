/*
 * Builds the about screen once in onCreate. After injection it sets the layout and fills three
 * TextViews through section, each from a visibility flag and three strings of the AboutContract
 * view model. Nothing here updates the screen later.
 */
package de.torvatec.connected.lib.settings.views;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.common.LoginAwareActivity;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.settings.view_models.about.AboutContract;

/**
 * The about screen: the assistance, general inquiries and roadside assistance sections that apply
 * to the user's country, each with its text and phone number.
 */
public class AboutWebActivity extends LoginAwareActivity {

    public AboutContract viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the section calls, because they read viewModel.
        AppComponentHolder.getInstance().getSettingsInjector().inject(this);
        setContentView(R.layout.activity_about);
        // All getters run even for a hidden section, because Java evaluates the arguments before
        // section decides.
        section(R.id.about_assist_section, viewModel.shouldShowConnectedDriveAssist(),
                viewModel.getAboutAssistHeaderText(), viewModel.getAboutAssistText(), viewModel.getAboutAssistDisplayNumber());
        section(R.id.about_general_inquiries_section, viewModel.shouldShowGeneralInquiriesSection(),
                viewModel.getGeneralInquiriesHeaderText(), viewModel.getCustomerRelationsText(), viewModel.getCustomerRelationsPhoneNumber());
        section(R.id.about_roadside_assistance_section, viewModel.shouldRoadsideAssistanceSection(),
                viewModel.getRoadsideAssistanceHeaderText(), viewModel.getRoadsideAssistanceText(), viewModel.getRoadsideAssistancePhoneNumber());
    }

    private void section(int id, boolean shown, String header, String text, String phoneNumber) {
        TextView view = findViewById(id);
        // GONE is used rather than INVISIBLE, so a hidden section takes no space, and its text is
        // never set.
        view.setVisibility(shown ? View.VISIBLE : View.GONE);
        if (shown) {
            // The three parts stack on separate lines, so "Help", "Call us" and "123" give
            // "Help\nCall us\n123".
            view.setText(header + "\n" + text + "\n" + phoneNumber);
        }
    }
}
