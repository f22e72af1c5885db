/*
 * Holds an optional latitude and longitude pair as a Thrift struct named Location that can also be
 * passed through Android Parcels. A bitfield records which of the two doubles is set. read, write,
 * equals, hashCode, compareTo and toString all consult that bitfield, so an unset field is ignored
 * whatever value it holds. Field2 maps Thrift field ids 1 and 2 to the two fields, and the generic
 * isSet, getFieldValue and setFieldValue methods dispatch on it. Writing to a Parcel and the
 * Parcel constructor must keep the same order: bitfield byte, then lat, then lon.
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

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

public class Location2 implements Parcelable, Serializable, Cloneable, Comparable<Location2>, TBase<Location2, Location2.Field2> {
    /**
     * Creator for the Parcelable contract; createFromParcel and newArray delegate to helpers that
     * call the Parcel constructor or allocate an array of the requested size.
     */
    public static final Parcelable.Creator<Location2> CREATOR = new Parcelable.Creator<Location2>() {
        public Location2[] createArray(int i) {
            return new Location2[i];
        }

        public Location2 createLocation(Parcel source) {
            return new Location2(source);
        }

        public Location2 createFromParcel(Parcel source) {
            return createLocation(source);
        }

        public Location2[] newArray(int i) {
            return createArray(i);
        }
    };
    /**
     * Descriptors naming the Thrift struct Location and its fields with ids 1 and 2, the same ids
     * that Field2 and write() use.
     */
    private static final TStruct structDesc = new TStruct("Location");
    private static final TField latFieldDesc = new TField("lat", (byte) 4, (short) 1);
    private static final TField lonFieldDesc = new TField("lon", (byte) 4, (short) 2);
    private static final Map<Class<? extends Object>, Object> schemes = new HashMap<>();
    private static final Field2[] optionals = {Field2.LAT, Field2.LON};
    /**
     * Field metadata keyed by Field2, built once in the static block, wrapped as unmodifiable and
     * registered with Thrift's static struct metadata registry for Location2.
     */
    public static final Map<Field2, FieldMetaData> metaDataMap;

    static {
        schemes.put(StandardScheme.class, new StandardSchemeFactory());
        schemes.put(TupleScheme.class, new TupleSchemeFactory());
        Map<Field2, FieldMetaData> tmpMap = new EnumMap<>(Field2.class);
        tmpMap.put(Field2.LAT, new FieldMetaData("lat", (byte) 2, new FieldValueMetaData((byte) 4)));
        tmpMap.put(Field2.LON, new FieldMetaData("lon", (byte) 2, new FieldValueMetaData((byte) 4)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(Location2.class, metaDataMap);
    }

    /**
     * Meaningful only while bit 0 of the bitfield is set; clear and a null setFieldValue leave it
     * at 0.0.
     */
    public double lat;
    // bit 0: lat is set, bit 1: lon is set
    private byte __isset_bitfield = 0;

    public double lon;

    private static class StandardSchemeFactory {
        private StandardSchemeFactory() {
        }
    }

    private static class TupleSchemeFactory {
        private TupleSchemeFactory() {
        }
    }

    public int compareTo(Location2 arg0) {
        return compareLocation(arg0);
    }

    /**
     * Writes the set flags first, then lat, then lon; the Parcel constructor reads in exactly this
     * order, so changing one without the other shifts every value.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.__isset_bitfield);
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lon);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Restores the flags and values written by writeToParcel; the Parcel must be positioned at a
     * Location2 written that way.
     */
    public Location2(Parcel in) {
        this.__isset_bitfield = in.readByte();
        this.lat = in.readDouble();
        this.lon = in.readDouble();
    }

    /**
     * Starts with both fields unset and both values 0.0.
     */
    public Location2() {
    }

    // Thrift members: field access by Field2, copying, clearing and the standard scheme encoding.

    @Override
    public Field2 fieldForId(int fieldId) {
        // Returns null for any id other than 1 and 2 rather than throwing.
        return Field2.findByThriftId(fieldId);
    }

    /**
     * Answers from the bitfield, not from the values, so a field explicitly set to 0.0 still
     * counts as set.
     */
    @Override
    public boolean isSet(Field2 field) {
        switch (field) {
            case LAT:
                return isLatSet();
            case LON:
                return isLonSet();
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * Returns the stored value whether or not the field is set; only isSet can tell an unset 0.0
     * from a real one.
     */
    @Override
    public Object getFieldValue(Field2 field) {
        switch (field) {
            case LAT:
                return Double.valueOf(getLat());
            case LON:
                return Double.valueOf(getLon());
            default:
                throw new IllegalStateException();
        }
    }

    /** A null value unsets the field. */
    @Override
    public void setFieldValue(Field2 field, Object value) {
        switch (field) {
            case LAT:
                // A non-null value must be a Double or the cast throws ClassCastException; null
                // stores 0.0 and clears bit 0, while any value sets it.
                this.lat = value == null ? 0.0 : ((Double) value).doubleValue();
                this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 0, value != null);
                break;
            case LON:
                // Same rule as lat, using bit 1.
                this.lon = value == null ? 0.0 : ((Double) value).doubleValue();
                this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 1, value != null);
                break;
            default:
                throw new IllegalStateException();
        }
    }

    @Override
    public Location2 deepCopy() {
        // Copies the flags along with the values so the copy reports the same fields as set; both
        // fields are primitives, so nothing deeper needs copying.
        Location2 copy = new Location2();
        copy.__isset_bitfield = this.__isset_bitfield;
        copy.lat = this.lat;
        copy.lon = this.lon;
        return copy;
    }

    @Override
    public void clear() {
        // Resetting the flags is what makes both fields unset; the values are zeroed as well so
        // the getters return 0.0.
        this.__isset_bitfield = 0;
        this.lat = 0.0;
        this.lon = 0.0;
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
        iprot.readStructBegin();
        while (true) {
            TField field = iprot.readFieldBegin();
            if (field.type == org.apache.thrift.protocol.TType.STOP) {
                break;
            }
            Field2 id = Field2.findByThriftId(field.id);
            if (id != null && field.type == org.apache.thrift.protocol.TType.DOUBLE) {
                setFieldValue(id, Double.valueOf(iprot.readDouble()));
            } else {
                org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
            }
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
    }

    @Override
    public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
        oprot.writeStructBegin(new TStruct("Location"));
        // Optional fields are written only when set.
        if (isLatSet()) {
            oprot.writeFieldBegin(new TField("lat", org.apache.thrift.protocol.TType.DOUBLE, (short) 1));
            oprot.writeDouble(this.lat);
            oprot.writeFieldEnd();
        }
        if (isLonSet()) {
            oprot.writeFieldBegin(new TField("lon", org.apache.thrift.protocol.TType.DOUBLE, (short) 2));
            oprot.writeDouble(this.lon);
            oprot.writeFieldEnd();
        }
        // The STOP marker ends the field list; read() loops until it sees it.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    public double getLat() {
        return this.lat;
    }

    public boolean isLatSet() {
        return EncodingUtils.testBit(this.__isset_bitfield, 0);
    }

    public double getLon() {
        return this.lon;
    }

    public boolean isLonSet() {
        return EncodingUtils.testBit(this.__isset_bitfield, 1);
    }

    /**
     * Only another Location2 can be equal; the field comparison is done in equalsLocation.
     */
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof Location2) {
            return equalsLocation((Location2) that);
        }
        return false;
    }

    /**
     * Two objects match when each field is either unset on both sides or set on both sides with
     * the same value; the stored values of unset fields are ignored. Set values are compared with
     * !=, so a NaN never equals itself.
     */
    public boolean equalsLocation(Location2 that) {
        if (that == null) {
            return false;
        }
        boolean this_present_lat = isLatSet();
        boolean that_present_lat = that.isLatSet();
        if (this_present_lat || that_present_lat) {
            if (!this_present_lat || !that_present_lat || this.lat != that.lat) {
                return false;
            }
        }
        boolean this_present_lon = isLonSet();
        boolean that_present_lon = that.isLonSet();
        if (this_present_lon || that_present_lon) {
            if (!this_present_lon || !that_present_lon || this.lon != that.lon) {
                return false;
            }
        }
        return true;
    }

    /**
     * Hashes the presence flags and only the set values, like equalsLocation, so objects that
     * differ only in an unset field's stored value get the same hash.
     */
    public int hashCode() {
        List<Object> list = new ArrayList();
        boolean present_lat = isLatSet();
        list.add(Boolean.valueOf(present_lat));
        if (present_lat) {
            list.add(Double.valueOf(this.lat));
        }
        boolean present_lon = isLonSet();
        list.add(Boolean.valueOf(present_lon));
        if (present_lon) {
            list.add(Double.valueOf(this.lon));
        }
        return list.hashCode();
    }

    /**
     * Orders by class name first. Then, for lat and then lon, an unset field sorts before a set
     * one, and set values are compared numerically. Example: a with only lon = 5 and b with lat =
     * 1 gives -1 at the lat-presence step, because false sorts before true, without looking at
     * lon. other must not be null.
     */
    public int compareLocation(Location2 other) {
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        int lastComparison = Boolean.valueOf(isLatSet()).compareTo(Boolean.valueOf(other.isLatSet()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isLatSet()) {
            lastComparison = TBaseHelper.compareTo(this.lat, other.lat);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isLonSet()).compareTo(Boolean.valueOf(other.isLonSet()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isLonSet()) {
            lastComparison = TBaseHelper.compareTo(this.lon, other.lon);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    /**
     * Lists only the set fields, with a comma between them when both are present; only lon = 2.5
     * gives Location(lon:2.5), and neither gives Location().
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("Location(");
        boolean first = true;
        if (isLatSet()) {
            sb.append("lat:");
            sb.append(this.lat);
            first = false;
        }
        if (isLonSet()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("lon:");
            sb.append(this.lon);
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Maps Thrift field ids and names to the two struct fields.
     */
    public enum Field2 implements TFieldIdEnum {
        LAT((short) 1, "lat"),
        LON((short) 2, "lon");

        /**
         * Filled from every constant in the static block below, which runs after the constants
         * exist, so findByName works as soon as the enum is loaded.
         */
        private static final Map<String, Field2> byName = new HashMap<>();
        private final short _thriftId;
        private final String _fieldName;

        static {
            for (Field2 field : EnumSet.allOf(Field2.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        /**
         * Unknown ids give null; read() relies on this to skip them.
         */
        public static Field2 findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1:
                    return LAT;
                case 2:
                    return LON;
                default:
                    return null;
            }
        }

        /**
         * Like findByThriftId, but throws IllegalArgumentException for any id other than 1 and 2.
         */
        public static Field2 findByThriftIdOrThrow(int fieldId) {
            Field2 field = findByThriftId(fieldId);
            if (field == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            }
            return field;
        }

        /**
         * Looks up by the Thrift name lat or lon; any other name, including null, gives null.
         */
        public static Field2 findByName(String name) {
            return byName.get(name);
        }

        Field2(short thriftId, String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return this._thriftId;
        }

        public String getFieldName() {
            return this._fieldName;
        }
    }
}
