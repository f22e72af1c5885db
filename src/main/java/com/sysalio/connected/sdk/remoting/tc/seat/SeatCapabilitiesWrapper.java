/*
 * Gathers what one seat position offers: its adjustment functions, the memory slots it can restore
 * or save, its massage programs, and whether seat training is selectable. It converts this to and
 * from HeadUnitTypes.SeatCapabilities. On the message side each group arrives as an index-keyed
 * map. The constructor turns each map into a list through UntypedMapConverter.convertToSortedList
 * and wraps each element in the matching capability wrapper. unwrap reverses this, unwrapping each
 * element and keying it by its list index. An instance of this class is what
 * SeatControlSeatCapabilitiesResponseListener receives.
 */
package com.sysalio.connected.sdk.remoting.tc.seat;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.connected.util.etch.UntypedMapConverter;
import com.sysalio.messaging.HeadUnitTypes;

import timber.log.Timber;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * contains the basic structure of capabilities of one seat.
 */
public class SeatCapabilitiesWrapper implements Serializable {
    /**
     * Identifies the seat these capabilities belong to; it is copied as it stands and never
     * checked against the other fields.
     */
    private HeadUnitTypes.SeatPosition seat;
    /**
     * Each of the four lists may be null, meaning the message had no such map, and may hold null
     * entries for positions whose element was null in the message.
     */
    private List<SeatAdjustmentCapabilityWrapper> adjustmentCapabilities;
    private List<SeatRestoreMemoryCapabilityWrapper> restoreMemoryCapabilities;
    private List<SeatSaveMemoryCapabilityWrapper> saveMemoryCapabilities;
    private List<SeatMassageCapabilityWrapper> massageCapabilities;
    private Boolean seatTrainingSelectable;

    // Default constructor
    public SeatCapabilitiesWrapper() {
    }

    // Creates a SeatCapabilitiesWrapper from a HeadUnitTypes.SeatCapabilities object.
    public SeatCapabilitiesWrapper(HeadUnitTypes.SeatCapabilities tmp) {
        // A null message leaves every field null, like the default constructor.
        if (tmp != null) {
            // Each group has its own try block, so a ClassCastException in one group is logged and
            // skipped without stopping the later groups or the seat and seatTrainingSelectable
            // copies at the end.
            try {
                if (tmp.adjustmentCapabilities != null) {
                    // The list is assigned before the loop, so a cast failure partway through
                    // keeps the elements added so far instead of leaving the field null; for
                    // example, a failure on the third element leaves a two-element list.
                    this.adjustmentCapabilities = new ArrayList<SeatAdjustmentCapabilityWrapper>();
                    for (HeadUnitTypes.SeatAdjustmentCapability element : UntypedMapConverter.<HeadUnitTypes.SeatAdjustmentCapability>convertToSortedList(tmp.adjustmentCapabilities)) {
                        // Null elements are added as null instead of being dropped, so each
                        // wrapper keeps the position of its source element, and unwrap uses those
                        // positions as keys.
                        if (element != null) {
                            this.adjustmentCapabilities.add(new SeatAdjustmentCapabilityWrapper(element));
                        } else {
                            this.adjustmentCapabilities.add(null);
                        }
                    }
                }
            } catch (ClassCastException e) {
                Timber.w(e);
            }
            try {
                if (tmp.restoreMemoryCapabilities != null) {
                    this.restoreMemoryCapabilities = new ArrayList<SeatRestoreMemoryCapabilityWrapper>();
                    for (HeadUnitTypes.SeatRestoreMemoryCapability element : UntypedMapConverter.<HeadUnitTypes.SeatRestoreMemoryCapability>convertToSortedList(tmp.restoreMemoryCapabilities)) {
                        if (element != null) {
                            this.restoreMemoryCapabilities.add(new SeatRestoreMemoryCapabilityWrapper(element));
                        } else {
                            this.restoreMemoryCapabilities.add(null);
                        }
                    }
                }
            } catch (ClassCastException e) {
                Timber.w(e);
            }
            try {
                if (tmp.saveMemoryCapabilities != null) {
                    this.saveMemoryCapabilities = new ArrayList<SeatSaveMemoryCapabilityWrapper>();
                    for (HeadUnitTypes.SeatSaveMemoryCapability element : UntypedMapConverter.<HeadUnitTypes.SeatSaveMemoryCapability>convertToSortedList(tmp.saveMemoryCapabilities)) {
                        if (element != null) {
                            this.saveMemoryCapabilities.add(new SeatSaveMemoryCapabilityWrapper(element));
                        } else {
                            this.saveMemoryCapabilities.add(null);
                        }
                    }
                }
            } catch (ClassCastException e) {
                Timber.w(e);
            }
            try {
                if (tmp.massageCapabilities != null) {
                    this.massageCapabilities = new ArrayList<SeatMassageCapabilityWrapper>();
                    for (HeadUnitTypes.SeatMassageCapability element : UntypedMapConverter.<HeadUnitTypes.SeatMassageCapability>convertToSortedList(tmp.massageCapabilities)) {
                        if (element != null) {
                            this.massageCapabilities.add(new SeatMassageCapabilityWrapper(element));
                        } else {
                            this.massageCapabilities.add(null);
                        }
                    }
                }
            } catch (ClassCastException e) {
                Timber.w(e);
            }
            // These two plain fields are assigned after all four list conversions and are set even
            // when every conversion failed.
            this.seat = tmp.seat;
            this.seatTrainingSelectable = tmp.seatTrainingSelectable;
        }
    }

