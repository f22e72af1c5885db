package com.sysalio.connected.car.internal.dsl;

import java.util.ArrayList;
import java.util.List;

/**
 * The Class ValidationResult.
 */
public class ValidationResult {

    private final ArrayList<String> mErrorMessages = new ArrayList<String>();
    private final ArrayList<String> mScreenFlow = new ArrayList<String>();

    private final String mValidationGraph;
    private final ScreenFlowNode mvalidationTreeRootNode;

    private boolean mIsValid;

    /**
     * Instantiates a new validation result.
     *
     * @param validationTree the validation tree
     * @param validationTreeRootNode the validation tree root node
     * @param FlowTree the flow tree
     */
    public ValidationResult(final String validationTree, final ScreenFlowNode validationTreeRootNode,
            final String FlowTree) {
        mvalidationTreeRootNode = validationTreeRootNode;
        mValidationGraph = FlowTree;

        ArrayList<String> rootItems = new ArrayList<String>();
        ArrayList<String> otherItems = new ArrayList<String>();
        ArrayList<String> rulesToRemove = new ArrayList<String>();

        // A rule is taken as a root chain when its text holds a "P" anywhere, not only at the
        // start.
        final String[] rules = validationTree.split(GraphConstants.SEPERATOR_RULE);

        for (String rule : rules) {

            if (ScreenFlowNodeType.fromString(rule).equals(ScreenFlowNodeType.P)) {
                rootItems.add(rule);
            } else {
                otherItems.add(rule);
            }
        }

        for (String root : rootItems) {
            for (String otherRule : otherItems) {
                // A plain substring match: a first node "B" matches any root chain containing "B",
                // even inside a longer name.
                if (root.contains(getFristNodeNameOFGraph(otherRule))) {
                    // Merges the child rule into the root chain at that node, giving a longer flow
                    // to check.
                    addScreenFlow(subChainNodes(root, otherRule));
                    if (!rulesToRemove.contains(otherRule)) {
                        rulesToRemove.add(otherRule);
                    }
                }
            }
        }

        for (String root : rootItems) {
            // Roots are added after the merged flows, so a root already contained in a merged flow
            // is skipped by addScreenFlow.
            addScreenFlow(root);
        }

        otherItems.removeAll(rulesToRemove);

        for (String msgOut : otherItems) {
            // Rules with no matching root chain are printed to the error stream only and are not
            // added to the error messages; they still make the result invalid.
            System.err.println("\n" + ValidationError.ERROR_NO_ROOT_DEPENDENCY + msgOut);
        }

        ArrayList<String> errorMessages = validateNodeGraph(getScreenFlowGraphs());
        addError(errorMessages);

        // Only set when both checks pass; otherwise the result stays invalid by default.
        if (otherItems.isEmpty() && errorMessages.isEmpty()) {
            setValid(true);
        }
    }

    /**
     * Checks if is valid.
     *
     * @return true, if is valid
     */
    public boolean isValid() {
        return mIsValid;
    }

    /**
     * Sets the valid.
     *
     * @param isValid the new valid
     */
    private void setValid(final boolean isValid) {
        mIsValid = isValid;
    }

    /**
     * Adds the error.
     *
     * @param error the error
     */
    private void addError(final String error) {
        if (!mErrorMessages.contains(error)) {
            mErrorMessages.add(error);
        }
    }

    /**
     * Adds the error.
     *
     * @param errorMessages the error messages
     */
    private void addError(final ArrayList<String> errorMessages) {
        mErrorMessages.addAll(errorMessages);
    }

    /**
     * Returns the error Messages of the validation
     *
     * @return List<String> ValidationErrorMessages
     */
    public List<String> getValidationErrorMessages() {
        return mErrorMessages;
    }

    /**
     * Returns List of all possible ScreenFlows of the final graph
     * <p>
     * Syntax: e.g. P->B->I <p>
     *
     * @return ArrayList<String> screenFlowGraphs
     */
    public ArrayList<String> getScreenFlowGraphs() {
        return mScreenFlow;
    }

