/*
 * Declares no methods beyond those inherited from ArServiceTypes.
 */
package com.sysalio.cegateway.ar;

public interface ArService extends ArServiceTypes {

}
