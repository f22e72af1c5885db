package de.torvatec.connected.lib.apis.marketing_switch.model;

/**
 * This class triggers the dismissing of the marketing switch UI.
 */
public final class DismissMarketingSwitchRoute extends MarketingSwitchRoute {

    public static final DismissMarketingSwitchRoute instance = new DismissMarketingSwitchRoute();

    /**
     * The private constructor keeps instance as the only object of this class.
     */
    private DismissMarketingSwitchRoute() {
        super(null);
    }
}
