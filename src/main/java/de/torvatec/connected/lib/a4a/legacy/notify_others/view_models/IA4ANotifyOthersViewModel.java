/*
 * Contract for texting a contact about the active trip, by ETA message or live-trip link, plus an
 * integer label value.
 */
package de.torvatec.connected.lib.a4a.legacy.notify_others.view_models;

import de.torvatec.connected.lib.a4a.legacy.notify_others.models.ShareTripDeliveryData;

import io.reactivex.Single;

public interface IA4ANotifyOthersViewModel {

    Single<ShareTripDeliveryData> notifyShareEta(String contactInfo);

    Single<ShareTripDeliveryData> notifyShareLiveTrip(String contactInfo, String contactName);

    int getSentByTwilioLabel();
}
