/*
 * Maps a cached sub-service Outcome to a flag telling whether the service named at construction is
 * active. Only a Success that carries a non-null list with a matching service name can yield true;
 * every other path ends in false.
 */
package de.torvatec.connected.lib.common.subservices;

import de.torvatec.connected.lib.apis.sub_services.model.SubService;
import de.torvatec.connected.lib.apis.sub_services.model.SubServiceList;
import de.torvatec.connected.lib.common.outcome.Outcome;

import io.reactivex.functions.Function;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

final class ServiceActiveMapper<T, R> implements Function<T, R> {
    final String serviceName;

    @Override
    public Object apply(Object it) {
        return Boolean.valueOf(isServiceActive((Outcome) it));
    }

    public final boolean isServiceActive(Outcome result) {
        Intrinsics.checkParameterIsNotNull(result, "result");
        boolean bool;

        lookup:
        {
            // Empty, Absent or any other non-Success outcome becomes null here, which skips the
            // lookup and falls through to false.
            if (!((result instanceof Outcome.Success))) {
                result = null;
            }
            Outcome.Success success = (Outcome.Success) result;
            if (success != null) {
                SubServiceList subServiceList = success.getList();
                if (subServiceList != null) {
                    List subservices = subServiceList.getSubservices();
                    if (subservices != null) {
                        Iterable iterable = (Iterable) subservices;
                        Iterator iterator = iterable.iterator();
                        Object candidate;
                        // Finds the first entry whose service name equals serviceName, using a
                        // null-safe comparison; an exhausted iterator leaves candidate null.
                        do {
                            if (!iterator.hasNext()) {
                                candidate = null;
                                break;
                            }

                            candidate = iterator.next();
                        } while (!Intrinsics.areEqual(((SubService) candidate).getServiceName(), this.serviceName));

                        SubService subService = (SubService) candidate;
                        if (subService != null) {
                            bool = subService.isActive();
                            break lookup;
                        }
                    }
                }
            }

            // Example: for a list holding A as active and B as inactive, "B" returns false through
            // isActive, and "C" returns false here because no entry matched.
            bool = false;
        }

        return bool;
    }

    ServiceActiveMapper(String serviceName) {
        this.serviceName = serviceName;
    }
}
