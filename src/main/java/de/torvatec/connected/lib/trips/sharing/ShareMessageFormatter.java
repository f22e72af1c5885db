/*
 * Builds the localized texts for sharing an arrival time, a follow-me link and a share URL.
 * Arrival and follow-me texts come from Android string resources through the Context. The
 * share-URL text is built from numbered lookup-table entries, in the ISO language code derived
 * from the vehicle language last reported by cdsMetaService. The sender's first name from
 * LoginState fills the name placeholders.
 */
package de.torvatec.connected.lib.trips.sharing;

import android.content.Context;

import com.sysalio.connected.util.conversion.LanguageCodeHelper;

import de.torvatec.connected.lib.ResourceIds.StringResources;
import de.torvatec.connected.lib.a4a.cds.ICdsMetaService;
import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.common.extensions.StringUtils;
import de.torvatec.connected.lib.localization.LookupTables;

import kotlin.text.StringsKt;

public final class ShareMessageFormatter implements ShareMessages {

	private final LoginState userProfile;
	private final ICdsMetaService cdsMetaService;

	private final Context context;

	public ShareMessageFormatter(LoginState userProfile, ICdsMetaService cdsMetaService, Context context) {
		this.userProfile = userProfile;
		this.cdsMetaService = cdsMetaService;
		this.context = context;
	}

    @Override
    public String formatArrivalMessage(String destinationName, String destinationAddress, String arrivalTime) {
        // no value present from profile, fall back to default
        String senderFirstName = userProfile.getFirstName();
        // An empty first name is treated like a null one;
        // both reach the default sender name.
        if (senderFirstName != null && senderFirstName.length() == 0) {
            senderFirstName = null;
        }
        // From here on senderFirstName is non-null and fills the first argument of both message
        // resources.
        if (senderFirstName == null) {
            senderFirstName = this.context.getString(StringResources.location_details_share_arrival_time_default_sender_name);
        }

        String destinationAddressString = formatDestination(destinationName, destinationAddress);
        String message;
        // check, if arrivalTime is an empty string
        if (StringUtils.isEmpty(arrivalTime)) {
            // Without an arrival time, the on-the-way resource takes only the sender and
            // destination. Otherwise the full message adds the time as a third argument.
            message = this.context.getString(StringResources.location_details_on_the_way_to,
                    senderFirstName, destinationAddressString);
        } else {
            message = this.context.getString(
                    StringResources.location_details_share_arrival_time_full_message, senderFirstName,
                    destinationAddressString, arrivalTime);
        }
        return message;
    }

    @Override
    public String formatFollowMeMessage(String shareUrl) {
        String intro = context.getString(StringResources.followme_share_live_message_i_am_on_my_way);
        String message = context.getString(StringResources.followme_share_live_message, shareUrl);
        // The intro takes no arguments and is joined to the URL-bearing message with a single
        // space.
        return intro + " " + message;
    }

    @Override
    public String formatShareMessage(String shareUrl) {
        String message;
        // Entry 301 is used without a name. Entry 302 is a template in which every "%0" is
        // replaced by the first name, matching case-sensitively because ignoreCase is false.
        if (StringUtils.isEmpty(userProfile.getFirstName())) {
            message = LookupTables.getLocalizedString(301,
                    LanguageCodeHelper.getIsoLanguageCode(cdsMetaService.lastVehicleLanguage()));
        } else {
            String messageTemplate = LookupTables.getLocalizedString(
                    302,
                    LanguageCodeHelper.getIsoLanguageCode(cdsMetaService.lastVehicleLanguage()));
            message = StringsKt.replace(messageTemplate, "%0", userProfile.getFirstName(), false);
        }

        // The result joins three parts with single spaces: the greeting, entry 300 in the same
        // language, then shareUrl.
        return message + " " + LookupTables.getLocalizedString(300, LanguageCodeHelper.getIsoLanguageCode(cdsMetaService.lastVehicleLanguage()))
                + " " + shareUrl;
    }


    private String formatDestination(String destinationName, String destinationAddress) {
        String destinationAddressString;
        // If the address already contains the name (ignoring case), or the name is null, the
        // address is used alone. For example, name "Airport" with address "Airport Rd 5" gives
        // "Airport Rd 5". Name "Home" with address "Main St 1" uses the combined name-and-address
        // resource.
        if (null == destinationName || StringsKt.contains(destinationAddress, destinationName, true)) {
            destinationAddressString = destinationAddress;
        } else {
            destinationAddressString = this.context.getString(
                    StringResources.location_details_destination_name_and_address, destinationName,
                    destinationAddress);
		}
		return destinationAddressString;
	}
}
