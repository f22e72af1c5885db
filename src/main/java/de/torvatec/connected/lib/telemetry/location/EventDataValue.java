/*
 * Holds one attribute value as the Thrift union named EventDataValue, in which at most one of
 * eight typed members is set at a time. The TUnion base keeps the chosen member in setField_ and
 * its boxed value in value_. This class supplies the per-member type checks and descriptors, and
 * reads and writes the value itself for both the standard and tuple schemes. Typed accessors exist
 * here only for the 64-bit integer and string members, and each getter throws unless its own
 * member is the one set. Equality, hashing and ordering all look at the set member first and then
 * at its value.
 */
package de.torvatec.connected.lib.telemetry.location;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.thrift.TEnum;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TUnion;

public class EventDataValue extends TUnion<EventDataValue, EventDataValue.Field2> {
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("EventDataValue");

    // the second argument is the Thrift type id of the field
    private static final org.apache.thrift.protocol.TField BOOL_V_FIELD_DESC = new org.apache.thrift.protocol.TField("boolV", (byte) 2, (short)1);
    private static final org.apache.thrift.protocol.TField BYTE_V_FIELD_DESC = new org.apache.thrift.protocol.TField("byteV", (byte) 3, (short)2);
    private static final org.apache.thrift.protocol.TField I16_V_FIELD_DESC = new org.apache.thrift.protocol.TField("i16V", (byte) 6, (short)3);
    private static final org.apache.thrift.protocol.TField I32_V_FIELD_DESC = new org.apache.thrift.protocol.TField("i32V", (byte) 8, (short)4);
    private static final org.apache.thrift.protocol.TField I64_V_FIELD_DESC = new org.apache.thrift.protocol.TField("i64V", (byte) 10, (short)5);
    private static final org.apache.thrift.protocol.TField DOUBLE_V_FIELD_DESC = new org.apache.thrift.protocol.TField("doubleV", (byte) 4, (short)6);
    private static final org.apache.thrift.protocol.TField STRING_V_FIELD_DESC = new org.apache.thrift.protocol.TField("stringV", (byte) 11, (short)7);
    /**
     * Binary and string members share one wire type, so when reading only the field id tells them
     * apart.
     */
    private static final org.apache.thrift.protocol.TField BINARY_V_FIELD_DESC = new org.apache.thrift.protocol.TField("binaryV", (byte) 11, (short)8);

    /**
     * Member ids 1 to 8 follow declaration order. That order also drives compareFields, since enum
     * constants compare by ordinal.
     */
    public enum Field2 implements TFieldIdEnum {
        BOOL_V((short)1, "boolV"),
        BYTE_V((short)2, "byteV"),
        I16_V((short)3, "i16V"),
        I32_V((short)4, "i32V"),
        I64_V((short)5, "i64V"),
        DOUBLE_V((short)6, "doubleV"),
        STRING_V((short)7, "stringV"),
        BINARY_V((short)8, "binaryV");

