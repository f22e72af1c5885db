/*
 * Exception built from an address validation response that exposes a corrected address. Only the
 * first suggestion in the response is kept. Each field getter returns that suggestion's text when
 * the suggestion's field name matches the getter's field, and otherwise returns the customer's
 * submitted value. formatAddress joins the five getters into a three-line block.
 */
package de.torvatec.connected.lib.gatewayerrors;

import de.torvatec.connected.lib.apis.gateway.models.vehiclemapping.AddressSuggestion;
import de.torvatec.connected.lib.apis.gateway.models.vehiclemapping.AddressValidationResponse;
import java.util.List;

public class AddressException extends Exception {

    private AddressValidationResponse error;
    private AddressSuggestion firstDetail;

    /**
     * The response, its suggestions object and its list must be non-null, since each is
     * dereferenced directly. An empty list leaves firstDetail null, so every getter falls back to
     * the customer address.
     */
    public AddressException(AddressValidationResponse error) {
        this.error = error;
        List<AddressSuggestion> suggestions = error.getAddressSuggestions().getSuggestions();
        if (suggestions.size() > 0) {
            firstDetail = suggestions.get(0);
        }
    }

    /**
     * Field names are compared case-sensitively with equals, so only the exact name "addressLine1"
     * selects the suggestion.
     */
    public String getAddressLine() {
        String line = "";
        // Without a stored suggestion, the customer's address is used.
        if (firstDetail != null && firstDetail.getFieldName().equals("addressLine1")) {
            line += firstDetail.getSuggestion();
        } else {
            line += error.getCustomerAddress().getAddrLine1();
        }
        return line;
    }

    public String getCityName() {
        String name = "";
        if (firstDetail != null && firstDetail.getFieldName().equals("cityName")) {
            name += firstDetail.getSuggestion();
        } else {
            name += error.getCustomerAddress().getCityName();
        }
        return name;
    }

    public String getRegion() {
        String address = "";
        if (firstDetail != null && firstDetail.getFieldName().equals("region")) {
            address += firstDetail.getSuggestion();
        } else {
            address += error.getCustomerAddress().getRegion();
        }
        return address;
    }

    public String getPostalCode() {
        String postalCode = "";
        if (firstDetail != null && firstDetail.getFieldName().equals("postalCode")) {
            postalCode += firstDetail.getSuggestion();
        } else {
            postalCode += error.getCustomerAddress().getPostalCode();
        }
        return postalCode;
    }

    public String getCountry() {
        String country = "";
        if (firstDetail != null && firstDetail.getFieldName().equals("country")) {
            country += firstDetail.getSuggestion();
        } else {
            country += error.getCustomerAddress().getCountry();
        }
        return country;
    }

    /**
     * The layout is line, newline, "city, region postal", newline, country. For example, parts L,
     * C, R, P and K give "L\nC, R P\nK". A null part is appended as the text "null".
     */
    public String formatAddress() {
        String formattedAddress = "";

        formattedAddress += getAddressLine();

        formattedAddress += "\n";
        formattedAddress += getCityName();

        formattedAddress += ", ";
        formattedAddress += getRegion();

        formattedAddress += " ";
        formattedAddress += getPostalCode();

        formattedAddress += "\n";
        formattedAddress += getCountry();

        return formattedAddress;
    }
}