    @Override
    public String toString() {
        return String
                .format("SeatCapabilities(seat=%s; adjustmentCapabilities=%s; restoreMemoryCapabilities=%s; saveMemoryCapabilities=%s; massageCapabilities=%s; seatTrainingSelectable=%s)",
                        this.seat, this.adjustmentCapabilities, this.restoreMemoryCapabilities, this.saveMemoryCapabilities, this.massageCapabilities,
                        this.seatTrainingSelectable);
    }

    // Seat the capabilities are for
    public HeadUnitTypes.SeatPosition getSeat() {
        return seat;
    };

    public void setSeat(HeadUnitTypes.SeatPosition seat) {
        this.seat = seat;
    };

    // capabilities of all adjustable functions
    public List<SeatAdjustmentCapabilityWrapper> getAdjustmentCapabilities() {
        // Returns the stored list itself; unwrap copies it into a new map, so changes made after
        // unwrap returns do not reach an already built message.
        return adjustmentCapabilities;
    };

    /**
     * Stores the given list itself, so later changes by the caller show through this wrapper and
     * into the next unwrap.
     */
    public void setAdjustmentCapabilities(List<SeatAdjustmentCapabilityWrapper> adjustmentCapabilities) {
        this.adjustmentCapabilities = adjustmentCapabilities;
    };

    // all memory slots that can be restored
    public List<SeatRestoreMemoryCapabilityWrapper> getRestoreMemoryCapabilities() {
        return restoreMemoryCapabilities;
    };

    public void setRestoreMemoryCapabilities(List<SeatRestoreMemoryCapabilityWrapper> restoreMemoryCapabilities) {
        this.restoreMemoryCapabilities = restoreMemoryCapabilities;
    };

    // all memory slots that can be saved
    public List<SeatSaveMemoryCapabilityWrapper> getSaveMemoryCapabilities() {
        return saveMemoryCapabilities;
    };

    public void setSaveMemoryCapabilities(List<SeatSaveMemoryCapabilityWrapper> saveMemoryCapabilities) {
        this.saveMemoryCapabilities = saveMemoryCapabilities;
    };

    // all massage programs
    public List<SeatMassageCapabilityWrapper> getMassageCapabilities() {
        return massageCapabilities;
    };

    public void setMassageCapabilities(List<SeatMassageCapabilityWrapper> massageCapabilities) {
        this.massageCapabilities = massageCapabilities;
    };

    // Flag indicating if seat training is selectable
    public Boolean getSeatTrainingSelectable() {
        return seatTrainingSelectable;
    };

    public void setSeatTrainingSelectable(Boolean seatTrainingSelectable) {
        this.seatTrainingSelectable = seatTrainingSelectable;
    };

