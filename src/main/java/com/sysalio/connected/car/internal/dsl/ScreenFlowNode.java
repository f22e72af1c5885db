package com.sysalio.connected.car.internal.dsl;

import java.util.ArrayList;

/**
 * The Class ScreenFlowNode.
 */
public class ScreenFlowNode {

    private final ArrayList<ScreenFlowNode> children = new ArrayList<ScreenFlowNode>();
    private final int mDepth;
    private final String mName;
    private final ScreenFlowNodeType mNodeType;

    /**
     * Instantiates a new screen flow node.
     *
     * @param name the name
     * @param parent the parent
     * @param type the type
     */
    private ScreenFlowNode(final String name, final ScreenFlowNode parent, final ScreenFlowNodeType type) {
        mName = name;
        mNodeType = type;
        // A root node has depth 1 and each child is one level deeper, so depth equals the node's
        // level in the tree.
        if (parent != null) {
            mDepth = parent.getDepth() + 1;
            // The constructor links itself into the parent before put checks for an equal child;
            // addChildren skips the add when an equal node is already there.
            parent.addChildren(this);
        } else {
            mDepth = 1;
        }
    }

    /**
     * Insert a new node into the tree.
     *
     * @param name Name of the Screen.
     * @param parent The parent node.
     * @param type Screen type.
     * @return The new inserted node.
     */
    public static ScreenFlowNode put(final String name, final ScreenFlowNode parent, final ScreenFlowNodeType type) {
        final ScreenFlowNode node = new ScreenFlowNode(name, parent, type);

        // On a duplicate, the existing child is returned so later rules extend the node already in
        // the tree.
        if ((parent != null) && parent.getChildren().contains(node)) {
            return parent.getChildren().get(parent.getChildren().indexOf(node));
        } else {
            return node;
        }
    }

    /**
     * Adds the children.
     *
     * @param childNode the child node
     */
    private void addChildren(final ScreenFlowNode childNode) {
        if (!children.contains(childNode)) {
            children.add(childNode);
        }
    }

    /**
     * Gets the node type.
     *
     * @return the node type
     */
    public ScreenFlowNodeType getNodeType() {
        return mNodeType;
    }

    /**
     * Gets the depth.
     *
     * @return the depth
     */
    public int getDepth() {
        return mDepth;
    }

    /**
     * Gets the name.
     *
     * @return the name
     */
    public String getName() {
        return mName;
    }

    /**
     * Gets the children.
     *
     * @return the children
     */
    public ArrayList<ScreenFlowNode> getChildren() {
        return children;
    }

    /**
     * Verify the node
     *
     * @param obj ScreenFlowNode to compare
     * @return true, if is equal
     */
    @Override
    public boolean equals(final Object obj) {

        // Equality uses only type and depth, not name or parent, so two siblings of the same type
        // at the same depth count as one node.
        if (obj instanceof ScreenFlowNode) {
            ScreenFlowNode node = (ScreenFlowNode) obj;
            return node.getNodeType().equals(mNodeType) && (node.getDepth() == mDepth);
        }
        return false;
    }
}