    /**
     * Add a new possible screen flow drawing
     *
     * @param flow the flow
     */
    private void addScreenFlow(final String flow) {
        // Stored flows end with the separator, so the same flow is recognised only with that
        // suffix.
        if (!mScreenFlow.contains(flow + GraphConstants.SEPERATOR_RULE)) {
            boolean itemFound = false;

            for (String testExistingFlow : mScreenFlow) {
                // A flow contained in an existing longer flow is dropped, so only the longest
                // chains are kept; the check uses the text before spaces are removed.
                if (testExistingFlow.contains(flow)) {
                    itemFound = true;
                }
            }

            if (!itemFound) {
                mScreenFlow.add(flow.replace(" ", "") + GraphConstants.SEPERATOR_RULE);
            }
        }
    }

    /**
     * Returns the final Graph of the GraphBuilder
     *
     * @return String the ValidationGraph
     */
    public String getValidationGraph() {
        return mValidationGraph;
    }

    /**
     * Validate node graph.
     *
     * @param nodeLists the node lists
     * @return the array list
     */
    private ArrayList<String> validateNodeGraph(final ArrayList<String> nodeLists) {
        ArrayList<String> messages = new ArrayList<String>();

        for (String nodeList : nodeLists) {
            final String[] nodeNames = nodeList.replace(GraphConstants.SEPERATOR_RULE, "")
                    .split(GraphConstants.SEPERATOR_RULE_CONTENT);

            ScreenFlowNode node = mvalidationTreeRootNode;
            ScreenFlowNode tmpNode = null;

            // Starts at index 1 because index 0 is taken to be the root node itself.
            for (int i = 1; i < nodeNames.length; i++) {
                int comparedItems = 0;

                for (ScreenFlowNode child : node.getChildren()) {
                    // When several children share the type, the last one wins; sibling types
                    // repeat only when names differ, since equality ignores names.
                    if (child.getNodeType().equals(ScreenFlowNodeType.fromString(nodeNames[i]))) {
                        tmpNode = child;
                        comparedItems++;
                    }
                }

                if (comparedItems == 0) {
                    messages.add("Error in node list: " + nodeList + " -> Node \"" + nodeNames[i]
                            + "\" is not valid");
                    // Only the first invalid node per flow is reported.
                    break;
                }

                node = tmpNode;
            }
        }

        return messages;
    }

    /**
     * Gets the frist node name of the graph
     * <p>
     * Split the graph at the first <i>depends on</i> arrow
     * <p>
     * For example: "B -> C -> D" will return B
     *
     * @param graph Subgraph of following nodes
     * @return Name of the first node
     */
    private String getFristNodeNameOFGraph(final String graph) {
        // Throws if the graph holds no arrow, since indexOf then returns -1.
        return graph.substring(0, graph.indexOf(GraphConstants.SEPERATOR_RULE_CONTENT)).trim();
    }

    /**
     * Append the subgraph to the rootrule
     * <p>
     * The root rule is cut before the last occurrence of the first node of the
     * child rule, and the child rule is appended to it.
     *
     * @param rule Root rule
     * @param childrenRule Child rule
     * @return String Combined graph
     */
    private String subChainNodes(final String rule, final String childrenRule) {
        String chainNode = getFristNodeNameOFGraph(childrenRule);
        // Cuts before the arrow that precedes the last occurrence of the node name; for "P->B"
        // and child "B->I" the cut keeps "P" and the result is "P->B->I".
        String tmpGraph = rule.substring(0, rule.lastIndexOf(chainNode));
        tmpGraph = tmpGraph.substring(0, tmpGraph.lastIndexOf(GraphConstants.SEPERATOR_RULE_CONTENT));
        tmpGraph += GraphConstants.SEPERATOR_RULE_CONTENT + childrenRule;
        return tmpGraph;
    }
}
