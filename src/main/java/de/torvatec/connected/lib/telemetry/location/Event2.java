/*
 * Holds one telemetry event as the Thrift struct named "Event", with six optional fields: type,
 * version, timestamp, app id, location and a map of named attribute values. read and write move it
 * through a Thrift protocol field by field in id order, and a stop field marks the end. Set state
 * is tracked in two ways. The reference fields count as set when non-null, while version and
 * timestamp each own a bit in __isset_bitfield. Equality, hashing, ordering, printing and writing
 * all skip unset fields. The same state also travels between Android components as a Parcelable,
 * in a fixed field order shared by writeToParcel and the Parcel constructor.
 */
package de.torvatec.connected.lib.telemetry.location;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.StructMetaData;

public class Event2 implements org.apache.thrift.TBase<Event2, Event2.Field2>, Serializable, Cloneable, Comparable<Event2>, Parcelable {
    /**
     * The wire struct name is "Event", not the class name; toString prints the same name.
     */
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("Event");

    // the second argument is the Thrift type id of the field
    private static final org.apache.thrift.protocol.TField EVENT_TYPE_FIELD_DESC = new org.apache.thrift.protocol.TField("eventType", (byte) 11, (short)1);
    /**
     * Each descriptor's type is what read compares an incoming field against before decoding it,
     * and what write puts in the field header; the ids match those in Field2.
     */
    private static final org.apache.thrift.protocol.TField VERSION_FIELD_DESC = new org.apache.thrift.protocol.TField("version", (byte) 6, (short)2);
    private static final org.apache.thrift.protocol.TField TIMESTAMP_FIELD_DESC = new org.apache.thrift.protocol.TField("timestamp", (byte) 10, (short)3);
    private static final org.apache.thrift.protocol.TField APP_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("appId", (byte) 11, (short)4);
    private static final org.apache.thrift.protocol.TField LOCATION_FIELD_DESC = new org.apache.thrift.protocol.TField("location", (byte) 12, (short)5);
    private static final org.apache.thrift.protocol.TField EVENT_DATA_FIELD_DESC = new org.apache.thrift.protocol.TField("eventData", (byte) 13, (short)6);

    /**
     * Maps each Thrift scheme class to a factory instance; it is filled once by the static block
     * below.
     */
    private static final Map<Class<? extends Object>, Object> SCHEMES = new HashMap<>();
    static {
        SCHEMES.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
        SCHEMES.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
    }

    /**
     * Links each field to its Thrift id and name; read uses findByThriftId to decide whether an
     * incoming field is known.
     */
    public enum Field2 implements TFieldIdEnum {
        EVENT_TYPE((short)1, "eventType"),
        VERSION((short)2, "version"),
        TIMESTAMP((short)3, "timestamp"),
        APP_ID((short)4, "appId"),
        LOCATION((short)5, "location"),
        EVENT_DATA((short)6, "eventData");

        /**
         * Built once when the enum loads, from each constant's field name, so findByName is a map
         * lookup rather than a scan.
         */
        private static final Map<String, Field2> byName = new HashMap<>();
        static {
            for (Field2 field : EnumSet.allOf(Field2.class)) {
                byName.put(field.getFieldName(), field);
            }
        }
        /**
         * Returns null for any id outside 1 to 6, which read treats as a field to skip.
         */
        public static Field2 findByThriftId(int fieldId) {
            switch(fieldId) {
                case 1: return EVENT_TYPE;
                case 2: return VERSION;
                case 3: return TIMESTAMP;
                case 4: return APP_ID;
                case 5: return LOCATION;
                case 6: return EVENT_DATA;
                default: return null;
            }
        }
        /**
         * For callers that must fail on an unknown id; the exception message names the id.
         */
        public static Field2 findByThriftIdOrThrow(int fieldId) {
            Field2 fields = findByThriftId(fieldId);
            if (fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            }
            return fields;
        }
        public static Field2 findByName(String name) {
            return byName.get(name);
        }
        private final short _thriftId;
        private final String _fieldName;

