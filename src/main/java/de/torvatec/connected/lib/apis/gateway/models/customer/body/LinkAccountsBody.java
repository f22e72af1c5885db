/*
 * Request body carrying country, language and vehicle brand. The constructor throws
 * StorageException if country or language is null, before any field is set; vehicleBrand may be
 * null. The fields are package-private and not final, so code in this package can change them
 * later.
 */
package de.torvatec.connected.lib.apis.gateway.models.customer.body;

import com.google.gson.annotations.SerializedName;

import de.torvatec.connected.lib.gatewayerrors.StorageException;

public class LinkAccountsBody {

    @SerializedName("country")
    String country;

    @SerializedName("language")
    String language;

    @SerializedName("vehicleBrand")
    String vehicleBrand;

    public LinkAccountsBody(String country, String language, String vehicleBrand) throws StorageException {
        if (country == null || language == null) {
            throw new StorageException("Country and language parameters are required");
        }
        this.country = country;
        this.language = language;
        this.vehicleBrand = vehicleBrand;
    }
}
