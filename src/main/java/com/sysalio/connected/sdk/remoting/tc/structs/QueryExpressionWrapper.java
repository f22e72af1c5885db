/*
 * Holds one query expression as serializable fields, converted from and back to the head-unit
 * QueryExpression struct. It has a metadata key, an operator, a fixed value and an array of
 * strings. valueFixed goes through MediaMetadataValueWrapper in both directions. The key, the
 * operator and the array are copied directly, so the array instance is shared between the struct
 * and the wrapper.
 */
package com.sysalio.connected.sdk.remoting.tc.structs;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.messaging.HeadUnitTypes;

import java.io.Serializable;

public class QueryExpressionWrapper implements Serializable {

    private HeadUnitTypes.MediaMetadataKey key;

    private HeadUnitTypes.QueryOperator op;

    private MediaMetadataValueWrapper valueFixed;

    private String[] valuesConvertible;

    public QueryExpressionWrapper() {
        // default
    }

    public QueryExpressionWrapper(HeadUnitTypes.QueryExpression queryExpression) {
        if (queryExpression != null) {
            this.key = queryExpression.key;
            this.op = queryExpression.op;
            if (queryExpression.valueFixed != null) {
                this.valueFixed = new MediaMetadataValueWrapper(queryExpression.valueFixed);
            }
            // The array reference is shared, not copied, so later writes to its elements show
            // through both this wrapper and the source struct.
            this.valuesConvertible = queryExpression.valuesConvertible;
        }
    }

    @Override
    public String toString() {
        return String.format("QueryExpression(key=%s; op=%s; valueFixed=%s; valuesConvertible=%s)",
                        this.key,
                        this.op,
                        this.valueFixed,
                        this.valuesConvertible);
    }

    public HeadUnitTypes.MediaMetadataKey getKey() {
        return this.key;
    }

    public void setKey(HeadUnitTypes.MediaMetadataKey key) {
        this.key = key;
    }

    public HeadUnitTypes.QueryOperator getOp() {
        return this.op;
    }

    public void setOp(HeadUnitTypes.QueryOperator op) {
        this.op = op;
    }

    public MediaMetadataValueWrapper getValueFixed() {
        return this.valueFixed;
    }

    public void setValueFixed(MediaMetadataValueWrapper valueFixed) {
        this.valueFixed = valueFixed;
    }

    /**
     * The getter and setter hand out and store the same array instance. Callers that change its
     * elements change this wrapper's state and the hash it reports.
     */
    public String[] getValuesConvertible() {
        return this.valuesConvertible;
    }

    public void setValuesConvertible(String[] valuesConvertible) {
        this.valuesConvertible = valuesConvertible;
    }

    /**
     * Null fields are skipped on the new struct. The same array is passed through, so the wrapper
     * and the returned struct share it, while valueFixed is converted through its wrapper's own
     * unwrap.
     */
    public HeadUnitTypes.QueryExpression unwrap() {
        HeadUnitTypes.QueryExpression queryExpression = new HeadUnitTypes.QueryExpression();
        if (this.key != null) {
            queryExpression.setKey(this.key);
        }
        if (this.op != null) {
            queryExpression.setOp(this.op);
        }
        if (this.valueFixed != null) {
            queryExpression.setValueFixed(this.valueFixed.unwrap());
        }
        if (this.valuesConvertible != null) {
            queryExpression.setValuesConvertible(this.valuesConvertible);
        }
        return queryExpression;
    }

    @Override
    public boolean equals(Object otherObject) {
        if (otherObject == null) {
            return false;
        }
        if (otherObject == this) {
            return true;
        }
        if (!(otherObject instanceof QueryExpressionWrapper)) {
            return false;
        }
        QueryExpressionWrapper other = (QueryExpressionWrapper) otherObject;
        boolean mValid = true;
        // All four fields are compared with non-short-circuit &=, and how the array field is
        // compared is left to EqualsUtil.
        mValid &= EqualsUtil.equals(key, this, other.getKey(), other);
        mValid &= EqualsUtil.equals(op, this, other.getOp(), other);
        mValid &= EqualsUtil.equals(valueFixed, this, other.getValueFixed(), other);
        mValid &= EqualsUtil.equals(valuesConvertible, this, other.getValuesConvertible(), other);
        return mValid;
    }

    @Override
    public int hashCode() {
        // Seeds with 17 and folds in key, op, valueFixed and the array, which are the same fields
        // that equals compares.
        int result = 17;
        result = HashCodeUtil.hash(result, this.key, this);
        result = HashCodeUtil.hash(result, this.op, this);
        result = HashCodeUtil.hash(result, this.valueFixed, this);
        result = HashCodeUtil.hash(result, this.valuesConvertible, this);
        return result;
    }

}
