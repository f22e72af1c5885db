/*
 * Answers the About page's script calls from Android resources. Visibility flags come from boolean
 * resources, headers and body texts come from fixed strings, and phone numbers come from strings
 * picked by the country or locale that LocaleProvider reports. The assist numbers are looked up by
 * a resource name built from the country code, with defaults as the fallback. The customer
 * relations and roadside numbers switch to default strings when neither the locale tag nor the
 * country is supported. Nothing is cached, so every call reads the provider and resources afresh.
 */
package de.torvatec.connected.lib.settings.view_models.about;

import android.content.Context;
import android.content.res.Resources;
import android.webkit.JavascriptInterface;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.common.util.DimensionHelper;
import de.torvatec.connected.lib.settings.model.PhoneAndDisplayNumberResIds;
import de.torvatec.connected.lib.units.LocaleProvider;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * This is the View Model for the information we put on the About menu fragment.
 */

public class AboutViewModel implements AboutContract {

    private Context context;
    private LocaleProvider settings;
    private Resources resources;

    public AboutViewModel(final Context context,
                          final LocaleProvider settings,
                          final Resources resources) {
        this.context = context;
        this.settings = settings;
        this.resources = resources;
    }

    @JavascriptInterface
    @Override
    public boolean shouldShowConnectedDriveAssist() {
        return resources.getBoolean(R.bool.SHOULD_SHOW_CONNECTED_DRIVE_IN_ABOUT);
    }

    @JavascriptInterface
    @Override
    public String getAboutAssistHeaderText() {
        return resources.getString(R.string.about_for_bmw_connected_services_and_app_assistance);
    }

    @JavascriptInterface
    @Override
    public String getAboutAssistText() {
        return resources.getString(R.string.about_bmw_assist);
    }

    @JavascriptInterface
    @Override
    public String getAboutAssistPhoneNumber() {
        // The phone and display numbers are resolved separately, and each recomputes the lookup
        // from the current country code, so both reflect the country at the time of the call.
        return resources.getString(getAssistPhoneAndDisplayNumber(settings.getCountryCode()).getPhoneNumberResId());
    }

    @JavascriptInterface
    @Override
    public String getAboutAssistDisplayNumber() {
        return resources.getString(getAssistPhoneAndDisplayNumber(settings.getCountryCode()).getDisplayNumberResId());
    }

    /**
     * Example: country code "DE" becomes "de", and the lookups ask for resources named
     * about_assist_phone_number_de and about_assist_display_number_de. A result of 0 is treated as
     * no such resource. Lower-casing follows Locale.getDefault().
     */
    public PhoneAndDisplayNumberResIds getAssistPhoneAndDisplayNumber(final String countryCode) {
        //Try to get specific country phone numbers
        final String selectedCountryCode = countryCode.toLowerCase(Locale.getDefault());
        int phoneNumberResId = DimensionHelper.getIdentifier(context,
                "about_assist_phone_number_" + selectedCountryCode);

        int displayNumberResId = DimensionHelper.getIdentifier(context,
                "about_assist_display_number_" + selectedCountryCode);

        //If we don't have a specific country phone number get the default one
        if (phoneNumberResId == 0) {
            phoneNumberResId = R.string.DEFAULT_ABOUT_ASSIST_PHONE_NUMBER;
            displayNumberResId = R.string.DEFAULT_ABOUT_ASSIST_DISPLAY_NUMBER;
        } else if (displayNumberResId == 0) {
            //If we don't have a display One, use the Phone number
            displayNumberResId = phoneNumberResId;
        }

        return new PhoneAndDisplayNumberResIds(phoneNumberResId, displayNumberResId);
    }

    @JavascriptInterface
    @Override
    public boolean shouldShowGeneralInquiriesSection() {
        return resources.getBoolean(R.bool.SHOULD_SHOW_GENERAL_INQUIRIES_IN_ABOUT);
    }

    @JavascriptInterface
    @Override
    public String getGeneralInquiriesHeaderText() {
        return resources.getString(R.string.about_for_general_inquiries);
    }

    @JavascriptInterface
    @Override
    public String getCustomerRelationsText() {
        return resources.getString(R.string.about_customer_relations);
    }

    @Override
    @JavascriptInterface
    public String getCustomerRelationsPhoneNumber() {
        // Falls back to the default number when isCurrentLocaleSupported is false; the same check
        // drives the roadside number.
        if (this.isCurrentLocaleSupported()) {
            return resources.getString(R.string.about_customer_relations_phone_number);
        } else {
            return resources.getString(R.string.ABOUT_CUSTOMER_RELATIONS_DEFAULT_PHONE_NUMBER);
        }
    }

    @JavascriptInterface
    @Override
    public boolean shouldRoadsideAssistanceSection() {
        return resources.getBoolean(R.bool.SHOULD_SHOW_ROADSIDE_ASSISTANCE_IN_ABOUT);
    }

    @JavascriptInterface
    @Override
    public String getRoadsideAssistanceHeaderText() {
        return resources.getString(R.string.about_for_on_the_road_assistance);
    }

    @JavascriptInterface
    @Override
    public String getRoadsideAssistanceText() {
        return resources.getString(R.string.about_bmw_roadside_assistance);
    }

    @JavascriptInterface
    @Override
    public String getRoadsideAssistancePhoneNumber() {
        if (this.isCurrentLocaleSupported()) {
            return resources.getString(R.string.about_bmw_roadside_assistance_phone_number);
        } else {
            return resources.getString(R.string.ABOUT_ROADSIDE_ASSISTANCE_DEFAULT_PHONE_NUMBER);
        }
    }

    /**
     * A locale counts as supported when the full locale tag appears in the SUPPORTED_LOCALES
     * string array. Failing that, it counts when the country code is among the values of the
     * provider's supported countries; the country check runs only if the tag is not listed.
     */
    private boolean isCurrentLocaleSupported() {
        final String localTagWithCountry = this.settings.getLocaleTag();
        final List<String> supportedLocales = Arrays.asList(resources.getStringArray(R.array.SUPPORTED_LOCALES));
        return supportedLocales.contains(localTagWithCountry) || this.isCurrentCountrySupported();
    }

    private boolean isCurrentCountrySupported() {
        final String currentCountryCode = this.settings.getCountryCode();
        return this.settings.getSupportedCountries().values().contains(currentCountryCode);
    }
}
