package com.sysalio.messaging.cds;

import com.sysalio.messaging.HeadUnitTypes;

/**
 * The head unit's types under the name the SDK's remoting wrappers give them: it adds nothing, so
 * CdsDataHubHolder.X names the same type as HeadUnitTypes.X.
 */
public interface CdsDataHubHolder extends HeadUnitTypes {
}