    // Creates a HeadUnitTypes.SeatCapabilities object from this wrapper.
    public HeadUnitTypes.SeatCapabilities unwrap() {
        final HeadUnitTypes.SeatCapabilities result = new HeadUnitTypes.SeatCapabilities();

        // A null field leaves the matching message field untouched, so a null list and an empty
        // list unwrap differently: the first sets nothing, the second sets an empty map.
        if (this.seat != null) {
            result.setSeat(this.seat);
        }
        if (this.adjustmentCapabilities != null) {
            Map<Integer, HeadUnitTypes.SeatAdjustmentCapability> map;
            map = new HashMap<Integer, HeadUnitTypes.SeatAdjustmentCapability>();

            if (this.adjustmentCapabilities != null) {
                // Iterates over a copy of the list and keys each unwrapped element by its list
                // index. Null entries are skipped and leave a gap, so [a, null, b] becomes {0=a',
                // 2=b'}, where a' and b' are the unwrapped messages.
                final List<SeatAdjustmentCapabilityWrapper> tmp = new ArrayList<SeatAdjustmentCapabilityWrapper>(this.adjustmentCapabilities);
                for (int i = 0; i < tmp.size(); i++) {
                    if (tmp.get(i) != null) {
                        map.put(Integer.valueOf(i), tmp.get(i).unwrap());
                    }
                }
            }
            result.setAdjustmentCapabilities(map);
        }
        if (this.restoreMemoryCapabilities != null) {
            Map<Integer, HeadUnitTypes.SeatRestoreMemoryCapability> map;
            map = new HashMap<Integer, HeadUnitTypes.SeatRestoreMemoryCapability>();

            if (this.restoreMemoryCapabilities != null) {
                // Uses the same index-keyed conversion as the adjustment capabilities, including
                // skipping null entries.
                final List<SeatRestoreMemoryCapabilityWrapper> tmp = new ArrayList<SeatRestoreMemoryCapabilityWrapper>(this.restoreMemoryCapabilities);
                for (int i = 0; i < tmp.size(); i++) {
                    if (tmp.get(i) != null) {
                        map.put(Integer.valueOf(i), tmp.get(i).unwrap());
                    }
                }
            }
            result.setRestoreMemoryCapabilities(map);
        }
        if (this.saveMemoryCapabilities != null) {
            Map<Integer, HeadUnitTypes.SeatSaveMemoryCapability> map;
            map = new HashMap<Integer, HeadUnitTypes.SeatSaveMemoryCapability>();

            if (this.saveMemoryCapabilities != null) {
                // Save slots follow the same rule, so a list holding only one null entry unwraps
                // to an empty map that is still set on the message.
                final List<SeatSaveMemoryCapabilityWrapper> tmp = new ArrayList<SeatSaveMemoryCapabilityWrapper>(this.saveMemoryCapabilities);
                for (int i = 0; i < tmp.size(); i++) {
                    if (tmp.get(i) != null) {
                        map.put(Integer.valueOf(i), tmp.get(i).unwrap());
                    }
                }
            }
            result.setSaveMemoryCapabilities(map);
        }
        if (this.massageCapabilities != null) {
            Map<Integer, HeadUnitTypes.SeatMassageCapability> map;
            map = new HashMap<Integer, HeadUnitTypes.SeatMassageCapability>();

            if (this.massageCapabilities != null) {
                final List<SeatMassageCapabilityWrapper> tmp = new ArrayList<SeatMassageCapabilityWrapper>(this.massageCapabilities);
                for (int i = 0; i < tmp.size(); i++) {
                    if (tmp.get(i) != null) {
                        map.put(Integer.valueOf(i), tmp.get(i).unwrap());
                    }
                }
            }
            result.setMassageCapabilities(map);
        }
        // Only a non-null flag is written; a null leaves the message's own default.
        if (this.seatTrainingSelectable != null) {
            result.setSeatTrainingSelectable(this.seatTrainingSelectable);
        }

        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (o == this) {
            return true;
        }
        if (!(o instanceof SeatCapabilitiesWrapper)) {
            return false;
        }

        SeatCapabilitiesWrapper that = (SeatCapabilitiesWrapper) o;

        // Combines six comparisons with &, so each one runs even after a mismatch; the fields and
        // their order match hashCode below.
        boolean result = true;
        result = result & EqualsUtil.equals(seat, this, that.getSeat(), that);
        result = result & EqualsUtil.equals(adjustmentCapabilities, this, that.getAdjustmentCapabilities(), that);
        result = result & EqualsUtil.equals(restoreMemoryCapabilities, this, that.getRestoreMemoryCapabilities(), that);
        result = result & EqualsUtil.equals(saveMemoryCapabilities, this, that.getSaveMemoryCapabilities(), that);
        result = result & EqualsUtil.equals(massageCapabilities, this, that.getMassageCapabilities(), that);
        result = result & EqualsUtil.equals(seatTrainingSelectable, this, that.getSeatTrainingSelectable(), that);

        return result;
    }

    @Override
    public int hashCode() {
        // Seeded with 17 and folded through HashCodeUtil.hash over the same six fields as equals;
        // a new field needs adding in the constructor, toString, unwrap, equals and here.
        int result = 17;
        result = HashCodeUtil.hash(result, seat, this);
        result = HashCodeUtil.hash(result, adjustmentCapabilities, this);
        result = HashCodeUtil.hash(result, restoreMemoryCapabilities, this);
        result = HashCodeUtil.hash(result, saveMemoryCapabilities, this);
        result = HashCodeUtil.hash(result, massageCapabilities, this);
        result = HashCodeUtil.hash(result, seatTrainingSelectable, this);

        return result;
    }

}
