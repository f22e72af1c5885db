/*
 * Declares the values a WebView page reads to build the About screen: three sections, each with a
 * visibility flag, header, body text and phone number, plus a separate display number for the
 * assist section. The @JavascriptInterface annotation on each method lets page script call it
 * through an injected Java object.
 */
package de.torvatec.connected.lib.settings.view_models.about;

import android.webkit.JavascriptInterface;

public interface AboutContract {

    @JavascriptInterface
    boolean shouldShowConnectedDriveAssist();

    @JavascriptInterface
    String getAboutAssistHeaderText();

    @JavascriptInterface
    String getAboutAssistText();

    @JavascriptInterface
    String getAboutAssistPhoneNumber();

    @JavascriptInterface
    String getAboutAssistDisplayNumber();

    @JavascriptInterface
    boolean shouldShowGeneralInquiriesSection();

    @JavascriptInterface
    String getGeneralInquiriesHeaderText();

    @JavascriptInterface
    String getCustomerRelationsText();

    @JavascriptInterface
    String getCustomerRelationsPhoneNumber();

    @JavascriptInterface
    boolean shouldRoadsideAssistanceSection();

    @JavascriptInterface
    String getRoadsideAssistanceHeaderText();

    @JavascriptInterface
    String getRoadsideAssistanceText();

    @JavascriptInterface
    String getRoadsideAssistancePhoneNumber();
}