        Field2(short thriftId, String fieldName) {
            _thriftId = thriftId;
            _fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return _thriftId;
        }

        public String getFieldName() {
            return _fieldName;
        }
    }

    // isset id assignments
    private static final int __VERSION_ISSET_ID = 0;
    /**
     * Bit positions in __isset_bitfield: version uses bit 0 and timestamp bit 1, so with both set
     * the byte holds 3.
     */
    private static final int __TIMESTAMP_ISSET_ID = 1;
    /**
     * Set state of the two primitive fields, which cannot use null to mean unset; the reference
     * fields need no bit.
     */
    private byte __isset_bitfield = 0;
    /**
     * All fields in Thrift id order.
     */
    private static final Field2[] FIELD_VALUES = new Field2[] {
            Field2.EVENT_TYPE,
            Field2.VERSION,
            Field2.TIMESTAMP,
            Field2.APP_ID,
            Field2.LOCATION,
            Field2.EVENT_DATA,
    };
    /**
     * Per-field metadata, registered with Thrift under Event2.class so that code holding only the
     * class can look up names, requirement types and value types.
     */
    public static final Map<Field2, org.apache.thrift.meta_data.FieldMetaData> META_DATA;
    static {
        // requirement type 2 marks an optional field
        Map<Field2, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<>(Field2.class);
        tmpMap.put(Field2.EVENT_TYPE, new org.apache.thrift.meta_data.FieldMetaData("eventType", (byte) 2,
                new org.apache.thrift.meta_data.FieldValueMetaData((byte) 11)));
        tmpMap.put(Field2.VERSION, new org.apache.thrift.meta_data.FieldMetaData("version", (byte) 2,
                new org.apache.thrift.meta_data.FieldValueMetaData((byte) 6)));
        tmpMap.put(Field2.TIMESTAMP, new org.apache.thrift.meta_data.FieldMetaData("timestamp", (byte) 2,
                new org.apache.thrift.meta_data.FieldValueMetaData((byte) 10)));
        tmpMap.put(Field2.APP_ID, new org.apache.thrift.meta_data.FieldMetaData("appId", (byte) 2,
                new org.apache.thrift.meta_data.FieldValueMetaData((byte) 11)));
        tmpMap.put(Field2.LOCATION, new org.apache.thrift.meta_data.FieldMetaData("location", (byte) 2,
                new StructMetaData((byte) 12, Location2.class)));
        // Describes a map whose keys use the string wire type and whose values are EventDataValue
        // structs.
        tmpMap.put(Field2.EVENT_DATA, new org.apache.thrift.meta_data.FieldMetaData("eventData", (byte) 2,
                new org.apache.thrift.meta_data.MapMetaData((byte) 13,
                        new org.apache.thrift.meta_data.FieldValueMetaData((byte) 11), new StructMetaData((byte) 12, EventDataValue.class))));
        META_DATA = Collections.unmodifiableMap(tmpMap);
        org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(Event2.class, META_DATA);
    }


    /**
     * These fields are public and are read directly elsewhere. Assigning version or timestamp this
     * way does not set their bits, so write, equals, hashCode and toString still treat them as
     * unset.
     */
    public String eventType; // optional
    public short version; // optional
    public long timestamp; // optional
    public String appId; // optional
    public Location2 location; // optional
    public Map<String,EventDataValue> eventData; // optional


    /**
     * Version starts at 1 but its bit stays clear, so a new instance writes no version. The empty
     * map is non-null, so it counts as set and is written as an empty map.
     */
    public Event2() {
        this.version = 1;
        this.eventData = new HashMap<>();
    }

    // Thrift members: field access by Field2, copying, clearing and the standard scheme encoding.

    @Override
    public Field2 fieldForId(int fieldId) {
        return Field2.findByThriftId(fieldId);
    }

    @Override
    public boolean isSet(Field2 field) {
        switch (field) {
            case EVENT_TYPE: return isSetEventType();
            case VERSION: return isSetVersion();
            case TIMESTAMP: return isSetTimestamp();
            case APP_ID: return isSetAppId();
            case LOCATION: return isSetLocation();
            case EVENT_DATA: return isSetEventData();
            default: throw new IllegalStateException();
        }
    }

