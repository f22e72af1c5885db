// Replacement for Apache Etch's runtime (not served on Maven Central): written from its callers.
package org.apache.etch.bindings.java.transport;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.etch.bindings.java.msg.Field;
import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.bindings.java.msg.StructValue;
import org.apache.etch.bindings.java.msg.Type;
import org.apache.etch.bindings.java.msg.ValueFactory;

/**
 * Tagged binary form of a message: the type's name, then each field's name and value. Values of
 * the service's own classes go through the value factory as structs of their type.
 */
final class MessageCodec {
    /**
     * This tagged form is not Etch's binary tagged data format, which names types and fields by
     * numeric ids rather than by their names, so only a peer using this same codec can read these
     * packets.
     */
    private static final int NULL = 0, TRUE = 1, FALSE = 2, BYTE = 3, SHORT = 4, INT = 5, LONG = 6,
            FLOAT = 7, DOUBLE = 8, STRING = 9, BYTES = 10, ARRAY = 11, LIST = 12, MAP = 13, SET = 14,
            DATE = 15, STRUCT = 16;

    private final ValueFactory vf;

    MessageCodec(ValueFactory vf) {
        this.vf = vf;
    }

    byte[] encode(Message msg) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        writeStruct(out, msg);
        out.flush();
        return bytes.toByteArray();
    }

    Message decode(byte[] buf) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(buf));
        Message msg = new Message(type(in.readUTF()), vf);
        readFields(in, msg);
        return msg;
    }

    private Type type(String name) throws IOException {
        Type t = vf.getType(name);
        if (t == null) {
            throw new IOException("unknown type " + name);
        }
        return t;
    }

    private void writeStruct(DataOutputStream out, StructValue sv) throws IOException {
        out.writeUTF(sv.type().getName());
        out.writeInt(sv.size());
        for (Map.Entry<Field, Object> e : sv.entrySet()) {
            out.writeUTF(e.getKey().getName());
            writeValue(out, e.getValue());
        }
    }

    private void readFields(DataInputStream in, StructValue sv) throws IOException {
        for (int n = in.readInt(); n > 0; n--) {
            Field f = sv.type().getField(in.readUTF());
            sv.put(f, readValue(in));
        }
    }

    private void writeValue(DataOutputStream out, Object v) throws IOException {
        if (v == null) {
            out.writeByte(NULL);
        } else if (v instanceof Boolean) {
            out.writeByte((Boolean) v ? TRUE : FALSE);
        } else if (v instanceof Byte) {
            out.writeByte(BYTE);
            out.writeByte((Byte) v);
        } else if (v instanceof Short) {
            out.writeByte(SHORT);
            out.writeShort((Short) v);
        } else if (v instanceof Integer) {
            out.writeByte(INT);
            out.writeInt((Integer) v);
        } else if (v instanceof Long) {
            out.writeByte(LONG);
            out.writeLong((Long) v);
        } else if (v instanceof Float) {
            out.writeByte(FLOAT);
            out.writeFloat((Float) v);
        } else if (v instanceof Double) {
            out.writeByte(DOUBLE);
            out.writeDouble((Double) v);
        } else if (v instanceof String) {
            byte[] b = ((String) v).getBytes("UTF-8");
            out.writeByte(STRING);
            out.writeInt(b.length);
            out.write(b);
        } else if (v instanceof byte[]) {
            out.writeByte(BYTES);
            out.writeInt(((byte[]) v).length);
            out.write((byte[]) v);
        } else if (v.getClass().isArray()) {
            out.writeByte(ARRAY);
            out.writeUTF(v.getClass().getComponentType().getName());
            int n = Array.getLength(v);
            out.writeInt(n);
            for (int i = 0; i < n; i++) {
                writeValue(out, Array.get(v, i));
            }
        } else if (v instanceof StructValue) {
            out.writeByte(STRUCT);
            writeStruct(out, (StructValue) v);
        } else if (v instanceof Date) {
            out.writeByte(DATE);
            out.writeLong(((Date) v).getTime());
        } else if (v instanceof Map) {
            out.writeByte(MAP);
            out.writeInt(((Map<?, ?>) v).size());
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                writeValue(out, e.getKey());
                writeValue(out, e.getValue());
            }
        } else if (v instanceof Collection && vf.getCustomStructType(v.getClass()) == null) {
            out.writeByte(v instanceof Set ? SET : LIST);
            out.writeInt(((Collection<?>) v).size());
            for (Object o : (Collection<?>) v) {
                writeValue(out, o);
            }
        } else {
            StructValue sv = vf.exportCustomValue(v);
            if (sv == null) {
                throw new IOException("no type for " + v.getClass().getName());
            }
            out.writeByte(STRUCT);
            writeStruct(out, sv);
        }
    }

    private Object readValue(DataInputStream in) throws IOException {
        int tag = in.readByte();
        switch (tag) {
            case NULL:
                return null;
            case TRUE:
                return Boolean.TRUE;
            case FALSE:
                return Boolean.FALSE;
            case BYTE:
                return in.readByte();
            case SHORT:
                return in.readShort();
            case INT:
                return in.readInt();
            case LONG:
                return in.readLong();
            case FLOAT:
                return in.readFloat();
            case DOUBLE:
                return in.readDouble();
            case STRING:
                return new String(bytes(in), "UTF-8");
            case BYTES:
                return bytes(in);
            case ARRAY: {
                Class<?> c = componentClass(in.readUTF());
                int n = in.readInt();
                Object a = Array.newInstance(c, n);
                for (int i = 0; i < n; i++) {
                    Array.set(a, i, readValue(in));
                }
                return a;
            }
            case DATE:
                return new Date(in.readLong());
            case MAP: {
                Map<Object, Object> m = new HashMap<Object, Object>();
                for (int n = in.readInt(); n > 0; n--) {
                    m.put(readValue(in), readValue(in));
                }
                return m;
            }
            case LIST:
            case SET: {
                Collection<Object> c = tag == SET ? new HashSet<Object>() : new ArrayList<Object>();
                for (int n = in.readInt(); n > 0; n--) {
                    c.add(readValue(in));
                }
                return c;
            }
            case STRUCT: {
                StructValue sv = new StructValue(type(in.readUTF()), vf);
                readFields(in, sv);
                return vf.importCustomValue(sv);
            }
            default:
                throw new IOException("bad tag " + tag);
        }
    }

    private static byte[] bytes(DataInputStream in) throws IOException {
        byte[] b = new byte[in.readInt()];
        in.readFully(b);
        return b;
    }

    private static final List<Class<?>> PRIMITIVES = java.util.Arrays.<Class<?>>asList(boolean.class, byte.class,
            short.class, int.class, long.class, float.class, double.class, char.class);

    private static Class<?> componentClass(String name) throws IOException {
        for (Class<?> p : PRIMITIVES) {
            if (p.getName().equals(name)) {
                return p;
            }
        }
        try {
            return Class.forName(name, false, MessageCodec.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IOException("unknown class " + name, e);
        }
    }
}
