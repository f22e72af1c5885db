/*
 * Wraps a graphical context message, a focus index, a list index and a visible context, in a
 * serializable holder. The constructor copies the three boxed values, and unwrap builds a new
 * message from the non-null ones. equals and hashCode compare and fold the same three fields.
 */
package com.sysalio.connected.sdk.remoting.tc.structs;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.messaging.HeadUnitTypes.GraphicalContext;

import java.io.Serializable;

public class GraphicalContextWrapper implements Serializable {

    /**
     * focusIndex and visibleContext are Long while listIndex is Integer. Each must stay assignable
     * from the message field the constructor reads and to the message setter that unwrap calls.
     */
    private Long focusIndex;
    private Integer listIndex;
    private Long visibleContext;

    /**
     * A null message leaves all three fields null.
     */
    public GraphicalContextWrapper(GraphicalContext graphicalContext) {
        if (graphicalContext != null) {
            focusIndex = graphicalContext.focusIndex;
            listIndex = graphicalContext.listIndex;
            visibleContext = graphicalContext.visibleContext;
        }
    }

    public GraphicalContextWrapper() {}

    @Override
    public String toString() {
        return String
                .format("GraphicalContext(focusIndex=%s; listIndex=%s; visibleContext=%s)", focusIndex, listIndex, visibleContext); // DO_NOT_TRANSLATE
    }

    public Long getFocusIndex() {
        return focusIndex;
    }

    public void setFocusIndex(final Long focusIndex) {
        this.focusIndex = focusIndex;
    }

    public Integer getListIndex() {
        return listIndex;
    }

    public void setListIndex(final Integer listIndex) {
        this.listIndex = listIndex;
    }

    public Long getVisibleContext() {
        return visibleContext;
    }

    public void setVisibleContext(final Long visibleContext) {
        this.visibleContext = visibleContext;
    }

    /**
     * For example, a wrapper holding only listIndex 3 yields a new message on which only
     * setListIndex(3) has been called.
     */
    public GraphicalContext unwrap() {
        final GraphicalContext graphicalContext = new GraphicalContext();
        if (focusIndex != null) {
            graphicalContext.setFocusIndex(focusIndex);
        }
        if (listIndex != null) {
            graphicalContext.setListIndex(listIndex);
        }
        if (visibleContext != null) {
            graphicalContext.setVisibleContext(visibleContext);
        }

        return graphicalContext;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null)
            return false;

        if (o == this)
            return true;

        if (!(o instanceof GraphicalContextWrapper))
            return false;

        GraphicalContextWrapper graphicalContextWrapper = (GraphicalContextWrapper) o;

        // every field is compared, without short-circuiting
        boolean focusIndexEquals = EqualsUtil.equals(focusIndex, this, graphicalContextWrapper.getFocusIndex(),
                graphicalContextWrapper);
        boolean listIndexEquals = EqualsUtil.equals(listIndex, this, graphicalContextWrapper.getListIndex(),
                graphicalContextWrapper);
        boolean visibleContextEquals = EqualsUtil.equals(visibleContext, this,
                graphicalContextWrapper.getVisibleContext(), graphicalContextWrapper);

        // All three comparisons run before the result is combined, and the wrappers are equal only
        // when each one matches.
        return focusIndexEquals && listIndexEquals && visibleContextEquals;
    }

    @Override
    public int hashCode() {
        // The hash seeds 17 and folds in focusIndex, listIndex and visibleContext in that order.
        // Both the order and the set of fields must stay in step with equals.
        return HashCodeUtil.hash(HashCodeUtil.hash(
                HashCodeUtil.hash(17, focusIndex, this), listIndex, this), visibleContext, this);
    }
}
