package com.sysalio.connected.car.internal.dsl;

/**
 * The Class GraphConstants.
 */
public class GraphConstants {

    /**
     * The Constant SEPERATOR_RULE.
     */
    public static final String SEPERATOR_RULE = ";";

    /**
     * The Constant SEPERATOR_RULE_CONTENT.
     */
    public static final String SEPERATOR_RULE_CONTENT = "->";

}
