/*
 * Contract for triggering sub-service loading and observing per-service active flags.
 */
package de.torvatec.connected.lib.common.subservices;

import io.reactivex.Observable;

public interface SubServicesRepositoryApi {

    void refresh();

    Observable<Boolean> observeServiceActive(String serviceName);
}
