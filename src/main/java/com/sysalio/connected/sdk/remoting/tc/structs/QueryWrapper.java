/*
 * Holds a query as four plain lists that can be built, edited through setters and serialized in
 * place of the map-based Query2. The Query2 constructor turns each message map into a list, and
 * unwrap turns each list back into a map keyed by list position. A null list stands for a missing
 * map and leaves the matching Query2 field unset. equals and hashCode use the same four lists in
 * the same order.
 */
package com.sysalio.connected.sdk.remoting.tc.structs;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.connected.util.etch.UntypedMapConverter;
import com.sysalio.messaging.HeadUnitTypes.Query2;
import com.sysalio.messaging.HeadUnitTypes.MediaMetadataKey;
import com.sysalio.messaging.HeadUnitTypes.QueryExpression;
import com.sysalio.messaging.HeadUnitTypes.QuerySyntax;

import timber.log.Timber;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QueryWrapper implements java.io.Serializable {

    /**
     * Element order is whatever UntypedMapConverter.convertToSortedList returns; an element is
     * null where the source expression was null.
     */
    private List<QueryExpressionWrapper> expressions;

    private List<QuerySyntax> syntax;

    private List<MediaMetadataKey> sorting;

    private List<MediaMetadataKey> resultColumns;

    /**
     * Leaves every list null, so unwrap on a fresh instance yields a Query2 with no field set.
     */
    public QueryWrapper() {
        // do nothing
    }

    /**
     * A null query leaves all lists null. Each map has its own try block, so a ClassCastException
     * on one is logged and the others are still copied.
     */
    public QueryWrapper(Query2 query) {

        if (query != null) {
            try {
                if (query.expressions != null) {
                    // Assigned before filling, so a failure mid-loop leaves the elements added so
                    // far rather than null.
                    expressions = new ArrayList<QueryExpressionWrapper>();
                    List<QueryExpression> list =
                            UntypedMapConverter.convertToSortedList(query.expressions);
                    for (QueryExpression qe : list) {
                        if (qe != null) {
                            expressions.add(new QueryExpressionWrapper(qe));
                        } else {
                            // Null placeholders keep later elements at their original positions;
                            // unwrap skips them.
                            expressions.add(null);
                        }
                    }
                }
            } catch (ClassCastException e) {
                Timber.w(e);
            }

            try {
                if (query.syntax != null) {
                    syntax = new ArrayList<QuerySyntax>();
                    // Only the values survive; the source keys are dropped, and unwrap replaces
                    // them with list positions in the order values() yielded.
                    syntax.addAll((java.util.Collection<QuerySyntax>) query.syntax.values());
                }
            } catch (ClassCastException e) {
                Timber.w(e);
            }

            try {
                if (query.sorting != null) {
                    sorting = new ArrayList<MediaMetadataKey>();
                    sorting.addAll((java.util.Collection<MediaMetadataKey>) query.sorting.values());
                }

            } catch (ClassCastException e) {
                Timber.w(e);
            }

            try {
                if (query.resultColumns != null) {
                    resultColumns = new ArrayList<MediaMetadataKey>();
                    resultColumns.addAll((java.util.Collection<MediaMetadataKey>) query.resultColumns.values());
                }
            } catch (ClassCastException e) {
                Timber.w(e);
            }
        }
    }

    @Override
    public String toString() {
        return String.format(
                "Query(expressions=%s; syntax=%s; sorting=%s; resultColumns=%s)",
                expressions, syntax, sorting, resultColumns);
    }

    public List<QueryExpressionWrapper> getExpressions() {
        return expressions;
    }

    public void setExpressions(List<QueryExpressionWrapper> expressions) {
        this.expressions = expressions;
    }

    public List<QuerySyntax> getSyntax() {
        return syntax;
    }

    public void setSyntax(List<QuerySyntax> syntax) {
        this.syntax = syntax;
    }

    public List<MediaMetadataKey> getSorting() {
        return sorting;
    }

    public void setSorting(List<MediaMetadataKey> sorting) {
        this.sorting = sorting;
    }

    public List<MediaMetadataKey> getResultColumns() {
        return resultColumns;
    }

    public void setResultColumns(List<MediaMetadataKey> resultColumns) {
        this.resultColumns = resultColumns;
    }

    /**
     * Works on a copy of each list. For example, expressions [a, null, b] become {0: a.unwrap(),
     * 2: b.unwrap()} with key 1 absent, while syntax [x, y] becomes {0: x, 1: y}.
     */
    public Query2 unwrap() {
        // One counter serves all four loops; each block after the first resets it to 0.
        int i = 0;
        Query2 ret = new Query2();
        if (expressions != null) {
            Map<Integer, QueryExpression> expressionsMap =
                    new HashMap<Integer, QueryExpression>();
            List<QueryExpressionWrapper> list =
                    new ArrayList<QueryExpressionWrapper>();
            if (expressions != null) {
                list.addAll(expressions);
            }
            while (i < list.size()) {
                if (list.get(i) != null) {
                    // Stores the message form produced by the wrapper's unwrap, not the wrapper
                    // itself.
                    expressionsMap.put(i, list.get(i).unwrap());
                }
                i++;
            }
            ret.setExpressions(expressionsMap);
        }
        // A null syntax list leaves Query2's syntax unset rather than empty; the same holds for
        // sorting and result columns below.
        if (syntax != null) {
            Map<Integer, QuerySyntax> syntaxMap =
                    new HashMap<Integer, QuerySyntax>();
            List<QuerySyntax> list = new ArrayList<QuerySyntax>();
            if (syntax != null) {
                list.addAll(syntax);
            }
            i = 0;
            while (i < list.size()) {
                // Unlike the expression loop, a null element here is stored as a null value, which
                // HashMap accepts.
                syntaxMap.put(i, list.get(i));
                i++;
            }
            ret.setSyntax(syntaxMap);
        }
        if (sorting != null) {
            Map<Integer, MediaMetadataKey> sortingMap =
                    new HashMap<Integer, MediaMetadataKey>();
            List<MediaMetadataKey> list = new ArrayList<MediaMetadataKey>();
            if (sorting != null) {
                list.addAll(sorting);
            }
            i = 0;
            while (i < list.size()) {
                sortingMap.put(i, list.get(i));
                i++;
            }
            ret.setSorting(sortingMap);
        }
        if (resultColumns != null) {
            Map<Integer, MediaMetadataKey> resultMap =
                    new HashMap<Integer, MediaMetadataKey>();
            List<MediaMetadataKey> list = new ArrayList<MediaMetadataKey>();
            if (resultColumns != null) {
                list.addAll(resultColumns);
            }
            i = 0;
            while (i < list.size()) {
                resultMap.put(i, list.get(i));
                i++;
            }
            ret.setResultColumns(resultMap);
        }
        return ret;
    }

    /**
     * Compares the four lists through EqualsUtil and folds the results with &=, so every list is
     * compared and any mismatch yields false.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof QueryWrapper)) {
            return false;
        }
        QueryWrapper other = (QueryWrapper) obj;
        boolean res = true;
        res &= EqualsUtil.equals(expressions, this,
                other.getExpressions(), other);
        res &= EqualsUtil.equals(syntax, this,
                other.getSyntax(), other);
        res &= EqualsUtil.equals(sorting, this,
                other.getSorting(), other);
        res &= EqualsUtil.equals(resultColumns, this,
                other.getResultColumns(), other);
        return res;
    }

    /**
     * Starts at 17 and feeds the four lists through HashCodeUtil.hash in the order equals compares
     * them.
     */
    @Override
    public int hashCode() {
        int result = 17;
        result = HashCodeUtil.hash(result, expressions, this);
        result = HashCodeUtil.hash(result, syntax, this);
        result = HashCodeUtil.hash(result, sorting, this);
        result = HashCodeUtil.hash(result, resultColumns, this);
        return result;
    }
}