    @Override
    public Object getFieldValue(Field2 field) {
        switch (field) {
            case EVENT_TYPE: return this.eventType;
            // Primitive fields come back boxed whatever their set state; callers check isSet to
            // tell a stored 0 from an unset field.
            case VERSION: return Short.valueOf(this.version);
            case TIMESTAMP: return Long.valueOf(this.timestamp);
            case APP_ID: return this.appId;
            case LOCATION: return this.location;
            case EVENT_DATA: return this.eventData;
            default: throw new IllegalStateException();
        }
    }

    /** A null value unsets the field. */
    @Override
    @SuppressWarnings("unchecked")
    public void setFieldValue(Field2 field, Object value) {
        switch (field) {
            case EVENT_TYPE:
                // Reference fields need no bit, because storing null is what unsets them.
                this.eventType = (String) value;
                break;
            case VERSION:
                // A null value stores 0 and clears the bit; any non-null value sets it. A value of
                // the wrong boxed type, for example an Integer for VERSION, throws
                // ClassCastException.
                this.version = value == null ? 0 : ((Short) value).shortValue();
                this.__isset_bitfield = org.apache.thrift.EncodingUtils.setBit(this.__isset_bitfield, __VERSION_ISSET_ID, value != null);
                break;
            case TIMESTAMP:
                this.timestamp = value == null ? 0L : ((Long) value).longValue();
                this.__isset_bitfield = org.apache.thrift.EncodingUtils.setBit(this.__isset_bitfield, __TIMESTAMP_ISSET_ID, value != null);
                break;
            case APP_ID:
                this.appId = (String) value;
                break;
            case LOCATION:
                this.location = (Location2) value;
                break;
            case EVENT_DATA:
                this.eventData = (Map<String, EventDataValue>) value;
                break;
            default:
                throw new IllegalStateException();
        }
    }

    @Override
    public Event2 deepCopy() {
        // Starts from a new instance and then overwrites every field, so the constructor's version
        // and empty map never carry into the copy.
        Event2 copy = new Event2();
        // Copying the bitfield keeps version and timestamp set or unset exactly as in the source.
        copy.__isset_bitfield = this.__isset_bitfield;
        // Strings are immutable, so source and copy share them.
        copy.eventType = this.eventType;
        copy.version = this.version;
        copy.timestamp = this.timestamp;
        copy.appId = this.appId;
        // The location and each attribute value get their own copies, so changing nested objects
        // in the copy leaves the source untouched.
        copy.location = this.location != null ? this.location.deepCopy() : null;
        if (this.eventData != null) {
            // The map is rebuilt entry by entry; a null map stays null in the copy.
            Map<String, EventDataValue> data = new HashMap<>();
            for (Map.Entry<String, EventDataValue> entry : this.eventData.entrySet()) {
                data.put(entry.getKey(), entry.getValue().deepCopy());
            }
            copy.eventData = data;
        } else {
            copy.eventData = null;
        }
        return copy;
    }

