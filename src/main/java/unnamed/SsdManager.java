/*
 * SSD create, delete and synchronise operations that return int results, plus an installed check
 * and a CPLC lookup by service id.
 */
package unnamed;

import com.brilavio.deviceagent.domain.model.payloadvalue.SSDInfo;

public interface SsdManager {

    boolean isInstalled();

    int createSSD(SSDInfo ssdInfo);

    int deleteSSD(SSDInfo ssdInfo);

    int synchroniseSEInfo(SSDInfo ssdInfo);

    String getCPLC(String serviceId);

}
