package com.sysalio.connected.car.internal.dsl;

import java.util.ArrayList;

/**
 * The Class ScreenFlowTree.
 */
public class ScreenFlowTree {

    private ScreenFlowNode mRootNode;
    private final int mMaxDepth;

    /**
     * Instantiates a new screen flow tree.
     * <p>
     * For example: "P->B;B->I"
     *
     * @param rules the rules
     * @param depth the depth
     */
    public ScreenFlowTree(final String rules, final int depth) {
        // Both separators go through String.split, which treats them as regular expressions; ";"
        // and "->" have no special meaning there.
        String[] splitedRules = rules.split(GraphConstants.SEPERATOR_RULE);
        mMaxDepth = depth;
        for (String ruleItem : splitedRules) {
            String[] rule = ruleItem.split(GraphConstants.SEPERATOR_RULE_CONTENT);

            ScreenFlowNode model = null;
            boolean match = false;
            // split never returns null or an empty array for these inputs, so this branch is
            // entered for every rule.
            if ((rule != null) && (rule.length > 0)) {
                match = ScreenFlowNodeType.fromString(rule[0]).equals(
                        ScreenFlowNodeType.P);

                if (match) {
                    model = ScreenFlowNode.put(rule[0], null, ScreenFlowNodeType.fromString(rule[0]));
                    if ((getRootNode() == null)) {
                        mRootNode = model;
                    } else {
                        // Later P rules reuse the first root, so every P rule grows the same
                        // single tree.
                        model = getRootNode();
                    }

                }
            }

            if (match) {
                generateRootTree(model, rule);
            } else {
                // A non-root rule is applied until the node count stops changing, since each pass
                // can create new nodes of the rule's start type that also need the rule appended;
                // the depth limit ends the loop.
                int oldval = -1;
                int newval = 0;
                while (newval != oldval) {
                    // A non-root rule seen before any P rule has no root here and throws a
                    // NullPointerException.
                    newval = countNode(getRootNode());
                    appendSubTrees(ruleItem);
                    oldval = countNode(getRootNode());
                }
            }
        }
    }

    /**
     * Gets the root node
     * 
     * @return the root node
     */
    private ScreenFlowNode getRootNode() {
        return mRootNode;
    }

    /**
     * Generate root tree.
     *
     * @param parent the parent
     * @param rule the rule
     */
    private void generateRootTree(final ScreenFlowNode parent, final String[] rule) {

        ScreenFlowNode model = parent;
        ScreenFlowNode preNodeItem = null;
        ScreenFlowNode nextNode = null;

        for (String nodeItem : rule) {
            if (preNodeItem != null) {
                nextNode = ScreenFlowNode.put(nodeItem, preNodeItem,
                        ScreenFlowNodeType.fromString(nodeItem));
                model = nextNode;
            }
            preNodeItem = model;
        }
    }

    /**
     * Append the sub trees.
     *
     * @param rule the rule
     */
    private void appendSubTrees(final String rule) {
        String[] rules = rule.split(GraphConstants.SEPERATOR_RULE_CONTENT);
        ArrayList<ScreenFlowNode> rootNodeList = new ArrayList<ScreenFlowNode>();
        final ScreenFlowNodeType root = ScreenFlowNodeType.fromString(rules[0]);

        findSubNodes(rootNodeList, getRootNode(), root);

        for (ScreenFlowNode item : rootNodeList) {
            appendSubTree(item, rules);
        }
    }

    /**
     * Append sub tree.
     *
     * @param rootchild the rootchild
     * @param rules the rules
     */
    private void appendSubTree(final ScreenFlowNode rootchild, final String[] rules) {
        ScreenFlowNode model = rootchild;
        ScreenFlowNode preNodeItem = null;
        for (int i = 1; i < rules.length; i++) {
            // Nodes stop at the maximum depth; with depth 8 no node is added below level 8, which
            // is what ends the growth loop in the constructor.
            if ((model != null) && (model.getDepth() < mMaxDepth)) {
                preNodeItem = ScreenFlowNode.put(rules[i], model,
                        ScreenFlowNodeType.fromString(rules[i]));
                model = preNodeItem;
            }
        }
    }

    /**
     * Prints the tree to graph.
     *
     * @return the string
     */
    private String printTreeToGraph() {
        return printTreeToGraph(getRootNode());
    }

    /**
     * Count node.
     *
     * @param parent the parent
     * @return the int
     */
    private int countNode(final ScreenFlowNode parent) {
        int counter = 0;

        for (ScreenFlowNode element : parent.getChildren()) {
            counter += countNode(element);
        }

        // Counts the node itself plus all descendants; a leaf gives 1.
        return ++counter;
    }

    /**
     * Find sub nodes.
     *
     * @param nodes the nodes
     * @param node the node
     * @param root the root
     */
    private void findSubNodes(final ArrayList<ScreenFlowNode> nodes, final ScreenFlowNode node,
            final ScreenFlowNodeType root) {

        // The contains check uses type and depth equality, so only one node per depth level of
        // that type is collected.
        if (isNodetype(node, root) && !nodes.contains(node)) {
            nodes.add(node);
        }

        for (ScreenFlowNode element : node.getChildren()) {
            findSubNodes(nodes, element, root);
        }

    }

    /**
     * Prints the tree to graph.
     *
     * @param parent the parent
     * @return the string
     */
    private String printTreeToGraph(final ScreenFlowNode parent) {
        String tree = "";
        for (int i = 0; i < parent.getChildren().size(); i++) {
            tree += printSubNode(parent, parent.getChildren().get(i));
        }
        return tree;
    }

    /**
     * Prints the sub node.
     *
     * @param parent the parent
     * @param child the child
     * @return the string
     */
    private String printSubNode(final ScreenFlowNode parent, final ScreenFlowNode child) {
        String graph = "";

        for (int i = 0; i < child.getChildren().size(); i++) {
            graph += printSubNode(child, child.getChildren().get(i));
        }
        // Children are printed before the parent edge, so edges appear deepest first; each node is
        // labelled by type plus depth, such as "P1 -> B2;".
        graph += parent.getNodeType() + "" + parent.getDepth() + " -> " + child.getNodeType() + ""
                + child.getDepth() + ";\n";
        return graph;

    }

    /**
     * Checks if is nodetype.
     *
     * @param node the node
     * @param type the type
     * @return true, if is nodetype
     */
    private boolean isNodetype(final ScreenFlowNode node, final ScreenFlowNodeType type) {
        return node.getNodeType().equals(type);
    }

    /**
     * Validate the rules
     * 
     * @param rules
     *            the rules
     * @return the validation result
     */
    public ValidationResult validate(String rules) {
        return new ValidationResult(rules, getRootNode(),printTreeToGraph());
    }
}