    /** Back to the state of a new instance: version 1 and an empty event data map. */
    @Override
    public void clear() {
        // Zeroing the bitfield unsets version as well, even though its value goes back to 1.
        this.__isset_bitfield = 0;
        this.eventType = null;
        this.version = 1;
        this.timestamp = 0L;
        this.appId = null;
        this.location = null;
        this.eventData = new HashMap<>();
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
        iprot.readStructBegin();
        // Reads fields until the stop marker. Fields absent from the input keep whatever value
        // this instance already held.
        while (true) {
            org.apache.thrift.protocol.TField field = iprot.readFieldBegin();
            if (field.type == org.apache.thrift.protocol.TType.STOP) {
                break;
            }
            // Unknown ids are skipped whole, so input carrying extra fields still reads.
            Field2 id = Field2.findByThriftId(field.id);
            if (id == null) {
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
            } else if (id == Field2.EVENT_TYPE && field.type == EVENT_TYPE_FIELD_DESC.type) {
                this.eventType = iprot.readString();
            } else if (id == Field2.VERSION && field.type == VERSION_FIELD_DESC.type) {
                // Goes through setFieldValue so that the set bit is turned on; a plain assignment
                // would leave version unset, and write would then drop it.
                setFieldValue(Field2.VERSION, Short.valueOf(iprot.readI16()));
            } else if (id == Field2.TIMESTAMP && field.type == TIMESTAMP_FIELD_DESC.type) {
                setFieldValue(Field2.TIMESTAMP, Long.valueOf(iprot.readI64()));
            } else if (id == Field2.APP_ID && field.type == APP_ID_FIELD_DESC.type) {
                this.appId = iprot.readString();
            } else if (id == Field2.LOCATION && field.type == LOCATION_FIELD_DESC.type) {
                // A new Location2 decodes the nested struct from the same protocol.
                this.location = new Location2();
                this.location.read(iprot);
            } else if (id == Field2.EVENT_DATA && field.type == EVENT_DATA_FIELD_DESC.type) {
                org.apache.thrift.protocol.TMap map = iprot.readMapBegin();
                // Replaces any existing map, including the constructor's empty one. Sizing the map
                // at twice the entry count keeps HashMap under its default 0.75 load factor, so it
                // never resizes while filling; for example, 10 entries get a capacity of 20.
                this.eventData = new HashMap<>(2 * map.size);
                for (int i = 0; i < map.size; i++) {
                    String key = iprot.readString();
                    // Each value decodes itself; if a key repeats, the last value read wins.
                    EventDataValue value = new EventDataValue();
                    value.read(iprot);
                    this.eventData.put(key, value);
                }
                iprot.readMapEnd();
            } else {
                // Reached by a known id that arrives with an unexpected wire type: the value is
                // skipped and the field keeps its old value.
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
            }
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
    }

    /** Optional fields are written only when set. */
    @Override
    public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
        // Fields go out in id order, each framed by a field header. Reference fields are written
        // when non-null; version and timestamp are written only when their bits are on.
        oprot.writeStructBegin(STRUCT_DESC);
        if (isSetEventType()) {
            oprot.writeFieldBegin(EVENT_TYPE_FIELD_DESC);
            oprot.writeString(this.eventType);
            oprot.writeFieldEnd();
        }
        if (isSetVersion()) {
            oprot.writeFieldBegin(VERSION_FIELD_DESC);
            oprot.writeI16(this.version);
            oprot.writeFieldEnd();
        }
        if (isSetTimestamp()) {
            oprot.writeFieldBegin(TIMESTAMP_FIELD_DESC);
            oprot.writeI64(this.timestamp);
            oprot.writeFieldEnd();
        }
        if (isSetAppId()) {
            oprot.writeFieldBegin(APP_ID_FIELD_DESC);
            oprot.writeString(this.appId);
            oprot.writeFieldEnd();
        }
        if (isSetLocation()) {
            oprot.writeFieldBegin(LOCATION_FIELD_DESC);
            this.location.write(oprot);
            oprot.writeFieldEnd();
        }
        if (isSetEventData()) {
            oprot.writeFieldBegin(EVENT_DATA_FIELD_DESC);
            // The map header carries the entry count and the key and value types; after it, each
            // key is followed by its value struct.
            oprot.writeMapBegin(new org.apache.thrift.protocol.TMap(org.apache.thrift.protocol.TType.STRING,
                    org.apache.thrift.protocol.TType.STRUCT, this.eventData.size()));
            for (Map.Entry<String, EventDataValue> entry : this.eventData.entrySet()) {
                oprot.writeString(entry.getKey());
                entry.getValue().write(oprot);
            }
            oprot.writeMapEnd();
            oprot.writeFieldEnd();
        }
        // The stop field ends the struct, and read relies on it to leave its loop.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    public boolean isSetEventType() {
        return this.eventType != null;
    }

