/*
 * Turns one connection event into the address of a web page and, for one event type, a set of
 * request headers. The constructor reads the web domain from DomainNames and path strings from
 * Android resources to prebuild the fixed page addresses. Each of those addresses carries a target
 * query parameter that depends on the brand. Events that carry data get their URL built on each
 * call to getWebAppUrl instead. getHeaders reads the same event held in webApp, so both answers
 * describe one page.
 */
package de.prinolix.bmw.humorbot50.gateway;

import android.content.res.Resources;

import de.prinolix.bmw.humorbot50.ConnectionEvent;
import de.prinolix.bmw.humorbot50.R;
import de.prinolix.bmw.humorbot50.config.Configuration.Brand;
import de.prinolix.bmw.humorbot50.device.LocaleProvider;

import kotlin.NoWhenBranchMatchedException;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class WebUrlBuilder implements DomainSource {
    /**
     * Set once in the constructor, this event alone decides which URL getWebAppUrl returns and
     * whether getHeaders returns anything.
     */
    private final ConnectionEvent webApp;
    private final Brand brand;
    private final DomainNames gatewayUrlProvider;
    private final Resources resources;
    private final LocaleProvider deviceInformationProvider;

    /**
     * Holds the full address (domain, prefix resource and relative part), not the relative part
     * passed to the constructor under the same name.
     */
    private final String relativeUrl;
    private final String faqUrl;
    private final String feedbackUrl;
    private final String gdprUrl;
    private final String gdprLegalDocumentsUrl;
    private final String roadsideAssistanceUrl;

    public WebUrlBuilder(ConnectionEvent webApp, Brand brand, DomainNames gatewayUrlProvider, String relativeUrl, Resources resources, LocaleProvider deviceInformationProvider) {
        this.webApp = webApp;
        this.brand = brand;
        this.gatewayUrlProvider = gatewayUrlProvider;
        this.resources = resources;
        this.deviceInformationProvider = deviceInformationProvider;

        // The lines below call getTargetParam, which reads brand, so brand must be assigned before
        // them. A brand outside the two handled cases makes the constructor throw before any URL
        // is stored.
        this.relativeUrl = gatewayUrlProvider.getWebDomain() + resources.getString(R.string.RELATIVE_URI_PREFIX) + relativeUrl;
        this.faqUrl = gatewayUrlProvider.getWebDomain() + resources.getString(R.string.FAQ_URL_PATH) + "?" + getTargetParam();
        this.feedbackUrl = gatewayUrlProvider.getWebDomain() + resources.getString(R.string.SEND_FEEDBACK_PATH) + "?" + getTargetParam();
        this.gdprUrl = gatewayUrlProvider.getWebDomain() + resources.getString(R.string.GDPR_URL_PATH) + "?" + getTargetParam();
        // No separator is inserted between the target parameter and the extra query resource, so
        // any joining character must come from that resource string.
        this.gdprLegalDocumentsUrl = gatewayUrlProvider.getWebDomain() + resources.getString(R.string.GDPR_ONLY_LEGAL_DOCUMENTS_PATH) + "?" + getTargetParam() + resources.getString(R.string.GDPR_ONLY_LEGAL_DOCUMENTS_QUERY_PARAMS);
        this.roadsideAssistanceUrl = gatewayUrlProvider.getWebDomain() + resources.getString(R.string.ROADSIDE_ASSISTANCE_URL_PATH) + "?" + getTargetParam();
    }

    @Override
    public String getWebAppUrl() {
        // Singleton events are matched by equality and data-carrying events by type. An event that
        // matches none of the branches reaches the throw at the end.
        if (Intrinsics.areEqual(webApp, ConnectionEvent.Failure.instance)) {
            return faqUrl;
        } else if (Intrinsics.areEqual(webApp, ConnectionEvent.Cancelled.instance)) {
            return feedbackUrl;
        } else if (Intrinsics.areEqual(webApp, ConnectionEvent.Empty.instance)) {
            return roadsideAssistanceUrl;
        } else if (Intrinsics.areEqual(webApp, ConnectionEvent.Loading.instance)) {
            return gdprUrl;
        } else if (Intrinsics.areEqual(webApp, ConnectionEvent.Success.instance)) {
            return gdprLegalDocumentsUrl;
        } else if (Intrinsics.areEqual(webApp, ConnectionEvent.Timeout.instance)) {
            return getUiToolkitUrl();
        } else if (webApp instanceof ConnectionEvent.HubAlexaInCarStatus) {
            return buildAlexaInCarUrl(((ConnectionEvent.HubAlexaInCarStatus) webApp).getVin(), ((ConnectionEvent.HubAlexaInCarStatus) webApp).getMguSupported(), ((ConnectionEvent.HubAlexaInCarStatus) webApp).getIpaActivated(), ((ConnectionEvent.HubAlexaInCarStatus) webApp).getCarCloudActivated());
        } else if (webApp instanceof ConnectionEvent.HubStatus) {
            return buildHubUrl(((ConnectionEvent.HubStatus) webApp).getVin(), ((ConnectionEvent.HubStatus) webApp).getMguSupported(), ((ConnectionEvent.HubStatus) webApp).getIpaActivated(), ((ConnectionEvent.HubStatus) webApp).getCarCloudActivated());
        } else if (webApp instanceof ConnectionEvent.DealerAppointment) {
            return buildDealerAppointmentUrl(((ConnectionEvent.DealerAppointment) webApp).getDealerId(), ((ConnectionEvent.DealerAppointment) webApp).getEngineType());
        } else if (webApp instanceof ConnectionEvent.DealerViewAppointment) {
            return buildDealerViewUrl(((ConnectionEvent.DealerViewAppointment) webApp).getDealerId(), ((ConnectionEvent.DealerViewAppointment) webApp).getVin());
        } else if (webApp instanceof ConnectionEvent.RsuReleaseNotes) {
            // The target parameter is joined with '&', not '?', so the supplied release-notes
            // address is expected to carry a query string already.
            return appendTargetParam(((ConnectionEvent.RsuReleaseNotes) webApp).getReleaseNotesWebAppURL());
        } else if (webApp instanceof ConnectionEvent.ConnectedCommand) {
            return buildConnectedCommandUrl();
        } else if (Intrinsics.areEqual(webApp, ConnectionEvent.Idle.instance)) {
            return relativeUrl;
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    // Only the connected command web app gets extra device and language values.
    @Override
    public Map<String, String> getHeaders() {
        // Callers must handle a null result for every other event. For example, token 'T' and
        // language 'en' give the map device=T, language=en.
        if (webApp instanceof ConnectionEvent.ConnectedCommand) {
            return buildDeviceHeaders(((ConnectionEvent.ConnectedCommand) this.webApp).getOapToken(), deviceInformationProvider.getLanguage());
        } else {
            return null;
        }
    }

    /**
     * Unlike the prebuilt URLs, this resource string is read again on every call for a Timeout
     * event.
     */
    private String getUiToolkitUrl() {
        final String string;
        switch (brand) {
            case BMW:
                string = resources.getString(R.string.UI_TOOLKIT_URL_FOR_BMW);
                break;
            case MINI:
                string = resources.getString(R.string.UI_TOOLKIT_URL_FOR_MINI);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return string;
    }

    private String getTargetParam() {
        switch (brand) {
            case BMW:
                return "target=android-bmw";
            case MINI:
                return "target=android-mini";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * The dealer id is appended straight after the path with no separator. An engine type other
     * than the two listed yields an empty string, and a null engine type makes the string switch
     * throw NullPointerException.
     */
    private String buildDealerAppointmentUrl(final String dealerId, final String engineType) {
        String str = "";
        switch (engineType) {
            case "OAS":
                return gatewayUrlProvider.getWebDomain() + resources.getString(R.string.DEALER_APPOINTMENT_OAS_PATH) + dealerId;
            case "EMAIL":
                return gatewayUrlProvider.getWebDomain() + resources.getString(R.string.DEALER_APPOINTMENT_EMAIL_PATH) + dealerId;
            default:
                return str;
        }
    }

    /**
     * The parameters follow the path directly, because no '?' is added here.
     */
    private String buildDealerViewUrl(final String dealerId, final String vin) {
        return gatewayUrlProvider.getWebDomain() + resources.getString(R.string.DEALER_VIEW_APPOINTMENT_OAS_PATH) + buildDealerParams(dealerId, vin);
    }

    private String buildDealerParams(final String dealerId, final String vin) {
        // The separator is a bare "&"; for example, dealer
        // "D1" with VIN "V2" gives "dealerId=D1&vin=V2".
        return "dealerId=" + dealerId + "&vin=" + vin;
    }

    private String appendTargetParam(String string) {
        return string + "&" + getTargetParam();
    }

    /**
     * Uses neither the web domain nor the brand, only the protocol, host and port resources, in
     * the form protocol + host + ':' + port.
     */
    private String buildConnectedCommandUrl() {
        return resources.getString(R.string.HTTPS_TRANSFER_PROTOCOL) + resources.getString(R.string.CONNECTED_COMMAND_HOST) + ":" + resources.getString(R.string.CONNECTED_COMMAND_PORT);
    }

    private Map<String, String> buildDeviceHeaders(String oapToken, String deviceLanguage) {
        return MapsKt.mapOf(TuplesKt.to("device", oapToken), TuplesKt.to("language", deviceLanguage));
    }

    /**
     * The brand goes in by its string form and the flags as 'true' or 'false'. For example, vin
     * 'V1' with flags true, false, true ends in '&vin=V1&mgu=true&ipa=false&carCloud=true'.
     */
    private String buildHubUrl(String vin, boolean mguSupported, boolean ipaActivated, boolean carCloudActivated) {
        return gatewayUrlProvider.getWebDomain() + resources.getString(R.string.HUB_URL_PATH) + "?" + getTargetParam() + "&brand=" + brand + "&vin=" + vin + "&mgu=" + mguSupported + "&ipa=" + ipaActivated + "&carCloud=" + carCloudActivated;
    }

    /**
     * The anchor resource is appended after the last query parameter, so it lands at the very end
     * of the hub URL.
     */
    private String buildAlexaInCarUrl(String vin, boolean mguSupported, boolean ipaActivated, boolean carCloudActivated) {
        return buildHubUrl(vin, mguSupported, ipaActivated, carCloudActivated) + resources.getString(R.string.HUB_ALEXA_IN_CAR_URL_ANCHOR);
    }
}
