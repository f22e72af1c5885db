/*
 * Mirrors the EpgDayView struct as a serializable bean holding a day wrapper and a list of wrapped
 * EPG event descriptors. The struct keeps the events as an integer-keyed map: the constructor
 * converts that map to a list via UntypedMapConverter and wraps each element, and unwrap turns the
 * list back into a map keyed by position. A ClassCastException while converting the events is
 * logged, and it does not stop the day from being wrapped.
 */
package com.sysalio.connected.sdk.remoting.tc.structs;

import com.sysalio.connected.util.etch.UntypedMapConverter;
import com.sysalio.messaging.HeadUnitTypes.EpgDayView;
import com.sysalio.messaging.HeadUnitTypes.EpgEventDescriptor;

import timber.log.Timber;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EpgDayViewWrapper implements Serializable {

    /** Specifies for which day the EPG information is valid */
    private DayWrapper day;

    /**
     * Null when the struct had no events map. It may contain null entries where the converted list
     * had null elements.
     */
    private List<EpgEventDescriptorWrapper> eventsList;

    /**
     * Default constructor.
     */
    public EpgDayViewWrapper() {
        // nop
    }

    /**
     * Create a printable representation of this object.
     *
     * @return the printable string
     */
    public String toString() {
        StringBuilder result = new StringBuilder();
        result.append("EpgDayView("); //$NON-NLS-1$
        result.append("day=").append(day); //$NON-NLS-1$
        result.append("; eventsList=").append(eventsList); //$NON-NLS-1$
        result.append(")"); //$NON-NLS-1$
        return result.toString();
}

    /**
     * Creates a wrapper for the given struct.
     */
    public EpgDayViewWrapper(EpgDayView obj) {
        if (obj != null) {
          // eventsList is created before the conversion. If a ClassCastException is caught, the
          // list stays non-null and holds only the items added before the throw, for example none
          // if convertToSortedList itself failed.
          try {
            if (obj.eventsList != null) {
                eventsList = new ArrayList<EpgEventDescriptorWrapper>();
                List<EpgEventDescriptor> tempList = UntypedMapConverter.convertToSortedList(obj.eventsList);
                for (EpgEventDescriptor item: tempList) {
                    if (item != null) {
                        eventsList.add(new EpgEventDescriptorWrapper(item));
                    } else {
                        // Null items are kept so that the positions of later events are preserved.
                        eventsList.add(null);
                    }
                }
            }
          } catch (ClassCastException cce) {
              Timber.e(cce);
          }
            // Handled after the events block and outside its try, so a failed events conversion
            // still leaves the day set.
            if (obj.day != null) {
                day = new DayWrapper(obj.day);
            }
        }
}

    /**
     * @see EpgDayView#day
     */
    public DayWrapper getDay() {
        return day;
    }

    /**
     * @see EpgDayView#day
     */
    public void setDay(DayWrapper _day) {
        this.day = _day;
    }

    /**
     * @see EpgDayView#events
     */
    public List<EpgEventDescriptorWrapper> getEventsList() {
        return eventsList;
    }

    /**
     * @see EpgDayView#events
     */
    public void setEventsList(List<EpgEventDescriptorWrapper> _eventsList) {
        this.eventsList = _eventsList;
    }

    /**
     * Builds a fresh struct from the non-null fields. The events list becomes a HashMap keyed by
     * index, with null entries skipped: a list [e0, null, e2] gives {0: e0', 2: e2'}.
     */
    public EpgDayView unwrap() {
        EpgDayView obj = new EpgDayView();
        if (day != null) {
            obj.setDay(day.unwrap());
        }
        if (eventsList != null) {
            Map<Integer, EpgEventDescriptor> events = new HashMap<Integer, EpgEventDescriptor>();
            if (eventsList != null) {
              // The loop works over a copy taken here, so its size and positions stay fixed while
              // it runs.
              List<EpgEventDescriptorWrapper> tempList = new ArrayList<EpgEventDescriptorWrapper>(eventsList);
              for (int index = 0; index < tempList.size(); index++) {
                if (tempList.get(index) != null) {
                    events.put(index, tempList.get(index).unwrap());
                }
              }
            }
            // An empty list yields an empty map on the struct, while a null list leaves the
            // struct's map unset.
            obj.setEventsList(events);
        }
        return obj;
    }

    public boolean equals(final Object o) {
        if (o == null) {
            return false;
        }
        if (o == this) {
            return true;
        }
        if (!(o instanceof EpgDayViewWrapper)) {
            return false;
        }
        EpgDayViewWrapper other = (EpgDayViewWrapper) o;
        // Both comparisons are evaluated, because & does not short-circuit.
        return com.sysalio.connected.sdk.util.EqualsUtil.equals(day, this, other.getDay(), other)
            & com.sysalio.connected.sdk.util.EqualsUtil.equals(eventsList, this, other.getEventsList(), other);
	}

        public int hashCode() {
            // Folds day, then eventsList, starting from 17, in the same order that equals uses.
            int result = 17;
            result = com.sysalio.connected.sdk.util.HashCodeUtil.hash(result, day, this);
            result = com.sysalio.connected.sdk.util.HashCodeUtil.hash(result, eventsList, this);
            return result;
        }

}
