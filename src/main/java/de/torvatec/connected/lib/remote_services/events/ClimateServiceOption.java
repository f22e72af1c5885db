/*
 * Pairs each climate service option with two StringResources ids, one for a title and one for an
 * information text, and exposes both through getters.
 */
package de.torvatec.connected.lib.remote_services.events;

import de.torvatec.connected.lib.ResourceIds.StringResources;

public enum ClimateServiceOption
{
    /**
     * The first argument is stored as titleId and the second as informationId.
     */
    VENTILATE(StringResources.remote_service_combustion_ventilate_schedule,
            StringResources.remote_service_start_time_too_early),
    CLIMATIZE(StringResources.remote_service_res_timer,
            StringResources.remote_service_res_timer_info);

    private final int titleId;
    private final int informationId;

    ClimateServiceOption(int titleId, int informationId)
    {
        this.titleId = titleId;
        this.informationId = informationId;
    }

    public final int getTitleId()
    {
        return titleId;
    }

    public final int getInformationId()
    {
        return informationId;
    }

}
