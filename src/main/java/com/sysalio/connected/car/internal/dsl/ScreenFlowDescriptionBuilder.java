package com.sysalio.connected.car.internal.dsl;

import com.sysalio.connected.car.dsl.ScreenFlowDescription;

/**
 * The Class ScreenFlowDescriptionBuilder.
 */
public class ScreenFlowDescriptionBuilder {

    /**
     * Tree of the allowed screen flow rules, built up to a depth of 8.
     */
    private final ScreenFlowTree tree = new ScreenFlowTree("P->L" + GraphConstants.SEPERATOR_RULE
            + "P->B" + GraphConstants.SEPERATOR_RULE + "L->L" + GraphConstants.SEPERATOR_RULE
            + "B->B" + GraphConstants.SEPERATOR_RULE + "B->L" + GraphConstants.SEPERATOR_RULE
            + "L->B" + GraphConstants.SEPERATOR_RULE + "B->O" + GraphConstants.SEPERATOR_RULE
            + "B->I" + GraphConstants.SEPERATOR_RULE + "L->O"
            + GraphConstants.SEPERATOR_RULE + "L->I", 8);

    /**
     * Holds only the rule text, without the surrounding "digraph g{" wrapper; getDotGraph adds the
     * wrapper back.
     */
    private String mFlowDOTDescription = "";
    private ValidationResult validationResult;

    private final ScreenFlowDescription flowDescription = new ScreenFlowDescription() {
        @Override
        public String getDotGraph() {
            // The stored text holds only the rules, so the wrapper is added here.
            return "digraph g{\n " + mFlowDOTDescription + " \n}";
        }

        @Override
        public ValidationResult getValidationResult() {
            // Validation runs again on every call, so each call returns a new result built from
            // the current description.
            return validateRules();
        }
    };
    /**
     * Sets the DOT description
     * <p>
     * Syntax: digraph g{ P->B->I }
     * <p>
     *
     * @param fileContent
     *            the DOT content
     * @return the screen flow description
     */
    public ScreenFlowDescription fromDOT(final String fileContent) {
        setDOTDescription(fileContent);
        return flowDescription;
    }

    /**
     * If the DOT content contains a digraph, extract the rules
     *
     * @param filecon the DOT content
     */
    private void setDOTDescription(final String filecon) {
        if (filecon.contains("digraph")) {
            // The cut starts after the first "{" and stops before the first "}", so anything
            // after a nested or earlier "}" is lost; input with "digraph" but no braces throws.
            mFlowDOTDescription = filecon.substring(filecon.indexOf("{") + 1, filecon.indexOf("}"));
        } else {
            mFlowDOTDescription = filecon;
        }
    }

    /**
     * Validate the rules
     *
     * @return ValidationResult
     */
    private ValidationResult validateRules() {
        validationResult = tree.validate(mFlowDOTDescription);
        return validationResult;
    }
}
