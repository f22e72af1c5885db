/*
 * Converts a NavigationTextDescription message, which holds a speech language and an untyped,
 * index-keyed collection of text descriptors, into a Serializable bean with a typed list of
 * NavigationTextDescriptorWrapper. The constructor turns the message's collection into a list
 * through UntypedMapConverter.convertToSortedList and wraps each element. unwrap does the reverse:
 * it unwraps every list entry and rebuilds a map keyed by list position. equals and hashCode work
 * from the language and the wrapper list.
 */
package com.sysalio.connected.sdk.remoting.tc.navigation;

import com.sysalio.messaging.HeadUnitTypes.NavigationTextDescription;
import com.sysalio.messaging.HeadUnitTypes.NavigationTextDescriptor;
import com.sysalio.messaging.HeadUnitTypes.SpeechLanguage;
import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.connected.util.etch.UntypedMapConverter;

import timber.log.Timber;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NavigationTextDescriptionWrapper implements Serializable {
    private SpeechLanguage language = null;

    /**
     * Null means the message carried no descriptor collection. An empty list unwraps to an empty
     * map, not to an unset field. Entries may themselves be null.
     */
    private List<NavigationTextDescriptorWrapper> textDescriptorList = null;

    /** Constructor */
    public NavigationTextDescriptionWrapper() {
    }

    /** @param obj NavigationTextDescription object to wrap. */
    public NavigationTextDescriptionWrapper(NavigationTextDescription obj) {
        if (obj != null) {
             // The list is built only when the message holds a collection, so a missing collection
             // keeps this field null.
             if (obj.textDescriptorList != null) {
                    try {
                        // The list is assigned before conversion starts. If a ClassCastException
                        // is thrown, this field keeps an empty or partly filled list rather than
                        // null.
                        this.textDescriptorList = new ArrayList<NavigationTextDescriptorWrapper>();
                        @SuppressWarnings("unchecked")
                        final List<NavigationTextDescriptor> tempList = UntypedMapConverter.<NavigationTextDescriptor>convertToSortedList(obj.textDescriptorList);
                        for (NavigationTextDescriptor element : tempList) {
                            if (element != null) {
                                this.textDescriptorList.add(new NavigationTextDescriptorWrapper(element));
                            } else {
                                // Null elements are kept as null entries so that the positions of
                                // later descriptors do not shift.
                                this.textDescriptorList.add(null);
                            }
                        }
                    } catch (ClassCastException e) {
                        // A conversion failure is only logged as a warning. Construction carries
                        // on, and the language is still copied below.
                        Timber.w(e);
                    }
             }
            // The language is copied even if the descriptor conversion above failed.
            this.language = obj.language;        }
    }

    @Override
    public String toString() {
        return String.format("NavigationTextDescription(language=%s; textDescriptorList=%s)", language, textDescriptorList);
    }

    public SpeechLanguage getLanguage() {
        return this.language;
    }

    public void setLanguage(SpeechLanguage language) {
        this.language = language;
    }

    public List<NavigationTextDescriptorWrapper> getTextDescriptorList() {
        return this.textDescriptorList;
    }

    public void setTextDescriptorList(List<NavigationTextDescriptorWrapper> textDescriptorList) {
        this.textDescriptorList = textDescriptorList;
    }

    /** @return Unwrapped NavigationTextDescription */
    public NavigationTextDescription unwrap() {
        NavigationTextDescription obj = new NavigationTextDescription();
        if (language != null) {
            obj.setLanguage(language);
        }
        if (textDescriptorList != null) {
            NavigationTextDescriptor tempList[] = null;

            Map<Integer,NavigationTextDescriptor> innerMap = null;
            if (textDescriptorList != null) {
                // The loops work on a copy of the list, so the array size and every index refer to
                // the same snapshot of the entries.
                List<NavigationTextDescriptorWrapper> tempList2 = new ArrayList<NavigationTextDescriptorWrapper>(textDescriptorList);
                tempList = new NavigationTextDescriptor[tempList2.size()];
                for (int i=0; i < tempList2.size(); i++) {
                    if (tempList2.get(i) != null) {
                        tempList[i] = tempList2.get(i).unwrap();
                    }
                }
                // Keys are list positions. For example, the list [A, null, B] becomes the map {0:
                // A unwrapped, 2: B unwrapped}, so a null entry leaves a gap in the keys rather
                // than renumbering.
                innerMap = new HashMap<Integer,NavigationTextDescriptor>();
                for (int i = 0; i < tempList.length; i++) {
                    // null entries of the list are left out of the map
                    if (tempList[i] != null) {
                        innerMap.put(i, tempList[i]);
                    }
                }
            }		
            // This line is reached only when textDescriptorList is non-null, so innerMap is always
            // a map here, possibly an empty one.
            obj.setTextDescriptorList(innerMap);
        }
        return obj;
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }

        if (that == this) {
            return true;
        }

        if (!(that instanceof NavigationTextDescriptionWrapper)) {
            return false;
        }

        NavigationTextDescriptionWrapper thatObj = (NavigationTextDescriptionWrapper)that;
        boolean retVal = true;

        // every field comparison is evaluated
        retVal = retVal & EqualsUtil.equals(this.language, this, thatObj.getLanguage(), thatObj);
        // The lists are handed to EqualsUtil whole, so how list order and null entries are
        // compared depends on that helper.
        retVal = retVal & EqualsUtil.equals(this.textDescriptorList, this, thatObj.getTextDescriptorList(), thatObj);
        return retVal;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = HashCodeUtil.hash(result, this.language, this);
        result = HashCodeUtil.hash(result, this.textDescriptorList, this);
        return result;
    }
}
