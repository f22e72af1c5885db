/*
 * Declares the four objects the rest of the program obtains from the injected graph: three feature
 * adapters and a DealerInfoFactory.
 */
package com.torvatec.remote.di.component;

import com.torvatec.remote.remoteCommunication.factory.DealerInfoFactory;
import com.torvatec.remote.remoteCommunication.service.ChargingStationsDataSource;
import com.torvatec.remote.remoteCommunication.service.MappingService;
import com.torvatec.remote.remoteCommunication.service.RemoteService;

public interface ServiceComponent {

    RemoteService vehicleAdapter();

    MappingService mappingAdapter();

    ChargingStationsDataSource chargingStationAdapter();

    /**
     * Whether repeated calls return the same object depends on the implementation;
     * DaggerServiceComponent returns a new one each time.
     */
    DealerInfoFactory client();
}