        /**
         * Name index built once when the enum loads.
         */
        private static final Map<String, Field2> byName = new HashMap<>();
        static {
            for (Field2 field : EnumSet.allOf(Field2.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        /**
         * Returns null for unknown ids, which the standard scheme read turns into a skip.
         */
        public static Field2 findByThriftId(int fieldId) {
            switch(fieldId) {
                case 1: return BOOL_V;
                case 2: return BYTE_V;
                case 3: return I16_V;
                case 4: return I32_V;
                case 5: return I64_V;
                case 6: return DOUBLE_V;
                case 7: return STRING_V;
                case 8: return BINARY_V;
                default: return null;
            }
        }

        /**
         * Used where an unknown id cannot be skipped: the tuple scheme read and enumForId.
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

    public static final Map<Field2, org.apache.thrift.meta_data.FieldMetaData> META_DATA;
    static {
        // requirement type 3 marks a default field
        Map<Field2, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<>(Field2.class);
        tmpMap.put(Field2.BOOL_V, new org.apache.thrift.meta_data.FieldMetaData("boolV", (byte) 3,
                new org.apache.thrift.meta_data.FieldValueMetaData((byte) 2)));
        tmpMap.put(Field2.BYTE_V, new org.apache.thrift.meta_data.FieldMetaData("byteV", (byte) 3,
                new org.apache.thrift.meta_data.FieldValueMetaData((byte) 3)));
        tmpMap.put(Field2.I16_V, new org.apache.thrift.meta_data.FieldMetaData("i16V", (byte) 3,
                new org.apache.thrift.meta_data.FieldValueMetaData((byte) 6)));
        tmpMap.put(Field2.I32_V, new org.apache.thrift.meta_data.FieldMetaData("i32V", (byte) 3,
                new org.apache.thrift.meta_data.FieldValueMetaData((byte) 8)));
        tmpMap.put(Field2.I64_V, new org.apache.thrift.meta_data.FieldMetaData("i64V", (byte) 3,
                new org.apache.thrift.meta_data.FieldValueMetaData((byte) 10)));
        tmpMap.put(Field2.DOUBLE_V, new org.apache.thrift.meta_data.FieldMetaData("doubleV", (byte) 3,
                new org.apache.thrift.meta_data.FieldValueMetaData((byte) 4)));
        tmpMap.put(Field2.STRING_V, new org.apache.thrift.meta_data.FieldMetaData("stringV", (byte) 3,
                new org.apache.thrift.meta_data.FieldValueMetaData((byte) 11)));
        // The trailing true marks this member as binary, which is what separates it from stringV
        // in the metadata.
        tmpMap.put(Field2.BINARY_V, new org.apache.thrift.meta_data.FieldMetaData("binaryV", (byte) 3,
                new org.apache.thrift.meta_data.FieldValueMetaData((byte) 11, true)));
        // Registered with Thrift under EventDataValue.class so member metadata can be looked up
        // from the class alone.
        META_DATA = Collections.unmodifiableMap(tmpMap);
        org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(EventDataValue.class, META_DATA);
    }

    public EventDataValue() {
        super();
    }

    /**
     * Copies through the TUnion base; deepCopy relies on this constructor.
     */
    public EventDataValue(EventDataValue other) {
        super(other);
    }

    @Override
    public EventDataValue deepCopy() {
        return new EventDataValue(this);
    }

    @Override
    public Field2 fieldForId(int fieldId) {
        return Field2.findByThriftId(fieldId);
    }

    /**
     * Throws for an unknown id instead of returning null.
     */
    @Override
    protected Field2 enumForId(short id) {
        return Field2.findByThriftIdOrThrow(id);
    }

    @Override
    protected org.apache.thrift.protocol.TStruct getStructDesc() {
        return STRUCT_DESC;
    }

    /**
     * Each member holds the boxed Java type of its Thrift type; binary members hold a ByteBuffer.
     */
    @Override
    protected void checkType(Field2 setField, Object value) throws ClassCastException {
        Class<?> expected;
        switch (setField) {
            case BOOL_V: expected = Boolean.class; break;
            case BYTE_V: expected = Byte.class; break;
            case I16_V: expected = Short.class; break;
            case I32_V: expected = Integer.class; break;
            case I64_V: expected = Long.class; break;
            case DOUBLE_V: expected = Double.class; break;
            case STRING_V: expected = String.class; break;
            case BINARY_V: expected = java.nio.ByteBuffer.class; break;
            default: throw new IllegalArgumentException("Unknown field id " + setField);
        }
        // Rejects a value of the wrong type, for example an Integer for i64V, with a message
        // naming the expected and actual simple class names.
        if (!expected.isInstance(value)) {
            throw new ClassCastException("Was expecting value of type " + expected.getSimpleName() + " for field '"
                    + setField + "', but got " + value.getClass().getSimpleName());
        }
    }

    @Override
    protected Object standardSchemeReadValue(org.apache.thrift.protocol.TProtocol iprot,
            org.apache.thrift.protocol.TField field) throws org.apache.thrift.TException {
        Field2 setField = Field2.findByThriftId(field.id);
        // An unknown member, or one sent with another type, is skipped and leaves the union unset.
        if (setField == null || field.type != getFieldDesc(setField).type) {
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
            return null;
        }
        // Because stringV and binaryV share a wire type, the id alone decides between readString
        // and readBinary.
        return readValue(iprot, setField);
    }

    @Override
    protected void standardSchemeWriteValue(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
        // Both schemes write the value the same way; the framing around it comes from TUnion.
        writeValue(oprot);
    }

    @Override
    protected Object tupleSchemeReadValue(org.apache.thrift.protocol.TProtocol iprot, short fieldID) throws org.apache.thrift.TException {
        // The tuple scheme carries no wire type to check, so an unknown id throws here instead of
        // being skipped.
        return readValue(iprot, Field2.findByThriftIdOrThrow(fieldID));
    }

    @Override
    protected void tupleSchemeWriteValue(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
        writeValue(oprot);
    }

    /**
     * Returns the value boxed to the class that checkType expects for the member; for example,
     * readI64 gives a Long for i64V.
     */
    private Object readValue(org.apache.thrift.protocol.TProtocol iprot, Field2 setField) throws org.apache.thrift.TException {
        switch (setField) {
            case BOOL_V: return iprot.readBool();
            case BYTE_V: return iprot.readByte();
            case I16_V: return iprot.readI16();
            case I32_V: return iprot.readI32();
            case I64_V: return iprot.readI64();
            case DOUBLE_V: return iprot.readDouble();
            case STRING_V: return iprot.readString();
            case BINARY_V: return iprot.readBinary();
            default: throw new IllegalStateException("setField wasn't null, but didn't match any of the case statements!");
        }
    }

    private void writeValue(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
        // Casts the stored value to the member's type. The casts hold because checkType or the
        // typed setters stored a matching class.
        switch (setField_) {
            case BOOL_V: oprot.writeBool((Boolean) value_); return;
            case BYTE_V: oprot.writeByte((Byte) value_); return;
            case I16_V: oprot.writeI16((Short) value_); return;
            case I32_V: oprot.writeI32((Integer) value_); return;
            case I64_V: oprot.writeI64((Long) value_); return;
            case DOUBLE_V: oprot.writeDouble((Double) value_); return;
            case STRING_V: oprot.writeString((String) value_); return;
            case BINARY_V: oprot.writeBinary((java.nio.ByteBuffer) value_); return;
            default: throw new IllegalStateException("Cannot write union with unknown field " + setField_);
        }
    }

    @Override
    protected org.apache.thrift.protocol.TField getFieldDesc(Field2 field) {
        // Used by the standard read to check wire types and by the getters to name the current
        // member in their errors.
        switch (field) {
            case BOOL_V:
                return BOOL_V_FIELD_DESC;
            case BYTE_V:
                return BYTE_V_FIELD_DESC;
            case I16_V:
                return I16_V_FIELD_DESC;
            case I32_V:
                return I32_V_FIELD_DESC;
            case I64_V:
                return I64_V_FIELD_DESC;
            case DOUBLE_V:
                return DOUBLE_V_FIELD_DESC;
            case STRING_V:
                return STRING_V_FIELD_DESC;
            case BINARY_V:
                return BINARY_V_FIELD_DESC;
            default:
                throw new IllegalArgumentException("Unknown field id " + field);
        }
    }

    public long getI64V() {
        // When another member is held, throws a RuntimeException naming it; for example, a string
        // value gives "... currently set to stringV".
        if (getSetField() == Field2.I64_V) {
            return (Long) getFieldValue();
        } else {
            throw new RuntimeException("Cannot get field 'i64V' because union is currently set to " + getFieldDesc(getSetField()).name);
        }
    }

    public void setI64V(long value) {
        // Sets the base fields directly, bypassing checkType; the long is boxed so that
        // writeValue's Long cast holds.
        setField_ = (Field2.I64_V);
        value_ = Long.valueOf(value);
    }

    public String getStringV() {
        if (getSetField() == Field2.STRING_V) {
            return (String) getFieldValue();
        } else {
            throw new RuntimeException("Cannot get field 'stringV' because union is currently set to " + getFieldDesc(getSetField()).name);
        }
    }

    public void setStringV(String value) {
        // Null is rejected, so a set stringV always carries a value.
        if (value == null) throw new NullPointerException();
        setField_ = (Field2.STRING_V);
        value_ = value;
    }


    @Override
    public boolean equals(Object o) {
        // Any argument that is not an EventDataValue, null included, is unequal.
        if (o instanceof EventDataValue) {
            return isEqualTo((EventDataValue)o);
        }
        return false;
    }

    public boolean isEqualTo(EventDataValue otherValue) {
        // Equal only when the same member is set and the two values are equal by their own equals.
        return otherValue != null
                && getSetField() == otherValue.getSetField()
                && getFieldValue().equals(otherValue.getFieldValue());
    }

    public int compareFields(EventDataValue otherValue) {
        // Orders by the set member first, then by value within the same member.
        int lastComparison = org.apache.thrift.TBaseHelper.compareTo(getSetField(), otherValue.getSetField());
        if (lastComparison == 0) {
            return org.apache.thrift.TBaseHelper.compareTo(getFieldValue(), otherValue.getFieldValue());
        }
        return lastComparison;
    }

    @Override
    public int hashCode() {
        final List<Object> list = new ArrayList<>();
        // Combines the class name, the member id and the value, so values equal under isEqualTo
        // hash alike; enum values contribute their numeric value.
        list.add(getClass().getName());
        TFieldIdEnum setField = getSetField();
        if (setField != null) {
            list.add(setField.getThriftFieldId());
            final Object value = getFieldValue();
            if (value instanceof TEnum) {
                list.add(((TEnum)getFieldValue()).getValue());
            } else {
                list.add(value);
            }
        }
        return list.hashCode();
    }

    @Override
    public int compareTo(EventDataValue other) {
        return compareFields(other);
    }

}
