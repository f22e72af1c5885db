/*
 * Contract for turning a reachability status into display text.
 */
package de.torvatec.connected.lib.ad.formatter;

import de.torvatec.connected.lib.ad.model.ReachabilityStatus;

public interface ReachabilityStatusFormatter
{
    String describeStatus(ReachabilityStatus status);
}
