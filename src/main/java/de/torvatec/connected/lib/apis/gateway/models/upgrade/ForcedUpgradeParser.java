/*
 * Contract for turning a raw forced-upgrade string into a ForcedUpgrade object.
 */
package de.torvatec.connected.lib.apis.gateway.models.upgrade;

public interface ForcedUpgradeParser {
    ForcedUpgrade parse(String fUpgradeString);
}