    public boolean isSetVersion() {
        return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __VERSION_ISSET_ID);
    }

    public boolean isSetTimestamp() {
        return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __TIMESTAMP_ISSET_ID);
    }

    public boolean isSetAppId() {
        return this.appId != null;
    }

    public boolean isSetLocation() {
        return this.location != null;
    }

    public boolean isSetEventData() {
        return this.eventData != null;
    }

    @Override
    public boolean equals(Object that) {
        // Anything that is not an Event2, null included, is unequal.
        if (that == null) {
            return false;
        }
        if (that instanceof Event2) {
            return this.isEqualTo((Event2)that);
        }
        return false;
    }

    public boolean isEqualTo(Event2 that) {    if (that == null) {
            return false;
        }
        // Every field follows one rule. If either side has it set, both must have it set and hold
        // equal values; if neither has it set, the stored values are ignored. Example: two new
        // instances stay equal even after one's version field is assigned 5 directly, because
        // neither version bit is on.
        boolean this_present_eventType = this.isSetEventType();
        boolean that_present_eventType = that.isSetEventType();
        if (this_present_eventType || that_present_eventType) {
            if (!(this_present_eventType && that_present_eventType)) {
                return false;
            }
            if (!this.eventType.equals(that.eventType)) {
                return false;
            }
        }

        boolean this_present_version = this.isSetVersion();
        boolean that_present_version = that.isSetVersion();
        if (this_present_version || that_present_version) {
            if (!(this_present_version && that_present_version)) {
                return false;
            }
            if (!(this.version == that.version)) {
                return false;
            }
        }

        boolean this_present_timestamp = this.isSetTimestamp();
        boolean that_present_timestamp = that.isSetTimestamp();
        if (this_present_timestamp || that_present_timestamp) {
            if (!(this_present_timestamp && that_present_timestamp)) {
                return false;
            }
            if (!(this.timestamp == that.timestamp)) {
                return false;
            }
        }

        boolean this_present_appId = this.isSetAppId();
        boolean that_present_appId = that.isSetAppId();
        if (this_present_appId || that_present_appId) {
            if (!(this_present_appId && that_present_appId)) {
                return false;
            }
            if (!this.appId.equals(that.appId)) {
                return false;
            }
        }

        boolean this_present_location = this.isSetLocation();
        boolean that_present_location = that.isSetLocation();
        if (this_present_location || that_present_location) {
            if (!(this_present_location && that_present_location)) {
                return false;
            }
            // Locations are compared through equalsLocation rather than equals.
            if (!this.location.equalsLocation(that.location)) {
                return false;
            }
        }

        boolean this_present_eventData = this.isSetEventData();
        boolean that_present_eventData = that.isSetEventData();
        if (this_present_eventData || that_present_eventData) {
            if (!(this_present_eventData && that_present_eventData)) {
                return false;
            }
            // Map equality compares entry by entry using EventDataValue.equals.
            if (!this.eventData.equals(that.eventData)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Mirrors isEqualTo: each field adds its presence flag, and its value only when set, so
        // instances that are equal under isEqualTo hash alike.
        final List<Object> list = new ArrayList<>();

        boolean present_eventType = this.isSetEventType();
        list.add(present_eventType);
        if (present_eventType) {
            list.add(this.eventType);
        }

        boolean present_version = this.isSetVersion();
        list.add(present_version);
        if (present_version) {
            list.add(this.version);
        }

        boolean present_timestamp = this.isSetTimestamp();
        list.add(present_timestamp);
        if (present_timestamp) {
            list.add(this.timestamp);
        }

        boolean present_appId = this.isSetAppId();
        list.add(present_appId);
        if (present_appId) {
            list.add(this.appId);
        }

        boolean present_location = this.isSetLocation();
        list.add(present_location);
        if (present_location) {
            list.add(this.location);
        }

        boolean present_eventData = this.isSetEventData();
        list.add(present_eventData);
        if (present_eventData) {
            list.add(this.eventData);
        }

        return list.hashCode();
    }

    @Override
    public int compareTo(Event2 other) {
        // Instances of different runtime classes are ordered by class name.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        // Fields are compared in id order. An unset field sorts before a set one, since false
        // orders before true; when both are set, their values decide. The first field that differs
        // gives the result. Example: this instance with an event type against one without gives 1.
        lastComparison = Boolean.valueOf(isSetEventType()).compareTo(other.isSetEventType());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetEventType()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.eventType, other.eventType);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetVersion()).compareTo(other.isSetVersion());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetVersion()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.version, other.version);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetTimestamp()).compareTo(other.isSetTimestamp());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetTimestamp()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.timestamp, other.timestamp);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetAppId()).compareTo(other.isSetAppId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetAppId()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.appId, other.appId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetLocation()).compareTo(other.isSetLocation());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetLocation()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.location, other.location);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetEventData()).compareTo(other.isSetEventData());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetEventData()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.eventData, other.eventData);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }


    @Override
    public String toString() {
        // Lists only set fields, with the first flag placing the commas. A new instance prints
        // Event(eventData:{}), because its version bit is clear and its empty map counts as set.
        final StringBuilder sb = new StringBuilder("Event(");
        boolean first = true;

        if (isSetEventType()) {
            sb.append("eventType:");
            if (this.eventType == null) {
                sb.append("null");
            } else {
                sb.append(this.eventType);
            }
            first = false;
        }
        if (isSetVersion()) {
            if (!first) sb.append(", ");
            sb.append("version:");
            sb.append(this.version);
            first = false;
        }
        if (isSetTimestamp()) {
            if (!first) sb.append(", ");
            sb.append("timestamp:");
            sb.append(this.timestamp);
            first = false;
        }
        if (isSetAppId()) {
            if (!first) sb.append(", ");
            sb.append("appId:");
            if (this.appId == null) {
                sb.append("null");
            } else {
                sb.append(this.appId);
            }
            first = false;
        }
        if (isSetLocation()) {
            if (!first) sb.append(", ");
            sb.append("location:");
            if (this.location == null) {
                sb.append("null");
            } else {
                sb.append(this.location);
            }
            first = false;
        }
        if (isSetEventData()) {
            if (!first) sb.append(", ");
            sb.append("eventData:");
            if (this.eventData == null) {
                sb.append("null");
            } else {
                sb.append(this.eventData);
            }
        }
        sb.append(")");
        return sb.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in a fixed order that Event2(Parcel) reads back step for step, so adding or
        // moving a field here needs the same change there. The bitfield goes first so that set
        // state survives the trip.
        dest.writeByte(this.__isset_bitfield);
        dest.writeString(this.eventType);
        // The short version is widened to an int here, and the reader narrows it back with a cast.
        dest.writeInt(new Short(this.version).intValue());
        dest.writeLong(this.timestamp);
        dest.writeString(this.appId);
        // The location must be Parcelable for this call; the constructor reads it back with
        // Event2's class loader.
        dest.writeParcelable(this.location, flags);
        dest.writeMap(this.eventData);
    }

    /**
     * Android looks up this static field by name to rebuild instances from a parcel.
     */
    public static final Parcelable.Creator<Event2> CREATOR = new Parcelable.Creator<Event2>() {
        @Override
        public Event2 createFromParcel(Parcel source) {
            return new Event2(source);
        }

        @Override
        public Event2[] newArray(int size) {
            return new Event2[size];
        }
    };

    /**
     * Reads the fields in exactly the order writeToParcel wrote them.
     */
    public Event2(Parcel in) {
        this.__isset_bitfield = in.readByte();
        this.eventType = in.readString();
        this.version = (short) in.readInt();
        this.timestamp = in.readLong();
        this.appId = in.readString();
        this.location = in.readParcelable(Event2.class.getClassLoader());
        // readMap fills a map it is given, so a fresh one is created first.
        this.eventData = new HashMap<String,EventDataValue>();
        in.readMap(this.eventData, Event2.class.getClassLoader());
    }

    private static class StandardSchemeFactory {
    }

    private static class TupleSchemeFactory {
    }

}
