/*
 * Subclassing TypeToken keeps the List of UserSlotResponse type argument at runtime for Gson list
 * decoding.
 */
package de.torvatec.connected.lib.smartaccess.services;

import com.google.gson.reflect.TypeToken;

import de.torvatec.connected.lib.apis.gateway.smart_access.model.UserSlotResponse;

import java.util.List;

public final class UserSlotListType extends TypeToken<List<? extends UserSlotResponse>>
{
    UserSlotListType() {}
}
